/*
 * Builds a fixed sample User, with id -1, a verified handle and a photo URL, for use as
 * placeholder content.
 */
@file:JvmName("UserKt")

package com.altazo.app_common.datamodel.user

fun getUserPlaceholder(): User {
        return User(
            id = -1,
            firstName = "Shazaam!",
            handle = "@shazaam",
            isVerified = true,
            photoUrl = "https://cdn.placeholder.example/media/2013/11/27/2310312-thumb148.png",
        )
    }

/*
 * Carries the single content id used when a post is created.
 */
package com.altazo.views.utility.navigation

interface ICreatePostParameters {
    val creatingContentId: Long
}

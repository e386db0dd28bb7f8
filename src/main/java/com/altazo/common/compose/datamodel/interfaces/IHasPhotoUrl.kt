/*
 * Gives an item a non-null photo URL string, shared by the followable and friendable types.
 */
package com.altazo.common.compose.datamodel.interfaces

interface IHasPhotoUrl{
    val photoUrl: String
}

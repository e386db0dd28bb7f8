/*
 * A parcelable value that carries nothing but a location id.
 */
package com.altazo.app_common.datamodel.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppLocationEntity(val id : Long) : Parcelable {

}

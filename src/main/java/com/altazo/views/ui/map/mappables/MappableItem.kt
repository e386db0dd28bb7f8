/*
 * Describes one map marker: its title, icon, optional info-window content and click handler,
 * location and validity, with a border color read during composition.
 */
package com.altazo.views.ui.map.mappables

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.android.gms.maps.model.Marker
import com.altazo.common.compose.datamodel.location.AppLocation

interface MappableItem {
    val title: String
    val iconUri: Uri
    val infoWindowContent: (@Composable (Marker) -> Unit)?
    val location: AppLocation?
    val onInfoWindowClick: ((Marker) -> Unit)?
    val isValidItem: Boolean
    val iconBorderColor: Color
        @Composable get

    @Throws(Resources.NotFoundException::class)
    fun getUriToResource(res: Resources, resId: Int): Uri = Uri.parse(
        ContentResolver.SCHEME_ANDROID_RESOURCE.toString() + "://" +
                res.getResourcePackageName(resId) + '/' +
                res.getResourceTypeName(resId) + '/' +
                res.getResourceEntryName(resId)
    )

}

/*
 * Holds plain Int drawable resource ids used as default images, which callers must resolve
 * themselves; the deprecated one points to profileImage on genericsTemplate.
 */
package com.altazo.common.compose.ui.theme

import com.altazo.common.compose.R

@Deprecated("use profileImage on genericsTemplate")
val defaultProfileImage: Int = R.drawable.img_default_avatar
val defaultEditImage: Int = R.drawable.icn_edit_profile
val defaultHeyYepImage: Int = R.drawable.icn_hey_yep
val defaultSearchListIcon: Int = R.drawable.icn_list_view
val defaultSearchMapIcon: Int = R.drawable.icn_map_view

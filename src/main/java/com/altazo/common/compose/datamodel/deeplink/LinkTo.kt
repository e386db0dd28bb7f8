/*
 * Holds a link target with url, title, value and a tab index defaulting to 0.
 */
package com.altazo.common.compose.datamodel.deeplink

data class LinkTo(val url: String? ="",val title:String = "", val value: String = "",val tab : Int = 0)

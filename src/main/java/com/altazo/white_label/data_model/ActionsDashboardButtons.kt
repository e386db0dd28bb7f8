/*
 * Describes one dashboard action button: its position, link target and data, icon, podium and
 * sponsor assets and title, with every field defaulted so it can be built empty. The asItem getter
 * turns it into a navigation item by a Gson round trip through the SDK singleton.
 */
package com.altazo.white_label.data_model

import com.altazo.sdk.Altazo

data class ActionsDashboardButtons (
    var index: Int = 0,
    var linkto: LinkTo? = null,
    var active: Boolean = false,
   // Deprecated, in use index for ordering items in the list.
    @Deprecated("We don't use it anymore, use index instead to order the buttons")
    var order: Int = 0,
    var id: Long = 0,
    var platform: Int = 0,
    var  can_delete: Boolean = false,
    var asset_name: String? = null,
    var asset_path: String? = null,
    var value: String? = null,
    var png_icon_path: String? = null,
    var png_icon_name: String? = null,
    var linkto_data: LinkToData? = null,
    var rankType: String? = null,
    var sortField: String? = null,
    var podium_name: String? = null,
    var podium_path: String? = null,
    var sponsor_name: String? = null,
    var sponsor_path: String? = null,
    var title: String? = null,
    var linkto_url : String? = null,
    var linkto_headers : Map<String,String>? = null,)
{

     // Converts this button into a navigation item by a JSON round trip.
     val asItem: MobileNavigationItem
         get() {
             // Each read serializes anew, so every call returns a separate item built from the
             // current field values.
             val jsonObject =
                 Altazo.getInstance().gson.toJson(this)
             return Altazo.getInstance().gson.fromJson(
                 jsonObject,
                 MobileNavigationItem::class.java
             )
         }
}

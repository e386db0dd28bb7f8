/*
 * Gson-mapped ad entry; absent JSON fields keep the constructor defaults shown here.
 */
package com.altazo.common.compose.datamodel.ads

import com.google.gson.annotations.SerializedName

data class DirectAdResponse (
    @SerializedName("mediaUrl")
    val mediaUrl: String = "",
    @SerializedName("clickUrl")
    val clickUrl: String = "",
    @SerializedName("order")
    val order: Int = -1
){
    /**
     * Only an empty mediaUrl fails; clickUrl and order are not checked.
     */
    fun isValid(): Boolean{
        return mediaUrl != ""
    }
}

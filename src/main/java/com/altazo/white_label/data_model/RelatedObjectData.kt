package com.altazo.white_label.data_model

import android.text.TextUtils

/**
 * Snake_case property names likely mirror payload keys; renaming one may stop it from being filled
 * when parsed. All values are nullable or defaulted, so an empty instance is valid.
 */
data class RelatedObjectData(
    var id: String? = null,
    var image_name: String? = null,
    var image_name_large: String? = null,
    var image_name_med: String? = null,
    var image_name_small: String? = null,
    var image_path: String? = null,
    var badge_name: String? = null,
    var address: String? = null,
    var term_and_condition_link: String? = null,
    var gmap_link: String? = null,
    var phone_number: String? = null,
    var sub_title: String? = null,
    var description: String? = null,
    var custom_url: String? = null,
    var operation_hours: String? = null,
    var number_of_actions: Int = 0,
    var badge_type: Int = 0,
    var use_promo_code: Boolean = false,
    var is_program: Boolean = false,
    var badge_set_title: String? = null,
    var condition: String? = null,
    var linkto_headers: Map<String, String>? = null,
    var show_prize_info_after_redeem_instructions: Boolean = false,
    var show_prize_info_title: Boolean = false,
    var show_prize_info_instructions: Boolean = false,
    var show_phone_number: Boolean = false,
    var show_url_link: Boolean = false,
    var show_address: Boolean = false,
    var generate_activity: Boolean = false,
    var prize_info_title: String? = null,
    var prize_info_description: String? = null,
    var prize_info_instructions: String? = null,
    var prize_info_after_redeem_instructions: String? = null,
    var url_display_name: String? = null,
    var address_link_name: String? = null,
    var phone_link_name: String? = null,
    var order: Int = 0,
    var group_id: Long? = null,
    var promo_code: String? = null,
) {
    /**
     * Get address as per given conditions.
     *
     * @return String data.
     */
    fun showAddress(): String? {
        // If address link name is not empty.
        if (!TextUtils.isEmpty(address_link_name)) {
            // TextUtils.isEmpty treats null and "" alike, so a blank-but-present label falls back
            // to the raw address. A label of only spaces is not empty and is returned as is.
            return address_link_name
        }
        // If address link name is empty.
        return address
    }

    /**
     * Get phone number as per given conditions.
     *
     * @return String data.
     */
    fun showPhoneNumber(): String? {
        // If phone link name is not empty.
        if (!TextUtils.isEmpty(phone_link_name)) {
            // The label wins over phone_number for display; callers wanting a dialable number
            // should read phone_number directly, since this may return a name.
            return phone_link_name
        }
        // If phone link name is empty.
        return phone_number
    }

    /**
     * Get web page link as per given conditions.
     *
     * @return String data.
     */
    fun showWebPage(): String? {
        // If url display name is not empty.
        if (!TextUtils.isEmpty(url_display_name)) {
            // Returns the display name rather than the link when one is set, so the result may not
            // be a usable URL.
            return url_display_name
        }
        // If url display name is empty.
        return custom_url
    }
}

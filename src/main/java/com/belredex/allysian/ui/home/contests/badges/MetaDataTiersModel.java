package com.belredex.allysian.ui.home.contests.badges;

/**
 * The meta data of an achievement tier (a badge), parsed with Gson from the tier's meta-data JSON;
 * the field names are the JSON keys.
 */
public class MetaDataTiersModel {
    public String address;
    public String address_link_name;
    public String terms_and_condition_link;
    public String gmap_link;
    public String phone_number;
    public String sub_title;
    public String custom_url;
    public String operation_hours;
    public String number_of_actions;
    public int badge_type;
    public String promo_code;
    public String use_promo_code;
    public String is_program;
    public String show_prize_info_after_redeem_instructions;
    public String show_prize_info_instructions;
    public String show_phone_number;
    public String show_url_link;
    public String show_address;
    public String prize_info_title;
    public String prize_info_description;
    public String prize_info_instructions;
    public String prize_info_after_redeem_instructions;
    public String url_display_name;
    public String phone_link_name;
    public boolean generate_activity;
    public String group_id;
    public String order;
}

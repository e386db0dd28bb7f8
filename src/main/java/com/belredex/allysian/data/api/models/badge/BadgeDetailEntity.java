package com.belredex.allysian.data.api.models.badge;


/**
 * Written from its callers.
 */
public class BadgeDetailEntity {
    public BadgeDetailEntity() {
    }

    public String user_handle;

    public String user_handle_id;

    public String is_their_follow_request_pending;

    public String is_my_follow_request_pending;

    public String is_following;

    public String account_type;

    public String is_friend;

    public int blocked_me;

    public int blocked;

    public String generation;

    public String state;

    public String sign_ups;

    public String shares;

    public String ripples;

    public String location;

    public String gender;

    public String phone;

    public String canViewAllContent;

    public String admin_planet;

    public String admin_world;

    public String is_sa;

    public String is_ca;

    public String isBEadmin;

    public String tags;

    public String is_verified_user;

    public String email;

    public String country_code;

    public String country;

    public String city;

    public String bio;

    public String connection_id;

    public String user_id;

    public String last_name;

    public String first_name;

    public String order;

    public String group_id;

    public boolean generate_activity;

    public String phone_link_name;

    public String url_display_name;

    public String prize_info_after_redeem_instructions;

    public String prize_info_instructions;

    public String prize_info_description;

    public String prize_info_title;

    public String show_address;

    public String show_url_link;

    public String show_phone_number;

    public String show_prize_info_instructions;

    public boolean show_prize_info_title;

    public String show_prize_info_after_redeem_instructions;

    public String is_program;

    public String use_promo_code;

    public String number_of_actions;

    public String operation_hours;

    public String custom_url;

    public String sub_title;

    public String phone_number;

    public String gmap_link;

    public String term_and_condition_link;

    public String address_link_name;

    public String address;

    public int badge_type;

    public String badge_set_title;

    public String condition;

    public String description;

    public String badge_name;

    public String image_path;

    public String image_name_small;

    public String image_name_med;

    public String image_name;

    public String image_name_large;

    public String id;

    public String promo_code;
}

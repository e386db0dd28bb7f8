package com.belredex.allysian.data.api.models.viralitycontest;


/**
 * Written from its callers.
 */
public class ViralityContest {
    public String lifetime_end;

    public int days_to_display_winner;

    public String active_popup_message;

    public String contest_banner_name;

    public String contest_banner_path;

    public int id;

    public long remaining_time;
    public String type_of_action;

    public boolean is_published;

    public boolean is_closed;

    public boolean active;
}

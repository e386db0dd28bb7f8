package com.belredex.allysian.data.api.models.selfiecontest;


/**
 * Written from its callers.
 */
public class VotingContest implements java.io.Serializable {
    public String winner_bar_color;
    public String winner_bar_title;
    public String bg_color;

    public String id;

    public boolean is_closed;

    public String title;

    public boolean show_countdown;

    /** The seconds the contest has left, as the server counts them. */
    public long remaining_time;
}

/*
 * Serializable pair of a display title and its score, both held as plain strings.
 */
package com.belredex.allysian.ui.leaderboard.model;

import java.io.Serializable;

public class StatScore implements Serializable {

    public String title;
    public String score;

    public StatScore(String title, String score) {
        this.title = title;
        this.score = score;
    }

}

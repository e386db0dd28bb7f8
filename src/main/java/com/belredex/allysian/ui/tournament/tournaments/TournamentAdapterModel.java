package com.belredex.allysian.ui.tournament.tournaments;

import com.belredex.allysian.data.database.channel.CChannel;
import com.altazo.sdk.responses.CategoryResponse;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the tournament list: a category and the tournaments filed under it.
 */
public class TournamentAdapterModel {

    public String categoryName;
    public CategoryResponse category;
    public List<CChannel> tournamentList = new ArrayList<>();

    /** The category's "order" from its metadata (0 when it has none), which sorts the rows. */
    public int getOrder() {
        if (category == null || category.getMetaData() == null) {
            return 0;
        }
        try {
            return new JSONObject(category.getMetaData()).optInt("order", 0);
        } catch (Exception e) {
            return 0;
        }
    }
}

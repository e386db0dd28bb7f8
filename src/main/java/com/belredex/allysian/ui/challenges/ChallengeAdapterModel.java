package com.belredex.allysian.ui.challenges;

import com.belredex.allysian.data.database.channel.CChannel;
import com.altazo.sdk.responses.CategoryResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the challenge list: a category and the challenges filed under it.
 */
public class ChallengeAdapterModel {

    public String categoryName;
    public CategoryResponse category;
    public List<CChannel> challengeList = new ArrayList<>();
}

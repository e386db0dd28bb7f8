package com.altazo.responses;

import com.belredex.allysian.data.database.homedata.Tags;


/**
 * Written from its callers.
 */
public class TagsCategoryAudienceMetaData {
    private Tags.TagCategory tag_category;

    private boolean verification_required;

    private String verification_code;

    private int order;

    private String type;

    public String getType() {
        return type;
    }

    public int getOrder() {
        return order;
    }

    public String getVerification_code() {
        return verification_code;
    }

    public boolean getVerification_required() {
        return verification_required;
    }

    public Tags.TagCategory getTag_category() {
        return tag_category;
    }
}

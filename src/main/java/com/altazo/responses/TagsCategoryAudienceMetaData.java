package com.altazo.responses;


/**
 * Written from its callers.
 */
public class TagsCategoryAudienceMetaData {
    private Object tag_category;

    private Object verification_required;

    private Object verification_code;

    private Object order;

    private Object type;

    public Object getType() {
        return type;
    }

    public Object getOrder() {
        return order;
    }

    public Object getVerification_code() {
        return verification_code;
    }

    public Object getVerification_required() {
        return verification_required;
    }

    public Object getTag_category() {
        return tag_category;
    }
}

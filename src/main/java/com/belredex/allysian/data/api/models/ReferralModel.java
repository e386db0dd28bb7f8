package com.belredex.allysian.data.api.models;

import java.util.List;

/**
 * Written from its callers.
 */
public class ReferralModel {
    public ReferralModel() {
    }

    public List<Object> sharesList = new java.util.ArrayList<>();

    public List<Object> signUpsList = new java.util.ArrayList<>();

    public List<Object> rippleList = new java.util.ArrayList<>();

    public Long rippleCount;

    public int signUpsCount;

    public Long sharesCount;

    public void setSharesCount(Long arg0) {
        this.sharesCount = arg0;
    }

    public void setRippleCount(long arg0) {
        this.rippleCount = arg0;
    }

    public void setSignUpsCount(int arg0) {
        this.signUpsCount = arg0;
    }

    public int getSignUpsCount() {
        return signUpsCount;
    }

    public List<Object> getRippleList() {
        return rippleList;
    }

    public List<Object> getSignUpsList() {
        return signUpsList;
    }

    public List<Object> getSharesList() {
        return sharesList;
    }
}

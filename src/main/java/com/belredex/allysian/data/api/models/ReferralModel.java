package com.belredex.allysian.data.api.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers.
 */
public class ReferralModel {
    public ReferralModel() {
    }

    public List<Object> sharesList = new ArrayList<>();

    public List<Object> signUpsList = new ArrayList<>();

    public List<Object> rippleList = new ArrayList<>();

    public Long rippleCount;

    public int signUpsCount;

    public Long sharesCount;

    public void setSharesCount(Long sharesCount) {
        this.sharesCount = sharesCount;
    }

    public void setRippleCount(long rippleCount) {
        this.rippleCount = rippleCount;
    }

    public void setSignUpsCount(int signUpsCount) {
        this.signUpsCount = signUpsCount;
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

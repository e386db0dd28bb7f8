package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class ReferralUserModel {
    public ReferralUserModel() {
    }

    public String profileImage;

    public Long locationLastUpdated;

    public Integer levelFromMain;

    public Double longitude;

    public Double latitude;

    public String display;

    public String contactEmail;

    public Integer childrenTotalNumber;

    public Integer ancestorTotalNumber;

    public Long accountId;

    public void setAccountId(Long arg0) {
        this.accountId = arg0;
    }

    public void setAncestorTotalNumber(Integer arg0) {
        this.ancestorTotalNumber = arg0;
    }

    public void setChildrenTotalNumber(Integer arg0) {
        this.childrenTotalNumber = arg0;
    }

    public void setContactEmail(Object arg0) {
        this.contactEmail = (String) arg0;
    }

    public void setDisplay(Object arg0) {
        this.display = (String) arg0;
    }

    public void setLatitude(Double arg0) {
        this.latitude = arg0;
    }

    public void setLongitude(Object arg0) {
        this.longitude = (Double) arg0;
    }

    public void setLevelFromMain(Integer arg0) {
        this.levelFromMain = arg0;
    }

    public void setLocationLastUpdated(Long arg0) {
        this.locationLastUpdated = arg0;
    }

    public void setProfileImage(Object arg0) {
        this.profileImage = (String) arg0;
    }
}

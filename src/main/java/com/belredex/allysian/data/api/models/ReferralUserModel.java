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

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setAncestorTotalNumber(Integer ancestorTotalNumber) {
        this.ancestorTotalNumber = ancestorTotalNumber;
    }

    public void setChildrenTotalNumber(Integer childrenTotalNumber) {
        this.childrenTotalNumber = childrenTotalNumber;
    }

    public void setContactEmail(Object contactEmail) {
        this.contactEmail = (String) contactEmail;
    }

    public void setDisplay(Object display) {
        this.display = (String) display;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Object longitude) {
        this.longitude = (Double) longitude;
    }

    public void setLevelFromMain(Integer levelFromMain) {
        this.levelFromMain = levelFromMain;
    }

    public void setLocationLastUpdated(Long locationLastUpdated) {
        this.locationLastUpdated = locationLastUpdated;
    }

    public void setProfileImage(Object profileImage) {
        this.profileImage = (String) profileImage;
    }
}

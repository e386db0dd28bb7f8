package com.belredex.allysian.ui.leaderboard.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The spotlight of the leaderboard: the featured user (id, name, pictures), the spotlight's title,
 * description (plain or rich text), action link, sponsor image and the user's scores. It travels
 * to the spotlight screen as a Serializable extra.
 */
public class SpotlightModel implements Serializable {
    private String entityId;
    private String entityName;
    private String actionTitle;
    private String externalUrl;
    private String internalUrl;
    private boolean htmlFormat;
    private String description;
    private String imageName;
    private String imageNameLarge;
    private String imageNameMed;
    private String imageNameSmall;
    private String imagePath;
    private String scoreTitle;
    private String sponsorImageName;
    private String sponsorImagePath;
    private String title;
    private List<StatScore> scores;
    private Map<String, String> linkto_headers;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public String getInternalUrl() {
        return internalUrl;
    }

    public void setInternalUrl(String internalUrl) {
        this.internalUrl = internalUrl;
    }

    public boolean isHtmlFormat() {
        return htmlFormat;
    }

    public void setHtmlFormat(boolean htmlFormat) {
        this.htmlFormat = htmlFormat;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageNameLarge() {
        return imageNameLarge;
    }

    public void setImageNameLarge(String imageNameLarge) {
        this.imageNameLarge = imageNameLarge;
    }

    public String getImageNameMed() {
        return imageNameMed;
    }

    public void setImageNameMed(String imageNameMed) {
        this.imageNameMed = imageNameMed;
    }

    public String getImageNameSmall() {
        return imageNameSmall;
    }

    public void setImageNameSmall(String imageNameSmall) {
        this.imageNameSmall = imageNameSmall;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getScoreTitle() {
        return scoreTitle;
    }

    public void setScoreTitle(String scoreTitle) {
        this.scoreTitle = scoreTitle;
    }

    public String getSponsorImageName() {
        return sponsorImageName;
    }

    public void setSponsorImageName(String sponsorImageName) {
        this.sponsorImageName = sponsorImageName;
    }

    public String getSponsorImagePath() {
        return sponsorImagePath;
    }

    public void setSponsorImagePath(String sponsorImagePath) {
        this.sponsorImagePath = sponsorImagePath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<StatScore> getScores() {
        return scores;
    }

    public void setScores(List<StatScore> scores) {
        this.scores = scores;
    }

    /** The headers that the external action link is opened with. */
    public Map<String, String> getLinkto_headers() {
        return linkto_headers;
    }

    public void setLinkto_headers(Map<String, String> linkto_headers) {
        this.linkto_headers = linkto_headers;
    }
}

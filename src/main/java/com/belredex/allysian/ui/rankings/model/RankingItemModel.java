/*
 * Holds one ranking card: the period label and code, sort order, gradient colors, sponsor image,
 * link data, sort field, and the ranked users with the current user's own row. RankingMapper fills
 * the period, color, link and sort fields. The user list and current user are set separately
 * through their setters. The accessors store and return values without checks or copies. Java
 * serialization also needs the List and Map instances put here to be serializable.
 */
package com.belredex.allysian.ui.rankings.model;

import com.altazo.sdk.enums.RankApiMap;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RankingItemModel implements Serializable {
	/**
	 * Parsed from the server's text id; 0 when that id is empty.
	 */
	protected long id;
	/**
	 * Time period (today/this week/this month/all time)
	 */
	protected String period;

	/**
	 * A category describes kind of rankings
	 */
	protected String category;

	protected RankingUser currentUser;

	private List<RankingUser> rankingUsers;

	/**
	 * Raw code such as "last24h", while period holds the display label built from it.
	 */
	private String periodCode;
	/**
	 * 1 to 4 for known codes when built from a code. For server cards it is the parsed order, and
	 * 0 when that order is empty.
	 */
	private int periodOrder;
	/**
	 * Hex color text such as "#3024ad".
	 */
	private String bgStartColor;
	/**
	 * May be "" when a card falls back to an unknown period code.
	 */
	private String bgEndColor;
	private String sponsorImagePath;
	private String sponsorImageName;
	/**
	 * Copied from the server's statActionId.
	 */
	private int statisticId;

	private String linkUrl;
	private String linkOpenType;
	private String rankType;
	private RankApiMap sortField;
	/**
	 * Public as well as exposed through accessors; RankingMapper does not set it.
	 */
	public Map<String, String> linkto_headers;

	public Map<String, String> getLinkto_headers() {
		return linkto_headers;
	}

	public void setLinkto_headers(Map<String, String> linkto_headers) {
		this.linkto_headers = linkto_headers;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public String getRankType() {
		return rankType;
	}

	public void setRankType(String rankType) {
		this.rankType = rankType;
	}

	public RankApiMap getSortField() {
		return sortField;
	}

	public void setSortField(RankApiMap sortField) {
		this.sortField = sortField;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public String getLinkOpenType() {
		return linkOpenType;
	}

	public void setLinkOpenType(String linkOpenType) {
		this.linkOpenType = linkOpenType;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getBgEndColor() {
		return bgEndColor;
	}

	public void setBgEndColor(String bgEndColor) {
		this.bgEndColor = bgEndColor;
	}

	public String getBgStartColor() {
		return bgStartColor;
	}

	public void setBgStartColor(String bgStartColor) {
		this.bgStartColor = bgStartColor;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getPeriodCode() {
		return periodCode;
	}

	public void setPeriodCode(String periodCode) {
		this.periodCode = periodCode;
	}

	public int getPeriodOrder() {
		return periodOrder;
	}

	public void setPeriodOrder(int periodOrder) {
		this.periodOrder = periodOrder;
	}

	public List<RankingUser> getRankingUsers() {
		return rankingUsers;
	}

	public void setRankingUsers(List<RankingUser> rankingUsers) {
		this.rankingUsers = rankingUsers;
	}

	public RankingUser getCurrentUser() {
		return currentUser;
	}

	public void setCurrentUser(RankingUser currentUser) {
		this.currentUser = currentUser;
	}

	public String getSponsorImagePath() {
		return sponsorImagePath;
	}

	public void setSponsorImagePath(String sponsorImagePath) {
		this.sponsorImagePath = sponsorImagePath;
	}

	public String getSponsorImageName() {
		return sponsorImageName;
	}

	public void setSponsorImageName(String sponsorImageName) {
		this.sponsorImageName = sponsorImageName;
	}

	public int getStatisticId() {
		return statisticId;
	}

	public void setStatisticId(int statisticId) {
		this.statisticId = statisticId;
	}
}

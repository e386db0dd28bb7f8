/*
 * Serializable ranking row whose public fields are filled by RankingMapper.mapUser and read back
 * by RankingMapper.mapper; neither method sets currentUser or hideRankingPlace.
 */
package com.belredex.allysian.ui.rankings.model;

import java.io.Serializable;

public class RankingUser implements Serializable {
	public String fullName;
	public String imageName;
	public String imagePath;
	public String imageSmallName;
	public boolean currentUser;
	public String rankingScore;
	public String location;
	public boolean verified;
	public boolean hideRankingPlace;
	public int place;
	public String userId;
	public String userHandleId;
	public String userHandle;
	public String accountType;
}

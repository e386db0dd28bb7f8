package com.altazo.responses;

import com.altazo.sdk.enums.RoundType;
import com.altazo.sdk.responses.GameObjectResponse;
import com.altazo.sdk.responses.PackResponse;
import com.altazo.sdk.responses.TournamentResponse;
import com.altazo.sdk.responses.WrappedTournamentResponse;

/**
 * Written from its callers.
 */
public class SkylabTournamentResponse {
    public SkylabTournamentResponse() {
    }

    public SkylabTournamentResponse(WrappedTournamentResponse arg0) {
    }

    public SkylabTournamentResponse(SkylabTournamentResponse arg0, Object arg1) {
    }

    private Object rankings;

    private Object items;

    private boolean flagged;

    private TournamentMetaData metaData;

    private TournamentStageResponse currentStage;

    private boolean active;

    private PackResponse activePack;

    private boolean valid;

    private RoundType currentRoundType;

    private long item;

    public long getItem() {
        return item;
    }

    public RoundType getCurrentRoundType() {
        return currentRoundType;
    }

    public boolean isValid() {
        return valid;
    }

    public PackResponse getActivePack() {
        return activePack;
    }

    public boolean isActive() {
        return active;
    }

    public Object getChallengeGameObject(boolean arg0) {
        return null;
    }

    public TournamentStageResponse getCurrentStage() {
        return currentStage;
    }

    public TournamentMetaData getMetaData() {
        return metaData;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public Object getGameLevelResponseForGameObject(GameObjectResponse arg0) {
        return null;
    }

    public boolean hasAlreadyVotedOnTournament() {
        return false;
    }

    public GameObjectResponse getGorBySubmissionAlbumId(Object arg0) {
        return null;
    }

    public Object getItems() {
        return items;
    }

    public Object getRankings() {
        return rankings;
    }
}

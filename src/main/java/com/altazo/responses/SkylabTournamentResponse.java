package com.altazo.responses;

import com.altazo.sdk.enums.RoundType;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.GameLevelResponse;
import com.altazo.sdk.responses.GameObjectResponse;
import com.altazo.sdk.responses.GameResponse;
import com.altazo.sdk.responses.PackResponse;
import com.altazo.sdk.responses.ScoreResponse;
import com.altazo.sdk.responses.TournamentResponse;
import com.altazo.sdk.responses.WrappedTournamentResponse;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.data.database.user.UserDBEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A tournament as the screens of the older app use it: the server's WrappedTournamentResponse
 * (getItem() is the TournamentResponse) with its parsed metadata, its current stage, the active
 * pack and its levels and game objects, and the seed album once it was loaded.
 * A response built from a newer one and the previous one keeps the previous seed album.
 */
public class SkylabTournamentResponse extends WrappedTournamentResponse {

    private static final long serialVersionUID = 1L;

    /** The tournament's seed album, set by the screens once loaded. */
    public AlbumFullResponse seedAlbum;

    private boolean flagged;

    private transient TournamentMetaData metaData;

    public SkylabTournamentResponse() {
        super();
    }

    public SkylabTournamentResponse(WrappedTournamentResponse source) {
        super(source);
        if (source instanceof SkylabTournamentResponse) {
            SkylabTournamentResponse skylab = (SkylabTournamentResponse) source;
            this.seedAlbum = skylab.seedAlbum;
            this.flagged = skylab.flagged;
        }
    }

    /**
     * @param source   the newly loaded tournament
     * @param previous the tournament held before (may be null); its seed album is kept when the
     *                 new one has none
     */
    public SkylabTournamentResponse(WrappedTournamentResponse source, SkylabTournamentResponse previous) {
        this(source);
        if (previous != null) {
            if (this.seedAlbum == null) {
                this.seedAlbum = previous.seedAlbum;
            }
            this.flagged = this.flagged || previous.flagged;
        }
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public RoundType getCurrentRoundType() {
        TournamentResponse item = getItem();
        return item != null ? item.getCurrentRoundType() : null;
    }

    public boolean isActive() {
        TournamentResponse item = getItem();
        return item != null && Boolean.TRUE.equals(item.isActive());
    }

    /** The tournament metadata parsed from the item's metaData JSON (null when absent). */
    public TournamentMetaData getMetaData() {
        if (metaData == null) {
            TournamentResponse item = getItem();
            if (item != null && item.getMetaData() != null) {
                metaData = AltazoProxy.toTournamentMetaData(item.getMetaData(), item.getMissionId() != null ? item.getMissionId() : 0L);
            }
        }
        return metaData;
    }

    /** The stage whose round order is the value of the current round type. */
    public TournamentStageResponse getCurrentStage() {
        RoundType roundType = getCurrentRoundType();
        TournamentMetaData data = getMetaData();
        if (roundType == null || data == null || data.getStages() == null) {
            return null;
        }
        for (TournamentStageResponse stage : data.getStages()) {
            if (stage.getRoundOrder() != null && stage.getRoundOrder().equals(roundType.getValue())) {
                return stage;
            }
        }
        return null;
    }

    /** The pack of the tournament's games whose id is the active pack id. */
    public PackResponse getActivePack() {
        TournamentResponse item = getItem();
        if (item == null || item.getActivePackId() == null || item.getGames() == null || item.getGames().getItems() == null) {
            return null;
        }
        for (GameResponse game : item.getGames().getItems()) {
            if (game.getPacks() == null || game.getPacks().getItems() == null) continue;
            for (PackResponse pack : game.getPacks().getItems()) {
                if (item.getActivePackId().equals(pack.getPackId())) {
                    return pack;
                }
            }
        }
        return null;
    }

    private List<GameLevelResponse> activeLevels() {
        PackResponse pack = getActivePack();
        if (pack == null || pack.getLevels() == null || pack.getLevels().getItems() == null) {
            return new ArrayList<>();
        }
        return pack.getLevels().getItems();
    }

    private static List<GameObjectResponse> objectsOf(GameLevelResponse level) {
        if (level == null || level.getGameObjects() == null || level.getGameObjects().getItems() == null) {
            return new ArrayList<>();
        }
        return level.getGameObjects().getItems();
    }

    /**
     * One of the two submissions of the active pack's first level: the first when first is true,
     * else the second (or the first when there is only one).
     */
    public GameObjectResponse getChallengeGameObject(boolean first) {
        List<GameLevelResponse> levels = activeLevels();
        if (levels.isEmpty()) return null;
        List<GameObjectResponse> objects = objectsOf(levels.get(0));
        if (objects.isEmpty()) return null;
        if (first || objects.size() < 2) return objects.get(0);
        return objects.get(1);
    }

    /** The level of the active pack that holds the given game object. */
    public GameLevelResponse getGameLevelResponseForGameObject(GameObjectResponse gameObject) {
        if (gameObject == null) return null;
        for (GameLevelResponse level : activeLevels()) {
            for (GameObjectResponse object : objectsOf(level)) {
                if (object.getGameObjectId() != null && object.getGameObjectId().equals(gameObject.getGameObjectId())) {
                    return level;
                }
            }
        }
        return null;
    }

    /** The game object of the active pack whose album is the given submission album. */
    public GameObjectResponse getGorBySubmissionAlbumId(Long albumId) {
        if (albumId == null) return null;
        for (GameLevelResponse level : activeLevels()) {
            for (GameObjectResponse object : objectsOf(level)) {
                if (object.getAlbum() != null && albumId.equals(object.getAlbum().getAlbumId())) {
                    return object;
                }
            }
        }
        return null;
    }

    /** True when a level of the active pack holds a score (vote) of the signed-in account. */
    public boolean hasAlreadyVotedOnTournament() {
        Long accountId = UserDBEntity.loggedInId();
        if (accountId == null) return false;
        for (GameLevelResponse level : activeLevels()) {
            if (level.getScores() == null || level.getScores().getItems() == null) continue;
            for (ScoreResponse score : level.getScores().getItems()) {
                if (accountId.equals(score.getAccountId())) {
                    return true;
                }
            }
        }
        return false;
    }
}

package com.belredex.allysian.ui.home.contests.voting.manager;

import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;

/**
 * Receives the changes of one selfie contest's shared state (Selfie): whether the user may upload
 * a photo, the end of the contest, and votes, new photos and deleted photos of other screens.
 * A screen overrides the ones it shows.
 */
public interface ChangeStatusListener {

    default void changeUploadStatus(boolean canUploadPhoto) {
    }

    default void endGame() {
    }

    default void updateVotes(SelfieContestPhoto selfieContestPhoto, boolean fromMe, String updatedByUserId) {
    }

    default void updatePhotos(SelfieContestPhoto selfieContestPhoto) {
    }

    default void updateDeletePhoto(SelfieContestPhoto selfieContestPhoto) {
    }
}

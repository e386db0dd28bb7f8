package com.belredex.allysian.ui.home.contests.challenge.manager;

import com.belredex.allysian.data.api.models.challenges.Challenge;

/** Told by ChallengeManager when a challenge is completed, redeemed or its step count changes. */
public interface UpdateListenerChallenge {
    void updateChallengeComplete(Challenge challenge);

    default void updateRedeemChallenge(Challenge challenge, String promocode) {
    }

    void updateChallengeStepCount();
}

package com.belredex.allysian.ui.home.contests.challenge.manager;

import com.belredex.allysian.data.api.models.challenges.ChallengeStep;

/** Told by ChallengeManager when a step is completed or redeemed (from the socket events). */
public interface UpdateListenerStep {
    void updateStepSocket(ChallengeStep step);

    void updateRedeemStep(ChallengeStep step, String promocode);
}

package com.belredex.allysian.ui.home.contests.challenge.manager;

import com.belredex.allysian.data.api.models.challenges.ChallengeStep;

/** An UpdateListenerStep that ignores both changes; a listener overrides the one it needs. */
public abstract class SimpleListenerStep implements UpdateListenerStep {
    @Override
    public void updateStepSocket(ChallengeStep step) {
    }

    @Override
    public void updateRedeemStep(ChallengeStep step, String promocode) {
    }
}

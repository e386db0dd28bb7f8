package com.belredex.allysian.ui.home.contests.challenge.manager;

import com.belredex.allysian.data.api.models.challenges.Challenge;
import com.belredex.allysian.data.api.models.challenges.ChallengeCompletion;
import com.belredex.allysian.data.api.models.challenges.ChallengeStep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app-wide state of the challenge contests: the challenge that is open, the challenges of the
 * contest, the steps of each challenge (by challenge id), whether a step photo is uploading, and
 * the screens registered for changes that arrive from the socket.
 */
public class ChallengeManager {

    private static ChallengeManager instance;

    /** The contest whose challenges are listed. */
    public ChallengeCompletion challengeContest;
    /** The challenge that is open. */
    public ChallengeCompletion challengeCompletion;
    public List<ChallengeCompletion> challengeCompletionList = new ArrayList<>();
    public Map<String, List<ChallengeStep>> challengeSteps = new HashMap<>();
    public String title;
    public boolean isUploading;

    private final Map<String, Boolean> uploadingSteps = new HashMap<>();
    private final List<UpdateListenerChallenge> challengeListeners = new CopyOnWriteArrayList<>();
    private final List<UpdateListenerStep> stepListeners = new CopyOnWriteArrayList<>();

    private ChallengeManager() {
    }

    public static synchronized ChallengeManager getInstance() {
        if (instance == null) {
            instance = new ChallengeManager();
        }
        return instance;
    }

    public void registerChallenge(UpdateListenerChallenge listener) {
        if (listener != null && !challengeListeners.contains(listener)) {
            challengeListeners.add(listener);
        }
    }

    public void unRegisterChallenge(UpdateListenerChallenge listener) {
        challengeListeners.remove(listener);
    }

    public void registerStep(UpdateListenerStep listener) {
        if (listener != null && !stepListeners.contains(listener)) {
            stepListeners.add(listener);
        }
    }

    public void unRegisterStep(UpdateListenerStep listener) {
        stepListeners.remove(listener);
    }

    public void addChallengeSteps(String challengeId, List<ChallengeStep> steps) {
        challengeSteps.put(challengeId, steps != null ? new ArrayList<>(steps) : new ArrayList<>());
    }

    public List<ChallengeStep> getChallengeStepList(String challengeId) {
        return challengeSteps.get(challengeId);
    }

    /** The challenge of the list with this id, or the open one when the list does not hold it. */
    public ChallengeCompletion getChallengeCompletionId(int challengeId) {
        String id = String.valueOf(challengeId);
        for (ChallengeCompletion completion : challengeCompletionList) {
            if (completion != null && id.equals(completion.id)) {
                return completion;
            }
        }
        return challengeCompletion;
    }

    /** Puts the step in the challenge's list in place of the one with its id (or adds it), noting whether its photo is uploading. */
    public void updateStep(String challengeId, ChallengeStep step, boolean uploading) {
        if (step == null) {
            return;
        }
        replaceStep(challengeId, step);
        uploadingSteps.put(challengeId + "/" + step.id, uploading);
    }

    /** A step that the server completed: it replaces the stored one and is no longer uploading. */
    public void completeStep(String challengeId, ChallengeStep step) {
        if (step == null) {
            return;
        }
        replaceStep(challengeId, step);
        uploadingSteps.remove(challengeId + "/" + step.id);
    }

    /** The steps of the challenge that hold a submission and are not uploading any more. */
    public int countCompleteStep(String challengeId) {
        List<ChallengeStep> steps = challengeSteps.get(challengeId);
        if (steps == null) {
            return 0;
        }
        int count = 0;
        for (ChallengeStep step : steps) {
            if (step != null && step.data != null
                    && !Boolean.TRUE.equals(uploadingSteps.get(challengeId + "/" + step.id))) {
                count++;
            }
        }
        return count;
    }

    /** Stores the redeemed date and promo code on the stored step with the same id. */
    public void updateStepRedeemCode(String challengeId, ChallengeStep step, long redeemedDate, String promoCode) {
        if (step == null) {
            return;
        }
        step.redeemed_date = redeemedDate;
        step.promo_code = promoCode;
        step.redeemed = true;
        replaceStep(challengeId, step);
    }

    /** A challenge the server completed: the open challenge is marked completed. */
    public void updateChallengeComplete(Challenge challenge) {
        if (challengeCompletion != null) {
            challengeCompletion.is_completed = true;
        }
    }

    /** A challenge was redeemed; the open challenge stays completed. */
    public void updateRedeemChallenge(Challenge challenge) {
        if (challengeCompletion != null) {
            challengeCompletion.is_completed = true;
        }
    }

    /** The step count changed on the server; the lists are refreshed by the listeners. */
    public void updateChallengeStepCount(Challenge challenge) {
    }

    // ---- telling the registered screens (called on the UI thread) ----

    public void updateListenerChallengeComplete(Challenge challenge) {
        for (UpdateListenerChallenge listener : challengeListeners) {
            listener.updateChallengeComplete(challenge);
        }
    }

    public void updateChallengeRedeem(Challenge challenge, String promoCode) {
        for (UpdateListenerChallenge listener : challengeListeners) {
            listener.updateRedeemChallenge(challenge, promoCode);
        }
    }

    public void updateListenerChallengeCountStep() {
        for (UpdateListenerChallenge listener : challengeListeners) {
            listener.updateChallengeStepCount();
        }
    }

    public void updateChallengeStep(ChallengeStep step) {
        for (UpdateListenerStep listener : stepListeners) {
            listener.updateStepSocket(step);
        }
    }

    public void updateChallengeStepRedeem(ChallengeStep step, String promoCode) {
        for (UpdateListenerStep listener : stepListeners) {
            listener.updateRedeemStep(step, promoCode);
        }
    }

    private void replaceStep(String challengeId, ChallengeStep step) {
        List<ChallengeStep> steps = challengeSteps.get(challengeId);
        if (steps == null) {
            steps = new ArrayList<>();
            challengeSteps.put(challengeId, steps);
        }
        for (int i = 0; i < steps.size(); i++) {
            if (steps.get(i) != null && steps.get(i).id == step.id) {
                steps.set(i, step);
                return;
            }
        }
        steps.add(step);
    }
}

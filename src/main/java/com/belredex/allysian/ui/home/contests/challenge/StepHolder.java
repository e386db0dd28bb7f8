package com.belredex.allysian.ui.home.contests.challenge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.challenges.ChallengeStep;
import com.belredex.allysian.ui.base.BaseHolder;

/**
 * One step of a challenge: its title and reward, its picture once done, and the claim button of a
 * redeemable step. A tap on the step opens its action; a tap on the picture opens the photo.
 */
class StepHolder extends BaseHolder<ChallengeStep> {

    private final ChallengeStepsAdapter.ChallengeStepEvent challengeStepEvent;
    private final ChallengeStepsAdapter.ListenerRedeem listenerRedeem;
    private TextView tvTitle;
    private TextView tvReward;
    private ImageView ivPhoto;
    private TextView btnClaim;

    StepHolder(View itemView, ChallengeStepsAdapter.ChallengeStepEvent challengeStepEvent,
               ChallengeStepsAdapter.ListenerRedeem listenerRedeem) {
        super(itemView);
        this.challengeStepEvent = challengeStepEvent;
        this.listenerRedeem = listenerRedeem;
        tvTitle = itemView.findViewById(R.id.tvStepTitle);
        tvReward = itemView.findViewById(R.id.tvStepReward);
        ivPhoto = itemView.findViewById(R.id.ivStepPhoto);
        btnClaim = itemView.findViewById(R.id.btnStepClaim);
    }

    @Override
    public void bindData(ChallengeStep step) {
        if (step == null) {
            return;
        }
        tvTitle.setText(step.title != null ? step.title : "");
        tvReward.setText(step.reward != null ? step.reward : "");
        if (step.data != null && challengeStepEvent != null) {
            ivPhoto.setVisibility(View.VISIBLE);
            challengeStepEvent.showImage(step.contest_banner_path, ivPhoto, 8f);
        } else {
            ivPhoto.setVisibility(View.GONE);
        }
        btnClaim.setVisibility(step.redeemable && !step.redeemed ? View.VISIBLE : View.GONE);
        btnClaim.setOnClickListener(v -> {
            if (listenerRedeem != null) listenerRedeem.onClickClaim(step, position);
        });
        ivPhoto.setOnClickListener(v -> {
            if (listenerRedeem != null) listenerRedeem.gotoDetailPhoto(step);
        });
        itemView.setOnClickListener(v -> {
            if (challengeStepEvent != null) challengeStepEvent.dialogAction(step, 1, step.type_of_action);
        });
    }
}

package com.belredex.allysian.ui.tournament;

import com.belredex.allysian.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.altazo.responses.TournamentStageResponse;
import com.altazo.sdk.enums.RoundType;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;

import org.parceler.Parcels;

import javax.inject.Inject;

/**
 * The stacked submissions of one tournament stage. Its rows (SubmissionStackedItemPresenter) read
 * the stage, the round type and whether the user already voted from this screen.
 */
public class SubmissionStackedDetailsActivity extends BaseActivity {

    public static final String ARG_STAGE = "arg_stage";
    public static final String ARG_ROUND_TYPE = "arg_round_type";
    public static final String ARG_ALREADY_VOTED = "arg_already_voted";

    @Inject
    VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter;

    private TournamentStageResponse currentStage;
    private RoundType currentRoundType;
    private boolean alreadyVotedOnTournament;

    public static Intent buildIntent(Context context, TournamentStageResponse stage, RoundType roundType, boolean alreadyVoted) {
        Intent intent = new Intent(context, SubmissionStackedDetailsActivity.class);
        intent.putExtra(ARG_STAGE, Parcels.wrap(stage));
        if (roundType != null) {
            intent.putExtra(ARG_ROUND_TYPE, roundType.name());
        }
        intent.putExtra(ARG_ALREADY_VOTED, alreadyVoted);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submission_stacked_details);
        SkylabApplication.getAppComponent().getCardComponent().inject(this);
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        if (extras != null) {
            if (extras.containsKey(ARG_STAGE)) {
                currentStage = Parcels.unwrap(extras.getParcelable(ARG_STAGE));
            }
            String round = extras.getString(ARG_ROUND_TYPE);
            if (round != null) {
                currentRoundType = RoundType.valueOf(round);
            }
            alreadyVotedOnTournament = extras.getBoolean(ARG_ALREADY_VOTED, false);
        }
    }

    public TournamentStageResponse getCurrentStage() {
        return currentStage;
    }

    public RoundType getCurrentRoundType() {
        return currentRoundType;
    }

    public boolean hasAlreadyVotedOnTournament() {
        return alreadyVotedOnTournament;
    }

    public VerifiedUserLayoutContract.IActivityItemUserNameFormatter getActivityItemUserNameFormatter() {
        return activityItemUserNameFormatter;
    }
}

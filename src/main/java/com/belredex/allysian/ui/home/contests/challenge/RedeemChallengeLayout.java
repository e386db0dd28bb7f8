package com.belredex.allysian.ui.home.contests.challenge;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.challenges.Challenge;
import com.belredex.allysian.data.api.models.challenges.ChallengeCompletion;

/**
 * Shown above the steps once a challenge is completed: the reward to redeem, and the promo code
 * when the server sends one (also live, through the socket).
 */
public class RedeemChallengeLayout extends LinearLayout {

    private TextView tvTitle;
    private TextView tvPromoCode;
    private String categoryId;

    public RedeemChallengeLayout(Context context) {
        super(context);
    }

    public RedeemChallengeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedeemChallengeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvTitle = findViewById(R.id.tvRedeemChallengeTitle);
        tvPromoCode = findViewById(R.id.tvRedeemChallengePromoCode);
    }

    public void showData(ChallengeCompletion challengeCompletion, String categoryId) {
        this.categoryId = categoryId;
        setVisibility(View.VISIBLE);
        tvTitle.setText(getContext().getString(R.string.challenge_completed_title,
                challengeCompletion != null && challengeCompletion.title != null ? challengeCompletion.title : ""));
    }

    public void setPromocodeSocket(Challenge challenge, String promoCode) {
        if (!TextUtils.isEmpty(promoCode)) {
            tvPromoCode.setVisibility(View.VISIBLE);
            tvPromoCode.setText(promoCode);
        }
    }

    public void hideLayout() {
        setVisibility(View.GONE);
    }

    public void clear() {
        tvTitle.setText("");
        tvPromoCode.setText("");
        tvPromoCode.setVisibility(View.GONE);
    }
}

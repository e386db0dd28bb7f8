package com.belredex.allysian.ui.user.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;

/** The profile's "my influence" row: shares, sign ups and ripple counts, and the map. */
public class SharesLayout extends LinearLayout {

    /** A tap on one of the counts or on the map. */
    public interface OnClickSharesListener {
        void onSharesClick();

        void onSignUpsClick();

        void onRippleClick();

        void onMapClick();
    }

    private OnClickSharesListener listener;
    private TextView tvShares;
    private TextView tvSignUps;
    private TextView tvRipple;

    public SharesLayout(Context context) {
        super(context);
    }

    public SharesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SharesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvShares = findViewById(R.id.tvUserShares);
        tvSignUps = findViewById(R.id.tvUserSignUps);
        tvRipple = findViewById(R.id.tvUserRipple);
        View map = findViewById(R.id.ivUserSharesMap);
        tvShares.setOnClickListener(v -> { if (listener != null) listener.onSharesClick(); });
        tvSignUps.setOnClickListener(v -> { if (listener != null) listener.onSignUpsClick(); });
        tvRipple.setOnClickListener(v -> { if (listener != null) listener.onRippleClick(); });
        map.setOnClickListener(v -> { if (listener != null) listener.onMapClick(); });
    }

    public void setListener(OnClickSharesListener listener) {
        this.listener = listener;
    }

    public void initialize(UserEntity userEntity) {
        if (userEntity == null) {
            return;
        }
        tvShares.setText(getContext().getString(R.string.user_shares_count, userEntity.shares != null ? userEntity.shares : "0"));
        tvSignUps.setText(getContext().getString(R.string.user_sign_ups_count, userEntity.sign_ups != null ? userEntity.sign_ups : "0"));
        tvRipple.setText(getContext().getString(R.string.user_ripple_count, userEntity.ripples != null ? userEntity.ripples : "0"));
    }
}

package com.belredex.allysian.ui.layout.verified_user;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;

import javax.inject.Inject;

/**
 * A user's name with the verified badge after it. The screen picks the look with initWithLayout
 * (one of the layout_verified_user_name_with_badge_* layouts, each holding the name text view
 * tvVerifiedUserName) and then sets the user.
 */
public class VerifiedUserLayout extends LinearLayout implements VerifiedUserLayoutContract.View {

    @Inject
    VerifiedUserLayoutPresenter presenter;

    private TextView tvUserName;
    private OnClickListener onUserNameClicked;

    public VerifiedUserLayout(Context context) {
        this(context, null);
    }

    public VerifiedUserLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifiedUserLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            SkylabApplication.getAppComponent().getLayoutComponent().inject(this);
            presenter.bindView(this);
        }
    }

    /** Replaces the row's content with the given name layout. */
    public void initWithLayout(int layoutResId) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
        tvUserName = findViewById(R.id.tvVerifiedUserName);
        if (tvUserName != null) {
            tvUserName.setOnClickListener(onUserNameClicked);
            presenter.getUserNameFormatter().setDynamicImageTextLineHeight(tvUserName.getLineHeight());
        }
        presenter.uiUpdateRequested();
    }

    public void setUser(UserDBEntity user) {
        presenter.setUser(user);
    }

    /** A user as the chat notes carry it (an account summary). */
    public void setUser(com.altazo.sdk.responses.AccountShortResponse user) {
        setUser(user != null ? com.belredex.allysian.altazo.AltazoProxy.toUserEntity(user) : (UserEntity) null);
    }

    /** A user of the server's lists: shown by display name, with the badge when verified. */
    public void setUser(UserEntity user) {
        if (user == null) {
            presenter.setUser(null);
            return;
        }
        UserDBEntity dbUser = new UserDBEntity();
        dbUser.user_id = user.user_id;
        dbUser.first_name = user.displayName();
        dbUser.userHandle = user.userHandle;
        dbUser.isVerifiedUser = "1".equals(user.isVerifiedUser) || "true".equalsIgnoreCase(user.isVerifiedUser);
        presenter.setUser(dbUser);
    }

    public void setOnUserNameClicked(OnClickListener listener) {
        this.onUserNameClicked = listener;
        if (tvUserName != null) {
            tvUserName.setOnClickListener(listener);
        }
    }

    public void uiUpdateRequested() {
        presenter.uiUpdateRequested();
    }

    @Override
    public void showUserName(CharSequence formattedName) {
        if (tvUserName != null) {
            tvUserName.setText(TextUtils.isEmpty(formattedName) ? "" : formattedName);
        }
    }
}

package com.belredex.allysian.ui.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belredex.allysian.R;

/**
 * The profile's user details header: the friend, chat, call, tags and admin buttons. The buttons
 * shown follow the friend status of the viewed user; the admin options only show for an admin.
 */
public class UserDetailsLayout extends LinearLayout {

    /** What the header's buttons ask of the profile screen. */
    public interface Listener {
        void onAddFriendListener();

        void onAdminOptionsListener();

        void onCallListener();

        void onChatListener();

        void onTagListener();

        void onStatusFriendListener(boolean isBlocked, boolean isAdd);
    }

    private Listener listener;
    private Button btnFriend;
    private Button btnChat;
    private Button btnCall;
    private Button btnTags;
    private Button btnAdmin;
    private int friendStatus;

    public UserDetailsLayout(Context context) {
        super(context);
    }

    public UserDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        btnFriend = findViewById(R.id.btnUserDetailsFriend);
        btnChat = findViewById(R.id.btnUserDetailsChat);
        btnCall = findViewById(R.id.btnUserDetailsCall);
        btnTags = findViewById(R.id.btnUserDetailsTags);
        btnAdmin = findViewById(R.id.btnUserDetailsAdmin);
        btnFriend.setOnClickListener(v -> {
            if (listener == null) return;
            if (friendStatus == R.id.user_details_friend) {
                listener.onStatusFriendListener(false, false);
            } else {
                listener.onAddFriendListener();
            }
        });
        btnChat.setOnClickListener(v -> { if (listener != null) listener.onChatListener(); });
        btnCall.setOnClickListener(v -> { if (listener != null) listener.onCallListener(); });
        btnTags.setOnClickListener(v -> { if (listener != null) listener.onTagListener(); });
        btnAdmin.setOnClickListener(v -> { if (listener != null) listener.onAdminOptionsListener(); });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** typeState is the id of the friend state (R.id.user_details_friend when already friends). */
    public void showFriendStatus(int typeState) {
        friendStatus = typeState;
        if (btnFriend != null) {
            btnFriend.setText(typeState == R.id.user_details_friend ? R.string.user_details_friends : R.string.user_details_add_friend);
        }
    }

    public void isAdmin(boolean admin) {
        if (btnAdmin != null) {
            btnAdmin.setVisibility(admin ? View.VISIBLE : View.GONE);
        }
    }
}

/*
 * Shows a group chat's participants as rows sorted by full name, with buttons to open a profile,
 * call, message or remove each one. The owning screen supplies two listeners: one for avatar taps
 * and one for remove, message and load-more events. Binding the last row while keepPending is true
 * asks for the next page, so paging is driven by scrolling. onDataReady must be called after each
 * page arrives to arm or disarm that request. Each UserHolder decides the phone and message button
 * visibility from the logged-in user, the row's user, the call feature flag and a white-label
 * setting loaded asynchronously.
 */
package com.belredex.allysian.ui.chat.details.group;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;

import java.util.Collections;
import java.util.List;

public class ParticipantAdapterNew extends BaseAdapter<UserEntity, BaseHolder> {

    private Listener listener;
    private ContactListener mContactListener;
    /**
     * When false, the phone button is hidden on every row.
     */
    private boolean callFeatureEnabled;

    private static final int ITEM_VIEW = 1;
    private static final int PENDING_VIEW = 2;

    /**
     * True while the server reports another page; only onDataReady changes it.
     */
    private boolean keepPending = false;
    /**
     * The constructor always sets this to true, so bindData hides the remove control on every row.
     */
    private boolean isViewParts_WhenSelectingTag = false;

    public ParticipantAdapterNew(LayoutInflater mInflater, Listener listener,
            ContactListener mContactListener, boolean callFeatureEnabled) {
        super(mInflater);
        this.listener = listener;
        this.mContactListener = mContactListener;
        this.isViewParts_WhenSelectingTag = true;
        this.callFeatureEnabled = callFeatureEnabled;
    }

    public interface Listener {
        void onClickAvatar(Context context, UserEntity user);
    }

    public interface ContactListener {
        void onRemoveParticipant(UserEntity user);

        void onLoadMore();

        void onChatIconClick(UserEntity user);
    }

    @Override
    public int getItemViewType(int position) {
        // A position one past the last user counts as the pending row; every other position is a
        // user row.
        if (position == dataSource.size()) {
            return PENDING_VIEW;
        } else {
            return ITEM_VIEW;
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, so pending and user rows are inflated from the same layout as
        // a UserHolder.
        return new UserHolder(inflater.inflate(R.layout.item_user_chat_info, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((UserHolder) holder).bindData(dataSource.get(position));
        // With 20 users and keepPending true, binding position 19 calls onLoadMore; binding it
        // again before onDataReady(false) asks again.
        if (position == dataSource.size() - 1 && keepPending) {
            mContactListener.onLoadMore();
        }
    }

    @Override
    public void setDataSource(List<UserEntity> dataSource) {
        // Sorts the caller's list in place by "first last" using String.compareTo, which is
        // case-sensitive: uppercase letters sort before lowercase, and a null name part becomes
        // the text "null".
        Collections.sort(dataSource, (o1, o2) -> {
            String name1 = o1.first_name + " " + o1.last_name;
            String name2 = o2.first_name + " " + o2.last_name;
            return name1.compareTo(name2);
        });
        super.setDataSource(dataSource);
    }

    /**
     * Pass true when another page exists, so reaching the last row fetches it; pass false to stop
     * paging.
     */
    public void onDataReady(boolean isNext) {
        keepPending = isNext;
    }

    public class UserHolder extends BaseHolder<UserEntity> {
        @BindView(R.id.ivUser) ImageView ivUser;
        @BindView(R.id.tvName) TextView tvName;
        @BindView(R.id.tvCountry) TextView tvCountry;
        @BindView(R.id.ivPhone) ImageView ivPhone;
        @BindView(R.id.layoutRemove) FrameLayout layoutRemove;
        @BindView(R.id.ivMessage) ImageView ivMessage;
        @BindView(R.id.tvAdmin) TextView tvAdmin;
        @BindView(R.id.bottomView) LinearLayout llBottomView;
        /**
         * The row's current user; the click handlers read it, so they act on whatever was bound
         * last.
         */
        UserEntity user;

        private WhiteLabelDataRepository whiteLabelRepository;
        /**
         * Filled in by the subscription in the constructor; it stays null until that emits, and on
         * error it is never set.
         */
        private WhiteLabelSettingResponse.HaveAbilityToStartChat abilityToStartChat;

        public UserHolder(View itemView) {
            super(itemView);
            whiteLabelRepository = new WhiteLabelDataRepository(itemView.getContext());
            // The result can arrive after the first bindData, so early rows may skip the
            // message-button rule below.
            whiteLabelRepository.getHaveAbilityToStartChat()
                    .subscribe(havingSetting -> abilityToStartChat = havingSetting,
                            Throwable::printStackTrace);
        }

        @Override
        public void bindData(UserEntity user) {
            this.user = user;
            AWSUtils.displayUserThumbnail(itemView.getContext(), ivUser, user);
            tvName.setText(user.displayName());
            UserDBEntity mUserDBEntity = UserDBEntity.get();
            // Shown only when calls are enabled, the user is not blocked, has a phone number and
            // is not the logged-in user; with no logged-in user, the last test passes.
            ivPhone.setVisibility(callFeatureEnabled && !user.isBlocked && !TextUtils.isEmpty(user.phone)
                    && (mUserDBEntity == null || !user.user_id.equals(mUserDBEntity.user_id))
                    ? View.VISIBLE : View.GONE);
            setWhiteLabelSetting(ivPhone);
            int visibleIvMessage;
            // While the setting is unknown, the message button keeps its previous visibility,
            // which on a recycled row comes from another user.
            if (abilityToStartChat != null) {
                // If starting chats is not open to "all", only an admin sees the button; otherwise
                // it shows unless the user is blocked or is the logged-in user.
                if (!"all".equals(abilityToStartChat.value) && (mUserDBEntity == null || !mUserDBEntity.isAdmin())) {
                    ivMessage.setVisibility(View.GONE);
                } else {
                    visibleIvMessage = View.VISIBLE;
                    ivMessage.setVisibility(user.isBlocked || (mUserDBEntity != null && user.user_id.equals(mUserDBEntity.user_id)) ? View.GONE : visibleIvMessage);
                }
            }
            setWhiteLabelSetting(ivMessage);
            tvCountry.setText(user.location == null ? "" : user.location);
            if (isViewParts_WhenSelectingTag) {
                layoutRemove.setVisibility(View.GONE);
            }
            // each picture's word shows with it
            itemView.findViewById(R.id.tvPhoneWord).setVisibility(ivPhone.getVisibility());
            itemView.findViewById(R.id.tvMessageWord).setVisibility(ivMessage.getVisibility());
        }

        @OnClick(R.id.layoutRemove)
        void removeParticipant() {
            mContactListener.onRemoveParticipant(user);
        }

        @OnClick(R.id.ivPhone)
        public void callPhone() {
            // The row's context must be an Activity, or this cast throws.
            Navigator.openCallNumber((Activity) itemView.getContext(), user.phone);
        }

        @OnClick(R.id.ivMessage)
        public void callMessage() {
            mContactListener.onChatIconClick(user);
        }

        @OnClick(R.id.ivUser)
        public void onClickAvatar() {
            listener.onClickAvatar(itemView.getContext(), user);
        }

        /**
         * Tints the icon with the white-label dialog colour when a presenter and colour exist;
         * Color.parseColor throws on a string it cannot parse.
         */
        void setWhiteLabelSetting(ImageView view) {
            WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
            if (whiteLabelSettingPresenter != null) {
                if (whiteLabelSettingPresenter.PhotoDialogSelectedColor() != null) {
                    view.setColorFilter(Color.parseColor(whiteLabelSettingPresenter.PhotoDialogSelectedColor()));
                }
            }
        }
    }
}

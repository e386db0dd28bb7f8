/*
 * Adapter for a tag's user list. Each row shows a thumbnail, the display name and location, plus
 * phone and message icons whose visibility depends on white-label settings and on the signed-in
 * user. The phone icon opens the dialer and the avatar or name opens the user's profile. The
 * message icon hands the user to the owner's ContactListener. The white-label presenter is fetched
 * once per adapter, while each holder loads the chat-start setting itself when it is created.
 */
package com.belredex.allysian.ui.tags.details;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import rx.functions.Action1;

public class TagsUserAdapter extends BaseAdapter<UserEntity, BaseHolder> {

    private ContactListener listener;
    private WhiteLabelSettingPresenter whiteLabelSettingPresenter;

    public TagsUserAdapter(LayoutInflater inflater, ContactListener listener) {
        super(inflater);
        this.listener = listener;
        // Fetched statically once per adapter and shared by every holder for icon tinting and the
        // calling check.
        whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new UserHolder(inflater.inflate(R.layout.item_user_tag, viewGroup, false));
    }

    public class UserHolder extends BaseHolder<UserEntity> {

        @BindView(R.id.ivUser)
        ImageView ivUser;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvCountry)
        TextView tvCountry;
        @BindView(R.id.ivPhone)
        ImageView ivPhone;
        @BindView(R.id.ivMessage)
        ImageView ivMessage;

        /**
         * Set on each bind and read by the click handlers, so clicks act on the row's current
         * user.
         */
        UserEntity user;

        private WhiteLabelDataRepository whiteLabelRepository;
        private WhiteLabelSettingResponse.HaveAbilityToStartChat abilityToStartChat;

        public UserHolder(View itemView) {
            super(itemView);
            // Tinting happens once per holder here, not on each bind.
            setColorIconSettings();
            whiteLabelRepository = new WhiteLabelDataRepository(itemView.getContext());
            // The setting is stored when it arrives. Until then abilityToStartChat stays null, and
            // bindData leaves the message icon's visibility as it is.
            whiteLabelRepository.getHaveAbilityToStartChat().subscribe(new Action1<WhiteLabelSettingResponse.HaveAbilityToStartChat>() {
                @Override
                public void call(WhiteLabelSettingResponse.HaveAbilityToStartChat response) {
                    abilityToStartChat = response;
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
        }

        @Override
        public void bindData(UserEntity user) {
            this.user = user;
            AWSUtils.displayUserThumbnail(itemView.getContext(), ivUser, user);
            tvName.setText(user.displayName());
            // The empty case clears the text explicitly, so a reused holder does not keep the
            // previous user's location.
            if (!TextUtils.isEmpty(user.location)) {
                tvCountry.setText(user.location);
            } else {
                tvCountry.setText("");
            }

            // The phone icon is shown only when calling is enabled and the user has a non-empty
            // phone number.
            ivPhone.setVisibility(whiteLabelSettingPresenter.callingFeatureEnabled() && !TextUtils.isEmpty(user.phone) ? View.VISIBLE : View.GONE);
            if (abilityToStartChat != null) {
                UserDBEntity entity = UserDBEntity.get();
                // Chat is allowed when the setting is "all" or the signed-in user is an admin.
                // Even then the icon is hidden for blocked users and for the signed-in user's own
                // row. A non-admin whose setting is not "all" never sees it.
                if ("all".equals(abilityToStartChat.value) || (entity != null && entity.isAdmin())) {
                    ivMessage.setVisibility(user.isBlocked || (entity != null && user.user_id.equals(entity.user_id)) ? View.GONE : View.VISIBLE);
                } else {
                    ivMessage.setVisibility(View.GONE);
                }
            }
        }

        @OnClick(R.id.ivPhone)
        public void callPhone() {
            // The cast requires the row's context to be an Activity.
            Navigator.openCallNumber((Activity) itemView.getContext(), user.phone);
        }

        @OnClick(R.id.ivMessage)
        public void callMessage() {
            listener.onChatIconClick(user);

        }

        @OnClick({R.id.ivUser, R.id.tvName})
        public void showUserProfile() {
            // Users flagged as holder users do not open a profile.
            if (!user.isHolderUser) {
                Navigator.openUserProfile((Activity) itemView.getContext(), user.user_id, true);
            }
        }

        public void setColorIconSettings() {
            if (whiteLabelSettingPresenter != null) {
                String colorMain = whiteLabelSettingPresenter.colorMain();
                if (colorMain != null) {
                    // Color.parseColor throws on a string it cannot parse, so colorMain must be in
                    // a form it accepts, such as "#RRGGBB".
                    ivMessage.setColorFilter(Color.parseColor(colorMain));
                    ivPhone.setColorFilter(Color.parseColor(colorMain));
                }
            }
        }
    }

    /**
     * Implemented by the adapter's owner to start a chat when a row's message icon is tapped.
     */
    public interface ContactListener {
        void onChatIconClick(UserEntity user);
    }

}

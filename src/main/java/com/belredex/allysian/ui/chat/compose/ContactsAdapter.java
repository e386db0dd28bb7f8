package com.belredex.allysian.ui.chat.compose;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.entities.ChatContactItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;
import com.belredex.allysian.utils.AWSUtils;
import com.altazo.common.help.GlideHelp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import javax.inject.Inject;

/**
 * The contacts of the new-chat screens: avatar, formatted name, location (unless hidden) and a
 * check box; checking or unchecking a row tells the listener. The total and whether more pages
 * follow are kept for the screen's counters.
 */
public class ContactsAdapter extends BaseAdapter<ChatContactItem, ContactsAdapter.ViewHolder> {

    private final Listener listener;
    private int totalItem;
    private boolean isNext;
    private boolean locationHidden;

    public ContactsAdapter(LayoutInflater inflater, Listener listener) {
        super(inflater);
        this.listener = listener;
    }

    public void setTotalItem(int totalItem) {
        this.totalItem = totalItem;
    }

    public int getTotalItem() {
        return totalItem;
    }

    public void setIsNext(boolean isNext) {
        this.isNext = isNext;
    }

    public boolean isNext() {
        return isNext;
    }

    public void setLocationHidden(boolean locationHidden) {
        this.locationHidden = locationHidden;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.legacy_a_item_chat_contact, parent, false));
    }

    public interface Listener {
        void selectedContact(ChatContactItem item);

        void unSelectedContact(ChatContactItem item);
    }

    public class ViewHolder extends BaseHolder<ChatContactItem> {

        @Inject
        VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter;

        private final ImageView ivContactAvatar;
        private final TextView tvContactName;
        private final TextView tvContactLocation;
        private final CheckBox cbContactSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            ivContactAvatar = itemView.findViewById(R.id.ivContactAvatar);
            tvContactName = itemView.findViewById(R.id.tvContactName);
            tvContactLocation = itemView.findViewById(R.id.tvContactLocation);
            cbContactSelected = itemView.findViewById(R.id.cbContactSelected);
            SkylabApplication.getAppComponent().getCardComponent().inject(this);
            activityItemUserNameFormatter.setContentProviderContext(itemView.getContext());
            itemView.setOnClickListener(v -> cbContactSelected.performClick());
            cbContactSelected.setOnClickListener(v -> {
                if (data == null) {
                    return;
                }
                data.isSelected = cbContactSelected.isChecked();
                if (listener != null) {
                    if (data.isSelected) {
                        listener.selectedContact(data);
                    } else {
                        listener.unSelectedContact(data);
                    }
                }
            });
        }

        @Override
        public void bindData(ChatContactItem item) {
            UserEntity user = item.user;
            cbContactSelected.setChecked(item.isSelected);
            if (user == null) {
                tvContactName.setText(null);
                tvContactLocation.setVisibility(View.GONE);
                return;
            }
            activityItemUserNameFormatter.setDynamicImageTextLineHeight(tvContactName.getLineHeight());
            tvContactName.setText(activityItemUserNameFormatter.getFormattedNameAsSpannable(UserEntity.toUserDBEntity(user)));
            boolean showLocation = !locationHidden && !TextUtils.isEmpty(user.location);
            tvContactLocation.setVisibility(showLocation ? View.VISIBLE : View.GONE);
            tvContactLocation.setText(user.location);
            Uri uri = AWSUtils.getUri(user.image_path, user.image_name_small);
            if (GlideHelp.isValidContextForGlide(itemView.getContext())) {
                Glide.with(itemView.getContext()).load(uri)
                        .apply(new RequestOptions().placeholder(R.drawable.user_image).error(R.drawable.user_image)
                                .apply(RequestOptions.circleCropTransform()))
                        .into(ivContactAvatar);
            }
        }
    }
}

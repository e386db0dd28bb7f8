/*
 * Adapts a list of UserEntity rows for the contact, friend, group, chat-member and follower
 * screens, and adds a footer row once paging has ended. Each row is a UserHolder whose bindData
 * picks the actions to show from the adapter's Type, the group subtype, the admin flag and the
 * white-label presenter; taps go out through Listener or ContactListener. setDataSource keeps an
 * unfiltered copy in dataFilter, and getFilter rebuilds the shown list from that copy. Group
 * selection lives in selectedUsers, keyed by user id: bindData reads it back into each recycled
 * checkbox, and the checkbox listener updates it.
 */
package com.belredex.allysian.ui.contacts;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.swipe.SwipeLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayout;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.altazo.common.help.GlideHelp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ContactsAdapter extends BaseAdapter<UserEntity, BaseHolder> implements Filterable {

    /**
     * View type for a user row; every position that is not the footer gets it.
     */
    private static int TYPE_ITEM = 1;

    /**
     * View type for the footer row, which is inflated as a plain BaseHolder with no data binding.
     */
    private static int TYPE_FOOTER = 2;

    /**
     * Set once in the constructor; bindData switches on it to decide which action icons a row
     * shows.
     */
    private Type type;

    private Listener listener;

    private ContactListener mContactListener;
    /**
     * Fetched from WhiteLabelSettingActivity at construction and may be null. Every use checks for
     * null; while it is null, the chat icon stays hidden in CONTACT and FRIENDS lists and the
     * phone icon's visibility is never updated.
     */
    private WhiteLabelSettingPresenter whiteLabelSettingPresenter;

    /**
     * Cached result of the last isItemsSelected call; selectAll does not change it.
     */
    private boolean isSelectedAll = false;

    /**
     * Unfiltered copy of the last list passed to setDataSource. The filter searches it and
     * getAllSelectedUsers walks it, so selected users hidden by a search are still returned.
     */
    private List<UserEntity> dataFilter = new ArrayList<>();

    /**
     * Must be false before a footer can appear; a caller sets it to false when there is no further
     * page.
     */
    private boolean isNext = true;

    /**
     * Position at which the footer appears; it is used only while isNext is false and the value is
     * above zero.
     */
    private int totalItem = 0;

    private GroupViewSubType groupViewSubType;

    /**
     * Tag (the parsed user_id) of the swipe row currently recorded as open, or -1 when none is. It
     * is shared by all holders, so opening one row can close another.
     */
    private long preID = -1;

    /**
     * Swipe layout recorded as open; it is closed when a different row opens.
     */
    private SwipeLayout swipeLayoutPre = null;

    /**
     * Turns on admin actions in bindData: delete and approve in groups, and the chat icon whatever
     * the white-label chat setting says.
     */
    private boolean loggedInUserIsAdmin = false;

    /**
     * Holders keyed by UserEntity.id, filled only in GROUP lists with the PENDING subtype.
     * Selection state is kept in selectedUsers, so the selection helpers also see rows that have
     * never been bound.
     */
    private Map<Long, UserHolder> userEntityIdToUserHolderMap = new HashMap<>();

    /**
     * Selected users keyed by id, holding the entities so the selection survives row recycling.
     * selectAll fills it from the shown list, and the checkbox listener adds or removes one entry
     * at a time.
     */
    private Map<Long, UserEntity> selectedUsers = new LinkedHashMap<>();

    public enum Type {
        CONTACT,
        FRIENDS,
        GROUP,
        CHAT_MEMBERS,
        FOLLOWERS,
        FOLLOWING
    }

    public boolean isSelectedAll() {
        return isSelectedAll;
    }

    /**
     * The presenter is fetched here, before any holder exists, so the UserHolder constructor can
     * already read it for icon colours.
     */
    public ContactsAdapter(LayoutInflater inflater, Listener listener, ContactListener mContactListener, Type type) {
        super(inflater);
        this.type = type;
        this.listener = listener;
        this.mContactListener = mContactListener;
        whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                List<UserEntity> mArray = new ArrayList<>();

                String textSearch = charSequence.toString().trim().toLowerCase().trim();

                if(TextUtils.isEmpty(textSearch)){
                    mArray.addAll(dataFilter);
                }else {
                    for(UserEntity user : dataFilter) {
                        if(!TextUtils.isEmpty(user.first_name)){
                            if(user.first_name.toLowerCase().trim().contains(textSearch)){
                                mArray.add(user);
                            }
                        }else if(!TextUtils.isEmpty(user.last_name)){
                            if(user.last_name.toLowerCase().trim().contains(textSearch)){
                                mArray.add(user);
                            }
                        }
                    }
                }
                filterResults.values = mArray;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if(filterResults != null && filterResults.values != null){
                    dataSource = new ArrayList<>((ArrayList<UserEntity>) filterResults.values);
                    notifyDataSetChanged();
                }
            }
        };
    }

    public GroupViewSubType getGroupViewSubType() {
        return groupViewSubType;
    }

    public void setGroupViewSubType(GroupViewSubType groupViewSubType) {
        this.groupViewSubType = groupViewSubType;
    }

	public void setLoggedInUserIsAdmin(boolean loggedInUserIsAdmin) {
		this.loggedInUserIsAdmin = loggedInUserIsAdmin;
	}

    @Override public void onBindViewHolder(BaseHolder holder, int position) {
        // Tags the row view with its adapter position after the base class has bound it.
        super.onBindViewHolder(holder, position);
        holder.itemView.setTag(position);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new BaseHolder(this.inflater.inflate(R.layout.item_footer_contacts, parent, false));
        }
        return new ContactsAdapter.UserHolder(this.inflater.inflate(R.layout.item_user_address_book, parent, false), this);
    }

    public void setIsNext(boolean isNext) {
        this.isNext = isNext;
    }

    public void setTotalItem(int totalItem) {
        this.totalItem = totalItem;
    }

    @Override
    public int getItemViewType(int position) {
        if (!isNext && totalItem > 0) {
            if (position == totalItem) {
                return TYPE_FOOTER;
            }
        }
        return TYPE_ITEM;
    }

    @Override
    public void setDataSource(List<UserEntity> data) {
        super.setDataSource(data);
        dataFilter = new ArrayList<>(data);
    }

    /**
     * Returns the selected users that are still in the list, in list order.
     */
    public List<UserEntity> getAllSelectedUsers() {
        List<UserEntity> users = new LinkedList<>();
        for (UserEntity user : dataFilter) {
            if (selectedUsers.containsKey(user.id)) {
                users.add(user);
            }
        }
        return users;
    }

    /**
     * Selects every displayed user, or clears the selection, and sets the flag on each tracked
     * holder; notifyDataSetChanged then rebinds the rows, which copies the selection into the
     * checkbox.
     */
    public void selectAll(boolean isSelectedAll) {
        Collection<UserHolder> holders = userEntityIdToUserHolderMap.values();

        for (UserHolder holder : holders) {
            holder.isChecked = isSelectedAll;
        }

        if (isSelectedAll) {
            for (UserEntity user : getDataSource()) {
                selectedUsers.put(user.id, user);
            }
        } else {
            selectedUsers.clear();
        }

        notifyDataSetChanged();
    }

    public boolean isItemsSelected() {
        int selectedMembersCount = 0;

        for (UserEntity user : getDataSource()) {
            if (selectedUsers.containsKey(user.id)) {
                selectedMembersCount++;
            }
        }

        // Counts displayed users that are selected and compares with the number of displayed rows,
        // so all rows must be selected. An empty list with nothing checked gives 0
        // == 0, which counts as all selected. The result is also stored for isSelectedAll().
        isSelectedAll = selectedMembersCount == getDataSource().size() ? true : false;

        return isSelectedAll;
    }

    /**
     * Receives a row's chat and approve taps, each with the row's bound user.
     */
    public interface ContactListener {
        void onChatIconClick(UserEntity user);
        void onApproveClick(UserEntity user);

    }

    /**
     * One user row. bindData fills the row and sets which actions are visible for the Type,
     * bindEvent attaches the swipe listener, and the click handlers pass the last bound user on to
     * the listeners.
     */
    public class UserHolder extends BaseHolder<UserEntity> {

        @BindView(R.id.ivUser)
        ImageView ivUser;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvCountry)
        TextView tvCountry;
        @BindView(R.id.ivPhone)
        ImageView ivPhone;
        @BindView(R.id.ivBlocked)
        ImageView ivBlocked;

        @BindView(R.id.txtBlocked)
        TextView txtBlocked;

        @BindView(R.id.ivMessage)
        ImageView ivMessage;
        @BindView(R.id.ivBlock)
        ImageView ivBlock;
        @BindView(R.id.ivContactLayout)
        LinearLayout ivContactLayout;
        @BindView(R.id.item_contact_swipe)
        SwipeLayout itemContactSwipe;
        @BindView(R.id.btnApprove)
        Button btnApprove;

        @BindView(R.id.ivAdminIndicator)
        ImageView ivAdmindIndicator;

        @BindView(R.id.rbSelected)
        AppCompatCheckBox cbSelected;

        @BindView(R.id.layoutBlock)
        FrameLayout flBlock;

        @BindView(R.id.layoutDelete)
        FrameLayout flDelete;

        @BindView(R.id.llVerifiedUserLayout)
        VerifiedUserLayout verifiedUserLayout;

        @BindView(R.id.tvPendingFollower)
        @Nullable
        AppCompatTextView tvPendingFollower;

        /**
         * Mirrors the checkbox state; it is set by bindData, by the checkbox listener and by
         * selectAll.
         */
        boolean isChecked;

        /**
         * User from the last bindData call with non-null data, and null before that; every click
         * handler passes it on.
         */
        UserEntity user;

        ContactsAdapter adapter;

        public UserHolder(View itemView, ContactsAdapter adapter) {
            // setColorIconSettings and initWithLayout use the view fields, so those fields must
            // already be bound when super returns.
            super(itemView);
            setColorIconSettings();
            this.adapter = adapter;
            verifiedUserLayout.initWithLayout(R.layout.layout_verified_user_name_with_badge_friends);
        }

        @Override
        public void bindData(UserEntity data) {
            if (data == null) {
                return;
            }

            // Hidden at the start of every bind; only the FOLLOWING branch can show it again.
            if (tvPendingFollower != null) {
                tvPendingFollower.setVisibility(View.GONE);
            }

            switch(type) {
                case CONTACT: {
                    // The chat icon needs the white-label chat setting to be "all" or the viewer
                    // to be an admin, and also needs neither side to have blocked the other.
                    boolean isHaveAbilityToStartChat = whiteLabelSettingPresenter != null &&
                            whiteLabelSettingPresenter.getHaveAbilityToStartChat() != null &&
                            ("all".equalsIgnoreCase(whiteLabelSettingPresenter.getHaveAbilityToStartChat().value) ||
                                    loggedInUserIsAdmin);
                    ivMessage.setVisibility(isHaveAbilityToStartChat && !data.getBlocked() && !data.getBlocked_me() ? View.VISIBLE : View.GONE);
                    break;
                }
                case FRIENDS:
                {
                    boolean isHaveAbilityToStartChat = whiteLabelSettingPresenter != null && whiteLabelSettingPresenter.getHaveAbilityToStartChat() != null &&
                            ("all".equalsIgnoreCase(whiteLabelSettingPresenter.getHaveAbilityToStartChat().value) || loggedInUserIsAdmin);
                    ivMessage.setVisibility(isHaveAbilityToStartChat && !data.getBlocked() && !data.getBlocked_me() ? View.VISIBLE : View.GONE);

                    break;
                }
                case GROUP: {
                    ivMessage.setVisibility(View.GONE);
                    flBlock.setVisibility(View.GONE);
                    // Delete is offered only to admins, and never on the album owner's row.
                    flDelete.setVisibility(loggedInUserIsAdmin && !data.is_album_owner ? View.VISIBLE : View.GONE);

                    // With no subtype the checkbox is hidden; of the three subtypes, only PENDING
                    // shows it and restores its state.
                    if (groupViewSubType == null) {
                        cbSelected.setVisibility(View.GONE);
                    } else {
                        cbSelected.setVisibility(groupViewSubType == GroupViewSubType.PENDING ? View.VISIBLE : View.GONE);

                        if (GroupViewSubType.PENDING.equals(groupViewSubType)) {
                            // Restores this user's selection onto the recycled checkbox. The
                            // old listener is detached first so that it does not receive the
                            // change.
                            cbSelected.setOnCheckedChangeListener(null);
                            isChecked = adapter.selectedUsers.containsKey(data.id);
                            cbSelected.setChecked(isChecked);

                            // Records this holder under the user id so that selectAll can update
                            // its isChecked.
                            adapter.userEntityIdToUserHolderMap.put(data.id, this);

                        }
                    }

                    // Set on every GROUP bind, replacing the listener left by the previous user.
                    // It captures data, so a toggle changes the entry for the user the row shows
                    // now.
                    cbSelected.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                        this.isChecked = isChecked;
                        if (isChecked) {
                            adapter.selectedUsers.put(data.id, data);
                        } else {
                            adapter.selectedUsers.remove(data.id);
                        }

						// The holder is recorded in the map only when a listener exists, and only
						// after isAllItemsSelected has been told about the change.
						if (null != listener) {
							listener.isAllItemsSelected();

		                    adapter.userEntityIdToUserHolderMap.put(data.id, this);
                        }
                    });

                    // Approve appears for users whose permission is pending, and only to admins.
                    btnApprove.setVisibility(data.is_permission_pending && loggedInUserIsAdmin ? View.VISIBLE : View.GONE);
                    ivAdmindIndicator.setVisibility(data.is_permission_admin ? View.VISIBLE : View.GONE);
                    break;
                }
                case CHAT_MEMBERS: {
                    ivMessage.setVisibility(View.GONE);
                    flBlock.setVisibility(View.GONE);
                    break;
                }
                case FOLLOWERS: {
                    ivMessage.setVisibility(View.GONE);
                    break;
                }
                case FOLLOWING: {
                    ivMessage.setVisibility(View.GONE);

                    if (tvPendingFollower != null) {
                        tvPendingFollower.setVisibility(data.is_my_follow_request_pending ? View.VISIBLE : View.GONE);
                    }
                }
                // FOLLOWING reaches this case because it has no break of its own; default does
                // nothing further.
                default: {
                    break;
                }
            }

            // Stored after the switch so the click handlers can use it.
            this.user = data;

            try {
                // The swipe tag must be a Long for onOpen to track this row. If user_id is not a
                // number, the exception is printed and the tag keeps its earlier value.
                itemContactSwipe.setTag(Long.parseLong(data.user_id));
            } catch (Throwable tr) {
                tr.printStackTrace();
            }

            tvName.setText(data.displayName());
            verifiedUserLayout.setUser(data);
            verifiedUserLayout.uiUpdateRequested();
            tvCountry.setText(StringUtil.isEmptyString(data.location) ? "" : data.location);
            ivBlocked.setVisibility(data.getBlocked() || data.getBlocked_me() ? View.VISIBLE : View.GONE);
            int idTitle = data.getBlocked() ? R.string.unblock : R.string.block;
            int idIcon = data.getBlocked() ? R.drawable.icn_contacts_unblock : R.drawable.icn_contacts_block;

            txtBlocked.setText(itemView.getContext().getString(idTitle));

            // The URL is rebuilt from scheme, authority and path only, so any query string on the
            // URI is dropped; it stays empty when AWSUtils returns no URI.
            Uri uri = AWSUtils.getUri(data.image_path, data.image_name_small);
            String urlAvatar = "";
            if (uri != null) {
                urlAvatar = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());
            }
            // Loading is skipped when GlideHelp rejects the context. The placeholder and the error
            // image are both user_image, cropped to a circle.
            if (GlideHelp.isValidContextForGlide(itemView.getContext())) {
                Glide.with(itemView.getContext()).load(urlAvatar)
                        .apply(new RequestOptions().placeholder(R.drawable.user_image)
                                .error(R.drawable.user_image)
                                .centerCrop()
                                .apply(RequestOptions.circleCropTransform()))
                        .into(ivUser);
            }

            // The icon is set on every bind, so a recycled row does not keep the icon of a row
            // bound earlier.
            ivBlock.setImageResource(idIcon);

            // The phone icon needs the calling feature, a phone number and the user not blocked by
            // the viewer; when the presenter is null, the icon keeps its visibility from the
            // previous bind.
            if (whiteLabelSettingPresenter != null) {
                ivPhone.setVisibility(whiteLabelSettingPresenter.callingFeatureEnabled() && !TextUtils.isEmpty(data.phone) && !data.getBlocked() ? View.VISIBLE : View.GONE);
            }

            // Listener is called here with no null check, so every adapter that binds rows needs a
            // non-null Listener.
            boolean isAuth = listener.authorizedToSwipe(data);

            itemContactSwipe.setSwipeEnabled(isAuth);
        }

        @Override
        public void bindEvent() {

            itemContactSwipe.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {
                    itemView.setClickable(false);
                }

                @Override
                public void onOpen(SwipeLayout layout) {

                    itemView.setClickable(false);

                    if(swipeLayoutPre != null){
                        swipeLayoutPre.close();
                    }
                    if(layout.getTag() != null && layout.getTag() instanceof Long
                            && preID != (long)layout.getTag()){
                        swipeLayoutPre = layout;
                        preID = (long) layout.getTag();
                    }else {
                        swipeLayoutPre = null;
                        preID = -1;
                    }
                }

                @Override
                public void onStartClose(SwipeLayout layout) {
                    itemView.setClickable(false);
                }

                @Override
                public void onClose(SwipeLayout layout) {
                    if (layout == swipeLayoutPre) {
                        swipeLayoutPre = null;
                        preID = -1;
                    }
                    new Handler().postDelayed(() -> {
                        itemView.setClickable(true);
                    }, 300);

                }

                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

                }

                @Override
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                }
            });

        }

        @OnClick(R.id.ivContactLayout)
        public void OnClickLayoutContact() {
            listener.onClickAvatar(itemView.getContext(), user);
        }

        @OnClick(R.id.ivPhone)
        public void callPhone() {
            // The row's context is cast to Activity, so rows must be inflated from an Activity
            // context, otherwise this throws ClassCastException.
            Navigator.openCallNumber((Activity) itemView.getContext(), user.phone);
        }

        @OnClick(R.id.ivMessage)
        public void callMessage() {
            // Chat and approve taps go to ContactListener rather than Listener.
            mContactListener.onChatIconClick(user);
        }

        @OnClick(R.id.btnApprove)
        public void onClickApprove() {
            mContactListener.onApproveClick(user);
        }

        @OnClick(R.id.layoutTag)
        public void onClickTag() {
            listener.onTag(user);
        }

        @OnClick(R.id.layoutBlock)
        public void onClickBlockContact() {
            listener.onBlock(user);
        }

        @OnClick(R.id.layoutDelete)
        public void onClickDelete() {
            listener.onDelete(user);
        }

        @OnClick(R.id.ivUser)
        public void onClickAvatar() {
            listener.onClickAvatar(itemView.getContext(), user);
        }

        public void setColorIconSettings() {
            // Tints the chat and phone icons with the white-label main colour. Color.parseColor
            // throws IllegalArgumentException for a string it cannot read as a colour.
            if (whiteLabelSettingPresenter != null) {
                String mainColor = whiteLabelSettingPresenter.colorMain();
                if (mainColor != null) {
                    ivMessage.setColorFilter(Color.parseColor(mainColor));
                    ivPhone.setColorFilter(Color.parseColor(mainColor));
                }
            }
        }
    }

    /**
     * Row callbacks. isAllItemsSelected runs after each checkbox change in group lists, and
     * authorizedToSwipe runs on every bind.
     */
    public interface Listener {
        void isAllItemsSelected();
        void onClickAvatar(Context context, UserEntity data);
        void onBlock(UserEntity data);
        void onDelete(UserEntity data);
        void onTag(UserEntity data);
        boolean authorizedToSwipe(UserEntity data);
        void showImage(String urlAvatar, ImageView ivAvatar, float size);
    }

    /**
     * Group list modes; bindData shows the selection checkbox only for PENDING.
     */
    public enum GroupViewSubType {
        MEMBER_LIST, SUB_GROUP, PENDING
    }
}

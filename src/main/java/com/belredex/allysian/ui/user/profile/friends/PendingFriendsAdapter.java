/*
 * Adapts the list of pending requests to rows, each with a checkbox, avatar, name, location and
 * accept and reject buttons. The data list comes from BaseAdapter, and each model's isChecked flag
 * is the selection state. The row checkbox and selectAll write that flag, and getAllSelected reads
 * it. One FriendAcceptClickListener is handed to every ViewHolder and receives accept, reject,
 * profile taps and checkbox changes. After a checkbox change the listener can call
 * isItemsSelected, which recomputes the select-all flag that selectAll's caller negates.
 */
package com.belredex.allysian.ui.user.profile.friends;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.altazo.common.help.GlideHelp;

import java.util.LinkedList;
import java.util.List;

public class PendingFriendsAdapter extends BaseAdapter<PendingFriendsModel, PendingFriendsAdapter.ViewHolder> {
    /**
     * Handed to each holder when it is created; replacing it later does not reach holders that
     * already exist.
     */
    public FriendAcceptClickListener listener;
    /**
     * Result of the last isItemsSelected call; selectAll does not update it.
     */
    private boolean isSelectedAll = false;

    public PendingFriendsAdapter(LayoutInflater inflater, FriendAcceptClickListener listener) {
        super(inflater);
        this.listener = listener;
    }

    public boolean isSelectedAll() {
        return isSelectedAll;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pending_select_friends, parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Sets the checkbox from the model, so a recycled row shows this item's state and not the
        // previous one's.
        holder.cbUser.setChecked(getDataSource().get(position).isChecked);
    }
    public void selectAll(boolean isSelectAll){
        // Changes every model, including rows not on screen, then redraws all rows so their
        // checkboxes match.
        for(PendingFriendsModel data : dataSource){
            data.isChecked = isSelectAll;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list of the checked, non-null models in list order, which is empty when none
     * is checked.
     */
    public List<PendingFriendsModel> getAllSelected(){
        List<PendingFriendsModel> list = new LinkedList<>();
        for(PendingFriendsModel data : dataSource){
            if(data!= null && data.isChecked){
                list.add(data);
            }
        }
        return list;
    }

    public boolean isItemsSelected() {
        int count = 0;
        for (PendingFriendsModel data : getDataSource()) {
            if (data.isChecked) {
                count++;
            }
        }
        // Compares the checked count with the list size: 3 of 3 gives true, 2 of 3 false, and an
        // empty list gives 0 == 0, true.
        isSelectedAll = (count == getDataSource().size());
        return isSelectedAll;
    }

    public static class ViewHolder extends BaseHolder<PendingFriendsModel> {
        @BindView(R.id.cbUser) CheckBox cbUser;
        @BindView(R.id.imvAvatar) ImageView imvAvatar;
        @BindView(R.id.tvName) AppCompatTextView tvName;
        @BindView(R.id.tvLocation) AppCompatTextView tvLocation;
        @BindView(R.id.tvAccept) AppCompatTextView tvAccept;
        @BindView(R.id.tvReject) AppCompatTextView tvReject;

        private FriendAcceptClickListener listener;

        public ViewHolder(View itemView, FriendAcceptClickListener listener) {
            super(itemView);
            this.listener = listener;
        }

        @Override
        public void bind(PendingFriendsModel item, final int position) {
            super.bind(item, position);
            tvName.setText(item.name);
            tvLocation.setText(item.location);
            // Loads the avatar only when GlideHelp accepts the context; the placeholder and error
            // images are both the default user image, cropped to a circle.
            if (GlideHelp.isValidContextForGlide(itemView.getContext())) {
                Glide.with(itemView.getContext())
                        .load(item.imageUrl)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.user_image)
                                .error(R.drawable.user_image)
                                .centerCrop()
                                .apply(RequestOptions.circleCropTransform()))
                        .into(imvAvatar);
            }

            // The checkbox listener is replaced on each bind, so it writes to the item now shown
            // and then asks the listener to refresh the select-all label.
            cbUser.setOnCheckedChangeListener((buttonView, isChecked) -> {
                item.isChecked = isChecked;
                if (listener != null) {
                   listener.isAllItemsSelected();
                }
            });

            // position is the one captured at bind time and is passed unchanged to the listener.
            tvAccept.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onAcceptClick(item, position);
                }
            });
            imvAvatar.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onUserClick(item);
                }
            });
            tvName.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onUserClick(item);
                }
            });
            tvReject.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onRejectClick(item, position);
                }
            });
        }
    }

    /**
     * Row callbacks; isAllItemsSelected takes no arguments, so the implementer queries the adapter
     * for the current selection itself.
     */
    public interface FriendAcceptClickListener {
        void onAcceptClick(PendingFriendsModel data, int position);
        void onUserClick(PendingFriendsModel data);
        void onRejectClick(PendingFriendsModel data, int position);
        void isAllItemsSelected();
    }
}

/*
 * A RecyclerView adapter for chat members. Each row is inflated from item_user_chat_info and held
 * in a MembersViewHolder whose views ButterKnife binds. The current user and the click listener
 * are static fields, so every instance of the adapter shares them. Creating an adapter replaces
 * the user, and setting or clearing the listener changes it for all instances. setData only asks
 * the RecyclerView for a full refresh.
 */
package com.belredex.allysian.ui.chat_v2.group_info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.chat.models.MemberModel;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;

public class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.MembersViewHolder> {

    public static class MembersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivUser)
        ImageView ivUser;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvCountry)
        TextView tvCountry;
        @BindView(R.id.ivPhone)
        ImageView ivPhone;
        @BindView(R.id.layoutRemove)
        FrameLayout layoutRemove;
        @BindView(R.id.ivMessage)
        ImageView ivMessage;
        @BindView(R.id.tvAdmin)
        TextView tvAdmin;

        @BindView(R.id.bottomView)
        LinearLayout llBottomView;

        /**
         * One repository per holder, built from the row view's context when the holder is created.
         */
        private WhiteLabelRepository whiteLabelRepository;

        public MembersViewHolder(View itemView) {
            super(itemView);
            // Must run before any bound field is read. It fills ivUser through llBottomView and
            // attaches the three @OnClick handlers below.
            ButterKnife.bind(this, itemView);
            whiteLabelRepository = new WhiteLabelDataRepository(itemView.getContext());
        }

        @OnClick(R.id.ivMessage)
        public void onMessageClick() {
        }

        @OnClick(R.id.layoutRemove)
        void removeParticipant() {
        }

        @OnClick(R.id.ivUser)
        void onUserAvatarClick(){
        }


    }

    /**
     * Callback that takes a participant's id and the adapter position of its row.
     */
    public interface ParticipantsClickListener {

        void onRemoveParticipant(String id, Integer position);
    }

    /**
     * These fields are static, so they belong to the class, not to one adapter. Each constructor
     * call overwrites user.
     */
    private static UserDBEntity user;
    private static ParticipantsClickListener listener;

    public MembersAdapter() {
        user = UserDBEntity.get();

    }

    public void setData(MemberModel chatMember) {
        notifyDataSetChanged();
    }

    /**
     * Because listener is static, this assignment replaces the listener seen by every
     * MembersAdapter. The most recent call wins.
     */
    public void setParticipantsClickListener(ParticipantsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clearing the listener also clears it for every adapter instance, not just this one.
     */
    public void removeParticipantsClickListener() {
        this.listener = null;
    }

    @Override
    public MembersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing parent
        // still lets the row root's layout params resolve against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_chat_info, parent, false);
        return new MembersViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MembersViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }


}

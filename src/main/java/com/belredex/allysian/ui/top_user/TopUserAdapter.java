package com.belredex.allysian.ui.top_user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseAdapter;

import java.util.ArrayList;

/**
 * The list of top users (or of tagged users): one TopUserHolder row a user, inflated from the
 * layout the caller names. A tap on a row's chat icon goes to the chat listener; the last row's
 * "more" action goes to the UserLastListener.
 */
public class TopUserAdapter extends BaseAdapter<UserEntity, TopUserHolder> {

    /** Told when the "more" action after the last user is used. */
    public interface UserLastListener {
        void onClick();
    }

    /** Told when the chat icon of a user's row is tapped. */
    public interface OnChatClickListener {
        void onChatIconClick(UserEntity user);
    }

    private final int layoutId;
    private UserLastListener userLastListener;
    private OnChatClickListener onChatClickListener;
    private ArrayList<Long> idTags;

    public TopUserAdapter(LayoutInflater inflater, int layoutId, UserLastListener userLastListener) {
        super(inflater);
        this.layoutId = layoutId;
        this.userLastListener = userLastListener;
    }

    public void setOnChatClickListener(OnChatClickListener onChatClickListener) {
        this.onChatClickListener = onChatClickListener;
    }

    /** The tag filter of the list, kept for the "more" action. */
    public void setIdTags(ArrayList<Long> idTags) {
        this.idTags = idTags;
    }

    public ArrayList<Long> getIdTags() {
        return idTags;
    }

    /** Redraws the rows, so they take up the current white-label colour. */
    public void updateMoreColor() {
        notifyDataSetChanged();
    }

    /** Drops the listeners and the rows when the owning view goes away. */
    public void remove() {
        userLastListener = null;
        onChatClickListener = null;
        setDataSource(new ArrayList<>());
        notifyDataSetChanged();
    }

    @Override
    public TopUserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutId, parent, false);
        TopUserHolder holder = new TopUserHolder(view);
        view.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            UserEntity user = getItemAt(position);
            if (onChatClickListener != null && user != null && !user.isHolderUser) {
                onChatClickListener.onChatIconClick(user);
                return true;
            }
            return false;
        });
        view.setOnClickListener(v -> {
            if (userLastListener != null && holder.getAdapterPosition() == getItemCount() - 1) {
                userLastListener.onClick();
            }
        });
        return holder;
    }
}

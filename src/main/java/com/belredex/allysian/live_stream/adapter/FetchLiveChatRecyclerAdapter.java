package com.belredex.allysian.live_stream.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.belredex.allysian.R;
import com.belredex.allysian.live_stream.LiveYoutubeActivity;
import com.belredex.allysian.live_stream.ViewLiveStreamActivity;
import com.belredex.allysian.live_stream.model.SendMessageBean;
import com.bumptech.glide.Glide;
import java.util.List;

/**
 * The live chat list of the stream screens: sender picture, name and message. A paid message is
 * drawn in its package colour. A long press on a message of another user opens the screen's
 * report/block menu, on the screens that have one.
 */
public class FetchLiveChatRecyclerAdapter extends RecyclerView.Adapter<FetchLiveChatRecyclerAdapter.ViewHolder> {

    private final List<SendMessageBean> mList;
    private final Activity mActivity;
    /**
     * 1 = portrait, 2 = landscape; in landscape the text is white over the video.
     */
    private final int mScreenOrientation;

    public FetchLiveChatRecyclerAdapter(List<SendMessageBean> list, Activity activity, int screenOrientation) {
        this.mList = list;
        this.mActivity = activity;
        this.mScreenOrientation = screenOrientation;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_chat_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SendMessageBean bean = mList.get(position);
        holder.txtName.setText(bean.getName());
        holder.txtMessage.setText(bean.getMsg());
        int textColor = mScreenOrientation == 2 ? Color.WHITE : Color.BLACK;
        holder.txtName.setTextColor(textColor);
        holder.txtMessage.setTextColor(textColor);
        if (bean.getPaidChatInfo() != null && bean.getPaidChatInfo().getColor_f() != null) {
            try {
                holder.itemView.setBackgroundColor(Color.parseColor(bean.getPaidChatInfo().getColor_f().trim()));
            } catch (IllegalArgumentException e) {
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
        if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
            Glide.with(mActivity).load(bean.getImgUrl()).into(holder.imgUser);
        }
        holder.itemView.setOnLongClickListener(v -> {
            if (mActivity instanceof ViewLiveStreamActivity) {
                ((ViewLiveStreamActivity) mActivity).showPopup(bean, v);
                return true;
            } else if (mActivity instanceof LiveYoutubeActivity) {
                ((LiveYoutubeActivity) mActivity).showPopup(bean, v);
                return true;
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgUser;
        final TextView txtName;
        final TextView txtMessage;

        ViewHolder(View itemView) {
            super(itemView);
            imgUser = itemView.findViewById(R.id.img_live_chat_user);
            txtName = itemView.findViewById(R.id.txt_live_chat_name);
            txtMessage = itemView.findViewById(R.id.txt_live_chat_message);
        }
    }
}

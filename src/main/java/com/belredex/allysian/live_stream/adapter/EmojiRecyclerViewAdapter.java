package com.belredex.allysian.live_stream.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.belredex.allysian.R;
import com.belredex.allysian.live_stream.LiveYoutubeActivity;
import com.belredex.allysian.live_stream.ViewLiveStreamActivity;
import java.util.List;

/**
 * The row of emoji under the live chat; a tap sends the emoji as a chat message on the screens
 * that can send one.
 */
public class EmojiRecyclerViewAdapter extends RecyclerView.Adapter<EmojiRecyclerViewAdapter.ViewHolder> {

    private final List<String> mList;
    private final Activity mActivity;

    public EmojiRecyclerViewAdapter(List<String> list, Activity activity) {
        this.mList = list;
        this.mActivity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_chat_emoji, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String emoji = mList.get(position);
        holder.txtEmoji.setText(emoji);
        holder.txtEmoji.setOnClickListener(v -> {
            if (mActivity instanceof ViewLiveStreamActivity) {
                ((ViewLiveStreamActivity) mActivity).sendEmoji(emoji);
            } else if (mActivity instanceof LiveYoutubeActivity) {
                ((LiveYoutubeActivity) mActivity).sendEmoji(emoji);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtEmoji;

        ViewHolder(TextView itemView) {
            super(itemView);
            txtEmoji = itemView;
        }
    }
}

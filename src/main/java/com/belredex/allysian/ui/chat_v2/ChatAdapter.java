/*
 * Lists chat rooms in a RecyclerView and narrows them by a text query. setData replaces the rows,
 * sorts them newest first and keeps a copy as the search source. The Filter searches that copy by
 * contact or group name and swaps the shown list for its result. Each ChatViewHolder fills one row
 * from a SingleChatsInfo, showing either a single avatar or a group avatar cluster. Row taps and
 * swipe actions report to one OnChatClickListener, held in a static field that every adapter
 * shares.
 */
package com.belredex.allysian.ui.chat_v2;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belredex.allysian.R;
import com.belredex.allysian.data.db.ContactEntity;
import com.belredex.allysian.data.db.relation.SingleChatsInfo;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DateUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> implements Filterable {

    /**
     * The rows currently shown; setData refills this list in place, while publishResults replaces
     * it with a new list.
     */
    private List<SingleChatsInfo> chatsList;
    /**
     * Being static, it can be read by ChatViewHolder, a static nested class, and it is shared by
     * every ChatAdapter instance: adding a listener on one adapter replaces it for all of them.
     */
    private static OnChatClickListener listener;
    /**
     * Full sorted snapshot from the last setData. Every query filters from this snapshot, so a
     * shorter query after a longer one widens the result again. It stays null until setData has
     * run.
     */
    private ArrayList<SingleChatsInfo> dataFilter;
    /**
     * Created on the first getFilter call and reused afterwards.
     */
    private Filter filter;

    public ChatAdapter() {
        chatsList = new ArrayList<>();
    }

    public void setData(List<SingleChatsInfo> data) {
        chatsList.clear();
        chatsList.addAll(data);
        // Sorts in descending order of createdAtTime compared as strings, e.g. "20" before "15"; a
        // null messageEntity or createdAtTime throws here.
        Collections.sort(chatsList, (o1, o2) -> o2.messageEntity.getCreatedAtTime().compareTo(o1.messageEntity.getCreatedAtTime()));
        // The snapshot is taken after sorting, so filtered results keep the newest-first order.
        this.dataFilter = new ArrayList<>(chatsList);
        // An active query is not reapplied; the full list shows until the filter runs again.
        notifyDataSetChanged();
    }

    public void addOnChatClickListener(OnChatClickListener onChatClickListener){
        // Takes effect for rows bound afterwards; rows bound while no listener was set get no row
        // click.
        listener = onChatClickListener;
    }

    public void removeOnChatClickListener() {
        // Rows already bound keep their click listener, but the null checks in it and in each
        // swipe action turn taps into no-ops.
        listener = null;
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_v2_room, parent, false);
        return new ChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        holder.bind(chatsList.get(position));
        // The row click is attached only if a listener exists at bind time; the inner check covers
        // a listener removed after binding.
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.onChatClick(chatsList.get(position));
            });
        }
    }

    @Override
    public int getItemCount() {
        return chatsList.size();
    }

    @Override
    public Filter getFilter() {
        return getFilterInstance();
    }

    private Filter getFilterInstance() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();

                    List<SingleChatsInfo> dataSearch = new ArrayList<>();
                    // E.g. "  Alp " becomes "alp", which then matches a group named "Team Alpha"
                    // through contains.
                    String filterString = constraint.toString().trim().toLowerCase().trim();
                    // An empty or all-space query returns the whole snapshot.
                    if (TextUtils.isEmpty(filterString)) {
                        dataSearch.addAll(dataFilter);
                    } else {
                        for (SingleChatsInfo chat : dataFilter) {
                            // The room mode decides which name is searched: the contact's full
                            // name for ONE_TO_ONE and the group name for GROUP and BROADCAST.
                            // Rooms in any other mode, or without the matching entity, never match
                            // a non-empty query.
                            switch (RoomMode.get(chat.mode.getValue())) {
                                case ONE_TO_ONE:
                                    ContactEntity contactEntity = chat.contactEntity;
                                    if (contactEntity != null && contactEntity.getFullName().toLowerCase().contains(filterString)) {
                                        dataSearch.add(chat);
                                    }
                                    break;
                                case GROUP:
                                case BROADCAST:
                                    if (chat.groupEntity != null && chat.groupEntity.getName().toLowerCase().contains(filterString)) {
                                        dataSearch.add(chat);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    filterResults.values = dataSearch;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    if (results != null && results.values != null) {
                        chatsList = new ArrayList((ArrayList<SingleChatsInfo>) results.values);
                        notifyDataSetChanged();
                    }
                }
            };
        }

        return filter;
    }

    /**
     * Holds one row's views. roomItem keeps the SingleChatsInfo from the last bind, so the swipe
     * actions report the room currently shown in this row.
     */
    public static class ChatViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView title;
        @BindView(R.id.imvChatMsgType)
        ImageView imvChatMsgType;
        @BindView(R.id.tvTime)
        AppCompatTextView tvTime;
        @BindView(R.id.imvRoomType)
        ImageView imvRoomType;
        @BindView(R.id.imvFirstAvatar)
        ImageView imvFirstAvatar;
        @BindView(R.id.imvBigAvatar)
        ImageView imvBigAvatar;
        @BindView(R.id.imvNumberOtherUser)
        ImageView imvNumberOtherUser;
        @BindView(R.id.imvSecondAvatar)
        ImageView imvSecondAvatar;
        @BindView(R.id.tvNumberOtherUser)
        AppCompatTextView tvNumberOtherUser;
        @BindView(R.id.tvSummary)
        AppCompatTextView tvSummary;
        @BindView(R.id.layoutNumberOtherUser)
        FrameLayout layoutNumberOtherUser;
        @BindView(R.id.imvBlueDot)
        ImageView imvBlueDot;
        @BindView(R.id.layoutSwipe)
        SwipeLayout swipeLayout;
        @BindView(R.id.layoutLeave)
        FrameLayout layoutLeave;
        @BindView(R.id.layoutExplode)
        FrameLayout layoutExplode;
        @BindView(R.id.layoutDelete)
        FrameLayout layoutDelete;
        private SingleChatsInfo roomItem;

        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // While the swipe panel is opening, open or closing, the row is unclickable. After it
            // closes, clicking comes back only after 300 ms, so a tap within that window is not
            // taken as a row click.
            swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout swipeLayout) {
                    itemView.setClickable(false);
                }

                @Override
                public void onOpen(SwipeLayout swipeLayout) {
                    itemView.setClickable(false);
                }

                @Override
                public void onStartClose(SwipeLayout swipeLayout) {
                    itemView.setClickable(false);
                }

                @Override
                public void onClose(SwipeLayout swipeLayout) {
                    // new Handler() posts to the looper of the thread that creates it, which here
                    // is the thread constructing the holder.
                    new Handler().postDelayed(() -> itemView.setClickable(true), 300);
                }

                @Override
                public void onUpdate(SwipeLayout swipeLayout, int leftOffset, int topOffset) {

                }

                @Override
                public void onHandRelease(SwipeLayout swipeLayout, float xvel, float yvel) {

                }
            });
        }

        @OnClick(R.id.layoutLeave)
        void tappedOnLeave() {
            // The panel is closed before the listener runs, which also starts the delayed
            // re-enabling of row clicks.
            swipeLayout.close();
            if (listener != null) listener.onLeaveClick(roomItem);
        }

        @OnClick(R.id.layoutExplode)
        void tappedOnExplode() {
            swipeLayout.close();
            if (listener != null) listener.onExplodeClick(roomItem);
        }

        @OnClick(R.id.layoutDelete)
        void tappedOnDelete() {
            swipeLayout.close();
            if (listener != null) listener.onDeleteClick(roomItem);
        }

        public void bind(SingleChatsInfo chatMessage) {
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

            // Group status comes only from the message's group id being positive. A group id of 0
            // with a null contactEntity and a groupEntity still takes the group branch below, but
            // with the single-avatar visibility.
            boolean isGroup = chatMessage.messageEntity.getGroupId() > 0;

            // Stored before any view work, so the swipe actions always report this row's room.
            roomItem = chatMessage;

            imvBigAvatar.setVisibility(isGroup ? View.GONE : View.VISIBLE);
            //Group chat or broadcast
            layoutNumberOtherUser.setVisibility(isGroup ? View.VISIBLE : View.GONE);
            imvSecondAvatar.setVisibility(isGroup ? View.VISIBLE : View.GONE);
            imvFirstAvatar.setVisibility(isGroup ? View.VISIBLE : View.GONE);

            // One-to-one rows hide leave, explode and the room-type icon. Group rows show leave
            // and hide explode. Delete is never changed here.
            if (chatMessage.contactEntity != null && !isGroup) {
                title.setText(chatMessage.contactEntity.getFullName());
                AWSUtils.displayCircularImageGif(itemView.getContext(), imvBigAvatar, chatMessage.contactEntity.getImageURL());

                layoutLeave.setVisibility(View.GONE);
                layoutExplode.setVisibility(View.GONE);
                imvRoomType.setVisibility(View.GONE);
            } else if (chatMessage.groupEntity != null) {
                layoutExplode.setVisibility(View.GONE);
                layoutLeave.setVisibility(View.VISIBLE);
                imvRoomType.setVisibility(View.VISIBLE);

                // The group type picks the icon: "broadcast" gets the broadcast icon, "smart" or
                // "smart-group" gets the pulse icon, and any other type hides it.
                if ("broadcast".equals(chatMessage.groupEntity.getGroupType())) {
                    imvRoomType.setImageResource(R.drawable.icn_chat_broadcast);
                } else if ("smart".equals(chatMessage.groupEntity.getGroupType())
                        || "smart-group".equals(chatMessage.groupEntity.getGroupType())) {
                    imvRoomType.setImageResource(R.drawable.icn_chat_composeoptions_pulse);
                } else {
                    imvRoomType.setVisibility(View.GONE);
                }

                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                // userAvatars is read as a JSON array of strings; Gson returns null for null or
                // empty input, and the last branch below handles that case.
                List<String> avatars = new Gson().fromJson(chatMessage.groupEntity.getUserAvatars(), type);
                // Exactly three avatars fill all three slots with no count; four or more show two
                // avatars plus the user count; two show both avatars and the fixed count "2".
                // Other sizes or null show at most the first avatar and hide the count.
                if (avatars != null && avatars.size() == 3) {
                    tvNumberOtherUser.setVisibility(View.GONE);
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvFirstAvatar, avatars.get(0));
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvSecondAvatar, avatars.get(1));
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvNumberOtherUser, avatars.get(2));
                } else if (avatars != null && avatars.size() >= 4) {
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvFirstAvatar, avatars.get(0));
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvSecondAvatar, avatars.get(1));
                    imvNumberOtherUser.setImageResource(R.drawable.bg_darkgrey_radius);
                    tvNumberOtherUser.setText(String.valueOf(chatMessage.groupEntity.getUserCount()));
                    tvNumberOtherUser.setVisibility(View.VISIBLE);
                } else if (avatars != null && avatars.size() == 2) {
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvFirstAvatar, avatars.get(0));
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvSecondAvatar, avatars.get(1));
                    imvNumberOtherUser.setImageResource(R.drawable.bg_darkgrey_radius);
                    tvNumberOtherUser.setText("2");
                    tvNumberOtherUser.setVisibility(View.VISIBLE);
                } else {
                    // A single avatar fills only the first slot. The second and third slots are
                    // cleared, and the loader gets null for every empty slot.
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvFirstAvatar,
                            avatars == null || avatars.isEmpty() ? null : avatars.get(0));
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvSecondAvatar, null);
                    imvNumberOtherUser.setImageDrawable(null);
                    tvNumberOtherUser.setVisibility(View.GONE);
                }

                title.setText(chatMessage.groupEntity.getName());
            }

            // INVISIBLE keeps the dot's space in the layout for read rows.
            imvBlueDot.setVisibility(chatMessage.messageEntity.isRead() ? View.INVISIBLE : View.VISIBLE);

            if (!TextUtils.isEmpty(chatMessage.messageEntity.getCreatedAtTime())) {
                // createdAtTime must be a decimal number string; any other non-empty text makes
                // Long.parseLong throw NumberFormatException.
                String cvTime = DateUtils.getDisplayTime(itemView.getContext(), Long.parseLong(chatMessage.messageEntity.getCreatedAtTime()));
                tvTime.setText(cvTime);
            } else {
                tvTime.setText("");
            }

            // The message-type icon is hidden and cleared on every bind, whatever the message.
            imvChatMsgType.setVisibility(View.GONE);
            tvSummary.setText(TextUtils.isEmpty(chatMessage.messageEntity.getMessage())
                    ? "" : chatMessage.messageEntity.getMessage());
            imvChatMsgType.setImageDrawable(null);
        }
    }

    /**
     * Receives the SingleChatsInfo for a row tap or for one of the three swipe actions; through
     * the static field, only one implementation is held at a time.
     */
    public interface OnChatClickListener {
        void onChatClick(SingleChatsInfo chatRoom);

        void onLeaveClick(SingleChatsInfo chatRoom);

        void onExplodeClick(SingleChatsInfo chatRoom);

        void onDeleteClick(SingleChatsInfo chatRoom);
    }
}

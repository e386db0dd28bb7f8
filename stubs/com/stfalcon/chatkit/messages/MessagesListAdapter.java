// Stand-in for com.stfalcon.chatkit.messages.MessagesListAdapter (ChatKit, not served), written from this
// project's calls: MessagesListAdapter<M>(senderId, [holders,] imageLoader), addToStart(message, scroll),
// addToEnd(messages, reverse), clear(notify), enableSelectionMode(SelectionListener),
// setLoadMoreListener(OnLoadMoreListener). Newest messages sit at position 0 of a reversed list; messages
// that implement IMessage get day headers and outgoing layouts for the sender id.
package com.stfalcon.chatkit.messages;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.ViewHolder;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MessagesListAdapter<MESSAGE> extends RecyclerView.Adapter<ViewHolder> {

    public interface SelectionListener {
        void onSelectionChanged(int count);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page, int totalItemsCount);
    }

    static boolean isSelectionModeEnabled;

    private static final class Wrapper {
        final Object item;
        boolean isSelected;

        Wrapper(Object item) {
            this.item = item;
        }
    }

    private final MessageHolders holders;
    private final String senderId;
    private final ImageLoader imageLoader;
    private final List<Wrapper> items = new ArrayList<>();
    private RecyclerView.LayoutManager layoutManager;
    private SelectionListener selectionListener;
    private OnLoadMoreListener loadMoreListener;
    private int selectedItemsCount;

    public MessagesListAdapter(String senderId, ImageLoader imageLoader) {
        this(senderId, new MessageHolders(), imageLoader);
    }

    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return holders.getHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Wrapper wrapper = items.get(position);
        holders.bind(holder, wrapper.item, wrapper.isSelected, imageLoader,
                clickListener(wrapper), longClickListener(wrapper));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return holders.getViewType(items.get(position).item, senderId);
    }

    void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    void onLoadMore(int page, int total) {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(page, total);
        }
    }

    private static Date dateOf(Object message) {
        return message instanceof IMessage ? ((IMessage) message).getCreatedAt() : null;
    }

    public void addToStart(MESSAGE message, boolean scroll) {
        Date date = dateOf(message);
        boolean isNewMessageToday = date != null && !isPreviousSameDate(date);
        if (isNewMessageToday) {
            items.add(0, new Wrapper(date));
        }
        items.add(0, new Wrapper(message));
        notifyItemRangeInserted(0, isNewMessageToday ? 2 : 1);
        if (layoutManager != null && scroll) {
            layoutManager.scrollToPosition(0);
        }
    }

    private boolean isPreviousSameDate(Date date) {
        if (items.isEmpty()) {
            return false;
        }
        Object previous = items.get(0).item;
        Date previousDate = previous instanceof Date ? (Date) previous : dateOf(previous);
        return DateFormatter.isSameDay(date, previousDate);
    }

    public void addToEnd(List<MESSAGE> messages, boolean reverse) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        List<MESSAGE> list = new ArrayList<>(messages);
        if (reverse) {
            Collections.reverse(list);
        }
        if (!items.isEmpty()) {
            int lastItemPosition = items.size() - 1;
            Object last = items.get(lastItemPosition).item;
            if (last instanceof Date && DateFormatter.isSameDay(dateOf(list.get(0)), (Date) last)) {
                items.remove(lastItemPosition);
                notifyItemRemoved(lastItemPosition);
            }
        }
        int oldSize = items.size();
        for (int i = 0; i < list.size(); i++) {
            MESSAGE message = list.get(i);
            items.add(new Wrapper(message));
            Date date = dateOf(message);
            if (date == null) {
                continue;
            }
            boolean lastOfDay = i == list.size() - 1 || !DateFormatter.isSameDay(date, dateOf(list.get(i + 1)));
            if (lastOfDay) {
                items.add(new Wrapper(date));
            }
        }
        notifyItemRangeInserted(oldSize, items.size() - oldSize);
    }

    public void clear() {
        clear(true);
    }

    public void clear(boolean notifyDataSetChanged) {
        items.clear();
        selectedItemsCount = 0;
        if (notifyDataSetChanged) {
            notifyDataSetChanged();
        }
    }

    public void enableSelectionMode(SelectionListener selectionListener) {
        if (selectionListener == null) {
            throw new IllegalArgumentException("SelectionListener must not be null");
        }
        this.selectionListener = selectionListener;
        isSelectionModeEnabled = true;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    private void toggleSelection(Wrapper wrapper) {
        wrapper.isSelected = !wrapper.isSelected;
        selectedItemsCount += wrapper.isSelected ? 1 : -1;
        int position = items.indexOf(wrapper);
        if (position >= 0) {
            notifyItemChanged(position);
        }
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selectedItemsCount);
        }
    }

    private View.OnClickListener clickListener(Wrapper wrapper) {
        return view -> {
            if (selectionListener != null && isSelectionModeEnabled && selectedItemsCount > 0) {
                toggleSelection(wrapper);
            }
        };
    }

    private View.OnLongClickListener longClickListener(Wrapper wrapper) {
        return view -> {
            if (selectionListener != null && isSelectionModeEnabled && selectedItemsCount == 0) {
                toggleSelection(wrapper);
                return true;
            }
            return false;
        };
    }
}

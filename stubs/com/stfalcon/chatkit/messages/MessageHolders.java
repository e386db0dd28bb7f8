// Stand-in for com.stfalcon.chatkit.messages.MessageHolders (ChatKit, not served), written from this
// project's calls: new MessageHolders(), registerContentType(type, incomingHolder, incomingLayout,
// outcomingHolder, outcomingLayout, contentChecker), ContentChecker, and the holder bases the project's
// holders extend: IncomingTextMessageViewHolder / OutcomingTextMessageViewHolder with the protected fields
// bubble, text, time (and userAvatar for incoming), payload and imageLoader. Views are found by the id names
// of ChatKit's layouts (bubble, messageText, messageTime, messageUserAvatar) in the app's layouts.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.ViewHolder;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageHolders {

    static final int VIEW_TYPE_DATE_HEADER = 130;
    static final int VIEW_TYPE_TEXT_MESSAGE = 131;

    /** Decides whether a message has the content of a registered type. */
    public interface ContentChecker<MESSAGE> {
        boolean hasContentFor(MESSAGE message, byte type);
    }

    private static final class ContentTypeConfig {
        final byte type;
        final Class<? extends ViewHolder> incomingHolder;
        final int incomingLayout;
        final Class<? extends ViewHolder> outcomingHolder;
        final int outcomingLayout;

        ContentTypeConfig(byte type, Class<? extends ViewHolder> incomingHolder, int incomingLayout,
                          Class<? extends ViewHolder> outcomingHolder, int outcomingLayout) {
            this.type = type;
            this.incomingHolder = incomingHolder;
            this.incomingLayout = incomingLayout;
            this.outcomingHolder = outcomingHolder;
            this.outcomingLayout = outcomingLayout;
        }
    }

    private final List<ContentTypeConfig> customContentTypes = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private ContentChecker contentChecker;

    public MessageHolders() {
    }

    @SuppressWarnings("rawtypes")
    public <TYPE> MessageHolders registerContentType(byte type,
                                                     Class<? extends BaseMessageViewHolder<TYPE>> incomingHolder,
                                                     int incomingLayout,
                                                     Class<? extends BaseMessageViewHolder<TYPE>> outcomingHolder,
                                                     int outcomingLayout,
                                                     ContentChecker contentChecker) {
        if (type == 0) {
            throw new IllegalArgumentException("content type must be greater or less than '0'!");
        }
        customContentTypes.add(new ContentTypeConfig(type, incomingHolder, incomingLayout, outcomingHolder, outcomingLayout));
        this.contentChecker = contentChecker;
        return this;
    }

    // ----- used by MessagesListAdapter -----

    @SuppressWarnings("unchecked")
    int getViewType(Object item, String senderId) {
        if (item instanceof Date) {
            return VIEW_TYPE_DATE_HEADER;
        }
        boolean isOutcoming = false;
        if (item instanceof IMessage && ((IMessage) item).getUser() != null && senderId != null) {
            isOutcoming = senderId.equals(((IMessage) item).getUser().getId());
        }
        int viewType = VIEW_TYPE_TEXT_MESSAGE;
        if (contentChecker != null) {
            for (ContentTypeConfig config : customContentTypes) {
                if (contentChecker.hasContentFor(item, config.type)) {
                    viewType = config.type;
                    break;
                }
            }
        }
        return isOutcoming ? -viewType : viewType;
    }

    ViewHolder<?> getHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == VIEW_TYPE_DATE_HEADER) {
            return new DefaultDateHeaderViewHolder(buildDateHeader(context));
        }
        if (viewType == VIEW_TYPE_TEXT_MESSAGE) {
            return new IncomingTextMessageViewHolder<>(buildTextMessage(context, false));
        }
        if (viewType == -VIEW_TYPE_TEXT_MESSAGE) {
            return new OutcomingTextMessageViewHolder<>(buildTextMessage(context, true));
        }
        for (ContentTypeConfig config : customContentTypes) {
            if (Math.abs(config.type) == Math.abs(viewType)) {
                boolean outcoming = viewType < 0;
                int layout = outcoming ? config.outcomingLayout : config.incomingLayout;
                Class<? extends ViewHolder> holderClass = outcoming ? config.outcomingHolder : config.incomingHolder;
                View view = LayoutInflater.from(context).inflate(layout, parent, false);
                return createHolder(holderClass, view, null);
            }
        }
        return new IncomingTextMessageViewHolder<>(buildTextMessage(context, false));
    }

    private static ViewHolder<?> createHolder(Class<? extends ViewHolder> holderClass, View view, Object payload) {
        try {
            try {
                Constructor<? extends ViewHolder> c = holderClass.getDeclaredConstructor(View.class, Object.class);
                c.setAccessible(true);
                return c.newInstance(view, payload);
            } catch (NoSuchMethodException e) {
                Constructor<? extends ViewHolder> c = holderClass.getDeclaredConstructor(View.class);
                c.setAccessible(true);
                return c.newInstance(view);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create view holder " + holderClass.getName(), e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void bind(ViewHolder holder, Object item, boolean isSelected, ImageLoader imageLoader,
              View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
        if (holder instanceof BaseMessageViewHolder) {
            BaseMessageViewHolder base = (BaseMessageViewHolder) holder;
            base.isSelected = isSelected;
            base.imageLoader = imageLoader;
            holder.itemView.setOnClickListener(onClickListener);
            holder.itemView.setOnLongClickListener(onLongClickListener);
        }
        holder.onBind(item);
    }

    // ----- default layouts (built in code) -----

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    private static View buildDateHeader(Context context) {
        TextView text = new TextView(context);
        text.setTag("messageText");
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.GRAY);
        int pad = dp(context, 8);
        text.setPadding(pad, pad, pad, pad);
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }

    private static View buildTextMessage(Context context, boolean outcoming) {
        int pad = dp(context, 8);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(outcoming ? Gravity.END : Gravity.START);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (!outcoming) {
            ImageView avatar = new ImageView(context);
            avatar.setTag("messageUserAvatar");
            row.addView(avatar, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));
        }
        LinearLayout bubble = new LinearLayout(context);
        bubble.setTag("bubble");
        bubble.setOrientation(LinearLayout.VERTICAL);
        bubble.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(context, 16));
        background.setColor(outcoming ? 0xFF8B95FF : 0xFFEEEEEE);
        bubble.setBackground(background);
        TextView text = new TextView(context);
        text.setTag("messageText");
        text.setTextColor(outcoming ? Color.WHITE : Color.BLACK);
        bubble.addView(text);
        TextView time = new TextView(context);
        time.setTag("messageTime");
        time.setTextColor(outcoming ? Color.WHITE : Color.GRAY);
        time.setTextSize(12);
        bubble.addView(time);
        LinearLayout.LayoutParams bubbleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bubbleParams.setMarginStart(pad);
        row.addView(bubble, bubbleParams);
        return row;
    }

    /** Finds a view of the app's layout by a ChatKit id name, or of a default layout by tag. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, String idName) {
        Context context = root.getContext();
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        View view = id != 0 ? root.findViewById(id) : null;
        if (view == null) {
            view = root.findViewWithTag(idName);
        }
        return (T) view;
    }

    // ----- holder classes -----

    /** Base of every message holder: selection state, payload and the image loader. */
    public abstract static class BaseMessageViewHolder<MESSAGE> extends ViewHolder<MESSAGE> {

        boolean isSelected;
        protected Object payload;
        protected ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView) {
            super(itemView);
        }

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public boolean isSelectionModeEnabled() {
            return MessagesListAdapter.isSelectionModeEnabled;
        }

        public ImageLoader getImageLoader() {
            return imageLoader;
        }
    }

    /** Incoming message base: time and author avatar. */
    public abstract static class BaseIncomingMessageViewHolder<MESSAGE> extends BaseMessageViewHolder<MESSAGE> {

        protected TextView time;
        protected ImageView userAvatar;

        public BaseIncomingMessageViewHolder(View itemView) {
            this(itemView, null);
        }

        public BaseIncomingMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            time = find(itemView, "messageTime");
            userAvatar = find(itemView, "messageUserAvatar");
        }

        @Override
        public void onBind(MESSAGE message) {
            if (!(message instanceof IMessage)) {
                return;
            }
            IMessage m = (IMessage) message;
            if (time != null) {
                time.setText(DateFormatter.format(m.getCreatedAt(), "HH:mm"));
            }
            if (userAvatar != null) {
                String avatar = m.getUser() != null ? m.getUser().getAvatar() : null;
                boolean show = imageLoader != null && avatar != null && !avatar.isEmpty();
                userAvatar.setVisibility(show ? View.VISIBLE : View.GONE);
                if (show) {
                    imageLoader.loadImage(userAvatar, avatar, null);
                }
            }
        }
    }

    /** Outgoing message base: time. */
    public abstract static class BaseOutcomingMessageViewHolder<MESSAGE> extends BaseMessageViewHolder<MESSAGE> {

        protected TextView time;

        public BaseOutcomingMessageViewHolder(View itemView) {
            this(itemView, null);
        }

        public BaseOutcomingMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            time = find(itemView, "messageTime");
        }

        @Override
        public void onBind(MESSAGE message) {
            if (time != null && message instanceof IMessage) {
                time.setText(DateFormatter.format(((IMessage) message).getCreatedAt(), "HH:mm"));
            }
        }
    }

    /** Incoming text bubble; the project's incoming holders extend it. */
    public static class IncomingTextMessageViewHolder<MESSAGE> extends BaseIncomingMessageViewHolder<MESSAGE> {

        protected ViewGroup bubble;
        protected TextView text;

        public IncomingTextMessageViewHolder(View itemView) {
            this(itemView, null);
        }

        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            bubble = find(itemView, "bubble");
            text = find(itemView, "messageText");
        }

        @Override
        public void onBind(MESSAGE message) {
            super.onBind(message);
            if (bubble != null) {
                bubble.setSelected(isSelected());
            }
            if (text != null && message instanceof IMessage) {
                text.setText(((IMessage) message).getText());
            }
        }
    }

    /** Outgoing text bubble; the project's outgoing holders extend it. */
    public static class OutcomingTextMessageViewHolder<MESSAGE> extends BaseOutcomingMessageViewHolder<MESSAGE> {

        protected ViewGroup bubble;
        protected TextView text;

        public OutcomingTextMessageViewHolder(View itemView) {
            this(itemView, null);
        }

        public OutcomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            bubble = find(itemView, "bubble");
            text = find(itemView, "messageText");
        }

        @Override
        public void onBind(MESSAGE message) {
            super.onBind(message);
            if (bubble != null) {
                bubble.setSelected(isSelected());
            }
            if (text != null && message instanceof IMessage) {
                text.setText(((IMessage) message).getText());
            }
        }
    }

    /** Day header between messages of different days. */
    static class DefaultDateHeaderViewHolder extends ViewHolder<Date> {

        private final TextView text;

        DefaultDateHeaderViewHolder(View itemView) {
            super(itemView);
            text = find(itemView, "messageText");
        }

        @Override
        public void onBind(Date date) {
            if (text != null) {
                text.setText(DateFormatter.format(date, "d MMMM yyyy"));
            }
        }
    }
}

/*
 * Presents one chat room per row of a recycler list, with a swipe layout that reveals leave,
 * explode and delete actions. The presenter creates a ViewHolder from item_chat_v2_room. On each
 * bind the holder fills the title, avatars, time, unread dot and last-message summary from an
 * IChatWrapper, and the presenter then passes the three action frames to the base class's embedded
 * click support. The holder picks one of three layouts (broadcast, single chat or group), and
 * within the broadcast and group layouts it switches on how many connection images there are.
 * Because holders are recycled, bind sets the visibility of all four avatar views on every path.
 */
package com.belredex.allysian.ui.chat_v3;

import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.altazo.common.adapters.BaseViewHolder;
import com.altazo.common.adapters.AltazoRecyclerAdapter;
import com.altazo.common.adapters.AltazoRecyclerPresenter;
import com.altazo.fragments.SkylabBaseChatDetailFragment;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.responses.AssetResponse;
import com.altazo.sdk.responses.ConnectionResponse;
import com.altazo.sdk.responses.NoteFullResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class ChatRoomItemPresenter extends AltazoRecyclerPresenter<SkylabBaseChatDetailFragment.IChatWrapper,
        ChatRoomItemPresenter.ViewHolder> {

    public ChatRoomItemPresenter(AltazoRecyclerAdapter<SkylabBaseChatDetailFragment.IChatWrapper> adapter) {
        super(adapter);
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent) {
        return super.onCreateViewHolder(parent);
    }

    /**
     * Fills the row first, then hands each swipe action frame, with the item and its position, to
     * applyEmbeddedItemOnClickSupport; the frames are passed on every bind, including for
     * broadcast rows whose swiping bind turns off.
     */
    @Override
    public void bindViewHolder(ViewHolder holder, SkylabBaseChatDetailFragment.IChatWrapper chatMessage, int position) {
        holder.bind(chatMessage, position);
        applyEmbeddedItemOnClickSupport(holder, chatMessage, holder.layoutLeave, position);
        applyEmbeddedItemOnClickSupport(holder, chatMessage, holder.layoutExplode, position);
        applyEmbeddedItemOnClickSupport(holder, chatMessage, holder.layoutDelete, position);
    }

    /**
     * The row layout must contain every id the ViewHolder binds, because the binding throws on a
     * missing view.
     */
    @Override
    protected int getLayout() {
        return R.layout.item_chat_v2_room;
    }

    /**
     * Each new holder's constructor also runs injection and swipe listener setup, so that work
     * happens once per created row rather than per bind.
     */
    @Override
    protected ViewHolder createViewHolder(int layout, ViewGroup parent) {
        return new ViewHolder(layout, parent);
    }

    /**
     * Row holder whose view fields are filled by the matching binding class and whose formatter is
     * injected in the constructor; bind relies on both being set.
     */
    public static class ViewHolder extends BaseViewHolder {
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
        /**
         * Formats the other user's name for single-chat titles; the constructor configures it with
         * the title's line height and the parent's context.
         */
        @Inject
        VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter;

        public ViewHolder(int layout, ViewGroup parent) {
            super(layout, parent);
            // Injection has to follow super and come before the formatter calls that follow, which
            // need the formatter and read the bound title view.
            SkylabApplication.getAppComponent().getCardComponent().inject(this);
            activityItemUserNameFormatter.setDynamicImageTextLineHeight(title.getLineHeight());
            activityItemUserNameFormatter.setContentProviderContext(parent.getContext());
            // While the row is starting to open, is open or is starting to close, clicks on the
            // whole item are turned off so that a swipe does not also count as a tap on the row.
            swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {
                    itemView.setClickable(false);

                }

                @Override
                public void onOpen(SwipeLayout layout) {
                    itemView.setClickable(false);
                }

                @Override
                public void onStartClose(SwipeLayout layout) {
                    itemView.setClickable(false);
                }

                @Override
                public void onClose(SwipeLayout layout) {
                    // Clicks come back 300 ms after the row closes, so the gesture that finishes a
                    // close is not taken as a tap; the Handler is built inside the callback, so it
                    // posts to the looper of the thread running onClose.
                    new Handler().postDelayed(() -> itemView.setClickable(true), 300);
                }

                @Override
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
                }

                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                }
            });
        }

        // Parses the trailing digits of the text as a number; null if there are none.
        public static Long lastLong(String txt) {
            if (TextUtils.isEmpty(txt)) {
                return null;
            }
            // Walks back from the end while characters are digits, so i stops at the first
            // trailing digit. Example: "Team_42" stops at i=5 and yields 42L, "Room_007" yields
            // 7L, and "Room" leaves i equal to the length and returns null. More trailing digits
            // than a long can hold make parseLong throw NumberFormatException.
            int len = txt.length();
            int i = len;
            while (i > 0 && Character.isDigit(txt.charAt(i - 1))) {
                --i;
            }
            if (i == txt.length()) {
                return null;
            }
            return Long.parseLong(txt.substring(i));
        }

        public void bind(SkylabBaseChatDetailFragment.IChatWrapper chatMessage, int position) {
            // The show mode is set on every bind rather than once, and swiping is off for
            // broadcast rooms, so their action frames cannot be pulled out.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            // The logged-in id feeds the leave and delete checks and is compared with each
            // connection's account id to tell the other users apart.
            Long loggedUserId = UserDBEntity.loggedInId();
            boolean isSingleChat = chatMessage.isSingleChat();
            boolean isBroadcastChat = chatMessage.isBroadcastChat();
            boolean isLoggedInUserTheOwner = chatMessage.isLoggedInUserTheOwner(loggedUserId);
            boolean canLeave = chatMessage.canLeave(loggedUserId);
            boolean canDelete = chatMessage.canDelete(loggedUserId);

            swipeLayout.setSwipeEnabled(!isBroadcastChat);
            // Strip a trailing "_<id>" suffix from the room title
            Long suffixId = lastLong(chatMessage.getTitle());
            String roomName = chatMessage.getTitle();
            // The suffix is cut only when the title ends with an underscore plus the parsed number
            // in decimal form. "Team_42" becomes "Team", "Room42" keeps its name because no
            // underscore precedes the digits, and "Room_007" keeps its name because 7 prints as
            // "_7". lastIndexOf finds the final underscore.
            if (suffixId != null && roomName.endsWith(("_" + suffixId.toString()))) {
                roomName = roomName.substring(0,
                        roomName.lastIndexOf("_"));
            }
            // Broadcast rooms show the broadcast room-type icon, and unlike the group branch they
            // collect images from every connection, the logged-in user included.
            if (isBroadcastChat) {
                imvRoomType.setVisibility(View.VISIBLE);
                imvRoomType.setImageResource(R.drawable.icn_chat_broadcast);
                // A broadcast with more than one user stacks the small avatars and badge; one with
                // a user count of one or less gets a single big avatar.
                if (chatMessage.getUserCount() > 1) {
                    imvBigAvatar.setVisibility(View.GONE);
                    layoutNumberOtherUser.setVisibility(View.VISIBLE);
                    imvSecondAvatar.setVisibility(View.VISIBLE);
                    imvFirstAvatar.setVisibility(View.VISIBLE);
                    List<String> otherConnectionImages = new ArrayList<>();
                    for (ConnectionResponse connectionResponse : chatMessage.getConnections()) {
                        otherConnectionImages.add(connectionResponse.getProfileImage());
                    }
                    // Three images fill all three slots. Four or more show two images and a count
                    // badge with getUserCount(). Two show both images and a fixed "2" badge. With
                    // zero or one image, the badge is hidden and the empty slots are cleared.
                    if (otherConnectionImages.size() == 3) {
                        tvNumberOtherUser.setVisibility(View.GONE);
                        AWSUtils.displayCircularImageGif(itemView.getContext(), imvFirstAvatar,
                                otherConnectionImages.get(0));
                        AWSUtils.displayCircularImageGif(itemView.getContext(), imvSecondAvatar,
                                otherConnectionImages.get(1));
                        AWSUtils.displayCircularImageGif(itemView.getContext(),
                                imvNumberOtherUser, otherConnectionImages.get(2));
                    } else if (otherConnectionImages.size() >= 4) {
                        AWSUtils.displayCircularImageGif(itemView.getContext(), imvFirstAvatar,
                                otherConnectionImages.get(0));
                        AWSUtils.displayCircularImageGif(itemView.getContext(), imvSecondAvatar,
                                otherConnectionImages.get(1));
                        // Example: six connection images and a getUserCount() of 7 show the first
                        // two images and a badge reading "7"; the badge value comes from the user
                        // count, not from the size of the image list.
                        imvNumberOtherUser.setImageResource(R.drawable.bg_darkgrey_radius);
                        tvNumberOtherUser.setText(String.valueOf(chatMessage.getUserCount()));
                        tvNumberOtherUser.setVisibility(View.VISIBLE);
                    } else if (otherConnectionImages.size() == 2) {
                        AWSUtils.displayCircularImageGif(itemView.getContext(), imvFirstAvatar,
                                otherConnectionImages.get(0));
                        AWSUtils.displayCircularImageGif(itemView.getContext(), imvSecondAvatar,
                                otherConnectionImages.get(1));
                        imvNumberOtherUser.setImageResource(R.drawable.bg_darkgrey_radius);
                        tvNumberOtherUser.setText("2");
                        tvNumberOtherUser.setVisibility(View.VISIBLE);
                    } else {
                        AWSUtils.displayCircularImageGif(itemView.getContext(), imvFirstAvatar,
                                otherConnectionImages.isEmpty() ? null : otherConnectionImages.get(0));
                        AWSUtils.displayCircularImageGif(itemView.getContext(), imvSecondAvatar, null);
                        imvNumberOtherUser.setImageDrawable(null);
                        tvNumberOtherUser.setVisibility(View.GONE);
                    }
                } else {
                    imvBigAvatar.setVisibility(View.VISIBLE);
                    layoutNumberOtherUser.setVisibility(View.GONE);
                    imvSecondAvatar.setVisibility(View.GONE);
                    imvFirstAvatar.setVisibility(View.GONE);
                    // The big avatar uses the first connection in iteration order; with no
                    // connections it falls back to the chat's own profile image.
                    ConnectionResponse connectionResponse = null;
                    Iterator<ConnectionResponse> iterator = chatMessage.getConnections().iterator();
                    if (iterator.hasNext()) connectionResponse = iterator.next();
                    if (connectionResponse != null)
                        AWSUtils.displayCircularImageGif(itemView.getContext(), imvBigAvatar,
                                connectionResponse.getProfileImage());
                    else
                        AWSUtils.displayCircularImageGif(itemView.getContext(), imvBigAvatar,
                                chatMessage.getProfileImage());
                }
                title.setText(roomName);
            } else if (isSingleChat) {
                // A single chat shows one big avatar; the small avatar slots and the badge
                // container are hidden.
                imvBigAvatar.setVisibility(View.VISIBLE);
                layoutNumberOtherUser.setVisibility(View.GONE);
                imvSecondAvatar.setVisibility(View.GONE);
                imvFirstAvatar.setVisibility(View.GONE);
                // Looks for the first connection whose account id is not the logged-in id. If
                // there are no connections, or every connection is the logged-in user, the plain
                // room name and an empty avatar are used.
                ConnectionResponse connectionResponse = null;
                Iterator<ConnectionResponse> iterator = chatMessage.getConnections().iterator();
                while (iterator.hasNext()) {
                    ConnectionResponse response = iterator.next();
                    if (!response.getConnectionAccountId().equals(loggedUserId)) {
                        connectionResponse = response;
                        break;
                    }
                }
                if (connectionResponse != null) {
                    // The connection is turned into a UserEntity and then a UserDBEntity because
                    // the formatter takes the database entity; the resulting spannable replaces
                    // the room name as the title.
                    UserEntity userEntity = AltazoProxy.toUserEntity(connectionResponse);
                    SpannableStringBuilder formattedNameAsSpannable = activityItemUserNameFormatter.getFormattedNameAsSpannable(UserEntity
                            .toUserDBEntity(userEntity));

                    title.setText(formattedNameAsSpannable);
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvBigAvatar,
                            connectionResponse.getProfileImage());
                } else {
                    title.setText(roomName);
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvBigAvatar, null);
                }

                // Explode follows canDelete and leave follows canLeave; the delete frame is hidden
                // in both the single and the group branch.
                layoutExplode.setVisibility(canDelete ? View.VISIBLE : View.GONE);
                layoutLeave.setVisibility(canLeave ? View.VISIBLE : View.GONE);
                layoutDelete.setVisibility(View.GONE);
                imvRoomType.setVisibility(View.GONE);
            } else {
                // Group rooms use the small avatar slots and the badge container and never show
                // the room-type icon.
                imvBigAvatar.setVisibility(View.GONE);
                layoutNumberOtherUser.setVisibility(View.VISIBLE);
                imvSecondAvatar.setVisibility(View.VISIBLE);
                imvFirstAvatar.setVisibility(View.VISIBLE);
                layoutExplode.setVisibility(canDelete ? View.VISIBLE : View.GONE);
                layoutLeave.setVisibility(canLeave ? View.VISIBLE : View.GONE);
                layoutDelete.setVisibility(View.GONE);
                imvRoomType.setVisibility(View.GONE);
                // Only connections other than the logged-in user add images here, so a group made
                // of the user plus three others fills all three slots.
                List<String> otherConnectionImages = new ArrayList<>();
                for (ConnectionResponse connectionResponse : chatMessage.getConnections()) {

                    if (!connectionResponse.getConnectionAccountId().equals(loggedUserId)) {
                        otherConnectionImages.add(connectionResponse.getProfileImage());
                    }

                }
                // Because the logged-in user is left out, these counts are of other users: with
                // two others, the badge reads the fixed "2" next to both avatars, and with one
                // other, only the first slot gets an image.
                if (otherConnectionImages.size() == 3) {
                    tvNumberOtherUser.setVisibility(View.GONE);
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvFirstAvatar,
                            otherConnectionImages.get(0));
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvSecondAvatar,
                            otherConnectionImages.get(1));
                    AWSUtils.displayCircularImageGif(itemView.getContext(),
                            imvNumberOtherUser, otherConnectionImages.get(2));
                } else if (otherConnectionImages.size() >= 4) {
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvFirstAvatar,
                            otherConnectionImages.get(0));
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvSecondAvatar,
                            otherConnectionImages.get(1));
                    imvNumberOtherUser.setImageResource(R.drawable.bg_darkgrey_radius);
                    tvNumberOtherUser.setText(String.valueOf(chatMessage.getUserCount()));
                    tvNumberOtherUser.setVisibility(View.VISIBLE);
                } else if (otherConnectionImages.size() == 2) {
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvFirstAvatar,
                            otherConnectionImages.get(0));
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvSecondAvatar,
                            otherConnectionImages.get(1));
                    imvNumberOtherUser.setImageResource(R.drawable.bg_darkgrey_radius);
                    tvNumberOtherUser.setText("2");
                    tvNumberOtherUser.setVisibility(View.VISIBLE);
                } else {
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvFirstAvatar,
                            otherConnectionImages.isEmpty() ? null : otherConnectionImages.get(0));
                    AWSUtils.displayCircularImageGif(itemView.getContext(), imvSecondAvatar, null);
                    imvNumberOtherUser.setImageDrawable(null);
                    tvNumberOtherUser.setVisibility(View.GONE);
                }
                title.setText(roomName);
            }

            // INVISIBLE rather than GONE keeps the dot's space, so the row does not shift between
            // read and unread rooms; any non-zero notification count shows the dot.
            imvBlueDot.setVisibility(chatMessage.getCompletableAction().getNotificationCount() != 0 ? View.VISIBLE : View.INVISIBLE);
            // The time text comes from the chat's last update date, formatted by DateUtils with
            // the row's context.
            String timeDisplay = DateUtils.getDisplayTime(itemView.getContext(), chatMessage
                    .getDateUpdated());
            tvTime.setText(timeDisplay);
            // Only the first comment in the list feeds the summary; with no comments the summary
            // and type icon are cleared so that a recycled row keeps no old text.
            if (chatMessage.getComments().size() > 0) {
                NoteFullResponse data = chatMessage.getComments().get(0);
                // A null comment becomes "" so the later replace call and the deep-link check
                // always get a string.
                String noteText = data.getComment() == null ? "" : data.getComment();
                boolean isURL = NavigationDLHelper.isDlObject(noteText);
                // With an attachment, the first asset's media type picks the label and icon:
                // audio, video, or anything else as an attachment. The label replaces the text
                // when the text is only spaces or is a deep link; only spaces are stripped, so a
                // comment made of tabs or newlines is shown as it is.
                if (data.getAttachedAssets().size() > 0) {
                    AssetResponse asset = data.getAttachedAssets().get(0);
                    if (asset.getAttachedMediaType().equals(MediaType.AUDIO)) {
                        if (TextUtils.isEmpty(noteText.replace(" ", "")) || isURL)
                            tvSummary.setText(itemView.getContext().getString(R.string.audio));
                        else
                            tvSummary.setText(noteText);
                        imvChatMsgType.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R
                                .drawable.ic_type_audio, null));
                        imvChatMsgType.setVisibility(View.VISIBLE);
                    } else if (asset.getAttachedMediaType().equals(MediaType.VIDEO)) {
                        if (TextUtils.isEmpty(noteText.replace(" ", "")) || isURL)
                            tvSummary.setText(itemView.getContext().getString(R.string.video));
                        else
                            tvSummary.setText(noteText);
                        imvChatMsgType.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R
                                .drawable.ic_type_video, null));
                        imvChatMsgType.setVisibility(View.VISIBLE);
                    }
                    else {
                        if (TextUtils.isEmpty(noteText.replace(" ", "")) || isURL)
                            tvSummary.setText(itemView.getContext().getString(R.string.attachment));
                        else
                            tvSummary.setText(noteText);
                        imvChatMsgType.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R
                                .drawable.ic_type_attachment, null));
                        imvChatMsgType.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Without attachments the type icon is hidden: video-chat messages get a fixed
                    // message, deep links get the link label, and any other text is shown
                    // unchanged, an empty string included.
                    imvChatMsgType.setVisibility(View.GONE);
                    if (isVideoChat(data)) {
                        tvSummary.setText(itemView.getContext().getString(R.string.chat_user_wants_to_video_chat));
                        imvChatMsgType.setImageDrawable(null);
                    } else {
                        if (!isURL)
                            tvSummary.setText(noteText);
                        else
                            tvSummary.setText(itemView.getContext().getString(R.string.link));
                        imvChatMsgType.setImageDrawable(null);
                    }
                }
            } else {
                imvChatMsgType.setVisibility(View.GONE);
                tvSummary.setText("");
                imvChatMsgType.setImageDrawable(null);
            }
        }

        /**
         * A video chat is detected only by the comment text holding a fixed host name; a null
         * message or null comment counts as no video chat.
         */
        boolean isVideoChat(NoteFullResponse data) {
            return isHeyyepVideoChat(data);
        }

        /**
         * This is a plain substring test, so the host name anywhere in the text, even inside a
         * longer word, gives a match.
         */
        boolean isHeyyepVideoChat(NoteFullResponse chatMessage) {
            return chatMessage != null && !TextUtils.isEmpty(chatMessage.getComment())
                    && chatMessage.getComment().contains("heyyep.com");
        }
    }
}

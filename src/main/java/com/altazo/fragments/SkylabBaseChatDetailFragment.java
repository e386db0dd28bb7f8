package com.altazo.fragments;

import android.os.Bundle;

import com.altazo.common.app.SingleFragmentActivity;
import com.altazo.common.app.SupportAppFragment;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.data.database.chat.ChatDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.altazo.sdk.responses.AccountShortResponse;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AudienceResponse;
import com.altazo.sdk.responses.CompletableActionResponse;
import com.altazo.sdk.responses.ConnectionGroupShortResponse;
import com.altazo.sdk.responses.ConnectionResponse;
import com.altazo.sdk.responses.NoteFullResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the chat detail screens, an app fragment as SingleFragmentActivity hosts them. It keeps the
 * chat being shown (as an IChatWrapper) and the logged-in account, both read from the fragment's arguments.
 */
public abstract class SkylabBaseChatDetailFragment extends SupportAppFragment implements SingleFragmentActivity.ISFAFragment {

    public static final String ARG_ACCOUNT_ID = "account_id";
    public static final String ARG_PAGE_SIZE = "page_size";
    public static final String ARG_CHAT = "chat";
    public static final String ARG_CHAT_ID = "chat_id";

    protected IChatWrapper chatWrapper;
    protected Long accountId;
    protected Long pageSize;

    public static Bundle createArgs(Long accountId, Long pageSize, IChatWrapper chat) {
        Bundle args = new Bundle();
        if (accountId != null) args.putLong(ARG_ACCOUNT_ID, accountId);
        if (pageSize != null) args.putLong(ARG_PAGE_SIZE, pageSize);
        args.putSerializable(ARG_CHAT, chat);
        if (chat != null && chat.getChatId() != null) args.putLong(ARG_CHAT_ID, chat.getChatId());
        return args;
    }

    public static Bundle createArgs(Long accountId, Long pageSize, AlbumFullResponse chat) {
        return createArgs(accountId, pageSize, new ChatWrapper(chat, null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(ARG_ACCOUNT_ID)) accountId = args.getLong(ARG_ACCOUNT_ID);
            if (args.containsKey(ARG_PAGE_SIZE)) pageSize = args.getLong(ARG_PAGE_SIZE);
            Object chat = args.getSerializable(ARG_CHAT);
            if (chat instanceof IChatWrapper) chatWrapper = (IChatWrapper) chat;
        }
    }

    public IChatWrapper getChatWrapper() {
        return chatWrapper;
    }

    @Override
    public void onKeywordSearch(String query) {
    }

    /** One chat room as the chat screens see it, whether it came from the server or the store. */
    public interface IChatWrapper extends java.io.Serializable {
        Long getChatId();

        Long getAlbumId();

        String getTitle();

        String getAlbumType();

        String getProfileImage();

        String getMetaData();

        Long getOwnerId();

        AccountShortResponse getOwner();

        UserEntity getOwnerUserEntity();

        Long getDateUpdated();

        int getUserCount();

        int getCommentsCount();

        List<NoteFullResponse> getComments();

        /** Text of the latest note, or null when the chat has none. */
        String getComment();

        List<ConnectionResponse> getConnections();

        List<ConnectionGroupShortResponse> getConnectionGroups();

        List<AudienceResponse> getAudiences();

        CompletableActionResponse getCompletableAction();

        void setCompletableAction(CompletableActionResponse completableAction);

        boolean isSingleChat();

        boolean isGroupChat();

        boolean isBroadcastChat();

        boolean isPendingAlbumMember();

        /** The same as isPendingAlbumMember: the user asked to join and is not admitted yet. */
        boolean isMembershipPending();

        boolean isLoggedInUserTheOwner(Long loggedInUserId);

        boolean canLeave(Long loggedInUserId);

        boolean canDelete(Long loggedInUserId);
    }

    /**
     * Wraps either a server album or a stored chat; the album is read first when both are given.
     */
    public static class ChatWrapper implements IChatWrapper {
        private static final String TYPE_SINGLE = "chat_single";
        private static final String TYPE_GROUP = "chat_group";
        private static final String TYPE_BROADCAST = "chat_broadcast";

        private final AlbumFullResponse album;
        // The stored chat is not serializable; a wrapper sent in a bundle keeps its album only.
        private final transient ChatDBEntity chat;
        private CompletableActionResponse completableAction;

        /** An empty wrapper, for Parceler's generated ChatWrapper$$Parcelable to fill. */
        ChatWrapper() {
            this(null, null);
        }

        public ChatWrapper(AlbumFullResponse album, ChatDBEntity chat) {
            this.album = album;
            this.chat = chat;
        }

        public AlbumFullResponse getAlbum() {
            return album;
        }

        public ChatDBEntity getChat() {
            return chat;
        }

        private static Long toLong(Object value) {
            if (value instanceof Number) return ((Number) value).longValue();
            if (value != null) {
                try {
                    return Long.parseLong(value.toString());
                } catch (NumberFormatException ignored) {
                }
            }
            return null;
        }

        private static <T> List<T> toList(T[] items) {
            return items != null ? new ArrayList<>(Arrays.asList(items)) : new ArrayList<>();
        }

        private static <T> List<T> orEmpty(List<T> items) {
            return items != null ? items : new ArrayList<>();
        }

        @Override
        public Long getChatId() {
            if (album != null) return album.getAlbumId();
            return chat != null ? chat.chat_id : null;
        }

        @Override
        public Long getAlbumId() {
            return getChatId();
        }

        @Override
        public String getTitle() {
            if (album != null) return album.getTitle();
            return chat != null ? chat.title : null;
        }

        @Override
        public String getAlbumType() {
            if (album != null) return album.getAlbumType();
            return chat != null ? chat.underlying_chat_type : null;
        }

        @Override
        public String getProfileImage() {
            if (album != null) return album.getCoverAsset() != null ? album.getCoverAsset().getFullURL() : null;
            return chat != null ? chat.room_icon_url : null;
        }

        @Override
        public String getMetaData() {
            if (album != null) return album.getMetaData();
            return chat != null ? chat.metadata : null;
        }

        @Override
        public Long getOwnerId() {
            if (album != null) return album.getOwnerId();
            return chat != null && chat.owner != null ? toLong(chat.owner.user_id) : null;
        }

        @Override
        public AccountShortResponse getOwner() {
            return album != null ? album.getOwner() : null;
        }

        @Override
        public UserEntity getOwnerUserEntity() {
            if (album != null) return album.getOwner() != null ? AltazoProxy.toUserEntity(album.getOwner()) : null;
            return chat != null && chat.owner != null ? AltazoProxy.toUserEntity(chat.owner) : null;
        }

        @Override
        public Long getDateUpdated() {
            Object value = album != null ? album.getDateUpdated() : chat != null ? chat.date_updated : null;
            Long date = toLong(value);
            return date != null ? date : 0L;
        }

        @Override
        public int getUserCount() {
            Object value = album != null ? album.getUserCount() : chat != null ? chat.user_count : null;
            Long count = toLong(value);
            return count != null ? count.intValue() : 0;
        }

        @Override
        public int getCommentsCount() {
            return getComments().size();
        }

        @Override
        public List<NoteFullResponse> getComments() {
            if (album != null) return orEmpty(album.getComments());
            return chat != null ? toList(chat.comments) : new ArrayList<>();
        }

        @Override
        public String getComment() {
            List<NoteFullResponse> comments = getComments();
            return comments.isEmpty() || comments.get(0) == null ? null : comments.get(0).getComment();
        }

        @Override
        public List<ConnectionResponse> getConnections() {
            if (album != null) return orEmpty(album.getConnections());
            return chat != null ? toList(chat.connections) : new ArrayList<>();
        }

        @Override
        public List<ConnectionGroupShortResponse> getConnectionGroups() {
            if (album != null) return orEmpty(album.getConnectionGroups());
            return chat != null ? toList(chat.connectionGroups) : new ArrayList<>();
        }

        @Override
        public List<AudienceResponse> getAudiences() {
            if (album != null) return orEmpty(album.getAudiences());
            return chat != null ? toList(chat.audiences) : new ArrayList<>();
        }

        @Override
        public CompletableActionResponse getCompletableAction() {
            if (completableAction != null) return completableAction;
            if (album != null) return album.getCompletableAction();
            return chat != null ? chat.completable_action : null;
        }

        @Override
        public void setCompletableAction(CompletableActionResponse completableAction) {
            this.completableAction = completableAction;
            if (album != null) album.setCompletableAction(completableAction);
        }

        @Override
        public boolean isSingleChat() {
            return TYPE_SINGLE.equals(getAlbumType());
        }

        @Override
        public boolean isGroupChat() {
            return TYPE_GROUP.equals(getAlbumType());
        }

        @Override
        public boolean isBroadcastChat() {
            return TYPE_BROADCAST.equals(getAlbumType());
        }

        @Override
        public boolean isPendingAlbumMember() {
            Boolean pending = album != null ? album.isPendingAlbumMember() : chat != null ? chat.membershipPending : null;
            return Boolean.TRUE.equals(pending);
        }

        @Override
        public boolean isMembershipPending() {
            return isPendingAlbumMember();
        }

        @Override
        public boolean isLoggedInUserTheOwner(Long loggedInUserId) {
            Long ownerId = getOwnerId();
            return ownerId != null && ownerId.equals(loggedInUserId);
        }

        @Override
        public boolean canLeave(Long loggedInUserId) {
            return !isSingleChat() && !isLoggedInUserTheOwner(loggedInUserId);
        }

        @Override
        public boolean canDelete(Long loggedInUserId) {
            return isLoggedInUserTheOwner(loggedInUserId);
        }
    }
}

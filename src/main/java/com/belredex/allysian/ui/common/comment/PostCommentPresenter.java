/*
 * Each of the three operations shows loading on the view bound at call time and passes the
 * mentionables to HashTagCreator. Its callback turns the returned hashtags into ChatNoteMetaData,
 * whose @-keyed audience entries supply the receiver account ids. The SDK then creates or updates
 * the note. The SDK response handler reads view() again, so a view unbound in the meantime gets no
 * updates. On success a created note is converted into a TComment.Comment for the view, while an
 * update only reports success.
 */
package com.belredex.allysian.ui.common.comment;

import com.linkedin.android.spyglass.mentions.Mentionable;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.TComment;
import com.belredex.allysian.domain.repository.TrainingRepository;
import com.belredex.allysian.altazo.HashTagCreator;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.DateUtils;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.responses.AudienceInfo;
import com.altazo.responses.ChatNoteMetaData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.enums.ClassNameApiMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Sends new and edited comments as notes through the Altazo SDK, adding hashtag and mention
 * metadata first.
 */
public class PostCommentPresenter extends Presenter<PostCommentPresenter.View> {

    private ServerAPI serverAPI;
    private TrainingRepository trainingRepository;

    PostCommentPresenter(TrainingRepository trainingRepository) {
        this.trainingRepository = trainingRepository;
        this.serverAPI = Dependencies.getServerAPI();
    }

    /**
     * Returns without showing loading when no user is logged in, and does nothing when no view is
     * bound. postId must parse as a long, or Long.parseLong throws NumberFormatException inside
     * the hashtag callback.
     */
    void postChannelComment(String channelId, String postId, String comment, List<Mentionable> mentionables) {
        // The view is read once here; callbacks that arrive later read the currently bound view
        // again.
        PostCommentPresenter.View boundView = view();
        if (UserDBEntity.get() == null) {
            return;
        }

        if (boundView != null) {
            boundView.showLoadingUI();
            HashTagCreator.getInstance().checkAndCreateHashTags(boundView.getContext(), mentionables, hashTags -> {
                List<Long> receiverIds = new LinkedList<>();
                String chatNoteMetaDataStr = null;
                // With null hashTags no metadata string is sent and receiverIds stays empty.
                if (hashTags != null) {
                    ChatNoteMetaData chatNoteMetaData = new ChatNoteMetaData();
                    AltazoProxy.applyMentionablesToChatNoteMetaData(chatNoteMetaData, hashTags);
                    if (chatNoteMetaData.getAudience_dictionary() != null) {
                        // Mentioned users receive the note
                        for (Map.Entry<String, AudienceInfo> entry : chatNoteMetaData.getAudience_dictionary().entrySet()) {
                            // Only keys starting with @ are mentions; for example, keys @name and
                            // #topic yield one receiver id, the account id stored under @name.
                            if (entry.getKey().startsWith("@")) {
                                receiverIds.add(entry.getValue().getAccountId());
                            }
                        }
                    }
                    // Serialized with the SDK's own Gson instance and passed as the note's
                    // metadata argument.
                    chatNoteMetaDataStr = Altazo.getInstance().getGson().toJson(chatNoteMetaData);
                }
                // The context comes from the view bound now rather than boundView, and is null if
                // the view was unbound meanwhile; the logged-in account id and the receiver list
                // are attached to the request.
                AltazoApiHelper.set(view() != null ? view().getContext() : null).accountId(UserDBEntity.loggedInId()).addParam("receiverAccountIds", receiverIds)
                        .noteApi()
                        .performCreateNote(ClassNameApiMap.ALBUM, Long.valueOf(Long.parseLong(postId)), comment, null,
                                null, null, null, chatNoteMetaDataStr, null, null, (status, response, e, skipped) -> {
                            // The view is read again when the response arrives, since it may have
                            // been unbound or replaced since the call began.
                            PostCommentPresenter.View view = view();
                            switch (status) {
                                case Valid:
                                    if (view != null) {
                                        // Copies the response into the TComment shape the caller
                                        // expects: the note id as a string, the owner mapped
                                        // through AltazoProxy.toUser, and the text and creation
                                        // time formatted with DATE_TIME_SERVER_FORMAT. Here the
                                        // owner's id goes into user_id.
                                        TComment.Comment comment1 = new TComment.Comment();
                                        comment1.id = response.getNoteId().toString();
                                        TComment.User user = new TComment.User();
                                        MyComment.User userApp = AltazoProxy.toUser(response.getOwner());
                                        user.user_id = userApp.id;
                                        user.bio = userApp.bio;
                                        user.block_invites = userApp.block_invites;
                                        user.first_name = userApp.first_name;
                                        user.last_name = userApp.last_name;
                                        user.location = userApp.location;
                                        user.image_name = userApp.image_name;
                                        user.image_name_large = userApp.image_name_large;
                                        user.image_name_med = userApp.image_name_med;
                                        user.image_name_small = userApp.image_name_small;
                                        user.image_path = userApp.image_path;
                                        comment1.user = user;
                                        comment1.text = response.getComment();
                                        comment1.timestamp = DateUtils.convertTimestampToDate(response.getCreatedDate(), DateUtils.DATE_TIME_SERVER_FORMAT);
                                        view.postCommentSuccess(comment1);
                                        view.hideLoadingUI();
                                    }
                                    break;
                                default:
                                    if (view != null) {
                                        // Passes the exception's message when there is one,
                                        // otherwise the errors_unexpected string.
                                        view.postCommentFail(e != null ? e.getMessage() : view.getContext().getString(R.string.errors_unexpected));
                                        view.hideLoadingUI();
                                    }
                                    break;
                            }
                        });
            });
        }
    }

    /**
     * Same guards, hashtag handling and note creation as postChannelComment, including the
     * requirement that postId parses as a long; the response owner is copied differently.
     */
    void postTrainingComment(String levelId, String tierId, String postId, String comment, List<Mentionable> mentionables) {
        PostCommentPresenter.View boundView = view();
        if (UserDBEntity.get() == null) {
            return;
        }

        if (boundView != null) {
            boundView.showLoadingUI();
            HashTagCreator.getInstance().checkAndCreateHashTags(boundView.getContext(), mentionables, hashTags -> {
                List<Long> receiverIds = new LinkedList<>();
                String audienceDictionaryStr = null;
                if (hashTags != null) {
                    ChatNoteMetaData chatNoteMetaData = new ChatNoteMetaData();
                    AltazoProxy.applyMentionablesToChatNoteMetaData(chatNoteMetaData, hashTags);
                    if (chatNoteMetaData.getAudience_dictionary() != null) {
                        for (Map.Entry<String, AudienceInfo> entry : chatNoteMetaData.getAudience_dictionary().entrySet()) {
                            if (entry.getKey().startsWith("@")) {
                                receiverIds.add(entry.getValue().getAccountId());
                            }
                        }
                    }
                    audienceDictionaryStr = Altazo.getInstance().getGson().toJson(chatNoteMetaData);
                }

                AltazoApiHelper.set(view() != null ? view().getContext() : null).accountId(UserDBEntity.loggedInId()).addParam("receiverAccountIds", receiverIds)
                        .noteApi()
                        .performCreateNote(ClassNameApiMap.ALBUM, Long.valueOf(Long.parseLong(postId)), comment, null,
                                null, null, null, audienceDictionaryStr, null, null, (status, response, e, skipped) -> {
                            PostCommentPresenter.View view = view();
                            switch (status) {
                                case Valid:
                                    if (view != null) {
                                        TComment.Comment comment1 = new TComment.Comment();
                                        comment1.id = Long.toString(response.getNoteId());
                                        TComment.User user = new TComment.User();
                                        MyComment.User userApp = AltazoProxy.toUser(response.getOwner());
                                        // Here the owner's id goes into user.id, and gender,
                                        // language, city and timezone are copied as well.
                                        user.id = userApp.id;
                                        user.bio = userApp.bio;
                                        user.gender = userApp.gender;
                                        user.block_invites = userApp.block_invites;
                                        user.first_name = userApp.first_name;
                                        user.last_name = userApp.last_name;
                                        user.language = userApp.language;
                                        user.location = userApp.location;
                                        user.image_name = userApp.image_name;
                                        user.image_name_large = userApp.image_name_large;
                                        user.image_name_med = userApp.image_name_med;
                                        user.image_name_small = userApp.image_name_small;
                                        user.image_path = userApp.image_path;
                                        user.city = userApp.city;
                                        user.timezone = userApp.timezone;
                                        comment1.user = user;
                                        comment1.text = response.getComment();
                                        comment1.timestamp = DateUtils.convertTimestampToDate(response.getCreatedDate(), DateUtils.DATE_TIME_SERVER_FORMAT);
                                        view.postCommentSuccess(comment1);
                                        view.hideLoadingUI();
                                    }
                                    break;
                                default:
                                    if (view != null) {
                                        view.postCommentFail(e != null ? e.getMessage() : view.getContext().getString(R.string.errors_unexpected));
                                        view.hideLoadingUI();
                                    }
                                    break;
                            }
                        });
            });
        }
    }

    /**
     * Only a bound view is needed to start; hashtag and receiver handling matches the post
     * methods, so the metadata sent reflects the mentions in the edited text.
     */
    void editComment(String contentId, String commentId, String text, String parentType, List<Mentionable> mentionables) {
        PostCommentPresenter.View boundView = view();
        if (boundView != null) {
            boundView.showLoadingUI();
            HashTagCreator.getInstance().checkAndCreateHashTags(boundView.getContext(), mentionables, hashTags -> {
                List<Long> receiverIds = new LinkedList<>();
                String audienceDictionaryStr = null;
                if (hashTags != null) {
                    ChatNoteMetaData chatNoteMetaData = new ChatNoteMetaData();
                    AltazoProxy.applyMentionablesToChatNoteMetaData(chatNoteMetaData, hashTags);
                    if (chatNoteMetaData.getAudience_dictionary() != null) {
                        for (Map.Entry<String, AudienceInfo> entry : chatNoteMetaData.getAudience_dictionary().entrySet()) {
                            if (entry.getKey().startsWith("@")) {
                                receiverIds.add(entry.getValue().getAccountId());
                            }
                        }
                    }
                    audienceDictionaryStr = Altazo.getInstance().getGson().toJson(chatNoteMetaData);
                }
                AltazoApiHelper.set(view() != null ? view().getContext() : null).accountId(UserDBEntity.loggedInId()).addParam("receiverAccountIds", receiverIds)
                        .noteApi()
                        .performUpdateNote(Long.parseLong(commentId), text, null, null, null, null, null, audienceDictionaryStr, (status, response, e, skipped) -> {
                            PostCommentPresenter.View view = view();
                            switch (status) {
                                case Valid:
                                    if (view != null) {
                                        // Here loading is hidden before the result callback, the
                                        // reverse of the order in the post methods.
                                        view.hideLoadingUI();
                                        view.editCommentSuccess();
                                    }
                                    break;
                                default:
                                    if (view != null) {
                                        view.hideLoadingUI();
                                        view.editCommentFail();
                                    }
                                    break;
                            }
                        });
            });
        }
    }

    /**
     * Plain data holder filled by AltazoProxy.toUser; only some of its fields are copied into
     * TComment.User.
     */
    public static class MyComment {

        /**
         * Returned by AltazoProxy.toUser for the note owner; both post methods read id, bio,
         * block_invites, names, location and the image fields, and postTrainingComment also reads
         * gender, language, city and timezone.
         */
        public static class User {
            public String id;
            public String email;
            public String phone;

            public int gender;
            public int sign_ups;
            public int ripples;
            public int shares;

            public String last_name;
            public String first_name;

            public String language;
            public String user_id;
            public String generation;

            public String city;
            public String state;
            public String country;
            public String location;

            public String timezone;
            public String bio;
            public boolean block_invites;
            public String image_path;
            public String image_name;
            public String image_name_med;
            public String image_name_large;
            public String image_name_small;
        }
        public String id;
        public String user;
        public String timestamp;
        public List<User> users;
        public String text;
        public boolean active;
    }

    /**
     * Every callback is made from the SDK response handler, and only while the view it is made
     * on is non-null.
     */
    public interface View extends MvpView {
        <T> void postCommentSuccess(T data);

        /**
         * msg is the exception's message, or the errors_unexpected string when no exception came
         * back.
         */
        void postCommentFail(String msg);

        /**
         * Called on the view bound when an operation starts; hideLoadingUI follows only if a view
         * is still bound when the SDK responds.
         */
        void showLoadingUI();

        void hideLoadingUI();

        /**
         * Called for a Valid update status, right after hideLoadingUI.
         */
        void editCommentSuccess();

        void editCommentFail();
    }
}

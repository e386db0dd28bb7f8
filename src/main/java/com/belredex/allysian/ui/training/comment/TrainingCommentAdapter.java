/*
 * Shows training comments as swipeable rows. onCreateViewHolder inflates the layout given to the
 * constructor and wraps it in a CommentListHolder. bindData fills a row from one comment: it
 * decodes the percent-encoded text, highlights links and mentions when metadata allows, and picks
 * which swipe buttons appear from the logged-in user. Button taps go out through the Listener,
 * which the presenter's View implements, and tapping the author opens their profile. removeComment
 * drops a row from the list.
 */
package com.belredex.allysian.ui.training.comment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.TComment;
import com.belredex.allysian.implementations.TextViewHighlightsClickLinkListener;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayout;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.data.model.chat.AtMentionsVerificationContainer;
import com.altazo.common.help.WidgetHelp;
import com.altazo.responses.ChatNoteMetaData;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import timber.log.Timber;

public class TrainingCommentAdapter
        extends BaseAdapter<TComment.Comment, BaseHolder> {

    private Listener listener;
    /**
     * Layout resource inflated for every row; it must contain every id the holder binds, since
     * each binding is required.
     */
    private int layoutId;

    public TrainingCommentAdapter(LayoutInflater inflater, int layoutId, Listener listener) {
        super(inflater);
        this.layoutId = layoutId;
        this.listener = listener;

    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the list attaches the row itself.
        View itemView = inflater.inflate(layoutId, viewGroup, false);
        return new CommentListHolder(itemView);
    }

    /**
     * indexOf matches by equals, so only the first equal entry is removed, and a comment not in
     * the list changes nothing.
     */
    public void removeComment(TComment.Comment comment) {
        int position = dataSource.indexOf(comment);
        if (position != -1) {
            dataSource.remove(position);
            // Notifying the single position updates just that row instead of rebinding the whole
            // list.
            notifyItemRemoved(position);
        }
    }

    public class CommentListHolder extends BaseHolder<TComment.Comment> {
        @BindView(R.id.textName) TextView textName;
        @BindView(R.id.textComment) TextView textComment;
        @BindView(R.id.textCommentTime) TextView textCommentTime;
        @BindView(R.id.imageComment) ImageView imageComment;
        @BindView(R.id.item_comment_swipe)
        SwipeLayout swipeLayout;

        @BindView(R.id.btn_report_cmt)
        ImageButton btnFlag;

        @BindView(R.id.btn_delete_cmt)
        ImageButton btnDelete;

        @BindView(R.id.btn_edit_cmt)
        ImageButton btnEdit;

        @BindView(R.id.layout_comment_opts)
        LinearLayout layoutCommentOpts;

        /**
         * Comment last bound to this holder; the click handlers read it, so they act on the
         * comment the row currently shows.
         */
        TComment.Comment tComment;

        @BindView(R.id.llVerifiedUserLayout)
        VerifiedUserLayout verifiedUserLayout;

        public CommentListHolder(View itemView) {
            super(itemView);
            // Relies on the view fields already being bound when super returns.
            verifiedUserLayout.initWithLayout(R.layout.layout_verified_user_name_with_badge_comment_list_item);
        }

        @Override
        public void bindData(final TComment.Comment comment) {
            final Context context = itemView.getContext();
            tComment = comment;
            TComment.User user = comment.user;

            verifiedUserLayout.setUser(DataMapper.getUserDb(comment.user));
            verifiedUserLayout.uiUpdateRequested();

            // The small image is preferred; when its name is empty, the full-size image name is
            // used with the same path.
            if (!TextUtils.isEmpty(user.image_name_small)) {

                Timber.d(AWSUtils.getUri(user.image_path, user.image_name_small).toString());
                AWSUtils.displayCircularImage(
                        itemView.getContext(),
                        imageComment,
                        null,
                        user.image_path,
                        user.image_name_small
                );
            } else {
                AWSUtils.displayCircularImage(
                        itemView.getContext(),
                        imageComment,
                        null,
                        user.image_path,
                        user.image_name
                );
            }


            // The name is set only when both parts are present. Otherwise the name is cleared so a
            // recycled holder does not keep the name from a previous comment.
            if (!TextUtils.isEmpty(user.first_name) && !TextUtils.isEmpty(user.last_name)) {
                textName.setText(user.displayName());
            } else {
                textName.setText("");
            }

            // The same applies here: an empty timestamp clears any earlier time text.
            if (!TextUtils.isEmpty(comment.timestamp)) {
                textCommentTime.setText(DateUtils.getDisplayTime(context, comment.timestamp));
            } else {
                textCommentTime.setText("");
            }

            if (!TextUtils.isEmpty(comment.text)) {
                try {
                    // URLDecoder rejects a % that is not followed by two hex digits, so each such
                    // lone % is first rewritten to %25. Example: "50% off" becomes "50%25 off",
                    // which decodes back to "50% off", while "%41" is left alone and decodes to
                    // "A".
                    String text = URLDecoder.decode(comment.text.replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8");
                    textComment.setText(text);
                    // The helper decodes the text again on its own and may replace what was just
                    // set.
                    addSupportForLinksAndMentionables(textComment, comment);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // The options layout is revealed by dragging from the right edge and is pulled in
            // alongside the row content.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, layoutCommentOpts);

            // Owners and admins may edit or delete; everyone else may only report
            UserDBEntity ub = UserDBEntity.get();
            // Example: a non-admin viewing their own comment sees edit and delete, and on someone
            // else's comment sees only report. An admin sees edit and delete on every comment, and
            // with no stored user only report shows.
            if ((ub != null &&  user != null &&
                    ub.user_id != null &&
                    ub.user_id.equals(user.user_id )) ||
                    (ub != null && ub.isAdmin())) {
                btnFlag.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
                btnEdit.setVisibility(View.VISIBLE);
            } else {
                btnFlag.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.GONE);
                btnEdit.setVisibility(View.GONE);
            }
        }

        @OnClick({ R.id.textName, R.id.imageComment })
        public void onClickImageComment() {
            // DataMapper converts the comment's user to a database user only to read its id.
            Navigator.openUserProfile(
                    itemView.getContext(),
                    DataMapper.getUserDb(tComment.user).user_id);
        }

        @OnClick(R.id.btn_report_cmt)
        public void onClickReportCommentPost() {
            if (listener != null) {
                listener.onCommentReport(this, tComment);
            }
        }

        @OnClick(R.id.btn_edit_cmt)
        public void onClickEditComment() {
            if (listener != null) {
                listener.onCommentEdit(this, tComment);
            }
        }

        @OnClick(R.id.btn_delete_cmt)
        public void onClickDeleteComment() {
            if (listener != null) {
                listener.onCommentDelete(this, tComment);
            }
        }

        @OnClick(R.id.rlDetail)
        public void onDetailCmt() {
            // The swipe opens with animation; any exception from the lookup or the open is
            // swallowed, leaving the row as it was.
            if (listener != null && itemView != null) {
                SwipeLayout layout = null;
                try {
                    layout = itemView.findViewById(R.id.item_comment_swipe);
                    layout.open(true);
                } catch (Exception e) {

                }
            }
        }

        public void closeReportButton() {
            // Animated close that hides the option buttons again.
            swipeLayout.close(true);
        }
    }

    private void addSupportForLinksAndMentionables(TextView textView,
                                                   final TComment.Comment message) {
        // message.id must parse as a long; it is passed with the metadata to build the chat note
        // data that holds the audience.
        ChatNoteMetaData dataInChat = AltazoProxy.toChatNoteMetaData(message.metadata,
                Long.parseLong(message.id));
        String modifiedContent;
        try {
             modifiedContent = URLDecoder.decode(message.text.replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8");
        } catch (Exception e) {
            return;
        }

        // Without decoded text or an audience dictionary there is nothing to match mentions
        // against, so the plain text is shown.
        if (TextUtils.isEmpty(modifiedContent)
                || dataInChat == null
                || dataInChat.getAudience_dictionary() == null) {
            textView.setText(modifiedContent);
            return;
        }

        boolean isLinkEnabled, isMentionEnabled;
        isLinkEnabled = isMentionEnabled = true;

        // Links and mentions are both enabled, and the mention candidates come from the audience.
        // When the helper returns at least one highlight the view is only made visible; otherwise
        // the plain decoded text is set.
        if (WidgetHelp.setTextViewHighlights(
                textView,
                modifiedContent,
                isLinkEnabled,
                isMentionEnabled,
                AtMentionsVerificationContainer.getAtMentionsFor(AltazoProxy.toAudienceItemMap(dataInChat.getAudience_dictionary())),
                new TextViewHighlightsClickLinkListener()
        ).size() > 0) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setText(modifiedContent);
        }
    }

    /**
     * Implemented by the presenter's View; each callback also receives the holder, so the receiver
     * can act on that row.
     */
    public interface Listener {
        void onCommentReport(CommentListHolder holder, TComment.Comment tComment);
        void onCommentEdit(CommentListHolder holder, TComment.Comment tComment);
        void onCommentDelete(CommentListHolder holder, TComment.Comment tComment);
    }
}

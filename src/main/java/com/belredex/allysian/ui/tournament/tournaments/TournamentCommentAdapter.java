/*
 * Displays tournament comments as list rows and forwards per-row actions to a Listener. bindData
 * fills in the avatar, name, time and comment text, with link and mention highlighting added when
 * metadata allows it. It then shows edit and delete to the comment's author or an admin, and a
 * flag button to everyone else. The report, delete and edit clicks pass the holder and its current
 * comment to the listener. A click on the detail area opens the row's swipe layout, and
 * closeReportButton closes it again. removeComment drops one comment from the data and animates
 * its removal.
 */
package com.belredex.allysian.ui.tournament.tournaments;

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
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.data.model.chat.AtMentionsVerificationContainer;
import com.altazo.common.help.WidgetHelp;
import com.altazo.responses.ChatNoteMetaData;

import timber.log.Timber;

class TournamentCommentAdapter extends BaseAdapter<TComment.Comment, BaseHolder> {
    /**
     * Inflated for every row, so the caller picks the row layout; it must contain every id that
     * the row binding requires.
     */
    private int layoutId;
    /**
     * May be null; in that case report, delete, edit and detail clicks do nothing.
     */
    private Listener listener;

    TournamentCommentAdapter(LayoutInflater inflater, int layoutId, Listener listener) {
        super(inflater);
        this.layoutId = layoutId;
        this.listener = listener;
    }

    void removeComment(TComment.Comment cmt) {
        // indexOf uses equals and finds only the first match; a comment that is not in the list
        // leaves the data and the display unchanged.
        int index = dataSource.indexOf(cmt);
        if (index != -1) {
            dataSource.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentListHolder(inflater.inflate(layoutId, parent, false));
    }

    private void addSupportForLinksAndMentionables(TextView textView, TComment.Comment comment) {
        // comment.id must parse as a decimal long, otherwise parseLong throws
        // NumberFormatException before any text is set.
        ChatNoteMetaData metaData = AltazoProxy.toChatNoteMetaData(comment.metadata, Long.parseLong(comment.id));
        // Highlighting is tried only when the text is non-empty, the converted metadata is
        // non-null and it has an audience dictionary; every other case shows the plain text.
        if (!TextUtils.isEmpty(comment.text) && metaData != null && metaData.getAudience_dictionary() != null) {
            AtMentionsVerificationContainer atMentionsVerificationContainer = AtMentionsVerificationContainer.getAtMentionsFor(AltazoProxy.toAudienceItemMap(metaData.getAudience_dictionary()));

            // When the helper returns a non-empty result, this code only makes the view visible
            // and does not set the text again; an empty result falls back to the plain text.
            if (WidgetHelp.setTextViewHighlights(textView, comment.text, true, true, atMentionsVerificationContainer, new TextViewHighlightsClickLinkListener()
            ).size() > 0) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setText(comment.text);
            }

        } else {
            textView.setText(comment.text);
        }
    }

    /**
     * Each callback receives the holder as well as the comment, so the implementer can act on that
     * row, for example by calling closeReportButton.
     */
    public interface Listener {
        void onCommentReport(CommentListHolder holder, TComment.Comment comment);

        void onCommentDelete(CommentListHolder holder, TComment.Comment comment);

        void onCommentEdit(CommentListHolder holder, TComment.Comment comment);
    }

    class CommentListHolder extends BaseHolder<TComment.Comment> {
        @BindView(R.id.textName)
        TextView textName;
        @BindView(R.id.textComment)
        TextView textComment;
        @BindView(R.id.textCommentTime)
        TextView textCommentTime;
        @BindView(R.id.imageComment)
        ImageView imageComment;
        @BindView(R.id.item_comment_swipe)
        SwipeLayout swipeLayout;
        @BindView(R.id.btn_report_cmt)
        ImageButton btnFlag;
        @BindView(R.id.btn_edit_cmt)
        ImageButton btnEditCmt;
        @BindView(R.id.btn_delete_cmt)
        ImageButton btnDeleteCmt;
        @BindView(R.id.layout_comment_opts)
        LinearLayout layoutCommentOpts;
        /**
         * The comment from the last bindData call, which the click handlers read; it is null until
         * the holder is first bound.
         */
        TComment.Comment cComment;

        CommentListHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(TComment.Comment data) {
            super.bindData(data);
            Context context = itemView.getContext();
            cComment = data;

            TComment.User user = data.user;
            AWSUtils.displayUserThumbnail(itemView.getContext(), imageComment, DataMapper.getUserDb(user));

            // Name, time and text are cleared when missing, so a recycled row never keeps the
            // previous comment's values.
            if (!TextUtils.isEmpty(data.user.first_name) && !TextUtils.isEmpty(data.user.last_name)) {
                // The display name is shown only when both first and last name are non-empty; if
                // either is missing, the name is blank.
                textName.setText(data.user.displayName());
            } else {
                textName.setText("");
            }
            if (!TextUtils.isEmpty(data.timestamp)) {
                textCommentTime.setText(DateUtils.getDisplayTime(context, data.timestamp));
            } else {
                textCommentTime.setText("");
            }

            if (!TextUtils.isEmpty(data.text)) {
                // The plain text is set first, and the highlighting step may then restyle it.
                textComment.setText(data.text);
                addSupportForLinksAndMentionables(textComment, data);
            } else {
                textComment.setText("");
            }
            UserDBEntity me = UserDBEntity.get();
            // The author, meaning a non-null user_id equal to the signed-in user's, or any admin
            // gets edit and delete; for example, user "42" viewing a comment by "42" sees edit and
            // delete, while a non-admin "7" sees only the flag.
            if ((me != null && user != null && me.user_id != null && me.user_id.equals(user.user_id)) || (me != null && me.isAdmin())) {
                btnDeleteCmt.setVisibility(View.VISIBLE);
                btnEditCmt.setVisibility(View.VISIBLE);
                btnFlag.setVisibility(View.GONE);
            } else {
                btnDeleteCmt.setVisibility(View.GONE);
                btnEditCmt.setVisibility(View.GONE);
                btnFlag.setVisibility(View.VISIBLE);
            }
        }

        @OnClick({R.id.imageComment, R.id.textName})
        public void onClickImageComment() {
            // Opens the profile of the comment's author; it depends on bindData having set
            // cComment.
            Navigator.openUserProfile(itemView.getContext(), DataMapper.getUserDb(cComment.user).user_id);
        }

        @OnClick(R.id.btn_report_cmt)
        public void onFlagCommentClick() {
            Timber.d("onFlagCommentClick");
            if (listener != null) {
                listener.onCommentReport(this, cComment);
            }
        }

        @OnClick(R.id.btn_delete_cmt)
        public void onClickDeleteCmt() {
            if (listener != null) {
                listener.onCommentDelete(this, cComment);
            }
        }

        @OnClick(R.id.btn_edit_cmt)
        public void onClickEditCmt() {
            if (listener != null) {
                listener.onCommentEdit(this, cComment);
            }
        }

        @OnClick(R.id.rlDetail)
        public void onDetailCmt() {
            if (listener != null) {
                // Opens the swipe layout to reveal the row's options only when a listener exists,
                // and any exception from the lookup or from opening it is swallowed.
                try {
                    SwipeLayout swipeLayout = itemView.findViewById(R.id.item_comment_swipe);
                    swipeLayout.open(true);

                }catch (Exception ex){

                }

            }
        }


        void closeReportButton() {
            // Runs an animated close on the bound swipe field, which the binding nulls on unbind.
            swipeLayout.close(true);
        }
    }
}

/*
 * Shows a list of comments in a RecyclerView and routes user actions on each row back to a caller.
 * The adapter inflates one fixed layout per row, and CommentListHolder fills it from a
 * TComment.Comment: avatar, verified badge, name, time and text with highlighted mentions and
 * links. The holder compares the signed-in user with the comment's author to choose between edit
 * and delete buttons or a report button. Taps on those buttons go to the Listener given at
 * construction, and removeComment keeps the backing list and the displayed rows in step.
 */
package com.belredex.allysian.ui.channel;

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
import com.belredex.allysian.data.entities.PostDetail;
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

import timber.log.Timber;

/**
 * dataSource and inflater used below are inherited from BaseAdapter.
 */
class CommentAdapter extends BaseAdapter<TComment.Comment, BaseHolder> {

    /**
     * Every row inflates this same layout, because onCreateViewHolder ignores viewType.
     */
    private int layoutId;
    /**
     * May be null; each button handler checks it before calling, so a null listener turns the taps
     * into no-ops.
     */
    private Listener listener;
    CommentAdapter(LayoutInflater inflater, int layoutId, Listener listener) {
        super(inflater);
        this.layoutId = layoutId;
        this.listener = listener;
    }

    /**
     * indexOf compares with equals and removes only the first match. A comment that is not in the
     * list changes nothing. With three items, removing the second gives pos 1, so item 1 is
     * dropped and the view animates out row 1.
     */
    void removeComment(TComment.Comment comment) {
        int pos = dataSource.indexOf(comment);

        if (pos != -1) {
            dataSource.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; true would attach it
        // to the parent too early.
        View view = inflater.inflate(layoutId, parent, false);
        return new CommentListHolder(view);
    }

    class CommentListHolder extends BaseHolder<TComment.Comment>{
        @BindView(R.id.textName) TextView textName;
        @BindView(R.id.textComment) TextView textComment;
        @BindView(R.id.textCommentTime) TextView textCommentTime;
        @BindView(R.id.imageComment) ImageView imageComment;
        @BindView(R.id.item_comment_swipe) SwipeLayout swipeLayout;
        @BindView(R.id.btn_report_cmt) ImageButton btnFlag;
        @BindView(R.id.btn_edit_cmt) ImageButton btnEditCmt;
        @BindView(R.id.btn_delete_cmt) ImageButton btnDeleteCmt;
        @BindView(R.id.layout_comment_opts)  LinearLayout layoutCommentOpts;
        @BindView(R.id.llVerifiedUserLayout) VerifiedUserLayout verifiedUserLayout;

        /**
         * The comment bound last. The click handlers read it, so they always act on the comment
         * this row shows right now.
         */
        TComment.Comment cComment;

        CommentListHolder(View itemView) {
            super(itemView);
            // This relies on verifiedUserLayout being bound by the time super(itemView) returns,
            // since it is used right after.
            verifiedUserLayout.initWithLayout(R.layout.layout_verified_user_name_with_badge_comment_list_item);
        }

        @Override
        public void bindData(TComment.Comment data) {
            // Fills every view of the row from data. Rows are recycled, so each branch below
            // writes a value even when data is missing.
            super.bindData(data);

            Context context = itemView.getContext();
            cComment = data;

            TComment.User user = data.user;

            UserDBEntity userDb = com.belredex.allysian.data.entities.UserEntity.toUserDBEntity(DataMapper.getUserDb(user));

            AWSUtils.displayUserThumbnail(itemView.getContext(),imageComment,userDb);

            //update verified user
            UserDBEntity userDBEntity1 = com.belredex.allysian.data.entities.UserEntity.toUserDBEntity(DataMapper.getUserDb(data.user));
            // The user is set before the refresh request so that the redraw uses this comment's
            // author.
            verifiedUserLayout.setUser(userDBEntity1);
            verifiedUserLayout.uiUpdateRequested();

            // Name, time and text are set only when present and cleared otherwise, so a recycled
            // row never keeps the previous comment's values.
            if (!TextUtils.isEmpty(data.user.first_name) && !TextUtils.isEmpty(data.user.last_name)) {
                textName.setText(data.user.displayName());
            } else {
                textName.setText("");
            }

            if (!TextUtils.isEmpty(data.timestamp)) {
                String time = DateUtils.getDisplayTime(context,data.timestamp);
                textCommentTime.setText(time);
            } else {
                textCommentTime.setText("");
            }

            if (!TextUtils.isEmpty(data.text)) {
                // Plain text goes in first. addSupportForLinksAndMentionables may then replace it
                // with highlighted text or set it again.
                textComment.setText(data.text);

                addSupportForLinksAndMentionables(textComment, data);
            } else {
                textComment.setText("");
            }

            // Edit and delete show for the comment's author or for an admin; everyone else sees
            // only report. For example, signed-in user_id "42" on a comment by "42" gives edit and
            // delete, with the report button GONE.
            UserDBEntity userDBEntity = UserDBEntity.get();
            if ((userDBEntity != null && user != null
                    && userDBEntity.user_id != null && userDBEntity.user_id.equals(user.user_id))
                    || (userDBEntity != null && userDBEntity.isAdmin())) {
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
            UserDBEntity user = com.belredex.allysian.data.entities.UserEntity.toUserDBEntity(DataMapper.getUserDb(cComment.user));
            String userId = user.user_id;
            Navigator.openUserProfile(itemView.getContext(),userId);
        }

        @OnClick(R.id.btn_report_cmt)
        public void onFlagCommentClick()
        {
            Timber.d("onFlagCommentClick");
            if (listener != null) {
                listener.onCommentReport(this,cComment);
            }
        }

        @OnClick(R.id.btn_delete_cmt)
        public void onClickDeleteCmt()
        {
            if (listener != null) {
                listener.onCommentDelete(this,cComment);
            }
        }

        @OnClick(R.id.btn_edit_cmt)
        public void onClickEditCmt()
        {
            if (listener != null) {
                listener.onCommentEdit(this,cComment);
            }
        }

        @OnClick(R.id.rlDetail)
        public void onDetailCmt()
        {
            if (listener != null) {
                try {
                    SwipeLayout swipeLayoutCmt = (SwipeLayout) itemView.findViewById(R.id.item_comment_swipe);
                    swipeLayoutCmt.open(true);
                } catch (Exception e){
                    // opening the swipe layout is best effort
                }
            }
        }

        /**
         * Slides the row closed again with animation, hiding the option buttons.
         */
        void closeReportButton() {
            swipeLayout.close(true);
        }

        /**
         * @param textView The TextView of which should have the link support.
         */
        private void addSupportForLinksAndMentionables(final TextView textView, TComment.Comment comment) {
            // Long.parseLong throws NumberFormatException when comment.id is null or not a plain
            // integer, so ids are expected to be numeric.
            ChatNoteMetaData metaData = AltazoProxy.toChatNoteMetaData(
                    comment.metadata,
                    Long.parseLong(comment.id)
            );
            // Highlighting runs only when there is text and the metadata has an audience
            // dictionary, which supplies the @mention candidates; otherwise the plain text is set.
            if (!TextUtils.isEmpty(comment.text) && metaData != null && metaData.getAudience_dictionary() != null) {
                AtMentionsVerificationContainer audienceContainer = AtMentionsVerificationContainer.getAtMentionsFor(AltazoProxy.toAudienceItemMap(metaData.getAudience_dictionary()));
                if (WidgetHelp.setTextViewHighlights(
                        textView,
                        comment.text,
                        true,
                        true,
                        audienceContainer,
                        new TextViewHighlightsClickLinkListener()
                ).size() > 0) {
                    // At least one highlight was applied, so the text produced by
                    // setTextViewHighlights is kept and the view is only made visible.
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setText(comment.text);
                }
            } else {
                textView.setText(comment.text);
            }
        }
    }

    /**
     * Each callback receives the holder together with the comment, so the callee can act on that
     * row, for example by calling closeReportButton.
     */
    public interface Listener {
        void onCommentReport(CommentListHolder holder, TComment.Comment comment);
        void onCommentDelete(CommentListHolder holder, TComment.Comment comment);
        void onCommentEdit(CommentListHolder holder, TComment.Comment comment);
    }

    /**
     * Same highlighting steps as the holder's method, written for PostDetail.Comment. It has the
     * same numeric-id requirement and the same plain-text fallback.
     */
    private void addSupportForLinksAndMentionables(final TextView textView, PostDetail.Comment comment) {
        ChatNoteMetaData metaData = AltazoProxy.toChatNoteMetaData(
                comment.metadata,
                Long.parseLong(comment.id)
        );
        if (!TextUtils.isEmpty(comment.text) && metaData != null && metaData.getAudience_dictionary() != null) {
            AtMentionsVerificationContainer audienceContainer = AtMentionsVerificationContainer.getAtMentionsFor(AltazoProxy.toAudienceItemMap(metaData.getAudience_dictionary()));
            if (WidgetHelp.setTextViewHighlights(
                    textView,
                    comment.text,
                    true,
                    true,
                    audienceContainer,
                    new TextViewHighlightsClickLinkListener()
            ).size() > 0) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setText(comment.text);
            }
        } else {
            textView.setText(comment.text);
        }
    }
}

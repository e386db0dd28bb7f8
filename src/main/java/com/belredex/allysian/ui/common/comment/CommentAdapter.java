/*
 * Displays Comment items in a list adapter whose rows are CommentHolder instances, all sharing the
 * Listener given to the constructor. Binding a holder fills in the author's formatted name,
 * avatar, display time and text, highlights links and mentions, and configures a right-edge swipe
 * panel. That panel shows edit and delete to the comment's author and report to everyone else, and
 * admins also get delete. Edit, delete and report taps go to the Listener with the holder and the
 * comment, while avatar and name taps navigate directly. The adapter can also remove a comment or
 * insert one at the top, notifying the list after each change.
 */
package com.belredex.allysian.ui.common.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Comment;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.implementations.TextViewHighlightsClickLinkListener;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.data.model.chat.AtMentionsVerificationContainer;
import com.altazo.common.help.WidgetHelp;
import com.altazo.responses.ChatNoteMetaData;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class CommentAdapter extends BaseAdapter<Comment, CommentAdapter.CommentHolder> {

    /**
     * Handed to every holder this adapter creates; holders check it for null before each callback.
     */
    private Listener listener;

    public CommentAdapter(LayoutInflater inflater, Listener listener) {
        super(inflater);
        this.listener = listener;
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so parent only supplies layout params and the list attaches the
        // row itself.
        return new CommentHolder(inflater.inflate(R.layout.item_comment, parent, false), listener);
    }

    public void removeComment(Comment comment) {
        // indexOf matches by equals, so only the first equal comment is removed, and a comment not
        // in the list changes nothing.
        final int index = dataSource.indexOf(comment);
        if (index != -1) {
            dataSource.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void addItemAtFirst(Comment comment){
        // An empty source is swapped for a new ArrayList before the insert, so the adapter stops
        // sharing the previous empty list instance.
        if (dataSource.isEmpty()) {
            dataSource = new ArrayList<>();
        }
        dataSource.add(0,comment);
        // A full refresh is used, so every visible row rebinds after the shift of positions.
        notifyDataSetChanged();
    }

    /**
     * Keeps a non-empty list's length fixed: with 10 items, adding one gives 11 and removing index 10
     * returns to 10. An empty list just receives the comment.
     */
    public void addAtFirstAndRemoveEnd(Comment comment){
        if (dataSource.isEmpty()) {
            dataSource = new ArrayList<>();
            dataSource.add(0,comment);
            notifyDataSetChanged();
            return;
        }
        dataSource.add(0,comment);
        // The item is removed after the insert, so with 10 items the list grows to 11 and index 10
        // is dropped.
        dataSource.remove(getItemCount()-1);
        // getItemCount is evaluated on the already shortened list here, giving 9 in the 10-item
        // example, before the full refresh that follows.
        notifyItemRemoved(getItemCount()-1);
        notifyDataSetChanged();
    }

    public static class CommentHolder extends BaseHolder<Comment> {

        @BindView(R.id.item_comment_swipe)
        SwipeLayout swipeLayout;

        @BindView(R.id.btn_report_cmt)
        ImageButton btnFlag;

        @BindView(R.id.layout_comment_opts)
        LinearLayout layoutCommentOpts;

        @BindView(R.id.btn_edit_cmt)
        ImageButton btnEditCmt;

        @BindView(R.id.btn_delete_cmt)
        ImageButton btnDeleteCmt;

        @BindView(R.id.item_comment_avatar)
        ImageView ivAvatar;

        @BindView(R.id.item_comment_name)
        AppCompatTextView txtName;

        @BindView(R.id.item_comment_time)
        AppCompatTextView txtTime;

        @BindView(R.id.item_comment_content)
        AppCompatTextView txtContent;

        /**
         * Filled by the inject call in the constructor and used for every bind to turn the author
         * into a styled name.
         */
        @Inject
        VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter;

        private Comment comment;
        private Listener listener;
        /**
         * First entry of the bound comment's users list, reset on each bindData.
         */
        UserEntity user;

        public CommentHolder(View itemView, Listener listener) {
            super(itemView);
            this.listener = listener;

            // This reads txtName, so the view fields must already be bound when the constructor
            // reaches this call.
            setColorIconSettings();
            // Injection has to come before the next two lines, which dereference the injected
            // formatter.
            SkylabApplication.getAppComponent().getCardComponent().inject(this);
            activityItemUserNameFormatter.setDynamicImageTextLineHeight(txtName.getLineHeight());
            activityItemUserNameFormatter.setContentProviderContext(itemView.getContext());
        }

        @Override
        public void bindData(Comment data) {
            this.comment = data;
            Context context = itemView.getContext();
            // Each comment needs at least one entry in users; get(0) throws on an empty list.
            this.user = data.users.get(0);

            UserDBEntity commentCreator = UserEntity.toUserDBEntity(comment.users.get(0));
            txtName.setText(activityItemUserNameFormatter.getFormattedNameAsSpannable(commentCreator));

            txtTime.setText(DateUtils.getDisplayTime(context, data.timestamp, DateUtils.DATE_TIME_SERVER_FORMAT_2));
            txtContent.setText(data.text);

            if (!TextUtils.isEmpty(data.text)) {
                addSupportForLinksAndMentionables(txtContent, comment);
            }

            AWSUtils.displayUserThumbnail(itemView.getContext(), ivAvatar, user);

            // This runs after the author's name and avatar are set, so a page attribution replaces
            // both with its title and cover image.
            if (comment.pageAttributionLinkto != null) {
                txtName.setText(comment.pageAttributionLinkto.title);
                AWSUtils.displayUserThumbnailFromString(itemView.getContext(),
                        ivAvatar, comment.pageAttributionLinkto.getCoverUrl(), null);
            }
            // The swipe setup is repeated on every bind, so a recycled row always drags the
            // options layout out from the right edge.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, layoutCommentOpts);

            // The author check compares user ids: a match shows edit and delete and hides report,
            // and any other case does the reverse.
            final UserDBEntity CUser = UserDBEntity.get();
            if (CUser != null && user != null
                    && CUser.user_id != null
                    && CUser.user_id.equals(user.user_id)) {
                btnDeleteCmt.setVisibility(View.VISIBLE);
                btnEditCmt.setVisibility(View.VISIBLE);
                btnFlag.setVisibility(View.GONE);
            } else {
                btnDeleteCmt.setVisibility(View.GONE);
                btnEditCmt.setVisibility(View.GONE);
                btnFlag.setVisibility(View.VISIBLE);
            }

            // Admins always get delete, but the edit and report visibility chosen above is left
            // unchanged.
            if (CUser != null && user != null
                    && CUser.user_id != null
                    && CUser.isAdmin()) {
                btnDeleteCmt.setVisibility(View.VISIBLE);
            }
        }

        @OnClick(R.id.btn_report_cmt)
        public void onFlagCommentClick() {
            Timber.d("onFlagCommentClick");
            if (listener != null) {
                listener.onCommentReport(this, comment);
            }
        }

        @OnClick(R.id.btn_edit_cmt)
        public void onEditCommentClick() {
            Timber.d("onEditCommentClick");
            if (listener != null) {
                listener.onCommentEdit(this, comment);
            }
        }

        @OnClick(R.id.btn_delete_cmt)
        public void onDeleteCommentClick() {
            Timber.d("onDeleteCommentClick");
            if (listener != null) {
                listener.onCommentDelete(this, comment);
            }
        }

        /**
         * A detail tap only slides the options panel open, and does nothing when no listener is
         * set; any failure while opening is swallowed.
         */
        @OnClick(R.id.rlDetail)
        public void onDetailCommentClick() {
            Timber.d("onDetailCommentClick");
            if (listener != null && this.itemView != null) {
                try {
                    SwipeLayout swipeLayout = this.itemView
                            .findViewById(R.id.item_comment_swipe);
                    swipeLayout.open(true);
                } catch (Exception ignored) {

                }
            }
        }

        /**
         * An attributed comment opens its page link through the deep-link parser; otherwise the
         * first user's profile is opened.
         */
        @OnClick({R.id.item_comment_avatar, R.id.item_comment_name})
        public void onAvatarClick() {
            if (comment.pageAttributionLinkto != null) {
                NavigationDLHelper.parseDLData(itemView.getContext(), comment.pageAttributionLinkto.url, null);
            } else {
                Navigator.openUserProfile(itemView.getContext(), comment.users.get(0).user_id);
            }
        }

        /**
         * Closes the swipe panel with animation, for example after a Listener callback has handled
         * a report.
         */
        public void closeReportButton() {
            swipeLayout.close(true);
        }

        public void setColorIconSettings() {
            if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
                String colorMain = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
                if (colorMain != null) {
                    // Color.parseColor throws IllegalArgumentException when colorMain is not a
                    // color string it recognizes.
                    txtName.setTextColor(Color.parseColor(colorMain));
                }
            }
        }

        private AtMentionsVerificationContainer getAtMentionsFor(Comment comment) {
            AtMentionsVerificationContainer toBeReturned =
                    new AtMentionsVerificationContainer();
            return toBeReturned;
        }

        /**
         * Metadata is converted with the comment id; with no text, no converted metadata or no
         * audience dictionary, the text is shown plain.
         */
        private void addSupportForLinksAndMentionables(TextView textView, Comment message) {
            ChatNoteMetaData metadataConverter = AltazoProxy.toChatNoteMetaData(
                    message.metadata, message.comment_id);
            if (TextUtils.isEmpty(message.text) || metadataConverter == null
                    || metadataConverter.getAudience_dictionary() == null) {
                textView.setText(message.text);
                return;
            }

            AtMentionsVerificationContainer atMentions = AtMentionsVerificationContainer.getAtMentionsFor(
                    AltazoProxy.toAudienceItemMap(
                    metadataConverter.getAudience_dictionary()));

            // A non-empty result means highlights were applied to the view, while an empty result
            // falls back to resetting the plain text.
            if (WidgetHelp.setTextViewHighlights(
                    textView, message.text, true, true,
                    atMentions, new TextViewHighlightsClickLinkListener()).size() > 0) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setText(message.text);
            }
        }
    }

    /**
     * Each callback gets the holder as well as the comment, so the receiver can act on that row,
     * for example by closing its swipe panel.
     */
    public interface Listener {

        void onCommentReport(CommentHolder holder, Comment comment);

        void onCommentEdit(CommentHolder holder, Comment comment);

        void onCommentDelete(CommentHolder holder, Comment comment);

    }
}

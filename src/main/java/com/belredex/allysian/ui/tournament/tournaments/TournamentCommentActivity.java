/*
 * Shows the comments on one tournament post, newest first. onCreate reads the post id, tournament
 * id and an open-add-comment flag from the intent extras and binds a TournamentCommentPresenter to
 * this activity. Every onResume asks the presenter for the comments; the list comes back through
 * showCommentUI, and fillData hides comments the user has flagged, reverses the order and updates
 * the count title and the adapter. Adapter callbacks for report, delete and edit open dialogs that
 * call the presenter, and a successful delete reloads the list. Socket events for edited or
 * deleted comments or hidden users reload only when they touch a comment on screen.
 */
package com.belredex.allysian.ui.tournament.tournaments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.TComment;
import com.belredex.allysian.event_bus.models.DeleteCommentEvent;
import com.belredex.allysian.event_bus.models.EditCommentEvent;
import com.belredex.allysian.event_bus.socket.listener.PostDetailListener;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.createpost.CreatePostActivity;
import com.belredex.allysian.ui.dialog.DeleteCommentListener;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.belredex.allysian.utils.listener.ListenerDeleteContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TournamentCommentActivity extends BaseActivity implements TournamentCommentPresenter.View, ListenerDeleteContent {

    /**
     * Extra key for the post whose comments are listed; the value is kept in postId and passed
     * with every presenter call.
     */
    public static final String POST_ID_KEY = "post_id";
    private String postId;

    /**
     * Extra key for a flag that makes onCreate open the add-comment screen at once.
     */
    public static final String OPEN_POST_COMMENT_KEY = "openPostComment";
    private boolean openAddComment;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.backBtnTitle)
    TextView backBtnTitle;

    @BindView(R.id.progressBar2)
    ProgressBar progressBar;

    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;

    private TournamentCommentPresenter tournamentCommentPresenter;

    private TournamentCommentAdapter adapter;

    /**
     * The list the adapter currently shows, after filtering and reversal; onActivityResult inserts
     * new comments at its head.
     */
    private List<TComment.Comment> commentUserList = new ArrayList<>();

    public static final String HASH_KEY_KEY = "hashkey";

    @BindView(R.id.btnAddComment)
    Button btnAddComment;

    @BindView(R.id.btnBack)
    ImageView btnBack;

    private String mTournamentId;

    public static final String TOURNAMENT_ID_KEY = "TournamentId";

    /**
     * Reacts to edit, delete and hide-user events by reloading the comments, but only when the
     * event concerns something on screen.
     */
    private PostDetailListener postDetailListener = new PostDetailListener() {
        @Override
        public void onEditCommentEvent(EditCommentEvent event) {
            checkCommentIdAndRefresh(event.comment_id);
        }

        @Override
        public void onDeleteCommentEvent(DeleteCommentEvent event) {
            checkCommentIdAndRefresh(event.deleted_comment_id);
        }

        @Override
        public void onHideUserContent(String userId) {
            checkCommentUserIdAndRefresh(userId);
        }
    };

    /**
     * Scans the adapter's current comments for one by userId. The first match triggers a single
     * full reload and stops the scan, so three matching comments still cause one request; no match
     * does nothing.
     */
    private void checkCommentUserIdAndRefresh(String userId) {
        List<TComment.Comment> commentList = adapter.getDataSource();
        for (TComment.Comment comment : commentList) {
            if (comment.user.user_id.equals(userId)) {
                tournamentCommentPresenter.getChannelComment(mTournamentId, postId);
                break;
            }
        }
    }

    /**
     * Same scan as above, matched on comment id. A deleted or edited comment that is not displayed
     * causes no request.
     */
    private void checkCommentIdAndRefresh(String comment_id) {
        List<TComment.Comment> list = adapter.getDataSource();
        for (TComment.Comment comment : list) {
            if (comment.id.equals(comment_id)) {
                tournamentCommentPresenter.getChannelComment(mTournamentId, postId);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);


        // Each extra is read only if present, so a missing key leaves the field null or false, and
        // later reloads pass those nulls to the presenter.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            if (bundle.containsKey(POST_ID_KEY)) {
                postId = bundle.getString(POST_ID_KEY);
            }

            if (bundle.containsKey(TOURNAMENT_ID_KEY)) {
                mTournamentId = bundle.getString(TOURNAMENT_ID_KEY);
            }

            if (bundle.containsKey(OPEN_POST_COMMENT_KEY)) {
                openAddComment = bundle.getBoolean(OPEN_POST_COMMENT_KEY);
            }
        }
        // The layout must be set before the RecyclerView and avatar below are used.
        setContentView(R.layout.comment);

        tournamentCommentPresenter = new TournamentCommentPresenter();
        // Binding before any request is needed, because results only arrive through this
        // activity's View callbacks.
        tournamentCommentPresenter.bindView(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        // The activity is the adapter's listener, so report, delete and edit taps on a row come
        // back to the onComment methods below.
        adapter = new TournamentCommentAdapter(LayoutInflater.from(recyclerView.getContext()), R.layout.comment_list_items, this);
        recyclerView.setAdapter(adapter);

        UserDBEntity userDBEntity = UserDBEntity.get();
        if (userDBEntity != null) {
            AWSUtils.displayCircularImage(this, imgAvatar, userDBEntity.image_path, userDBEntity.image_name_small);
        }

        // Only the add-comment screen is opened here; the list itself still loads in onResume.
        if (openAddComment) {
            Navigator.openAddComment(this, mTournamentId, postId);
        }
        setColorFilterWhiteLabel(btnBack);

        List<String> keyHashListMustCheck = new ArrayList<>();
        keyHashListMustCheck.add("commenting");
        setBadgeKeys(keyHashListMustCheck);
    }

    @OnClick({R.id.ivPhotoButton, R.id.ivAttachmentButton, R.id.ivLocationButton, R.id.ivContactsButton})
    void onClickCommentAdditional() {
        CreatePostActivity.start(this);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume also refreshes the list after returning from the add or edit
        // comment screens.
        tournamentCommentPresenter.getChannelComment(mTournamentId, postId);
    }


    /**
     * Filters, reverses and shows the list. Example: five comments with two flagged by the user
     * leave three, the title uses the plural string with 3, and after reversal the last received
     * comment is at position 0, where the list scrolls. A count of exactly one uses the singular
     * string. If anything throws, the field is reset to an empty list and the adapter keeps its
     * old data.
     */
    private void fillData(List<TComment.Comment> list) {
        commentUserList = list;
        commentUserList = hideCommentChannelReportedByMe(list);
        Collections.reverse(commentUserList);

        try {
            int count = commentUserList.size();
            if (count == 1) {
                backBtnTitle.setText(getString(R.string.channel_comment_txt_count_comment, count));
            } else {
                backBtnTitle.setText(getString(R.string.channel_comment_txt_count_comments, count));
            }

            if (commentUserList != null) {
                adapter.setDataSource(commentUserList);
                if (count > 0) {
                    recyclerView.scrollToPosition(0);
                }
            }
        } catch (Exception e) {
            commentUserList = new ArrayList<>();
        }
    }

    /**
     * Removes the user's flagged comments from the given list in place and returns that same list.
     * Stepping i back after a removal re-checks the slot the next item shifted into: for [A
     * flagged, B flagged, C], A is removed at i = 0, i returns to 0, B is removed, and C stays.
     */
    private List<TComment.Comment> hideCommentChannelReportedByMe(List<TComment.Comment> list) {
        for (int i = 0; i < list.size(); i++) {
            TComment.Comment comment = list.get(i);
            if (comment.bad_flagged_by_me) {
                list.remove(i);
                i--;
            }
        }

        return list;
    }


    @Override
    public void onPause() {
        // Plays the reverse of the slide used in onCreate.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        super.onPause();
    }

    @OnClick(R.id.flBack)
    public void goBack(View view) {
        finish();
    }


    @Override
    public void showMessageError() {
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showCommentUI(List<TComment.Comment> list) {
        // Posting to the main thread lets the presenter deliver results from any thread.
        runOnUiThread(() -> fillData(list));
    }

    @Override
    public void showFlagContentSuccess() {
        // The dialog only confirms the report; every button callback is empty.
        DialogFactory.createReportContentSuccessDialog(getContext(), new FlagContentListener() {
            @Override
            public void onReportButtonListener(DialogInterface dialogInterface) {

            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialogInterface) {

            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialogInterface) {

            }

            @Override
            public void onCancelButtonListener(DialogInterface dialogInterface) {

            }
        }).show();

    }

    @Override
    public void deleteCommentSuccess() {
        // Reloads only when both ids are present, since the request needs both.
        if (tournamentCommentPresenter != null && !StringUtil.isEmptyString(mTournamentId) && !StringUtil.isEmptyString(postId)) {
            tournamentCommentPresenter.getChannelComment(mTournamentId, postId);
        }
    }

    @Override
    public void deleteCommentFail() {
        if (getContext() != null) {
            Toast.makeText(getContext(), getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoadingUI() {
    }

    @Override
    public void hideLoadingUI() {
    }

    @OnClick(R.id.btnAddComment)
    public void onAddCommentClick() {
        Navigator.openAddComment(this, mTournamentId, postId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles results with request code 1: the new comment arrives as JSON in the
        // "comment_result" extra and goes to index 0, matching the newest-first order.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1 && data != null) {
                TComment.Comment comment = new Gson().fromJson(data.getStringExtra("comment_result"), TComment.Comment.class);

                commentUserList.add(0, comment);
                adapter.setDataSource(commentUserList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCommentReport(TournamentCommentAdapter.CommentListHolder holder, TComment.Comment comment) {
        UserDBEntity userDBEntity = UserDBEntity.get();
        // The admin flag is passed to the flagging dialog to decide which actions it offers.
        boolean isAdmin = userDBEntity != null && userDBEntity.isAdmin();

        DialogFactory.createContentFlaggingDialog(getContext(), isAdmin, false, new FlagContentListener() {
            @Override
            public void onReportButtonListener(DialogInterface dialogInterface) {
                // The report is sent only when a stored user exists, but the comment leaves the
                // adapter either way.
                if (userDBEntity != null) {
                    tournamentCommentPresenter.reportActivityPost(userDBEntity.user_id, postId, comment.id);
                }

                adapter.removeComment(comment);
            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialogInterface) {
                // Delete asks for a second confirmation before the presenter deletes; the outcome
                // returns through deleteCommentSuccess or deleteCommentFail.
                DialogFactory.createDeleteComment(TournamentCommentActivity.this.getContext(),
                        new DeleteCommentListener() {
                            @Override
                            public void onClick() {
                                tournamentCommentPresenter.deleteComment(postId, comment.id);
                            }
                        }).show();
            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialogInterface) {
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialogInterface) {
                // Cancelling closes the row's open report button.
                holder.closeReportButton();
            }
        }).show();

    }

    @Override
    public void onCommentDelete(TournamentCommentAdapter.CommentListHolder holder, TComment.Comment comment) {
        // Passing this as the delete listener sends the dialog's choice to onDeleteButtonListener
        // below.
        DialogFactory.createDeleteContentDialog(this, this, comment.id).show();
    }

    @Override
    public void onCommentEdit(TournamentCommentAdapter.CommentListHolder holder, TComment.Comment comment) {
        // Editing opens only when the comment id, post id and comment text are all non-empty, so a
        // comment with empty text cannot be edited from here.
        if (!StringUtil.isEmptyString(comment.id) &&
                !StringUtil.isEmptyString(postId) &&
                !StringUtil.isEmptyString(comment.text)) {
            Navigator.openEditComment(this, postId, comment.id, comment.text, 3,
                    "post", comment.metadata);
        }
    }

    @Override
    public void onDeleteButtonListener(DialogInterface dialogInterface, String id) {
        // Requires a presenter and both ids, then asks for a second confirmation before deleting.
        if (tournamentCommentPresenter != null && !StringUtil.isEmptyString(id) && !StringUtil.isEmptyString(postId)) {

            DialogFactory.createDeleteComment(getContext(), () ->
                    tournamentCommentPresenter.deleteComment(postId, id)
            ).show();
        }
    }

    @Override
    public void onCancelButtonListener(DialogInterface dialogInterface) {
        // Redrawing every row resets any row state left open when the dialog was cancelled.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveImageToLocal(DialogInterface dialogInterface) {
    }
}

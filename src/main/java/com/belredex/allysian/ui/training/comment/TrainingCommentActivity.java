/*
 * Shows the comments on one training post, identified by the post, tier and level ids read from
 * the launch extras, and lets the user add, edit, report or delete them. On every resume the
 * presenter fetches the comments and calls back showCommentUI, which passes them through fillData:
 * comments flagged by the current user are dropped, the rest are sorted by timestamp, and the
 * result goes into the adapter. Row actions come back through the adapter callbacks and open
 * dialogs whose buttons call the presenter. A successful delete or a matching socket event
 * triggers a fresh fetch, so the list is always rebuilt from the server.
 */
package com.belredex.allysian.ui.training.comment;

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
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.TComment;
import com.belredex.allysian.data.repository.TrainingDataRepository;
import com.belredex.allysian.event_bus.models.DeleteCommentEvent;
import com.belredex.allysian.event_bus.models.EditCommentEvent;
import com.belredex.allysian.event_bus.socket.listener.PostDetailListener;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DeleteCommentListener;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.belredex.allysian.utils.listener.ListenerDeleteContent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TrainingCommentActivity extends BaseActivity
        implements TrainingCommentPresenter.View, ListenerDeleteContent {

    /**
     * Extra key whose boolean value makes onCreate open the add-comment screen straight away.
     */
    public static final String OPEN_ADD_COMMENT = "add_comment";
    private TrainingCommentPresenter trainingCommentPresenter;

    @BindView(R.id.progressBar2)
    ProgressBar progressBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.backBtnTitle)
    TextView backBtnTitle;

    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;

    /**
     * Filtered and sorted list last passed to the adapter; it stays null until the first fetch
     * reaches fillData, and onActivityResult only prepends to it once it is set.
     */
    private List<TComment.Comment> commentUserList;

    private TrainingCommentAdapter adapter;

    @BindView(R.id.btnAddComment)
    Button btnAddComment;

    @BindView(R.id.btnBack)
    ImageView btnBack;

    private String postId;
    private String levelId;
    private String tierId;
    /**
     * False unless the launch extras carry OPEN_ADD_COMMENT set to true.
     */
    private boolean openAddComment;

    /**
     * Scans the comments shown in the adapter and refetches at most once, if any comment was
     * written by the given user id. It relies on fillData having already created the adapter.
     */
    private void checkCommentUserIdAndRefresh(String reportId) {
        for (TComment.Comment comment : adapter.getDataSource()) {
            if (comment.user.user_id.equals(reportId)) {
                trainingCommentPresenter.getTrainingComment(levelId, tierId, postId);
                break;
            }
        }
    }

    /**
     * Same scan as above, but it matches the comment id, so an edit or delete event for a comment
     * that is not on screen causes no fetch.
     */
    private void checkCommentIdAndRefresh(String reportId) {
        for (TComment.Comment comment : adapter.getDataSource()) {
            if (comment.id.equals(reportId)) {
                trainingCommentPresenter.getTrainingComment(levelId, tierId, postId);
                break;
            }
        }

    }

    /**
     * Socket callbacks for comment deletes, comment edits and hidden users. Each one maps its
     * event to an id and leaves the refetch decision to the two check methods.
     */
    private PostDetailListener postDetailListener = new PostDetailListener() {
        @Override
        public void onDeleteCommentEvent(DeleteCommentEvent deleteCommentEvent) {
            checkCommentIdAndRefresh(deleteCommentEvent.deleted_comment_id);
        }

        @Override
        public void onEditCommentEvent(EditCommentEvent editCommentEvent) {
            checkCommentIdAndRefresh(editCommentEvent.comment_id);
        }

        @Override
        public void onHideUserContent(String userId) {
            checkCommentUserIdAndRefresh(userId);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Each id is copied only when its key is present, so a missing key leaves the field null
        // and the later presenter calls receive null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("POST_ID_KEY")) {
                postId = bundle.getString("POST_ID_KEY");
            }

            if (bundle.containsKey("TIER_ID_KEY")) {
                tierId = bundle.getString("TIER_ID_KEY");
            }

            if (bundle.containsKey("LEVEL_ID_KEY")) {
                levelId = bundle.getString("LEVEL_ID_KEY");
            }

            if (bundle.containsKey(OPEN_ADD_COMMENT)) {
                openAddComment = bundle.getBoolean(OPEN_ADD_COMMENT);
            }
        }
        setContentView(R.layout.comment);

        trainingCommentPresenter = new TrainingCommentPresenter(new TrainingDataRepository(Dependencies.getServerAPI()));
        trainingCommentPresenter.bindView(this);
        // Runs after the presenter is bound, so the add-comment screen opens on top of this one,
        // and the list is loaded in onResume when the user returns.
        if (openAddComment) {
            Navigator.openAddComment(this, levelId, tierId, postId);
        }

        setColorFilterWhiteLabel(btnBack);
        // The single key "commenting" is handed to the base activity's badge handling.
        List<String> badgeKeys = new ArrayList<>();
        badgeKeys.add("commenting");
        setBadgeKeys(badgeKeys);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch runs on every resume and not only in onCreate, so changes made on the add and
        // edit screens show up on return.
        trainingCommentPresenter.getTrainingComment(levelId, tierId, postId);
    }


    private void fillData(List<TComment.Comment> comments) {
        commentUserList = comments;
        // The filter removes items in place, so the list the presenter supplied is changed as
        // well.
        commentUserList = hideCommentTrainningReportedByMe(commentUserList);

        //display user
        AWSUtils.displayCircularImage(this, imgAvatar, UserDBEntity.get().image_path, UserDBEntity.get().image_name_small);

        //sort comment
        Collections.sort(commentUserList, (o1, o2) -> {

            // A pair with null timestamps on both sides compares as equal. Collections.sort is
            // stable, so such comments keep their incoming relative order.
            if (o1.timestamp == null && o2.timestamp == null) {
                return 0;
            }

            // The comparator orders comments newest first, with missing or unreadable timestamps
            // ahead of all dated ones. For example, comment A with no timestamp, B older and C
            // newer sort as A, C, B.
            Date date1 = null;
            Date date2 = null;
            if (o2.timestamp == null) {
                return 1;
            }

            if (o1.timestamp == null) {
                return -1;
            }

            SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss.SSSSSSZ");
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss.SSSSSSZ");
            // Each timestamp is tried against the three formats in turn, and the first one that
            // parses wins. A failure on the first format is swallowed silently, while failures on
            // the fallbacks are printed.
            try {
                date1 = sdf.parse(o1.timestamp);
            } catch (Exception e) {
            }

            if (date1 == null) {
                try {
                    date1 = sdf2.parse(o1.timestamp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (date1 == null) {
                try {
                    date1 = sdf3.parse(o1.timestamp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                date2 = sdf.parse(o2.timestamp);
            } catch (Exception e) {
            }

            if (date2 == null) {
                try {
                    date2 = sdf2.parse(o2.timestamp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (date2 == null) {
                try {
                    date2 = sdf3.parse(o2.timestamp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (date1 != null && date2 != null) {
                // The arguments are reversed, so the later date sorts first.
                return date2.compareTo(date1);
            } else {
                // A timestamp matching none of the formats sorts ahead of dated comments, and two
                // such timestamps are treated as equal rather than failing the sort.
                if (date1 == null && date2 == null) {
                    return 0;
                }
                return date1 == null ? -1 : 1;
            }
        });

        // With exactly one comment the singular string resource is used; any other count, zero
        // included, uses the plural one.
        int totalComment = commentUserList.size();
        backBtnTitle.setText(totalComment == 1 ? getString(R.string.channel_comment_txt_count_comment, totalComment) :
                getString(R.string.channel_comment_txt_count_comments, totalComment));

        if (commentUserList != null) {
            // The layout manager and adapter are created only on the first fill; later fetches
            // just replace the adapter's data.
            if (adapter == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
                adapter = new TrainingCommentAdapter(LayoutInflater.from(recyclerView.getContext()), R.layout.comment_list_items, this);
                recyclerView.setAdapter(adapter);
            }

            adapter.setDataSource(commentUserList);
            if (commentUserList.size() > 0) {
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    // removes the comments the current user has flagged
    private List<TComment.Comment> hideCommentTrainningReportedByMe(List<TComment.Comment> commentsReported) {
        // Decrementing i after a removal re-checks the item that shifted into the freed slot. For
        // [a, b*, c*, d], removing b at i=1 moves c to index 1, i goes back to 0, and the loop
        // then removes c, leaving [a, d].
        for (int i = 0; i < commentsReported.size(); i++) {
            TComment.Comment comment = commentsReported.get(i);
            if (comment.bad_flagged_by_me) {
                commentsReported.remove(i);
                i--;
            }
        }
        return commentsReported;
    }


    @Override
    public void onPause() {
        // The reverse slide animation is applied when leaving, which mirrors the one set in
        // onCreate.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        super.onPause();
    }

    @OnClick(R.id.btnAddComment)
    public void onAddCommentClick() {
        Navigator.openAddComment(this, levelId, tierId, postId);
    }

    @OnClick(R.id.btnBack)
    public void goBack() {
        finish();
    }

    @Override
    public void showCommentUI(List<TComment.Comment> comments) {
        // The presenter may call back from a worker thread, so the UI work is posted to the main
        // thread. A null avatar view means the views are not bound, and the update is skipped.
        runOnUiThread(() -> {
            if (imgAvatar != null) {
                fillData(comments);
                // This scroll runs after the one in fillData, so the list ends at its top, where
                // the newest comments sit.
                recyclerView.scrollToPosition(0);
            }
        });
    }

    @Override
    public void showErrorMessage() {
        runOnUiThread(() -> Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void showLoadingUI() {
        runOnUiThread(() -> {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void hideLoadingUI() {
        runOnUiThread(() -> {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showFlagContentSuccess() {
        // Shows a report confirmation with no actions; none of its buttons do anything.
        DialogFactory.createReportContentSuccessDialog(getContext(), new FlagContentListener() {
            @Override
            public void onDeleteButtonListener(DialogInterface dialogInterface) {
                //not implement
            }

            @Override
            public void onReportButtonListener(DialogInterface dialogInterface) {
                //not implement
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialogInterface) {
              //not implement
            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialogInterface) {
            // not implement
            }

        }).show();
    }

    @Override
    public void deleteCommentSuccess() {
        // The refetch after a delete runs only when the presenter exists and all three ids are
        // non-empty.
        if (trainingCommentPresenter != null && !StringUtil.isEmptyString(levelId)
                && !StringUtil.isEmptyString(tierId) && !StringUtil.isEmptyString(postId)) {
            trainingCommentPresenter.getTrainingComment(levelId, tierId, postId);
        }
    }

    @Override
    public void deleteCommentFail() {
        if (getContext() != null) {
            Toast.makeText(getContext(), getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only an OK result is handled. The new comment arrives as JSON in the
            // "comment_result" extra and is parsed before the request code is checked.
            TComment.Comment comment = new Gson().fromJson(data.getStringExtra("comment_result"), TComment.Comment.class);
            // A result for request 1 is prepended to the list and shown at once. onResume, which
            // follows, still refetches the full list.
            if (requestCode == 1) {
                if (commentUserList != null) {
                    commentUserList.add(0, comment);
                    adapter.setDataSource(commentUserList);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onCommentReport(TrainingCommentAdapter.CommentListHolder holder, TComment.Comment comment) {
        // Whether the current user is an admin is passed into the flagging dialog.
        DialogFactory.createContentFlaggingDialog(getContext(), UserDBEntity.get().isAdmin(), false, new FlagContentListener() {
            @Override
            public void onReportButtonListener(DialogInterface dialogInterface) {
                // The comment is sent as a report and removed from the adapter at once, without
                // waiting for the presenter's result.
                trainingCommentPresenter.reportActivityPost(UserDBEntity.get().user_id, postId, comment.id);
                adapter.removeComment(comment);
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialogInterface) {
                holder.closeReportButton();
            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialogInterface) {
                // The dialog's delete button is routed to this activity's own handler, which asks
                // for a second confirmation.
                TrainingCommentActivity.this.onDeleteButtonListener(dialogInterface, comment.id);
            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialogInterface) {
             // not implement
            }


        }).show();
    }

    @Override
    public void onCommentDelete(TrainingCommentAdapter.CommentListHolder holder, TComment.Comment comment) {
        // The activity acts as the dialog's ListenerDeleteContent, so its buttons come back to
        // onDeleteButtonListener and onCancelButtonListener below.
        DialogFactory.createDeleteContentDialog(this, this, comment.id).show();
    }

    @Override
    public void onCommentEdit(TrainingCommentAdapter.CommentListHolder holder, TComment.Comment comment) {
        // The edit screen opens only when the comment id, the post id and the comment text are all
        // non-empty. It is started with request code 2 and the type "lesson".
        if (!StringUtil.isEmptyString(comment.id) && !StringUtil.isEmptyString(postId) && !StringUtil.isEmptyString(comment.text)) {
            Navigator.openEditComment(TrainingCommentActivity.this, postId, comment.id, comment.text,
                    2, "lesson", comment.metadata);
        }
    }

    @Override
    public void onCancelButtonListener(DialogInterface dialogInterface) {
        // Redraws every row from the current data once the delete dialog is cancelled; this does
        // nothing before the first fill.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDeleteButtonListener(DialogInterface dialogInterface, String contentId) {
        // The delete is guarded again here and then waits for a final confirmation. Only that
        // dialog's click calls the presenter, and deleteCommentSuccess refreshes the list
        // afterwards.
        if (trainingCommentPresenter != null && !StringUtil.isEmptyString(contentId)
                && !StringUtil.isEmptyString(postId)) {
            DialogFactory.createDeleteComment(getContext(), new DeleteCommentListener() {
                @Override
                public void onClick() {
                    trainingCommentPresenter.deleteComment(postId, contentId);
                }
            }).show();
        }
    }

    @Override
    public void onSaveImageToLocal(DialogInterface dialogInterface) {
        // not implement
    }

}

/*
 * Shows the comments of one channel post as a paged, pull-to-refresh list and lets the user add,
 * edit, delete and report comments. onCreate reads the post and channel ids from the intent,
 * creates the presenter and wraps the comment adapter in an endless-scroll adapter. onStart and
 * each pull-to-refresh request offset 0, and reaching the end of the list requests the next
 * offset. The presenter answers through showCommentUI, which appends each page in reverse order,
 * drops comments the user has flagged and passes the list to the adapter. loadedCommentCount,
 * shared by showCommentUI, onActivityResult and onLoadMoreRequested, is the offset of the next
 * page.
 */
package com.belredex.allysian.ui.channel;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.createpost.CreatePostActivity;
import com.belredex.allysian.ui.dialog.DeleteCommentListener;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.belredex.allysian.utils.listener.ListenerDeleteContent;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChannelCommentActivity extends BaseActivity implements ChannelCommentPresenter.View, ListenerDeleteContent, SwipeRefreshLayout.OnRefreshListener, EndlessRecyclerViewAdapter.RequestToLoadMoreListener {
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.backBtnTitle)
    TextView backBtnTitle;

    @BindView(R.id.btnAddComment)
    Button btnAddComment;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @OnClick(R.id.btnBack)
    public void goBack(View view) {
        // Closing runs onPause, which plays the reverse slide animation.
        finish();

    }

    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;


    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.progressBar2)
    ProgressBar progressBar;

    public static final String HASH_KEY_KEY = "hashkey";
    /**
     * Intent extra keys read in onCreate; a missing key leaves postId or mChannelId null and
     * openAddComment false.
     */
    public static final String POST_ID_KEY = "post_id";
    public static final String CHANNEL_ID_KEY = "ChannelId";
    public static final String OPEN_POST_COMMENT_KEY = "openPostComment";
    private String mChannelId;

    /**
     * Every comment on screen, built page by page in showCommentUI and passed to the adapter's
     * setDataSource after each change.
     */
    private List<TComment.Comment> commentUserList = new ArrayList<>();
    private CommentAdapter adapter;
    private boolean openAddComment;
    private String postId;


    /**
     * Set from each page the presenter delivers; while false, onLoadMoreRequested sends nothing.
     */
    private boolean hasMoreResults = false;
    /**
     * Counts comments received, not comments shown: after two pages of 20 with 3 hidden as flagged
     * it is 40, not 37, so the third request starts at 40.
     */
    private int loadedCommentCount = 0;
    private ChannelCommentPresenter channelCommentPresenter;

    /**
     * Socket callbacks for post details; each reloads the first page only when the event names a
     * comment or author present in the current list.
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


    private void checkCommentIdAndRefresh(String commentId) {
        // Linear scan of the adapter's list; the first match triggers one reload from offset 0 and
        // ends the loop, and no match does nothing.
        List<TComment.Comment> commentList = adapter.getDataSource();
        for (TComment.Comment comment : commentList) {
            if (comment.id.equals(commentId)) {
                channelCommentPresenter.getChannelComment(mChannelId, postId, 0);
                break;
            }
        }
    }

    private void checkCommentUserIdAndRefresh(String userId) {
        List<TComment.Comment> commentList = adapter.getDataSource();
        for (TComment.Comment comment : commentList) {
            // Matches on the comment author's user_id instead of the comment id, so hiding a user
            // reloads the list only if that user has a comment on screen.
            if (comment.user.user_id.equals(userId)) {
                channelCommentPresenter.getChannelComment(mChannelId, postId, 0);
                break;
            }
        }

    }

    //Hide comment which is reported by current user
    private List<TComment.Comment> hideCommentChannelReportedByMe(List<TComment.Comment> commentUserList) {
        for (int i = 0; i < commentUserList.size(); i++) {
            if (commentUserList.get(i).bad_flagged_by_me) {
                // The list is changed in place, and i-- keeps the index on the element that slid
                // into the gap: for flags [false, true, true, false], index 1 is removed, i
                // returns to 1, and the former index 2 is checked next.
                commentUserList.remove(i--);
            }
        }
        return commentUserList;
    }

    @OnClick(R.id.btnAddComment)
    public void onAddCommentClick() {
        Navigator.openAddComment(this, mChannelId, postId);
    }



    @OnClick({R.id.ivPhotoButton, R.id.ivAttachmentButton, R.id.ivLocationButton, R.id.ivContactsButton})
    void onClickCommentAdditional() {
        // All four attachment buttons share this handler and open the post-creation screen.
        CreatePostActivity.start(this);
    }


    @Override
    public void onCommentReport(CommentAdapter.CommentListHolder holder, TComment.Comment comment) {
        // With no stored user, the dialog shows without admin options, and a report removes the
        // comment only on this screen without contacting the server.
        UserDBEntity user = UserDBEntity.get();
        DialogFactory.createContentFlaggingDialog(getContext(), user != null && user.isAdmin(), false, new FlagContentListener() {
            @Override
            public void onReportButtonListener(DialogInterface dialogInterface) {
                if (user != null) {
                    channelCommentPresenter.reportActivityPost(user.user_id, postId, comment.id);
                }
                // The comment leaves the list right away, whether or not a report request was
                // sent.
                adapter.removeComment(comment);
            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialogInterface) {
                DialogFactory.createDeleteComment(getContext(), new DeleteCommentListener() {
                    @Override
                    public void onClick() {
                        channelCommentPresenter.deleteComment(postId, comment.id);
                    }
                }).show();
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialogInterface) {
                // Cancel only closes the report button on the row that opened the dialog.
                holder.closeReportButton();
            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialog) {

            }
        }).show();
    }


    @Override
    public void onCommentDelete(CommentAdapter.CommentListHolder holder, TComment.Comment comment) {
        // Passes this activity as the delete listener, so the dialog's delete button returns to
        // onDeleteButtonListener with comment.id as contentId.
        DialogFactory.createDeleteContentDialog(this, this, comment.id).show();
    }

    @Override
    public void onCommentEdit(CommentAdapter.CommentListHolder holder, TComment.Comment comment) {
        // Editing needs a comment id, a post id and non-empty text; if any is empty, nothing
        // opens.
        if (StringUtil.isEmptyString(comment.id) || StringUtil.isEmptyString(postId) || StringUtil.isEmptyString(comment.text)) {
            return;
        }
        Navigator.openEditComment(this, postId, comment.id, comment.text, 3, "post", comment.metadata);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // New screens slide in from the right; onPause plays the reverse.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(POST_ID_KEY)) {
                postId = bundle.getString(POST_ID_KEY);
            }

            if (bundle.containsKey(CHANNEL_ID_KEY)) {
                mChannelId = bundle.getString(CHANNEL_ID_KEY);
            }


            if (bundle.containsKey(OPEN_POST_COMMENT_KEY)) {
                openAddComment = bundle.getBoolean(OPEN_POST_COMMENT_KEY);
            }
        }
        // Fields such as recyclerView are used right after this, so the layout is set first.
        setContentView(R.layout.comment);

        channelCommentPresenter = new ChannelCommentPresenter();
        // The presenter gets its view here, before the first request is sent from onStart.
        channelCommentPresenter.bindView(this);

        // The theme wrapper makes both the layout manager and the row inflater use AppTheme,
        // whatever theme the recycler's own context carries.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(recyclerView.getContext(), R.style.AppTheme);
        recyclerView.setLayoutManager(new LinearLayoutManager(wrapper, LinearLayoutManager.VERTICAL, false));
        adapter = new CommentAdapter(LayoutInflater.from(wrapper), R.layout.comment_list_items, this);

        // The endless adapter wraps CommentAdapter and reports reaching the end through
        // onLoadMoreRequested on this activity.
        EndlessRecyclerViewAdapter endlessRecyclerViewAdapter =
                new EndlessRecyclerViewAdapter(this, adapter, this);
        recyclerView.setAdapter(endlessRecyclerViewAdapter);

        recyclerView.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(swipeRefreshLayout));
        swipeRefreshLayout.setOnRefreshListener(this);


        UserDBEntity user = UserDBEntity.get();
        if (user != null) {
            AWSUtils.displayCircularImage(this, imgAvatar, user.image_path, user.image_name_small);
        }

        // The add-comment screen opens immediately on top of the list; the list still loads in
        // onStart.
        if (openAddComment) {
            Navigator.openAddComment(this, mChannelId, postId);
        }
        setColorFilterWhiteLabel(btnBack);

        List<String> array = new ArrayList<>();
        array.add("commenting");
        setBadgeKeys(array);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are read; the new comment arrives as JSON under
        // "comment_result" and is parsed with Gson before the request code is checked.
        if (resultCode == RESULT_OK && data != null) {
            String strComment = data.getStringExtra("comment_result");
            TComment.Comment comment = new Gson().fromJson(strComment, TComment.Comment.class);
            if (requestCode == 1) {
                if (data != null) {
                    // The new comment is placed at the top of the list.
                    commentUserList.add(0, comment);
                    // The new comment is first on the server too, so the next page starts one later.
                    loadedCommentCount++;
                    // The whole list is handed back to the adapter and every row is redrawn.
                    adapter.setDataSource(commentUserList);
                    adapter.notifyDataSetChanged();


                }
            }
        }
    }


    @Override
    public void onPause() {
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start, including a return from the add or edit screens, reloads the first page, so
        // changes made there show up.
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDeleteButtonListener(DialogInterface dialogInterface, final String contentId) {
        if (channelCommentPresenter != null) {
            if (!StringUtil.isEmptyString(contentId) && !StringUtil.isEmptyString(postId)) {
                // Asks for a second confirmation before deleting; without a content id or post id
                // nothing happens.
                DialogFactory.createDeleteComment(getContext(), () -> channelCommentPresenter.deleteComment(postId, contentId)).show();
            }
        }
    }

    @Override
    public void onCancelButtonListener(DialogInterface dialogInterface) {
        if (adapter != null) {
            // Cancel redraws every row of the list.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveImageToLocal(DialogInterface dialog) {

    }


    /**
     * Uses the number of comments received from the server, plus those added here, as the next
     * offset, so comments hidden on the client do not shift it.
     */
    @Override
    public void onLoadMoreRequested() {
        if (hasMoreResults) {
            // Example: with 40 comments loaded and one added on this screen, the request asks from
            // offset 41.
            channelCommentPresenter.getChannelComment(mChannelId, postId, loadedCommentCount);
        }
    }

    @Override
    public void onRefresh() {
        // The list is cleared only when the presenter's reply has isReset set.
        channelCommentPresenter.getChannelComment(mChannelId, postId, 0);
    }

    @Override
    public void showMessageError() {
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCommentUI(List<TComment.Comment> comments, boolean isReset, boolean hasMoreResults, long commentCount) {
        this.hasMoreResults = hasMoreResults;
        if (isReset) {
            commentUserList.clear();
            // The offset restarts together with the list, so after a refresh of 20 comments the
            // next page is requested from 20.
            loadedCommentCount = 0;
        }
        // The whole page is counted before flagged comments are removed, so the offset matches the
        // server's order.
        loadedCommentCount += comments.size();
        recyclerView.getVerticalScrollbarPosition();
        // Reverses a copy so the presenter's list is left unchanged; each page is reversed on its
        // own, so pages [a, b, c] and [d, e] show as c, b, a, e, d.
        List<TComment.Comment> page = new ArrayList<>(comments);
        Collections.reverse(page);
        this.commentUserList.addAll(page);
        // Filtering runs over the whole accumulated list after each page.
        commentUserList = hideCommentChannelReportedByMe(commentUserList);
        try {
            // The singular text is used only for exactly one comment; zero and larger counts use
            // the plural.
            if (commentCount == 1) {
                backBtnTitle.setText(getString(R.string.channel_comment_txt_count_comment, commentCount));
            } else {
                backBtnTitle.setText(getString(R.string.channel_comment_txt_count_comments, commentCount));
            }
            if (commentUserList != null) {
                adapter.setDataSource(commentUserList);
            }
        } catch (Exception e) {
            commentUserList = new ArrayList<>();
        }
    }

    @Override
    public void showLoadingUI() {
        // Loading is shown through the swipe-refresh spinner.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoadingUI() {
        swipeRefreshLayout.setRefreshing(false);
    }



    @Override
    public void showFlagContentSuccess() {
        // All four callbacks are empty, so the success dialog only informs the user.
        DialogFactory.createReportContentSuccessDialog(getContext(), new FlagContentListener() {
            @Override
            public void onReportButtonListener(DialogInterface dialogInterface) {

            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialogInterface) {

            }

            @Override
            public void onCancelButtonListener(DialogInterface dialogInterface) {

            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialog) {

            }
        }).show();
    }

    @Override
    public void deleteCommentSuccess() {
        // After a delete, the first page is reloaded, but only if both ids are known.
        if (channelCommentPresenter != null
                && !StringUtil.isEmptyString(mChannelId)
                && !StringUtil.isEmptyString(postId)) {
            channelCommentPresenter.getChannelComment(mChannelId, postId, 0);
        }
    }

    @Override
    public void deleteCommentFail() {
        // The error toast is shown only while a context is available.
        if (getContext() != null) {
            Toast.makeText(getContext(), getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
        }
    }
}

package com.belredex.allysian.ui.common.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.R;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Comment;
import com.belredex.allysian.ui.base.BaseActivity;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.NoteApiMap;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments (notes) on one activity: listed newest first, pulled to refresh, paged while
 * scrolling; the user's own comment can be deleted, any other reported.
 */
public class CommentsActivity extends BaseActivity implements CommentAdapter.Listener {

    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_ACTIVITY_ID = "activity_id";
    public static final String EXTRA_PARENT_ALBUM_ID = "parent_album_id";
    private static final int PAGE_SIZE = 30;

    private CommentAdapter adapter;
    private SwipeRefreshLayout swipeComments;
    private final List<Comment> comments = new ArrayList<>();
    private String activityId;
    private boolean hasMore;
    private boolean loading;

    public static Intent calling(Context context, String userId, String activityId, long parentAlbumId) {
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_ACTIVITY_ID, activityId);
        intent.putExtra(EXTRA_PARENT_ALBUM_ID, parentAlbumId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_a_activity_comments);
        activityId = getIntent().getStringExtra(EXTRA_ACTIVITY_ID);
        ImageButton back = findViewById(R.id.comments_back);
        back.setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.tvCommentsTitle)).setText(R.string.legacy_a_comments_title);
        swipeComments = findViewById(R.id.swipeComments);
        swipeComments.setOnRefreshListener(() -> load(0));
        RecyclerView rvComments = findViewById(R.id.rvComments);
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommentAdapter(getLayoutInflater(), this);
        rvComments.setAdapter(adapter);
        rvComments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (dy > 0 && hasMore && !loading && manager != null
                        && manager.findLastVisibleItemPosition() >= comments.size() - 1) {
                    load(comments.size());
                }
            }
        });
        load(0);
    }

    private void load(final int start) {
        if (activityId == null) {
            swipeComments.setRefreshing(false);
            return;
        }
        loading = true;
        swipeComments.setRefreshing(true);
        AltazoApiHelper.set(this)
                .accountId(UserDBEntity.loggedInId())
                .noteApi()
                .performSearchNotes(ClassNameApiMap.ALBUM, Long.parseLong(activityId), null, NoteApiMap.CREATED, null, true, start, PAGE_SIZE,
                        true, ((altazoApiCall, noteSearchResponse, altazoException, callTimeStamp) -> {
                            loading = false;
                            swipeComments.setRefreshing(false);
                            switch (altazoApiCall) {
                                case Valid:
                                    if (start == 0) {
                                        comments.clear();
                                    }
                                    comments.addAll(AltazoProxy.toCommentList(noteSearchResponse.getItems()));
                                    hasMore = noteSearchResponse.hasMoreResults();
                                    adapter.setDataSource(new ArrayList<>(comments));
                                    break;
                                case Null:
                                case Exception:
                                default:
                                    Toast.makeText(this, R.string.legacy_a_something_went_wrong, Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }));
    }

    @Override
    public void onCommentReport(CommentAdapter.CommentHolder holder, Comment comment) {
        AltazoApiHelper.set(this).accountId(UserDBEntity.loggedInId())
                .flagApi()
                .performCreateFlag(ClassNameApiMap.NOTE, (long) comment.id, null, (apiCall, altazoResponse, altazoException, callTimeStamp) -> {
                    switch (apiCall) {
                        case Valid:
                            Toast.makeText(this, R.string.legacy_a_reported, Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(this, R.string.message_error_report_activity, Toast.LENGTH_SHORT).show();
                            break;
                    }
                });
    }

    @Override
    public void onCommentEdit(CommentAdapter.CommentHolder holder, Comment comment) {
        Intent intent = new Intent(this, PostCommentActivity.class);
        intent.putExtra(PostCommentActivity.POST_ID_KEY, activityId);
        intent.putExtra(PostCommentActivity.COMMENT_ID, String.valueOf(comment.id));
        startActivity(intent);
    }

    @Override
    public void onCommentDelete(CommentAdapter.CommentHolder holder, Comment comment) {
        AltazoApiHelper.set(this)
                .accountId(UserDBEntity.loggedInId())
                .noteApi()
                .performDeleteNote((long) comment.id, (altazoApiCall, altazoResponse, altazoException, callTimeStamp) -> {
                    switch (altazoApiCall) {
                        case Valid:
                            load(0);
                            break;
                        default:
                            Toast.makeText(this, R.string.legacy_a_something_went_wrong, Toast.LENGTH_SHORT).show();
                            break;
                    }
                });
    }
}

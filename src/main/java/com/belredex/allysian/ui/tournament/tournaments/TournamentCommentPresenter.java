/*
 * Each request first reads the attached view and returns without doing anything when there is
 * none. It then starts an asynchronous Altazo SDK call under the logged-in account id, and the
 * callback reports the outcome to the view captured at the start. Loading UI is shown for comment
 * search and delete but not for flagging. Because View extends the adapter's Listener, the same
 * view object also receives row actions from the comment list.
 */
package com.belredex.allysian.ui.tournament.tournaments;

import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.TComment;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.NoteApiMap;
import com.altazo.sdk.responses.NoteSearchResponse;

import java.util.List;

/**
 * Loads, flags and deletes tournament comments through the Altazo SDK and reports results to the
 * view.
 */
class TournamentCommentPresenter extends Presenter<TournamentCommentPresenter.View> {
    private ServerAPI serverAPI = Dependencies.getServerAPI();

    /**
     * Extending the adapter's Listener lets a single view implementation serve both as the
     * presenter's target and as the comment rows' action handler.
     */
    public interface View extends MvpView, TournamentCommentAdapter.Listener {
        void showLoadingUI();

        void hideLoadingUI();

        void showMessageError();

        void showCommentUI(List<TComment.Comment> comments);

        void showFlagContentSuccess();

        void deleteCommentSuccess();

        void deleteCommentFail();
    }

    /**
     * Lists notes attached to an album whose id is TournamentId, which must parse as a decimal
     * long; postId is not read.
     */
    void getChannelComment(String postId, String TournamentId) {
        // The callbacks use this captured reference rather than calling view() again when they
        // complete.
        TournamentCommentPresenter.View view = view();
        if (view == null) {
            return;
        }
        view.showLoadingUI();
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .noteApi()
                .performSearchNotes(ClassNameApiMap.ALBUM, Long.parseLong(TournamentId), null, NoteApiMap.CREATED, null, true, 0, 100, true, (status, response, exception, errors) -> {
                    // Any status other than Valid counts as a failure: loading UI is hidden and a
                    // generic error is shown.
                    switch (status) {
                        case Valid:
                            view.hideLoadingUI();
                            NoteSearchResponse bRep = response;
                            // SDK note items are converted to comment entities before they are
                            // handed to the view.
                            List<TComment.Comment> communityPosts = AltazoProxy.toTCommentList(bRep.getItems());
                            view.showCommentUI(communityPosts);
                            break;
                        default:
                            view.hideLoadingUI();
                            view.showMessageError();
                            break;
                    }
                });
    }


    /**
     * Only cId is used, as the id of the note to flag; it must parse as a long.
     */
    void reportActivityPost(String userId, String sId, String cId) {
        TournamentCommentPresenter.View view = view();
        if (view == null) {
            return;
        }
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .flagApi()
                .performCreateFlag(ClassNameApiMap.NOTE, Long.parseLong(cId), null, (status, response, exception, errors) -> {
                    switch (status) {
                        case Valid:
                            view.showFlagContentSuccess();
                            break;
                        default:
                            // A failed flag is reported with a toast from here rather than through
                            // a view method.
                            Toast.makeText(view.getContext(), R.string.message_error_report_activity, Toast.LENGTH_SHORT).show();
                            break;
                    }
                });
    }

    /**
     * Deletes the note whose id is cid; the first argument is not read.
     */
    public void deleteComment(String s, String cid) {
        TournamentCommentPresenter.View view = view();
        if (view == null) {
            return;
        }
        view.showLoadingUI();
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .noteApi()
                .performDeleteNote(Long.parseLong(cid), (status, response, exception, errors) -> {
                    switch (status) {
                        case Valid:
                            // The view is told about success or failure before the loading UI is
                            // hidden, in both branches.
                            view.deleteCommentSuccess();
                            view.hideLoadingUI();
                            break;
                        default:
                            view.deleteCommentFail();
                            view.hideLoadingUI();
                            break;
                    }
                });
    }
}

/*
 * Loads, flags and deletes album comments through the Altazo note and flag APIs for an attached
 * view, and reports each outcome back to that view. Each request method first fetches the view and
 * returns early when none is attached. It then builds a helper from the view's context and the
 * logged-in account id, and handles the reply in a callback that switches on the call status. Only
 * a Valid status counts as success; Null, Exception and any other status share one failure branch.
 * The view captured at the start of a request is the one the callback later updates.
 */
package com.belredex.allysian.ui.channel;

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

import java.util.List;

class ChannelCommentPresenter extends Presenter<ChannelCommentPresenter.View> {

    private ServerAPI serverAPI;

    ChannelCommentPresenter() {
        serverAPI = Dependencies.getServerAPI();
    }

    /**
     * Requests one page of notes on the album, starting at offset start. albumId must parse as a
     * long; otherwise Long.parseLong throws NumberFormatException after the loading UI is shown
     * and before any request is sent.
     */
    void getChannelComment(String channelId, String albumId, final int start) {
        View view = view();
        if (view == null) {
            return;
        }
        view.showLoadingUI();
        // Results are ordered by NoteApiMap.CREATED, with a page size of 30 passed right after
        // start.
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .noteApi()
                .performSearchNotes(ClassNameApiMap.ALBUM, Long.parseLong(albumId), null, NoteApiMap.CREATED, null, true, start, 30,
                        true, ((altazoApiCall, noteSearchResponse, altazoException, callTimeStamp) -> {
                            switch (altazoApiCall) {
                                case Valid:
                                    view.hideLoadingUI();
                                    // isCleanUi is true only for the first page (start 0) and
                                    // false for later offsets such as 30 or 60. The notes are
                                    // converted to TComment.Comment by AltazoProxy before they
                                    // reach the view.
                                    view.showCommentUI(AltazoProxy.toTCommentList(noteSearchResponse.getItems()), start == 0, noteSearchResponse.hasMoreResults(),
                                            noteSearchResponse.getCountTotal());
                                    break;
                                case Null:
                                case Exception:
                                default:
                                    view.hideLoadingUI();
                                    view.showMessageError();
                                    break;
                            }
                        }));
    }

    /**
     * Creates a flag on the note identified by activityId, which must parse as a long. No loading
     * UI is shown here. Success goes to the view, while failure shows a short toast built from the
     * view's context rather than calling a view method.
     */
    void reportActivityPost(String userId, String channelId, String activityId) {
        ChannelCommentPresenter.View view = view();
        if (view == null) {
            return;
        }
        AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId())
                .flagApi()
                .performCreateFlag(ClassNameApiMap.NOTE, Long.parseLong(activityId), null, (apiCall, altazoResponse, altazoException, callTimeStamp) -> {
                    switch (apiCall) {
                        case Valid:
                            view.showFlagContentSuccess();
                            break;
                        case Null:
                        case Exception:
                        default:
                            Toast.makeText(view.getContext(), R.string.message_error_report_activity, Toast.LENGTH_SHORT).show();
                            break;
                    }
                });
    }

    /**
     * Deletes the note identified by commentId under the logged-in account. The loading UI is
     * shown before the request and hidden in both branches, after the view has been told of
     * success or failure.
     */
    public void deleteComment(String channelId, String commentId) {
        ChannelCommentPresenter.View view = view();
        if (view == null) {
            return;
        }
        view.showLoadingUI();
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .noteApi()
                .performDeleteNote(Long.parseLong(commentId), (altazoApiCall, altazoResponse, altazoException, callTimeStamp) -> {
                    switch (altazoApiCall) {
                        case Valid:
                            view.deleteCommentSuccess();
                            view.hideLoadingUI();
                            break;
                        case Null:
                        case Exception:
                        default:
                            view.deleteCommentFail();
                            view.hideLoadingUI();
                            break;
                    }
                });
    }

    /**
     * Besides the presenter's callbacks, the view also takes the CommentAdapter.Listener methods.
     */
    public interface View extends MvpView, CommentAdapter.Listener {
        void showMessageError();

        void showLoadingUI();

        /**
         * isLazy receives hasMoreResults, and totalItem receives the server's total count, not the
         * size of commentList.
         */
        void showCommentUI(List<TComment.Comment> commentList, boolean isCleanUi, boolean isLazy, long totalItem);

        void hideLoadingUI();

        void showFlagContentSuccess();

        void deleteCommentSuccess();

        void deleteCommentFail();
    }

}

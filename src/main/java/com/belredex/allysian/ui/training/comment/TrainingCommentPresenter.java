/*
 * Loads, flags and deletes training comments for a view through the Altazo note and flag APIs,
 * under the logged-in account. Each action first fetches the attached view and returns if there is
 * none. Load and delete wrap the request in showLoadingUI and hideLoadingUI. Each callback reports
 * its outcome to the view captured when the call started. The View also acts as the adapter's
 * Listener, so row button taps reach the screen that calls these methods.
 */
package com.belredex.allysian.ui.training.comment;

import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.TComment;
import com.belredex.allysian.domain.repository.TrainingRepository;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.NoteApiMap;

import java.util.List;

class TrainingCommentPresenter extends Presenter<TrainingCommentPresenter.View> {
    private TrainingRepository trainingRepository;
    private ServerAPI serverAPI;

    TrainingCommentPresenter(TrainingRepository trainingRepository) {
        this.trainingRepository = trainingRepository;
        this.serverAPI = Dependencies.getServerAPI();

    }

    void getTrainingComment(String levelId, String tierId, String postId) {
        View v = view();
        if (v == null) {
            return;
        }
        v.showLoadingUI();
        // postId must parse as a long. The callback uses the view captured before the request, so
        // results go to the view that was present when the call started.
        AltazoApiHelper.set(v.getContext()).accountId(UserDBEntity.loggedInId())
                .noteApi().performSearchNotes(ClassNameApiMap.ALBUM,
                Long.parseLong(postId),
                null,
                NoteApiMap.CREATED,
                null,
                true,
                0,
                1000,
                true, (status, altazoResponse, exception, paramToReturn) -> {
            switch (status) {
                case Valid:
                    // Only a Valid status counts as success; any other status shows the error, and
                    // the loading indicator is hidden in both branches.
                    List<TComment.Comment> comments = AltazoProxy.toTCommentList(altazoResponse.getItems());
                    v.showCommentUI(comments);
                    v.hideLoadingUI();
                    break;
                default:
                    v.showErrorMessage();
                    v.hideLoadingUI();
                    break;
            }
        });
    }

    void reportActivityPost(final String userId, final String postId, final String commentId) {
        View v = view();
        if (v == null) {
            return;
        }
        AltazoApiHelper.set(v.getContext()).accountId(UserDBEntity.loggedInId())
                .flagApi().performCreateFlag(ClassNameApiMap.NOTE, Long.parseLong(commentId), null, (status, sresponse, e, paramToReturn) -> {
                    switch (status) {
                        case Valid:
                            v.showFlagContentSuccess();
                            break;
                        default:
                            // Failure is shown as a short toast on the captured view's context
                            // rather than through a View method.
                            Toast.makeText(v.getContext(), R.string.message_error_report_activity, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void deleteComment(String postId, String commentId) {
        View v = view();
        if (v == null) {
            return;
        }
        v.showLoadingUI();
        // The loading indicator stays visible until the callback, which hides it after reporting
        // either success or failure.
        AltazoApiHelper.set(v.getContext()).accountId(UserDBEntity.loggedInId()).noteApi().performDeleteNote(Long.parseLong(commentId), (status, response, exception, paramToReturn) -> {
                switch (status) {
                    case Valid:
                        if (v != null) {
                            v.deleteCommentSuccess();
                            v.hideLoadingUI();
                        }
                        break;
                    default:
                        if (v != null) {
                            v.deleteCommentFail();
                            v.hideLoadingUI();
                        }
                }
        });
    }

    /**
     * Extends the adapter's Listener so that the same screen receives both the presenter's results
     * and the row button taps.
     */
    public interface View extends MvpView, TrainingCommentAdapter.Listener {

        void showCommentUI(List<TComment.Comment> comments);

        void showErrorMessage();

        void showLoadingUI();

        void hideLoadingUI();

        void showFlagContentSuccess();

        void deleteCommentSuccess();

        void deleteCommentFail();
    }
}

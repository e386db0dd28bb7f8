/*
 * Loads the steps of one challenge and completes single steps, optionally after uploading a selfie
 * photo first. getChallengeSteps fetches the steps from the repository, sorts them by creation
 * date on the io thread and stores them in the shared ChallengeManager, then tells the view to
 * show them. uploadImage sends the photo as multipart form data and hands the returned image path
 * and name to completedOneChallengeStep, which reports the completed step to the view with those
 * image fields attached. Each request is added to subscriptions, and its results arrive on the
 * main thread. The view is read once per call and reused inside the callbacks.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ActionSelfieStep;
import com.belredex.allysian.data.api.models.challenges.ChallengeStep;
import com.belredex.allysian.data.api.models.challenges.DataImageSelfie;
import com.belredex.allysian.domain.repository.ChallengeRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.home.contests.challenge.manager.ChallengeManager;
import com.belredex.allysian.ui.home.contests.challenge.manager.UpdateListenerChallenge;
import com.belredex.allysian.ui.home.contests.challenge.manager.UpdateListenerStep;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.ISO8601DateFormat;
import com.belredex.allysian.utils.ProgressRequestBody;

import java.io.File;
import java.text.ParseException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ChallengeStepsPresenter extends Presenter<ChallengeStepsPresenter.View> {

    /**
     * Used only for the photo upload; step loading and completion go through challengeRepository.
     */
    private ServerAPI serverAPI = Dependencies.getServerAPI();

    private ChallengeRepository challengeRepository;
    private ChallengeManager challengeManager;

    /**
     * The manager comes from ChallengeManager.getInstance(), the same call the completions
     * fragment uses. Steps stored here are therefore visible through that instance.
     */
    ChallengeStepsPresenter(String challengeCategory_id, ChallengeRepository challengeRepository) {
        this.challengeRepository = challengeRepository;
        this.challengeManager = ChallengeManager.getInstance();
    }

    void getChallengeSteps(String challengeCategory_id, final String challenge_id) {
        ChallengeStepsPresenter.View view = view();
        if (view == null) return;
        // When offline, the loading UI is hidden and a toast is shown, but the method does not
        // return, so the request below is still started.
        if (!CommonUtils.isNetworkOnline(view.getContext())) {
            view.hideLoadUI();
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
        }
        // The map step runs before observeOn, so sorting and caching happen on the io thread.
        // Collections.sort reorders results in place, so the emitted object passes through with
        // its list already sorted.
        subscriptions.add(challengeRepository.getStepsOfChallenges(challengeCategory_id, challenge_id)
                .map(listChallengeSteps -> {
                    List<ChallengeStep> challengeSteps = sortListByModified(listChallengeSteps.results);
                    challengeManager.addChallengeSteps(challenge_id, challengeSteps);
                    return listChallengeSteps;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        listChallengeStep -> {
                            // The emitted value is not read here; the sorted steps reach the view
                            // through the manager, where the map step stored them.
                            view.showContentChallengeSteps();
                        },
                        e -> view.showError()
                )
        );
    }

    // Sorts steps by creation date; steps without a date come first.
    private List<ChallengeStep> sortListByModified(List<ChallengeStep> challengeSteps) {
        // One ISO8601DateFormat is created per sort and shared by every comparison. Dated steps
        // end up in ascending order, oldest first. For example, steps with created values empty,
        // later and earlier come out as empty, earlier, later.
        Collections.sort(challengeSteps, new Comparator<ChallengeStep>() {
            ISO8601DateFormat dateFormat = new ISO8601DateFormat();
            public int compare(ChallengeStep o1, ChallengeStep o2) {
                if (TextUtils.isEmpty(o1.created) && TextUtils.isEmpty(o2.created)) {
                    return 0;
                }
                // Here only o2 lacks a date, so returning 1 places o1 after it; the next check is
                // the mirror case.
                if (TextUtils.isEmpty(o2.created)) {
                    return 1;
                }
                if (TextUtils.isEmpty(o1.created)) {
                    return -1;
                }
                try {
                    return dateFormat.parse(o1.created).compareTo(dateFormat.parse(o2.created));
                } catch (ParseException e) {
                    // An unparseable date aborts the whole sort. Because this runs inside map, the
                    // exception reaches the error handler and view.showError() is called.
                    throw new IllegalArgumentException(e);
                }
            }
        });
        return challengeSteps;
    }

    /**
     * A missing view makes this return silently without touching callbacks. When offline,
     * callbacks.onError() is called and the loading UI is hidden before returning.
     */
    private void completedOneChallengeStep(final String challengeCategory_id, final String challenge_id,
                                           final String step_id, final ActionSelfieStep uploadSelfiePhotoResponse,
                                           final ProgressRequestBody.UploadCallbacks callbacks) {
        ChallengeStepsPresenter.View view = view();
        if (view == null || !CommonUtils.isNetworkOnline(view.getContext())) {
            if (view != null) {
                callbacks.onError();
                view.hideLoadUI();
                Toast.makeText(view.getContext(), view.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        String path = "";
        String fileName = "";
        ActionSelfieStep selfieStep = null;
        // Without an upload response, an empty ActionSelfieStep is sent and path and fileName stay
        // empty. As a result, no image data is attached to the returned step.
        if (uploadSelfiePhotoResponse == null) selfieStep = new ActionSelfieStep();
        else {
            path = uploadSelfiePhotoResponse.image_path;
            fileName = uploadSelfiePhotoResponse.image_name;
            selfieStep = uploadSelfiePhotoResponse;
        }
        // These final copies exist so the success lambda can read the path and name.
        final String finalPath = path;
        final String finalFileName = fileName;
        subscriptions.add(challengeRepository.completedOneChallengeStep(challengeCategory_id, challenge_id, step_id, selfieStep)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        challengeCompletionStepResponse -> {
                            ChallengeStep challengeStep = challengeCompletionStepResponse.result;
                            // Only when both the path and the name are non-empty is the step's
                            // data replaced with a new DataImageSelfie holding them. This replaces
                            // whatever data the server returned for the step.
                            if (!TextUtils.isEmpty(finalPath) && !TextUtils.isEmpty(finalFileName)) {
                                challengeStep.data = new DataImageSelfie();
                                challengeStep.data.image_path = finalPath;
                                challengeStep.data.image_name = finalFileName;
                            }
                            view.completeSuccess(challengeStep);
                        },
                        e -> {
                            // A failed completion reports onError to the callbacks even when
                            // onFinish was already called after the upload.
                            callbacks.onError();
                            view.hideLoadUI();
                            view.showErrorComplete(e);
                        }
                )
        );
    }

    /**
     * The photo is uploaded first and the step completed second, chained in the success handler.
     * When offline, only a toast is shown and callbacks are not notified, unlike in
     * completedOneChallengeStep.
     */
    public void uploadImage(final File file,
                            final String challengeCategory_id, final String challenge_id, final String step_id,
                            final ProgressRequestBody.UploadCallbacks callbacks) {
        ChallengeStepsPresenter.View view = view();
        if (view == null) return;
        if (!CommonUtils.isNetworkOnline(view.getContext())) {
            view.hideLoadUI();
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
        } else {
            // A null file skips the upload: callbacks are finished and the step is completed with
            // no selfie.
            if (file == null) {
                callbacks.onFinish();
                ActionSelfieStep selfieStep = null;
                completedOneChallengeStep(challengeCategory_id, challenge_id, step_id, selfieStep, callbacks);
                return;
            }
            RequestBody fileRequestBody = generateFileRequestBody(file, callbacks);
            // This subscription is added to subscriptions, so it is cancelled with the others.
            subscriptions.add(serverAPI.uploadSelfiePhoto(fileRequestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            uploadSelfiePhotoResponse -> {
                                // Only image_path and image_name are copied from the upload
                                // response into a new request object for the completion call.
                                ActionSelfieStep selfieStep = new ActionSelfieStep();
                                selfieStep.image_path = uploadSelfiePhotoResponse.image_path;
                                selfieStep.image_name = uploadSelfiePhotoResponse.image_name;
                                // onFinish marks the end of the upload before the completion
                                // request starts; that request can still call onError later.
                                callbacks.onFinish();
                                completedOneChallengeStep(challengeCategory_id, challenge_id, step_id, selfieStep, callbacks);
                            },
                            e -> {
                                callbacks.onError();
                                view.hideLoadUI();
                                Toast.makeText(view.getContext(), R.string.error_upload_selfie_photo, Toast.LENGTH_SHORT).show();
                            }
                    ));
        }
    }

    /**
     * Wraps the file in a ProgressRequestBody given the callbacks, then puts it in a single form
     * part named "file" with the file's own name.
     */
    private RequestBody generateFileRequestBody(File file, ProgressRequestBody.UploadCallbacks callbacks) {
        ProgressRequestBody fileRequestBody = new ProgressRequestBody(file, callbacks);

        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileRequestBody)
                .build();
    }


    /**
     * Returns false for a null context or an empty package name. Otherwise it returns true exactly
     * when getPackageInfo finds the package; NameNotFoundException means false. The returned
     * PackageInfo is discarded, so GET_ACTIVITIES has no effect on the result.
     */
    boolean isAppInstalled(Context context, String packageName) {
        boolean installed = false;
        if (context == null || TextUtils.isEmpty(packageName))
            return installed;
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Besides these callbacks, the view must also handle pull-to-refresh, the adapter's step and
     * redeem events, and the manager's step and challenge updates.
     */
    public interface View extends MvpView, SwipeRefreshLayout.OnRefreshListener,
            ChallengeStepsAdapter.ChallengeStepEvent, ChallengeStepsAdapter.ListenerRedeem,
            UpdateListenerStep, UpdateListenerChallenge {
        void showContentChallengeSteps();

        void showError();

        void completeSuccess(ChallengeStep challengeStep);

        void showErrorComplete(Throwable e);

        void openCamera();

        void openLastPhoto();

        void openGallery();

        void showLoadUI();

        void hideLoadUI();

        void updateChallengeStepUI(ChallengeStep challengeStepUpdate);
    }
}

/*
 * Drives the voting contest screen by uploading selfie photos, loading the user's own photos and
 * fetching the branding color, then pushing each result to the attached View. Upload flags,
 * timestamps and photo lists live in a Selfie taken from VotingContestManager for the contest id
 * when the presenter is built. Network calls run on the io scheduler and deliver on the Android
 * main thread, and every callback checks view() for null before touching the UI.
 */
package com.belredex.allysian.ui.home.contests.voting;

import android.widget.RadioGroup;

import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.repository.ContestsRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.home.contests.voting.manager.ChangeStatusListener;
import com.belredex.allysian.ui.home.contests.voting.manager.Selfie;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;
import com.belredex.allysian.utils.ProgressRequestBody;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class VotingContestActivityPresenter extends Presenter<VotingContestActivityPresenter.View> {

    private ContestsRepository contestsRepository;
    private GetBrandingColor brandingColor;
    private String contest_id;
    /**
     * Per-contest state shared by the upload and photo-loading paths, which both read and change
     * it.
     */
    private Selfie selfie;


    VotingContestActivityPresenter(String contest_id, ContestsRepository contestsRepository,GetBrandingColor brandingColor) {
        this.contestsRepository = contestsRepository;
        this.selfie = VotingContestManager.getsInstance().getSelfie(contest_id);
        this.brandingColor = brandingColor;
        this.contest_id = contest_id;
    }


    /**
     * The contestId argument is what gets sent, while the Selfie updated here belongs to the
     * constructor's contest_id, so the two are expected to match.
     */
    void uploadPhoto(String contestId, File file, ProgressRequestBody.UploadCallbacks callbacks) {
        RequestBody body = generateFileRequestBody(file, callbacks);
        // Stamped before the request starts; success stamps it again and failure resets it to 0.
        selfie.setTimeUploadPhoto(System.currentTimeMillis());
        subscriptions.add(contestsRepository.uploadSelfieContestPhoto(contestId, body)
                .map(uploadSelfieConstestPhotoResponse -> uploadSelfieConstestPhotoResponse.result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(selfieContestPhoto -> {
                    // Uploads are re-enabled even with no view attached, but the timestamp refresh
                    // and the merge of the returned photo happen only when view() is non-null.
                    selfie.updateCanUpload(true);
                    View view = view();
                    if (view != null) {
                        view.uploadPhotoDone();
                        selfie.setTimeUploadPhoto(System.currentTimeMillis());
                        selfie.updateChildPhotos(selfieContestPhoto);
                    }

                }, e -> {
                    // On failure the Selfie is rolled back before the view is told: the timestamp
                    // goes to 0, uploads are allowed again and the pending photo is dropped.
                    selfie.setTimeUploadPhoto(0L);
                    selfie.updateCanUpload(true);
                    selfie.deletePhotoUpload();
                    View view = view();
                    if (view != null) {
                        view.errorUploadPhoto();
                    }
                }));
    }

    /**
     * Loads the page selfie.myPhotosPage of the user's photos; isRequestMyPhotos is set only on
     * success, and failure just shows an error.
     */
    void countPhotos() {
        // The map step stores the response in the Selfie on the io thread, so the Selfie is filled
        // even when no view is attached to redraw the tabs.
        contestsRepository.getMyPhotosSelfie(contest_id, selfie.myPhotosPage).map(myPhotosResponse -> {
            selfie.setMyPhoto(myPhotosResponse,true);
            return myPhotosResponse;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myPhotosResponse -> {
                    selfie.isRequestMyPhotos = true;
                    View v = view();
                    if (v != null) {
                        v.renderTabsBar();
                    }
                }, throwable -> {
                    View v = view();
                    if (v != null) {
                        v.showErrorLoadingPhotos();
                    }
                });

    }

    /**
     * Only onNext reaches the view; errors go to DefaultSubscriber's own handling.
     */
    void getBrandingColor() {
        brandingColor.execute(new DefaultSubscriber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(String color) {
                super.onNext(color);
                View view = VotingContestActivityPresenter.this.view();
                if (view != null) {
                    view.setupBrandingColor(color);
                }
            }
        });
    }


    /**
     * Builds a one-part multipart form, with the part named "file" and carrying the file's name,
     * whose ProgressRequestBody reports progress to callbacks as the body is written.
     */
    private RequestBody generateFileRequestBody(File file, ProgressRequestBody.UploadCallbacks callbacks) {
        ProgressRequestBody fileBody = new ProgressRequestBody(file, callbacks);
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
    }

    interface ListenerCountDown {
        void stopCountDown();
    }

    interface View extends MvpView, RadioGroup.OnCheckedChangeListener, ChangeStatusListener, FragmentHelper.FragmentAction, ProgressRequestBody.UploadCallbacks,ListenerCountDown {
        void errorUploadPhoto();
        void showErrorLoadingPhotos();
        void renderTabsBar();
        void showDetailPhoto();
        void setupBrandingColor(String color);
        void uploadPhotoDone();
        void showLoading();
        void hideLoading();
    }
}

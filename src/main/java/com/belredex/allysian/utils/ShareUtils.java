/*
 * Shares the app as a posted activity. shareTheApp loads the app's share info through the
 * ShareAppInfo interactor and downloads the app icon into the cache directory; the download
 * callback then calls shareTheAppInternal. That method reads sharing settings from the repository,
 * uploads the icon as an asset, builds an activity post around the returned asset id and, once the
 * post succeeds, opens the share flow through ShareHelp. The one ShareUtilsListener is told when
 * the flow ends on most paths, whether it succeeded or failed.
 */
package com.belredex.allysian.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.ShareAppInfo;
import com.belredex.allysian.altazo.ActivityPostFactory;
import com.belredex.allysian.altazo.ShareHelp;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.white_label.AppInfoToShare;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.tasks.DownloadFileFromURL;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.loader.MimeUtils;
import com.altazo.utils.Utils;
import com.squareup.okhttp.MediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class ShareUtils {

    /**
     * Used for the cache directory, string resources and the support fragment manager, so it must
     * be an AppCompatActivity.
     */
    private AppCompatActivity context;

    /**
     * The cast throws ClassCastException for any Context that is not an AppCompatActivity, such as
     * the application context.
     */
    public ShareUtils(Context context) {
        this.context = (AppCompatActivity) context;
    }

    public void shareTheApp(final ShareUtilsListener listener) {
        // A new repository and interactor are built on every call, so nothing is kept between
        // shares.
        WhiteLabelDataRepository mRepository = new WhiteLabelDataRepository(SkylabApplication.getInstance().getApplicationContext());
        ShareAppInfo shareAppInfo = new ShareAppInfo(mRepository, new JobExecutor(), new UIThread());
        shareAppInfo.execute(new DefaultSubscriber<AppInfoToShare>() {
            @Override
            public void onNext(final AppInfoToShare appInfo) {
                super.onNext(appInfo);

                String fileImage;
                ContextWrapper cw = new ContextWrapper(context);
                // The cached file's extension follows the icon URL: sharing_img.gif if Utils.isGif
                // accepts it, sharing_img.jpg if Utils.isJpg does, and sharing_img.png for
                // anything else. That extension later sets the upload's MIME type.
                if (Utils.isGif(appInfo.getAppIconUrl())) {
                    fileImage = cw.getCacheDir().getAbsolutePath() + File.separator + "sharing_img" + ".gif";
                } else if (Utils.isJpg(appInfo.getAppIconUrl())) {
                    fileImage = cw.getCacheDir().getAbsolutePath() + File.separator + "sharing_img" + ".jpg";
                } else {
                    fileImage = cw.getCacheDir().getAbsolutePath() + File.separator + "sharing_img" + ".png";
                }

                // The path is fixed, so every share reuses the same file; the old copy is removed
                // before the new download writes there.
                File file = new File(fileImage);
                if (file.exists()) {
                    file.delete();
                }

                // The callback gets the downloaded file's path and hands it on with the same
                // listener and app info.
                DownloadFileFromURL mDownloadUrlTask = new DownloadFileFromURL(fileImage,
                        url -> shareTheAppInternal(new File(url), listener, appInfo));

                mDownloadUrlTask.execute(appInfo.getAppIconUrl());
            }

            // Errors while loading share info end the flow, and the listener is still called.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (listener != null) {
                    listener.sharedTheApp();
                }
            }
        });
    }

    private void shareTheAppInternal(final File file, final ShareUtilsListener listener, final AppInfoToShare appInfo) {
        // When the network check fails the method returns here and no upload or listener call
        // follows.
        if (CommonUtils.isNetworkOnline(context)) {
            // The MIME type comes from the file extension, so the sharing_img.png chosen above
            // leads to a PNG type for the upload.
            String mediaType = MediaType.parse(MimeUtils.guessMimeTypeFromExtension(MimeUtils.getFileExtension(file.getAbsolutePath()))).toString();

            WhiteLabelDataRepository mRepository = new WhiteLabelDataRepository(SkylabApplication.getInstance().getApplicationContext());
            // The sharing data is a pair: first is parsed as the task type id and second is used
            // as an analytics tag. Observing on the main thread starts the upload and later UI
            // work there.
            mRepository.geSharingData()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(sharing -> AltazoApiHelper.noContext()
                            .accountId(UserDBEntity.loggedInId())
                            .assetApi()
                            .performUploadAsset(null
                                    , file.getAbsolutePath()
                                    , null
                                    , mediaType
                                    , null
                                    , null
                                    , null
                                    , null
                                    , file.getName()
                                    , null
                                    , null
                                    , null
                                    , (status, response, error, requestOptions) -> {
                                switch (status) {
                                    case Valid:
                                        UserDBEntity user = UserDBEntity.get();
                                        // With no logged-in user the callback returns here and
                                        // builds no post.
                                        if (user == null) {
                                            return;
                                        }
                                        String postTitle = user.displayName();
                                        Long taskTypeId = null;
                                        // If sharing.first is not a number, the failure is logged
                                        // and taskTypeId stays null, so the post is still built
                                        // without it.
                                        try {
                                            taskTypeId = Long.valueOf(sharing.first);
                                        } catch (Throwable throwable) {
                                            LogCat.e("ShareUtils", "Failed to parse taskTypeId from \"sharing_achievement_id\"", throwable);
                                        }

                                        List<String> additionalTags = null;
                                        // The tag list is created only for a non-empty second
                                        // value; otherwise null is passed.
                                        if (!TextUtils.isEmpty(sharing.second)) {
                                            additionalTags = new ArrayList<>();
                                            additionalTags.add(sharing.second);
                                        }

                                        // When appInfo.isCreateActivity() is false, the post goes
                                        // to the "activity-noshare" album type instead of
                                        // "activity".
                                        String albumType = "activity";
                                        if (!appInfo.isCreateActivity()) {
                                            albumType = "activity-noshare";
                                        }
                                        // Called before the update chain, which then sets each
                                        // field of the post and its finish listener.
                                        ActivityPostFactory.startNewCreateActivity();
                                        ActivityPostFactory.updateCreateActivity()
                                                .title(context.getString(R.string.username_shared_the_appname_application, postTitle, context.getString(R.string.app_name)))
                                                .assetId(response.getAssetId())
                                                .albumTypes(new ArrayList<>(Arrays.asList(albumType)))
                                                .additionalAnalyticsTags(additionalTags)
                                                .bottomTierCount(0)
                                                .taskTypeId(taskTypeId)
                                                .photoVerify(0)
                                                .sourceModel("post")
                                                .cardSize("large")
                                                .sendAnalytics(true)
                                                .autoReleaseOnFinish(true)
                                                .customFinishListener((status1, response1, error1, requestOptions1) -> {
                                                    // The share sheet opens only when the post call
                                                    // returns Valid. The listener is told in either
                                                    // case.
                                                    if (status1 == AltazoApiCall.Status.Valid) {
                                                        ActivityItem activityItem = AltazoProxy.toActivityItem(response1);
                                                        CallbackManager callbackManager = ShareHelp.shareApp(context, context.getSupportFragmentManager(),
                                                                activityItem, context.getString(R.string.share_the_app));
                                                        // The CallbackManager from ShareHelp is kept on the
                                                        // activity only when it is a BaseActivity; otherwise
                                                        // it is dropped.
                                                        if (context instanceof BaseActivity) {
                                                            ((BaseActivity) context).callbackManager = callbackManager;
                                                        }
                                                    }
                                                    if (listener != null) {
                                                        listener.sharedTheApp();
                                                    }
                                                });
                                        break;
                                    // Any upload status other than Valid ends the flow: the error,
                                    // if any, is printed and the listener is told.
                                    default:
                                        if (error != null) {
                                            error.printStackTrace();
                                        }
                                        if (listener != null) {
                                            listener.sharedTheApp();
                                        }
                                        break;
                                }
                            }), throwable -> {
                                // A failure in the sharing-data stream also ends the flow with a
                                // listener call.
                                throwable.printStackTrace();
                                if (listener != null) {
                                    listener.sharedTheApp();
                                }
                            });
        }
    }

    /**
     * The one callback takes no arguments, so callers learn only that the share flow ended, not
     * whether it succeeded.
     */
    public interface ShareUtilsListener {
        void sharedTheApp();
    }

}

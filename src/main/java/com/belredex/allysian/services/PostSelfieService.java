/*
 * Uploads one image file as an Altazo asset, creates a public activity album from it for the given
 * task type, then posts queued comment texts onto that album one at a time. Control runs as a
 * chain of SDK callbacks: uploadImage, then resizeImageRequest, then postTaskSelfie, which calls
 * updateTasks and starts the postNextComment chain; the service stops itself at the end of each
 * finished path. Intents share state through the fields: "upload_image" resets activityId, and
 * "add_comment" only queues text until activityId is set by a created album. A
 * CancelSelfiePostEvent on the RxBus tears the post down, and uploadSubscriptions set to null
 * marks it as cancelled.
 */
package com.belredex.allysian.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.belredex.allysian.Constants;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.UpdateTasksRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.ActionTasksUpdateRepository;
import com.belredex.allysian.data.repository.TaskDataRepository;
import com.belredex.allysian.data.repository.UserActivitiesDataRepository;
import com.belredex.allysian.domain.repository.user.UserActivitiesRepository;
import com.belredex.allysian.event_bus.rxbus.RxBusPublish;
import com.belredex.allysian.event_bus.rxbus.events.CancelSelfiePostEvent;
import com.belredex.allysian.event_bus.rxbus.events.ErrorUploadSelfieEvent;
import com.belredex.allysian.event_bus.rxbus.events.SelfieStateEvent;
import com.belredex.allysian.event_bus.rxbus.events.SelfieUploadProgressEvent;
import com.belredex.allysian.event_bus.rxbus.events.SelfieUploadingState;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.ProgressRequestBody;
import com.belredex.allysian.utils.downloadimage.FileUtil;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.responses.ActivityAlbumMetaData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.loader.MimeUtils;
import com.altazo.sdk.responses.AlbumResponse;
import com.altazo.sdk.responses.AssetResponse;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Started service that uploads one image as a Altazo asset, creates an activity album from it,
 * then posts any queued comments onto that album. Progress and state go out on the RxBus;
 * user-facing errors go out as Error events on the default EventBus.
 */
public class PostSelfieService extends Service {
    private final ServerAPI serverAPI;

    /**
     * Payload posted on the default EventBus to report a user-facing failure; the text always
     * comes from a string resource.
     */
    @SuppressWarnings("unused")
    public class Error {
        public final String text;

        public Error(String text) {
            this.text = text;
        }
    }

    private final TaskDataRepository taskRepository;

    private static final long NO_ID = -1L;
    /**
     * Pending comment texts, drained first in, first out by postNextComment; a comment can be
     * queued before the album exists.
     */
    private Queue<String> commentTexts = new ArrayDeque<>();
    /**
     * NO_ID means the intent carried no task type; postTaskSelfie then ends the post without
     * creating an album.
     */
    private long taskTypeId = NO_ID;
    private String tashHashkey = null;
    /**
     * Album id as a string; it is null from the start of each upload until the album is created,
     * which makes "add_comment" only queue.
     */
    private String activityId;
    /**
     * Set only by generateFileRequestBody; notificationProgress picks the GIF title when it is
     * "image/gif".
     */
    private String contentType;
    private Notification.Builder notificationBuilder;
    private NotificationManager notificationManager;
    /**
     * Fixed id, so the progress notification is replaced rather than stacked, and
     * hideNotificationProgress cancels that one notification.
     */
    private Integer notificationID = 1100;
    /**
     * Null doubles as the cancelled flag read by the upload callback and by cancelPost.
     */
    private CompositeSubscription uploadSubscriptions;

    private UserActivitiesRepository userActivitiesRepository;
    private final CompositeSubscription subscriptions;
    private RxBusPublish bus;

    /**
     * The bus subscription is made in the constructor and added to subscriptions, which is
     * unsubscribed in onDestroy.
     */
    public PostSelfieService() {
        serverAPI = Dependencies.getServerAPI();
        taskRepository = new TaskDataRepository(serverAPI);
        userActivitiesRepository = new UserActivitiesDataRepository(serverAPI);
        subscriptions = new CompositeSubscription();
        uploadSubscriptions = new CompositeSubscription();
        bus = RxBusPublish.getInstance();
        subscriptions.add(bus.toObservable()
                .subscribe(event -> {
                    if (event instanceof CancelSelfiePostEvent) {
                        Timber.e("---------> CANCEL POST <---------");
                        cancelPost();
                        return;
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * START_STICKY lets the system restart the service with a null intent, which onHandleIntent
     * ignores.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onHandleIntent(intent);
        return START_STICKY;
    }

    /**
     * Handles two actions; an intent without an action or extras, or with any other action, does
     * nothing.
     */
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null || intent.getExtras() == null) {
            return;
        }

        String action = intent.getAction();
        if (action.equals("upload_image")) {
            String filePath = intent.getExtras().getString("file_path");
            // A missing "task_type_id" leaves NO_ID, which makes postTaskSelfie stop after the
            // upload.
            taskTypeId = intent.getExtras().getLong("task_type_id", NO_ID);
            activityId = null;
            tashHashkey = intent.getExtras().getString("task_hashkey_id", null);
            if (!TextUtils.isEmpty(tashHashkey)) {
                // The hashkey is collected in the shared task list; updateTasks later sends the
                // whole list and removes the sent hashkeys on success.
                ActionTasksUpdateRepository.getInstance().getTaskList().add(tashHashkey);
            }
            // The hashkey is recorded even when no file path is given, so it is still sent by a
            // later updateTasks call.
            if (null != filePath)
                uploadImage(new File(filePath));

        } else if (action.equals("add_comment")) {
            commentTexts.add(intent.getExtras().getString("text"));
            // The comment is posted at once only if an album already exists; otherwise it waits
            // and postTaskSelfie drains the queue after creating the album.
            if (!TextUtils.isEmpty(activityId)) {
                postNextComment();
            }
        }
    }

    /**
     * Shows an indeterminate progress notification; the title switches to the GIF text only when
     * contentType is "image/gif".
     */
    private void notificationProgress() {

        String appName = getString(R.string.app_name);
        String notificationTitleUploadImage = getString(R.string.cool_pic);
        String message = getString(R.string.optimizing_image_message);

        if (!TextUtils.isEmpty(contentType) && "image/gif".equals(contentType))
            notificationTitleUploadImage = getString(R.string.cool_gif_title);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationBuilder = new Notification.Builder(this);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(notificationTitleUploadImage)
                .setContentText(message)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setProgress(0, 0, true);
        // From Android O, a notification needs a channel, so the channels are created before the
        // channel id is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            SkylabApplication.getInstance().initPushChannels();
            notificationBuilder.setChannelId(Constants.NOTIFICATION_CHANNEL_DEFAULT);
        }
        notificationManager.notify(notificationID, notificationBuilder.build());
    }

    /**
     * Switches the builder to a determinate bar out of 100, so percentage is expected to be 0 to
     * 100.
     */
    private void updateProgress(int percentage) {
        notificationBuilder.setProgress(100, percentage, false);
    }

    /**
     * Only the notificationID notification is removed. The null
     * check covers a hide that runs before notificationProgress.
     */
    private void hideNotificationProgress() {
        if (notificationBuilder != null) {
            notificationBuilder.setProgress(0, 0, false);
            notificationManager.cancel(notificationID);
        }
    }

    public void uploadImage(File imageFile) {

        // When offline, only the Error event goes out: no notification, no state event and no
        // upload.
        if (!CommonUtils.isNetworkOnline(PostSelfieService.this)) {
            EventBus.getDefault().post(new Error(getString(R.string.errors_connection)));
            return;
        }

        String extension = MimeUtils.getFileExtension(imageFile.getAbsolutePath());
        String mimeType = MimeUtils.guessMimeTypeFromExtension(extension);

        // If no media type can be parsed from the guessed MIME type, the upload below is declared
        // as "image/png".
        MediaType type = MediaType.parse(mimeType);
        LogCat.e("PostSelfieService", "TEST MediaType: " + (type == null ? "null" : type.toString()));

        // The notification, the UPLOADING state and the "Started" analytics all go out before the
        // request starts.
        notificationProgress();
        bus.send(new SelfieStateEvent(SelfieUploadingState.UPLOADING_STATE.getValue()));
        AltazoManager.getInstance().sendAnalytics("Usage", "Send Action Card", "Started");
        AltazoApiHelper.set(PostSelfieService.this)
                .accountId(UserDBEntity.loggedInId())
                .assetApi().performUploadAsset(null, imageFile.getAbsolutePath(),
                        null, type != null ? type.toString() : "image/png", null, null, null,
                    null, imageFile.getName(), null, null, null, (status, response, error, args) -> {
                    if (uploadSubscriptions == null) {
                        // The post was cancelled while the file uploaded: no album is made.
                        return;
                    }
                    // A Valid upload reports half progress, then hands the asset to
                    // resizeImageRequest; any other status runs the error path.
                    switch (status) {
                        case Valid:
                    bus.send(new SelfieUploadProgressEvent(50));
                            resizeImageRequest(response);
                            break;
                        default:
                            AltazoManager.getInstance().sendAnalytics("Usage", "Send Action Card", "Failed");
                            bus.send(new ErrorUploadSelfieEvent());
                            hideNotificationProgress();
                            EventBus.getDefault().post(new Error(
                                    getString(R.string.error_upload_selfie_photo)
                            ));
                            if (null != error) error.printStackTrace();
                            break;
                    }
                });
    }

    // Cancel any ongoing Post
    private void cancelPost() {
        AltazoManager.getInstance().sendAnalytics("Usage", "Send Action Card", "Canceled");
        bus.send(new SelfieStateEvent(SelfieUploadingState.UNDEFINED_STATE.getValue()));
        if (uploadSubscriptions != null) {
            uploadSubscriptions.unsubscribe();
            // Unsubscribing subscriptions also ends the constructor's bus listener, so this
            // instance gets no further cancel events.
            subscriptions.unsubscribe();
            hideNotificationProgress();
            uploadSubscriptions = null;
            stopSelf();
        }
    }

    /**
     * Builds a multipart form with the file, a random name and a fixed "assets/" path, e.g.
     * "cat.gif" becomes "<uuid>.gif" and sets contentType to "image/gif"; any other extension gets
     * ".jpg" and "image/jpeg".
     */
    private RequestBody generateFileRequestBody(File file) {
        String uid = UUID.randomUUID().toString();
        String imageName;
        if ((FileUtil.isGifExtension(file.getAbsolutePath()))) {
            imageName = uid + ".gif";
            contentType = "image/gif";
        } else {
            imageName = uid + ".jpg";
            contentType = "image/jpeg";
        }
        ProgressRequestBody requestFile = new ProgressRequestBody(file, new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                updateProgress(percentage);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {
            }
        });

        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestFile)
                .addFormDataPart("image_name", imageName)
                .addFormDataPart("image_path", "assets/")
                .build();
    }

    /**
     * Sends the RESIZE state, then checks the upload response: a valid asset gives full progress
     * and goes on to album creation, while a missing or invalid one ends the post with error
     * events.
     */
    private void resizeImageRequest(AssetResponse imageResponse) {
        bus.send(new SelfieStateEvent(SelfieUploadingState.RESIZE_STATE.getValue()));

        if (imageResponse != null && imageResponse.isValid()) {
            bus.send(new SelfieUploadProgressEvent(100));
            postTaskSelfie(String.valueOf(imageResponse.getAssetId()));
        } else {
           bus.send(new ErrorUploadSelfieEvent());
           hideNotificationProgress();
           EventBus.getDefault().post(new Error(getString(R.string.error_upload_selfie_photo)));
           stopSelf();
        }

    }


      /**
       * Without a task type no album is created and the service stops, so queued comments
       * remain unsent.
       */
      private void postTaskSelfie(String imageAssetId) {
           if (taskTypeId == NO_ID) {
               hideNotificationProgress();
               bus.send(new SelfieStateEvent(SelfieUploadingState.UNDEFINED_STATE.getValue()));
               stopSelf();
               return;
           }

           // All metadata fields are fixed values except the timestamp, the logged-in user and
           // taskTypeId.
           String activityTitle = getString(R.string.took_a_pic);
           final ActivityAlbumMetaData metaData = new ActivityAlbumMetaData();
           metaData.setTimestamp(DateUtils.convertTimestampToDate(
                   System.currentTimeMillis(), DateUtils.DATE_TIME_SERVER_FORMAT));
           metaData.setHashkey("ACTIVITIES:|h");
           metaData.setAction_title("");
           metaData.setAudience(0);
           metaData.setObject_id(null);
           metaData.setUser_id(UserDBEntity.loggedInId());
           metaData.setCard_size("large");
           metaData.setTask_count(1);
           metaData.setShow_category_tasks(true);
           metaData.setSource_id(null);
           metaData.setSource_type_id(null);
           metaData.setTask_type_id(taskTypeId);
           metaData.setPhoto_verify(1);
           metaData.setTag_ids(Collections.singletonList(16916L));
           // The metadata is serialised with the SDK's Gson and passed to the album call as
           // metaJson.
           String metaJson = Altazo.getInstance().getGson().toJson(metaData, ActivityAlbumMetaData.class);
           AltazoApiHelper.set(this)
                   .accountId(UserDBEntity.loggedInId())
                   .albumApi().performCreateAlbum(activityTitle, null, Long.parseLong(imageAssetId),
                           null, null, null, null, null, null, null,
                           "activity", taskTypeId, null, true,
                           true, false, true, null, null,
                           Visibility.PUBLIC, null, null, metaJson, (status, response, error, args) -> {
                               // Only Valid creates the activity; any other status reports a
                               // connection error.
                               switch (status) {
                                   case Valid:
                                       AltazoManager.getInstance().sendAnalytics("Usage", "Send Action Card", "Ended");
                                       // activityId must be set before postNextComment runs, since
                                       // each comment is created on this album id.
                                       activityId = response.getAlbumId().toString();
                                       // Posted sticky, so a subscriber that registers after this
                                       // point still receives the new activity item.
                                       EventBus.getDefault().postSticky(AltazoProxy.toActivityItem(response));
                                       hideNotificationProgress();
                                       // updateTasks runs on its own subscription, so stopping the
                                       // service below does not wait for it.
                                       updateTasks(ActionTasksUpdateRepository.getInstance().getTaskList());
                                       if (!commentTexts.isEmpty()) {
                                           postNextComment();
                                       } else {
                                           bus.send(new SelfieStateEvent(SelfieUploadingState.UNDEFINED_STATE.getValue()));
                                           stopSelf();
                                       }
                                       break;
                                    default:
                                        AltazoManager.getInstance().sendAnalytics("Usage", "Send Action Card", "Failed");
                                        bus.send(new ErrorUploadSelfieEvent());
                                        hideNotificationProgress();
                                        EventBus.getDefault().post(new Error(
                                                getString(R.string.errors_connection)
                                        ));
                                       if (null != error) error.printStackTrace();
                                       break;
                               }
                   });

    }

    /**
     * The sent hashkeys are removed from the shared task list, and the root task counts and the
     * parent task are cleared, only on success. After a failure they are kept for the next call.
     */
    void updateTasks(List<String> taskList) {
       // The snapshot is taken before the request, so only these hashkeys are removed on success
       // and any added meanwhile stay for a later call.
       final List<String> sentTasks = new ArrayList<>(taskList);
       UpdateTasksRequest updateTasksRequest = new UpdateTasksRequest(taskList);
       Timber.d(updateTasksRequest.toFormRequest());
        taskRepository.updateTasks(getLoggedInUserId(), updateTasksRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    ActionTasksUpdateRepository.getInstance().getTaskList().removeAll(sentTasks);
                    ActionTasksUpdateRepository.getInstance().getRootTaskCount().clear();
                    ActionTasksUpdateRepository.getInstance().setParentTask(null);
                    Timber.e(o.toString());
                }, throwable -> Log.e("updateTasks", "updateTasks: ", throwable));

   }

   /**
    * Returns null when no user is stored.
    */
   private String getLoggedInUserId() {
       UserDBEntity user_db = UserDBEntity.get();
       return user_db == null ? null : user_db.user_id;
   }

    /**
     * Takes the head of commentTexts off the queue and posts it as a note on the album; each Valid
     * reply starts the next one, so requests never overlap. For the queue ["a", "b"], "a" is sent,
     * then "b", then the state is reset, the last note is posted sticky and the service stops.
     */
    private void postNextComment() {

        UserDBEntity user_db = UserDBEntity.get();
        String userId = user_db == null ? "" : user_db.user_id;
        AltazoApiHelper.set(this)
                .accountId(Long.parseLong(userId))
                .noteApi().performCreateNote(ClassNameApiMap.ALBUM, Long.parseLong(activityId),
                        commentTexts.poll(), null, null, null, null,
                    null, null,  (status, response, error, args) -> {
                    switch (status) {
                        case Valid:
                            if (commentTexts.isEmpty()) {
                                bus.send(new SelfieStateEvent(SelfieUploadingState.UNDEFINED_STATE.getValue()));
                                EventBus.getDefault().postSticky(AltazoProxy.toComment(response));
                                stopSelf();
                            } else {
                                postNextComment();
                            }
                            break;
                        default:
                            EventBus.getDefault().post(new Error(getString(R.string.errors_connection)));
                            break;
                    }
        });
    }

    /**
     * Unsubscribing again after cancelPost has no further effect on a CompositeSubscription.
     */
    @Override
    public void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Null means the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Builds "activity" albums on the Altazo backend from task selections, liked posts and other
 * sources. Callers share one static builder that holds a single pending CreateActivityEvent. They
 * call startNewCreateActivity, then chain setters on updateCreateActivity, then call execute.
 * Execute passes every field to the long createActivity overload. That method assembles
 * ActivityAlbumMetaData, resolves hash tags and mentions, fetches server time, creates one album
 * per album type and then fetches the full album for the finished listener. The shared builder
 * means starting a new event discards any event that has not been released, and setters called
 * with no event begun only log and are ignored.
 */
package com.belredex.allysian.altazo;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.linkedin.android.spyglass.mentions.Mentionable;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.entities.Task;
import com.belredex.allysian.ui.createpost.CreatePostActivity;
import com.belredex.allysian.ui.view.AtMentionMentionable;
import com.belredex.allysian.ui.view.HashTagMentionable;
import com.belredex.allysian.utils.DateUtils;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.AccountHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.responses.ActivityAlbumMetaData;
import com.altazo.responses.AudienceInfo;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AchievementResponse;
import com.altazo.sdk.responses.AchievementTierResponse;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AssetResponse;
import com.altazo.sdk.responses.LocationResponse;
import com.altazo.sdk.responses.ServerTimeResponse;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.NotImplementedError;
import kotlin.random.Random;

public class ActivityPostFactory {
    /**
     * Passed as the single extra object to the finished listener when the single-task path ends
     * without creating an album, so listeners can tell that case apart from a real album result.
     */
    public final static String RESULT_CREATE_ACTIVITY_SINGLE_TASK_ANALYTICS = "RESULT_CREATE_ACTIVITY_SINGLE_TASK_ANALYTICS";

    private static final String TAG = ActivityPostFactory.class.getSimpleName();

    /**
     * Process-wide builder shared by every caller. Only one event can be pending at a time, so a
     * second startNewCreateActivity before release replaces the first event with a logged warning.
     */
    static CreateActivityEvent.CreateActivityEventBuilder createActivityEventBuilder = CreateActivityEvent.builder();

    /**
     * Derives the builder fields from a task selection and runs the event. taskTypeResponses must
     * be non-null and non-empty: the link is read from index 0 and getActionAssetId iterates the
     * list. Only the first task supplies the link title, value and URL, even when several tasks
     * are selected.
     */
    public static void createActivity(TaskTypeResponse parentTask,
                                      Category parentCategory,
                                      List<TaskTypeResponse> taskTypeResponses,
                                      int photoVerify,
                                      Location rawLocation,
                                      LocationResponse selectedLocation,
                                      IEventResults callback) {
        ActivityItem.LinkTo linkTo = new ActivityItem.LinkTo();
        linkTo.title = taskTypeResponses.get(0).title;
        // A task with no linkto still gets a LinkTo object with a null value; only its title and
        // URL are copied.
        linkTo.value = taskTypeResponses.get(0).linkto != null ? taskTypeResponses.get(0).linkto.value : null;
        linkTo.url = taskTypeResponses.get(0).linkto_url;
        // Computed once and reused for the title, the tier count and the task type id, so all
        // three agree on which tasks count.
        BottomTierInfo bottomTier = getBottomTierInfo(parentTask, taskTypeResponses);

        // Must come before updateCreateActivity; otherwise every setter below finds no event, logs
        // an error and leaves its field unset.
        startNewCreateActivity();
        // Fields not set here, such as description, categoryId and visibility, keep their
        // defaults. A null visibility is not PUBLIC, so it reaches the album request unchanged.
        // The unselected list comes from getUnselectedTasks, which fills it inside a callback. Its
        // contents when createActivity reads them depend on whether that callback has already run.
        updateCreateActivity()
                .autoReleaseOnFinish(true)
                .additionalAnalyticsTags(null)
                .albumTypes(new ArrayList<>(Collections.singletonList("activity")))
                .assetId(getActionAssetId(taskTypeResponses))
                .bottomTierCount(bottomTier.count)
                .cardSize(getCardSize())
                .customFinishListener(null)
                .title(getActionTitle(parentCategory, taskTypeResponses, bottomTier))
                .linkTo(linkTo)
                .objectId(null)
                .parentTask(parentTask)
                .photoVerify(photoVerify)
                .rawLocation(rawLocation)
                .relatedObject(null)
                .sendAnalytics(true)
                .selectedLocation(selectedLocation)
                .selectedTasks(taskTypeResponses)
                .sourceId(null)
                .sourceModel(null)
                .taskTypeId(getTaskTypeId(bottomTier))
                .tournamentAlbumId(null)
                .unselectedTasks(getUnselectedTasks(parentTask, taskTypeResponses))
                .videoId(null)
                .execute(callback);
    }


    /**
     * Does the work for execute. It resolves visibility, the hash key and the card size up front.
     * Inside the hash tag callback it builds audience entries, the user task list, tag titles and
     * tag ids. A single matched task that is not meant to create an activity ends early. Otherwise
     * it fetches server time, creates one album per album type and on success hands the full
     * fetched album to finishedListener.
     */
    public static void createActivity(String title,
                                             String description,
                                             Long assetId,
                                             List<String> albumTypes,
                                             Long categoryId,
                                             TaskTypeResponse parentTaskTypeResponse,
                                             List<TaskTypeResponse> selectedTaskTypeResponses,
                                             List<TaskTypeResponse> unselectedTaskTypeResponses,
                                             List<String> additionalAnalyticsTags,
                                             int bottomTierCount,
                                             Long taskTypeId,
                                             int photoVerify,
                                             String videoId,
                                             LocationResponse selectedLocationOverride,
                                             Location lastKnownLocation,
                                             ActivityItem.RelatedObject activityRelatedObject,
                                             ActivityItem.ObjectID activityObjectID,
                                             ActivityItem.LinkTo linkTo,
                                             String source_model,
                                             Long source_id,
                                             String card_size,
                                             boolean autoSendAnalytics,
                                             Long tournamentAlbumId,
                                             ActivityItem.LinkTo attributionLinkTo,
                                             Visibility visibility,
                                             AssetResponse linkPreviewAsset,
                                             AssetResponse mainAsset,
                                             List<Mentionable> mentionables,
                                             ActivityItem.ActivityRepostData activityRepostDataOverride,
                                             ActivityAlbumMetaData metaDataOverride,
                                             IOnFinished<AlbumFullResponse> finishedListener) {
        // lastKnownLocation is only handed to the manager. The album's own location comes from
        // selectedLocationOverride further down.
        AltazoManager.getInstance().setLastKnownLocation(lastKnownLocation);

        // Flagged users may not post publicly.
        Visibility activityVisibility = visibility != Visibility.PUBLIC ? visibility
                : UserDBEntity.loggedInIsFlagged() ? Visibility.PRIVATE : Visibility.PUBLIC;

        // This object is captured by the nested callbacks and mutated until it is serialized in
        // the server-time callback. Fields set after that point would not reach the request.
        ActivityAlbumMetaData metaData = new ActivityAlbumMetaData();
        // Copied as given. A null argument leaves the repost data null.
        metaData.setRepostData(activityRepostDataOverride);

        // Priority is the parent's non-empty hashkey, then the first selected task with a
        // non-empty one. For example, a parent with an empty key and selected keys ["", "run"]
        // give "run".
        String hashkey = "";
        if (parentTaskTypeResponse != null && !TextUtils.isEmpty(parentTaskTypeResponse.hashkey)) {
            hashkey = parentTaskTypeResponse.hashkey;
        } else if (selectedTaskTypeResponses != null) {
            for (TaskTypeResponse taskTypeResponse : selectedTaskTypeResponses) {
                if (!TextUtils.isEmpty(taskTypeResponse.hashkey)) {
                    hashkey = taskTypeResponse.hashkey;
                    break;
                }
            }
        }

        // With the key "run" this stores "ACTIVITIES:run|h". When no key is found, the prefix and
        // suffix are still written around the empty key.
        metaData.setHashkey("ACTIVITIES:" + hashkey + "|h");
        metaData.setAction_title("");
        metaData.setAudience(0);
        metaData.setObject_id(null);
        // Ties the metadata to the logged-in account; the album requests below use the same id.
        metaData.setUser_id(UserDBEntity.loggedInId());

        // Priority is the parent's activity_type card size, then the first selected task's, then
        // the card_size argument. The argument is consulted only when the parent names none. For
        // example, a parent without activity_type, selected tasks without card sizes and card_size
        // "small" give "small".
        String cardSize = null;
        if (parentTaskTypeResponse != null && parentTaskTypeResponse.activity_type != null && !TextUtils.isEmpty(parentTaskTypeResponse.activity_type.getCard_size())) {
            cardSize = parentTaskTypeResponse.activity_type.getCard_size();
        } else {
            if (selectedTaskTypeResponses != null) {
                for (TaskTypeResponse taskTypeResponse : selectedTaskTypeResponses) {
                    if (taskTypeResponse.activity_type != null && !TextUtils.isEmpty(taskTypeResponse.activity_type.getCard_size())) {
                        cardSize = taskTypeResponse.activity_type.getCard_size();
                        break;
                    }
                }
            }
            if (TextUtils.isEmpty(cardSize)) {
                cardSize = card_size;
            }
        }

        // Falls back to "large" when every source above is empty or null.
        metaData.setCard_size(TextUtils.isEmpty(cardSize) ? "large" : cardSize);
        // Read back at the single-task check: only a count of exactly 1 can end the flow without
        // creating an album.
        metaData.setTask_count(bottomTierCount);
        // Reset here and filled in later inside the callback only when source_id is non-null.
        metaData.setSource_id(null);
        metaData.setSource_type_id(null);
        // Compared against selected task ids at the single-task check. When it holds
        // activityAlbumTypeId rather than a task id, no task matches and the album is created
        // normally.
        metaData.setTask_type_id(taskTypeId);
        metaData.setPhoto_verify(photoVerify);
        metaData.setTag_ids(null);
        metaData.setVideo_id(videoId);
        metaData.setTournament_album_id(tournamentAlbumId);
        metaData.setAttributionLinkTo(attributionLinkTo);

        // Make sure all hash tags and at mentions are created.
        HashTagCreator.getInstance().checkAndCreateHashTags(null, mentionables, (List<Mentionable> resultList) -> {
            // Audience ids of accepted mentions and hash tags. An empty list is sent as a null
            // audienceIds parameter.
            List<Long> audienceIdList = new ArrayList<>();

            // Add any at mentions and hash tags to the audience dictionary.
            if (resultList != null) {
                for (Mentionable mention : resultList) {
                    // A mention whose AudienceInfo cannot be generated is skipped entirely: it
                    // gets neither a dictionary entry nor an audience id.
                    if (mention instanceof AtMentionMentionable) {
                        AtMentionMentionable atMention = (AtMentionMentionable) mention;
                        AudienceInfo audienceInfo = AltazoProxy.generateAudienceInfoFromAtMention(atMention);
                        if (audienceInfo == null) continue;
                        metaData.getAudience_dictionary().put(atMention.getAtMention(), audienceInfo);
                        audienceIdList.add(atMention.getAudienceId());
                    } else if (mention instanceof HashTagMentionable) {
                        HashTagMentionable hashTagMention = (HashTagMentionable) mention;
                        // Hash tags need no lookup. Their AudienceInfo is built directly from the
                        // mention's audience and account ids with the type "HASHTAG".
                        AudienceInfo audienceInfo = new AudienceInfo(hashTagMention.getAudienceId(), hashTagMention.getAccountId(), "HASHTAG", null);
                        metaData.getAudience_dictionary().put(hashTagMention.getHashTag(), audienceInfo);
                        audienceIdList.add(hashTagMention.getAudienceId());
                    }
                }
            }

            // Stays null unless more than one bottom-tier task was counted, which also makes
            // show_category_tasks false below.
            List<Task> userTasks = null;
            if (bottomTierCount > 1) {
                userTasks = new ArrayList<>();
                if (selectedTaskTypeResponses != null) {
                    for (TaskTypeResponse taskTypeResponse : selectedTaskTypeResponses) {
                        // Unlike getBottomTierInfo, any non-null linkto excludes the task here,
                        // including internal_url and external_url links.
                        if (taskTypeResponse.linkto == null) {
                            Task task = new Task();
                            task.hashKey = taskTypeResponse.hashkey;
                            task.title = taskTypeResponse.title;
                            // Selected tasks are recorded as completed once, carry their points
                            // and show the counter bubble.
                            task.completed = 1;
                            task.completions = new Task.Completions();
                            task.completions.count = 1L;
                            task.completions.points = (long) taskTypeResponse.points;
                            task.order = taskTypeResponse.order;
                            task.is_published(taskTypeResponse.is_published);
                            task.png_icon_name = taskTypeResponse.png_icon_name;
                            task.png_icon_path = taskTypeResponse.png_icon_path;
                            task.show_counter_bubble(true);
                            task.is_to_create_activity = taskTypeResponse.is_to_create_activity;

                            userTasks.add(task);
                        }
                    }
                }

                if (unselectedTaskTypeResponses != null) {
                    for (TaskTypeResponse taskTypeResponse : unselectedTaskTypeResponses) {
                        if (taskTypeResponse.linkto == null) {
                            Task task = new Task();
                            task.hashKey = taskTypeResponse.hashkey;
                            task.title = taskTypeResponse.title;
                            // Unselected tasks appear with zero completions and zero points and
                            // without the counter bubble, so the card can list them beside the
                            // completed ones.
                            task.completed = 0;
                            task.completions = new Task.Completions();
                            task.completions.count = 0L;
                            task.completions.points = 0L;
                            task.order = taskTypeResponse.order;
                            task.is_published(taskTypeResponse.is_published);
                            task.png_icon_name = taskTypeResponse.png_icon_name;
                            task.png_icon_path = taskTypeResponse.png_icon_path;
                            task.show_counter_bubble(false);
                            task.is_to_create_activity = taskTypeResponse.is_to_create_activity;

                            userTasks.add(task);
                        }
                    }
                }

                // Sort the list
                Collections.sort(userTasks, (task1, task2) -> Integer.compare(task1.order, task2.order));
            }

            // Either null, when bottomTierCount is 1 or less, or the merged list sorted by each
            // task's order field.
            metaData.setUser_tasks(userTasks);
            // True only when at least one task survived the linkto filter. For example,
            // bottomTierCount 2 with both tasks linked gives an empty list and false.
            metaData.setShow_category_tasks(userTasks != null && userTasks.size() > 0);

            // We want to exclude the parent task from the selected task list
            List<TaskTypeResponse> selectedTaskTypeResponsesToInclude = new ArrayList<>();

            if (selectedTaskTypeResponses != null) {
                for (TaskTypeResponse taskTypeResponse : selectedTaskTypeResponses) {

                    // The parent is dropped only when more than one task is selected. A single
                    // selected task is kept even when it is the parent itself.
                    if (selectedTaskTypeResponses.size() > 1 && parentTaskTypeResponse != null && parentTaskTypeResponse.id == taskTypeResponse.id) {
                        continue;
                    } else {
                        selectedTaskTypeResponsesToInclude.add(taskTypeResponse);
                    }
                }
            }

            // Ordered list without duplicates: each selected task's albumRankType, then its badge
            // tags, then the additional tags. For example, rank "gold", badges ["gold", "x"] and
            // extra ["x", "y"] give ["gold", "x", "y"].
            List<String> tagTitles = new ArrayList<>();
            if (selectedTaskTypeResponses != null) {
                for (TaskTypeResponse taskTypeResponse : selectedTaskTypeResponses) {

                    if (!TextUtils.isEmpty(taskTypeResponse.albumRankType)) {
                        if (!tagTitles.contains(taskTypeResponse.albumRankType))
                            tagTitles.add(taskTypeResponse.albumRankType);
                    }

                    if (taskTypeResponse.badgeTags != null) {
                        for (String badgeTag : taskTypeResponse.badgeTags) {
                            if (!tagTitles.contains(badgeTag)) {
                                tagTitles.add(badgeTag);
                            }
                        }
                    }
                }
            }

            // Caller-supplied tags join the same list, so they are sent as analytics only when
            // analytics are enabled and a send point is reached.
            if (additionalAnalyticsTags != null) {
                for (String addtionalTag : additionalAnalyticsTags) {
                    if (!tagTitles.contains(addtionalTag)) {
                        tagTitles.add(addtionalTag);
                    }
                }
            }

            // Ids as strings, filled only when more than one task remains after the parent
            // exclusion. Otherwise the album request gets null for this argument.
            List<String> tagIdLongs = new ArrayList<>();
            if (selectedTaskTypeResponsesToInclude.size() > 1) {
                // With several included tasks the rank type follows the parent. With exactly one
                // it follows that task. With none it is left unset.
                metaData.setRankType(parentTaskTypeResponse != null ? parentTaskTypeResponse.albumRankType : null);
                for (TaskTypeResponse selectedTaskTypeResponse : selectedTaskTypeResponsesToInclude) {
                    tagIdLongs.add(Long.toString(selectedTaskTypeResponse.id));
                }
            } else if (selectedTaskTypeResponsesToInclude.size() == 1) {
                metaData.setRankType(selectedTaskTypeResponsesToInclude.get(0).albumRankType);
            }

            // Unlike tagIdLongs, this holds every included id even when only one task remains. It
            // replaces the null set earlier.
            List<Long> tagIds = new ArrayList<>();
            for (TaskTypeResponse selectedTaskTypeResponse : selectedTaskTypeResponsesToInclude) {
                tagIds.add(selectedTaskTypeResponse.id);
            }

            metaData.setTag_ids(tagIds);
            metaData.setRelated_object(activityRelatedObject);
            metaData.setLinkto(linkTo);
            if (activityObjectID != null) {
                // The object id is stored as a JSON string made with the SDK's Gson instance, not
                // as a nested object.
                metaData.setObject_id(Altazo.getInstance().getGson().toJson(activityObjectID));
            }

            if (source_id != null) {
                metaData.setSource_id(source_id.toString());
            }

            metaData.setSource_model(source_model);

            // Single-task short-circuit. When the task count is 1 and task_type_id equals a
            // selected task's id whose is_to_create_activity is false, no album is created.
            // Analytics are sent if enabled, and the listener gets Valid, a null album and the
            // single-task result constant.
            TaskTypeResponse matchResponseTask = null;
            // getTask_count is checked for null first because it is compared as an object here.
            if (metaData.getTask_count() != null && metaData.getTask_count() == 1) {
                if (selectedTaskTypeResponses != null && selectedTaskTypeResponses.size() > 0) {
                    for (TaskTypeResponse taskTypeResponse : selectedTaskTypeResponses) {
                        if (metaData.getTask_type_id() != null && metaData.getTask_type_id().equals(taskTypeResponse.id)) {
                            matchResponseTask = taskTypeResponse;
                            break;
                        }
                    }
                }

                if (matchResponseTask != null && !matchResponseTask.is_to_create_activity) {
                    if (autoSendAnalytics) {
                        for (String tag : tagTitles) {
                            LogCat.e(CreatePostActivity.TAG, "Badge Analytic Tag: " + tag);
                            AltazoManager.getInstance().sendAnalytic(tag, null);
                        }
                    }

                    callFinishedListener(finishedListener, AltazoApiCall.Status.Valid, null, null, RESULT_CREATE_ACTIVITY_SINGLE_TASK_ANALYTICS);
                    return;
                }
            }

            // The asset list exists only when at least one asset is given. Otherwise assetsToAdd
            // is sent as null rather than as an empty list.
            boolean addIds = linkPreviewAsset != null || mainAsset != null;

            List<Long> assetIds = addIds ? new ArrayList<>() : null;

            if (linkPreviewAsset != null) {
                // The link preview id is added before the main asset id, so with both present the
                // list order is preview then main.
                assetIds.add(linkPreviewAsset.getAssetId());

                metaData.setLink_preview_asset_id(linkPreviewAsset.getAssetId());
                metaData.setLink_preview_full_url(linkPreviewAsset.getFullURLOrSmaller());
            }

            if (mainAsset != null) {
                assetIds.add(mainAsset.getAssetId());

                metaData.setMain_asset_id(mainAsset.getAssetId());
                metaData.setMain_asset_full_url(mainAsset.getFullURLOrSmaller());
                metaData.setMain_asset_attached_media_type(mainAsset.getAttachedMediaType());
                metaData.setMain_asset_attached_url(mainAsset.getAttachedAssetURL());
            }

            // Server time is fetched before creating the album and passed as the album's time
            // argument. A failed call stops the flow with a toast and an Invalid status.
            AltazoApiHelper.noContext()
                    .accountId(UserDBEntity.loggedInId())
                    .utilApi()
                    .performGetServerTime((status, response, exception, objs) -> {
                        if (status == AltazoApiCall.Status.Valid) {
                            Location location = null;
                            String address1 = null;
                            // Without an override, location and address stay null and the album is
                            // created without a place. The "gps" provider name only labels the
                            // synthetic Location.
                            if (selectedLocationOverride != null) {
                                location = new Location("gps");
                                location.setLatitude(selectedLocationOverride.getLatitude());
                                location.setLongitude(selectedLocationOverride.getLongitude());
                                address1 = selectedLocationOverride.getName();
                            }

                            // The metadata timestamp comes from the device clock formatted for the
                            // server, while the fetched server time is sent separately as a create
                            // argument.
                            metaData.setTimestamp(DateUtils.convertTimestampToDate(System.currentTimeMillis(), DateUtils.DATE_TIME_SERVER_FORMAT));
                            // A non-null metaDataOverride is serialized instead of everything
                            // built above, so none of the computed fields reach the request in
                            // that case. The JSON is made once and reused for every album type.
                            String jsonMetaData = Altazo.getInstance().getGson().toJson(metaDataOverride != null ? metaDataOverride : metaData, ActivityAlbumMetaData.class);
                            // Effectively final copies so the inner lambda can capture them.
                            Location finalLocation = location;
                            String finaladdress1 = address1;
                            // One album per entry. Each success fetches its full album and calls
                            // finishedListener, so N types can call it N times. A null list
                            // creates nothing and no listener is called.
                            if (albumTypes != null) {
                                for (String albumType : albumTypes) {
                                    AltazoApiHelper.noContext()
                                            .accountId(UserDBEntity.loggedInId())
                                            .addParam("assetsToAdd", assetIds)
                                            .addParam("categoryIds", categoryId)
                                            .addParam("audienceIds", audienceIdList.size() == 0 ? null : audienceIdList)
                                            .albumApi()
                                            .performCreateAlbum(title,
                                                    null, assetId, null, null, null,
                                            response.getCurrentTime(),
                                                    null, null, description, albumType,
                                                    taskTypeId, tagIdLongs.size() > 0 ? tagIdLongs : null,
                                                    true, true,
                                                    false, true, finalLocation,
                                                    finaladdress1,
                                                    activityVisibility,
                                                    null, null, jsonMetaData,
                                                    (status1, response1, exception1, objs1) -> {
                                                        // Any status other than Valid takes the default
                                                        // branch, which shows the error toast and forwards
                                                        // that status.
                                                        switch (status1) {
                                                            case Valid:
                                                                // Analytics are sent only after a successful create,
                                                                // once per album type that succeeds.
                                                                if (autoSendAnalytics) {
                                                                    for (String tag : tagTitles) {
                                                                        LogCat.e(CreatePostActivity.TAG, "Badge Analytic Tag: " + tag);
                                                                        AltazoManager.getInstance().sendAnalytic(tag, null);
                                                                    }
                                                                }
                                                                LogCat.d(TAG, "Successfully created activity, albumId: " + response1.getAlbumId());
                                                                // The listener receives the album fetched by id, not
                                                                // the create response, so it sees the album with
                                                                // previews filled in.
                                                                getFullActivityAlbum(response1.getAlbumId(), finishedListener);
                                                                break;
                                                            default:
                                                                ToastHelp.textError("Error creating Activity");
                                                                if (exception1 != null) {
                                                                    exception1.printStackTrace();
                                                                }
                                                                // Forwards the SDK's own status, exception and extra
                                                                // objects, so the listener can inspect the failure.
                                                                callFinishedListener(finishedListener, status1, null, exception1, objs1);
                                                                break;
                                                        }
                                                    });
                                }
                            }
                        } else {
                            ToastHelp.textError("Error creating Activity");
                            if (exception != null) {
                                exception.printStackTrace();
                            }
                            // Reports Invalid whatever the server-time call returned, along with
                            // its exception and extras.
                            callFinishedListener(finishedListener, AltazoApiCall.Status.Invalid, null, exception, objs);
                        }
                    });
        });
    }

    /**
     * Fetches an album by id with preview limits of 5 assets, 10 notes and 100 connections, under
     * the logged-in account. The result, success or failure, goes straight to callback.
     */
    public static void getFullActivityAlbum(Long albumId, IOnFinished<AlbumFullResponse> callback) {
        AltazoApiHelper.noContext()
                .addParam("assetPreviewSize", 5)
                .addParam("notePreviewSize", 10)
                .addParam("connectionPreviewSize", 100)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performGetAlbum(albumId, callback);
    }


    /**
     * Plain holder for one pending post request. Its fields are written only by the builder's
     * setters and read once by execute, so unset fields keep Java defaults: null, 0 or false.
     */
    public static class CreateActivityEvent {
        String source_model;
        Long source_id;
        Long taskTypeId;
        int photo_verify;
        String videoId;
        Long tournament_album_id;

        LocationResponse selectedLocation;
        Location rawLocation;

        int bottomTierCount;

        ActivityItem.RelatedObject relatedObject;
        ActivityItem.ObjectID object_id;
        ActivityItem.LinkTo linkto;

        String card_size;
        private String title;

        boolean sendAnalytics;

        TaskTypeResponse parentTask;

        List<String> additionalAnalyticsTags;
        List<TaskTypeResponse> selectedTaskTypeResponses;
        List<TaskTypeResponse> unselectedTaskTypeResponses;

        IOnFinished<AlbumFullResponse> finishedListener;

        private Long assetId;

        private String description;

        private List<String> albumTypes;

        private Long categoryId;

        private ActivityItem.ActivityRepostData repostData;

        private ActivityItem.LinkTo attributionLinkTo;

        private Visibility visibility;

        private AssetResponse linkPreviewAsset;

        private AssetResponse mainAsset;

        private List<Mentionable> mentionables;

        private ActivityAlbumMetaData metaDataOverride;

        /**
         * Protected so events come through builder and beginCreateActivityEvent rather than direct
         * construction.
         */
        protected CreateActivityEvent() {}

        public static CreateActivityEventBuilder builder() {
            return new CreateActivityEvent.CreateActivityEventBuilder();
        }

        private CreateActivityEvent self() {
            return this;
        }

        /**
         * Raised internally when a setter or execute runs with no event begun. Setters catch it
         * and log it, so it never reaches callers.
         */
        public static class CreateActivityEventVerificationException extends Exception {
            public CreateActivityEventVerificationException(String message) {
                super(message);
            }
        }

        /**
         * The message names the missing parameter and puts the extra text on a following line.
         */
        public static class CreateActivityEventParameterVerificationException extends Exception {
            public CreateActivityEventParameterVerificationException(String parameter, String additionalInformation) {
                super(String.format("The parameter %s is required. Addtional information:\n%s", parameter, additionalInformation));
            }
        }

        /**
         * Chainable setters over the current event. Each setter first checks that an event exists.
         * If none exists it logs an error, returns itself unchanged and drops the value, so a
         * chain never throws for that reason.
         */
        public static class CreateActivityEventBuilder {
            /**
             * Null means no event has begun or the last one was released. isCreateActivityActive
             * reads this field directly.
             */
            private CreateActivityEvent createActivityEvent = null;
            private IEventResults eventResults;
            /**
             * Lives on the builder, not on the event, and is reset to false by every begin.
             */
            private boolean autoReleaseOnFinish = false;

            /**
             * Starts a fresh event and resets auto-release. Any event still held is released first
             * with a warning, so an older event's completion callback will no longer match and
             * will not release the new one.
             */
            private CreateActivityEventBuilder beginCreateActivityEvent() {
                if (createActivityEvent != null) {
                    Log.w(TAG, "Previous CreateActivityEvent was not released. Please ensure that CreateActivityEventBuilder.releaseCreateActivityEvent() is called. We will release it now.");
                    releaseCreateActivityEvent();
                }

                createActivityEvent = new CreateActivityEvent();
                autoReleaseOnFinish = false;
                return this;
            }

            /**
             * Shared guard for every setter and for execute. It only checks that an event exists,
             * not the values in it.
             */
            private void verifyUnderlyingEvent() throws CreateActivityEventVerificationException {
                if (createActivityEvent == null) {
                    throw new CreateActivityEventVerificationException("The current event was not instatiated. Please use AltazoManager.startCreateActivityEvent ");
                }
            }

            /**
             * Only confirms that an event exists; no individual field is required before execute.
             */
            private void verifyRequiredParameters() throws CreateActivityEventVerificationException, CreateActivityEventParameterVerificationException {
                verifyUnderlyingEvent();
            }
            /**
             * Must be called after begin, because begin resets the flag. It is read when the
             * completion callback fires, not when execute is called.
             */
            public CreateActivityEventBuilder autoReleaseOnFinish(boolean status) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Auto-Release will not be set.", e);
                    return this;
                }

                this.autoReleaseOnFinish = status;
                return this;
            }

            /**
             * These tags are appended after the task-derived tags with duplicates dropped, and
             * sent only if sendAnalytics is true.
             */
            public CreateActivityEventBuilder additionalAnalyticsTags(List<String> tags) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Additional Analytic Tags will not be set.", e);
                    return this;
                }

                createActivityEvent.additionalAnalyticsTags = tags;
                return this;
            }

            /**
             * When set, this object is serialized in place of the metadata built from the other
             * fields, which are then ignored in the JSON.
             */
            public CreateActivityEventBuilder metaDataOverride(ActivityAlbumMetaData metaDataOverride) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Meta Data Override will not be set.", e);
                    return this;
                }

                createActivityEvent.metaDataOverride = metaDataOverride;
                return this;
            }

            /**
             * One album is created per entry. A null list means the flow stops after the
             * server-time call with no album and no listener call.
             */
            public CreateActivityEventBuilder albumTypes(List<String> albumTypes) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Album types will not be set.", e);
                    return this;
                }

                createActivityEvent.albumTypes = albumTypes;
                return this;
            }

            /**
             * Sent as the categoryIds request parameter on every album created for this event.
             */
            public CreateActivityEventBuilder categoryId(Long categoryId) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Category Id will not be set.", e);
                    return this;
                }

                createActivityEvent.categoryId = categoryId;
                return this;
            }

            /**
             * Stored in the metadata as the attribution link.
             */
            public CreateActivityEventBuilder attributionLinkTo(ActivityItem.LinkTo attributionLinkTo) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Attribution Link To will not be set.", e);
                    return this;
                }

                createActivityEvent.attributionLinkTo = attributionLinkTo;
                return this;
            }

            /**
             * A PUBLIC request becomes PRIVATE for a flagged user. Any other value, including
             * null, is passed through unchanged.
             */
            public CreateActivityEventBuilder visibility(Visibility visibility) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Visibility will not be set.", e);
                    return this;
                }

                createActivityEvent.visibility = visibility;
                return this;
            }

            /**
             * Its asset id joins assetsToAdd, and its id and URL are copied into the link preview
             * metadata fields.
             */
            public CreateActivityEventBuilder linkPreviewAsset(AssetResponse linkPreviewAsset) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Link Preview Asset will not be set.", e);
                    return this;
                }

                createActivityEvent.linkPreviewAsset = linkPreviewAsset;
                return this;
            }

            /**
             * Its asset id joins assetsToAdd after any link preview id. Its URL, attached media
             * type and attached URL go into the metadata.
             */
            public CreateActivityEventBuilder mainAsset(AssetResponse mainAsset) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Main Asset will not be set.", e);
                    return this;
                }

                createActivityEvent.mainAsset = mainAsset;
                return this;
            }

            /**
             * These go through hash tag creation first. Only mentions returned by that step become
             * audience entries.
             */
            public CreateActivityEventBuilder mentionables(List<Mentionable> mentionables) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Mentionables will not be set.", e);
                    return this;
                }

                createActivityEvent.mentionables = mentionables;
                return this;
            }

            /**
             * Written into the metadata as repost data; it has no effect when metaDataOverride is
             * set.
             */
            public CreateActivityEventBuilder repostData(ActivityItem.ActivityRepostData repostData) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Repost Data will not be set.", e);
                    return this;
                }

                createActivityEvent.repostData = repostData;
                return this;
            }

            /**
             * Passed as the asset id argument of performCreateAlbum, separate from the assetsToAdd
             * list.
             */
            public CreateActivityEventBuilder assetId(Long assetId) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Asset will not be set.", e);
                    return this;
                }

                createActivityEvent.assetId = assetId;
                return this;
            }

            /**
             * Above 1 builds the user task list; exactly 1 enables the single-task short-circuit.
             * For example, 0 does neither.
             */
            public CreateActivityEventBuilder bottomTierCount(int bottomTierCount) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Bottom Tier Count will not be set.", e);
                    return this;
                }

                createActivityEvent.bottomTierCount = bottomTierCount;
                return this;
            }

            /**
             * Used only when neither the parent nor any selected task names a card size. "large"
             * applies if this is empty too.
             */
            public CreateActivityEventBuilder cardSize(String cardSize) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Card Size will not be set.", e);
                    return this;
                }

                createActivityEvent.card_size = cardSize;
                return this;
            }

            /*

            Custom finish listener will be called before the IEventResults and before auto release.
             */
            public CreateActivityEventBuilder customFinishListener(IOnFinished<AlbumFullResponse> finishListener) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception thrown while verifying. Custom Finish Listener will not be set.", e);
                    return this;
                }

                // A later call replaces the earlier listener. It runs before the IEventResults
                // listener, and any exception it throws is caught and logged.
                createActivityEvent.finishedListener = finishListener;
                return this;
            }

            public CreateActivityEventBuilder title(String title) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Title will not be set.", e);
                    return this;
                }

                // Sent as the album title argument of performCreateAlbum.
                createActivityEvent.title = title;
                return this;
            }

            public CreateActivityEventBuilder description(String description) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Description will not be set.", e);
                    return this;
                }

                createActivityEvent.description = description;
                return this;
            }

            /**
             * Stored as the metadata's linkto.
             */
            public CreateActivityEventBuilder linkTo(ActivityItem.LinkTo linkto) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. LinkTo will not be set.", e);
                    return this;
                }

                createActivityEvent.linkto = linkto;
                return this;
            }

            /**
             * Serialized to a JSON string for the metadata's object_id when non-null.
             */
            public CreateActivityEventBuilder objectId(ActivityItem.ObjectID objectId) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Object Id will not be set.", e);
                    return this;
                }

                createActivityEvent.object_id = objectId;
                return this;
            }

            public CreateActivityEventBuilder parentTask(TaskTypeResponse parentTask) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Parent task will not be set.", e);
                    return this;
                }

                // Drives the hash key, card size and rank type choices, and is left out of the tag
                // ids when several tasks are selected.
                createActivityEvent.parentTask = parentTask;
                return this;
            }

            public CreateActivityEventBuilder photoVerify(int photoVerify) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Photo Verify will not be set.", e);
                    return this;
                }

                // Copied into the metadata's photo_verify field.
                createActivityEvent.photo_verify = photoVerify;
                return this;
            }

            public CreateActivityEventBuilder rawLocation(Location rawLocation) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Raw Location will not be set.", e);
                    return this;
                }

                // Only handed to the manager as the last known location; it does not set the
                // album's location.
                createActivityEvent.rawLocation = rawLocation;
                return this;
            }

            public CreateActivityEventBuilder relatedObject(ActivityItem.RelatedObject relatedObject) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Related Object will not be set.", e);
                    return this;
                }

                // Stored in the metadata as the related object.
                createActivityEvent.relatedObject = relatedObject;
                return this;
            }

            /*

            Determines whether the badge analytic tags are sent once the activity is created.
             */
            public CreateActivityEventBuilder sendAnalytics(boolean sendAnalytics) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Send Analytics will not be set.", e);
                    return this;
                }

                // Also controls the analytics sent in the single-task path that ends without
                // creating an album.
                createActivityEvent.sendAnalytics = sendAnalytics;
                return this;
            }

            public CreateActivityEventBuilder selectedLocation(LocationResponse selectedLocation) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Selected Location will not be set.", e);
                    return this;
                }

                // Supplies the album's latitude, longitude and address name. Without it the album
                // is created with a null location.
                createActivityEvent.selectedLocation = selectedLocation;
                return this;
            }

            public CreateActivityEventBuilder selectedTasks(List<TaskTypeResponse> selectedTaskTypeResponses) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Selected Task will not be set.", e);
                    return this;
                }

                // Source of the hash key, card size, user tasks, tag titles, tag ids and the
                // single-task match.
                createActivityEvent.selectedTaskTypeResponses = selectedTaskTypeResponses;
                return this;
            }

            public CreateActivityEventBuilder sourceId(Long sourceId) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Source Id will not be set.", e);
                    return this;
                }

                // Stored as a decimal string in the metadata's source_id when non-null.
                createActivityEvent.source_id = sourceId;
                return this;
            }

            public CreateActivityEventBuilder sourceModel(String sourceModel) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Source Model will not be set.", e);
                    return this;
                }

                // Copied into the metadata's source_model field.
                createActivityEvent.source_model = sourceModel;
                return this;
            }

            public CreateActivityEventBuilder taskTypeId(Long taskTypeId) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Task Type Id will not be set.", e);
                    return this;
                }

                // Sent to performCreateAlbum and matched against selected ids when the task count
                // is 1.
                createActivityEvent.taskTypeId = taskTypeId;
                return this;
            }

            public CreateActivityEventBuilder tournamentAlbumId(Long tournamentId) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Tournament Album Id will not be set.", e);
                    return this;
                }

                // Copied into the metadata's tournament_album_id field.
                createActivityEvent.tournament_album_id = tournamentId;
                return this;
            }

            public CreateActivityEventBuilder unselectedTasks(List<TaskTypeResponse> unselectedTasks) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Unselected Tasks will not be set.", e);
                    return this;
                }

                // Added to the user task list as uncompleted entries, but only when
                // bottomTierCount is above 1.
                createActivityEvent.unselectedTaskTypeResponses = unselectedTasks;
                return this;
            }

            public CreateActivityEventBuilder videoId(String videoId) {
                try {
                    verifyUnderlyingEvent();
                } catch (Exception e) {
                    Log.e(TAG, "Exception throw while verifying. Video Id will not be set.", e);
                    return this;
                }

                // Copied into the metadata's video_id field.
                createActivityEvent.videoId = videoId;
                return this;
            }

            /**
             * Runs the current event. On a failed check it only logs, leaving the event as it was.
             * Completion calls the custom listener, then eventResultListener with true only on
             * Valid, then auto-releases if enabled and the event is still current. An exception
             * thrown synchronously is logged and rethrown, and the event stays held.
             */
            public void execute(IEventResults eventResultListener) {
                try {
                    verifyRequiredParameters();
                } catch (Exception e) {
                    Log.e(TAG, "Exception thrown while verifying");
                    return;
                }

                // Captured so the completion callback reads its own event's listener and can tell
                // whether the builder has moved on to another event.
                final CreateActivityEvent event = createActivityEvent;
                try {
                    createActivity(createActivityEvent.title,
                            createActivityEvent.description,
                            createActivityEvent.assetId,
                            createActivityEvent.albumTypes,
                            createActivityEvent.categoryId,
                            createActivityEvent.parentTask,
                            createActivityEvent.selectedTaskTypeResponses,
                            createActivityEvent.unselectedTaskTypeResponses,
                            createActivityEvent.additionalAnalyticsTags,
                            createActivityEvent.bottomTierCount,
                            createActivityEvent.taskTypeId,
                            createActivityEvent.photo_verify,
                            createActivityEvent.videoId,
                            createActivityEvent.selectedLocation,
                            createActivityEvent.rawLocation,
                            createActivityEvent.relatedObject,
                            createActivityEvent.object_id,
                            createActivityEvent.linkto,
                            createActivityEvent.source_model,
                            createActivityEvent.source_id,
                            createActivityEvent.card_size,
                            createActivityEvent.sendAnalytics,
                            createActivityEvent.tournament_album_id,
                            createActivityEvent.attributionLinkTo,
                            createActivityEvent.visibility,
                            createActivityEvent.linkPreviewAsset,
                            createActivityEvent.mainAsset,
                            createActivityEvent.mentionables,
                            createActivityEvent.repostData,
                            createActivityEvent.metaDataOverride,
                            (status, response, exception, os) -> {
                                // A failing custom listener is logged and swallowed, so the result
                                // listener and auto-release still run.
                                try {
                                    if (event.finishedListener != null) {
                                        event.finishedListener.onFinished(status, response, exception, os);
                                    }
                                } catch (Exception e2) {
                                    Log.e(TAG, "Exception thrown while running custom finished listener");
                                }

                                if (eventResultListener != null) {
                                    // The null check guards against a null status, which would
                                    // otherwise be treated as a failure only by accident.
                                    eventResultListener.onEventResultsReturned(status != null && status == AltazoApiCall.Status.Valid);
                                }

                                // Example: event A executes, then startNewCreateActivity begins B
                                // before A finishes. B is now current, so A's callback leaves B
                                // alone. Begin has also reset the flag to false.
                                if (autoReleaseOnFinish && createActivityEvent == event) {
                                    releaseCreateActivityEvent();
                                }
                            });
                } catch (Exception e) {
                    Log.e(TAG, "Exception thrown while attempting to execute CreateActivityEvent. Event will NOT be auto-released.");
                    throw e;
                }
            }

            /**
             * Only drops the reference to the event. Requests already sent keep running, and their
             * callbacks still call the listeners captured in the event.
             */
            private void releaseCreateActivityEvent() {
                createActivityEvent = null;
                Log.d(TAG, "CreateActivityEvent released.");
            }
        }
    }

    /**
     * Static entry point for beginCreateActivityEvent on the shared builder. It must run before
     * the setters for their values to be kept.
     */
    public static void startNewCreateActivity() {
        createActivityEventBuilder.beginCreateActivityEvent();
    }

    /**
     * True from a begin until a release, whether or not execute has been called.
     */
    public static boolean isCreateActivityActive() {
        return createActivityEventBuilder.createActivityEvent != null;
    }

    /**
     * Returns the same shared builder every time; it does not start an event.
     */
    public static CreateActivityEvent.CreateActivityEventBuilder updateCreateActivity() {
        return createActivityEventBuilder;
    }

    /**
     * Clears the pending event on the shared builder; it does the same work as
     * cancelCreateActivity.
     */
    public static void releaseCreateActivity() {
        createActivityEventBuilder.releaseCreateActivityEvent();
    }

    public static void cancelCreateActivity() {
        createActivityEventBuilder.releaseCreateActivityEvent();
    }

    /**
     * With exactly one counted task the title is that task's activity_type title, or its own title
     * without activity_type. Otherwise it formats set_multiple_itemtitle with the category title,
     * the parent title or the last counted task's parent_title, in that order, or uses
     * set_multiple. Any empty result falls back to shared_a_post.
     */
    private static String getActionTitle(Category parentCategory, List<TaskTypeResponse> selectedTaskTypeResponses, BottomTierInfo bottomTierinfo) {
        Context context = SkylabApplication.getInstance();
        String title = "";
        if (bottomTierinfo.count == 1) {
            // With a count of 1, index points at the only counted task, so this picks that task
            // from the list.
            TaskTypeResponse task = selectedTaskTypeResponses.get(bottomTierinfo.index);
            title = task.activity_type != null ? task.activity_type.getTitle() : task.title;
        } else {
            if (parentCategory != null) {
                title = context.getString(R.string.set_multiple_itemtitle, parentCategory.title);
            } else if (bottomTierinfo.parentTask != null) {
                title = context.getString(R.string.set_multiple_itemtitle, bottomTierinfo.parentTask.title);
            } else if (bottomTierinfo.item != null) {
                title = context.getString(R.string.set_multiple_itemtitle, bottomTierinfo.item.parent_title);
            } else {
                title = context.getString(R.string.set_multiple);
            }
        }

        // This also covers a null activity_type title, since TextUtils.isEmpty treats null as
        // empty.
        return !TextUtils.isEmpty(title) ? title : context.getString(R.string.shared_a_post);
    }

    /**
     * Counts selected tasks that have no link or an internal_url or external_url link. index and
     * item end at the last such task. Example: [A no link, B linked elsewhere, C external_url]
     * gives count 2, index 2, item C. For a null or empty list, count and index stay 0 and item
     * stays null.
     */
    private static BottomTierInfo getBottomTierInfo(TaskTypeResponse parentTask, List<TaskTypeResponse> selectedTasks) {
        BottomTierInfo bottomTierInfo = new BottomTierInfo();
        bottomTierInfo.parentTask = parentTask;
        if (selectedTasks != null && selectedTasks.size() > 0) {
            bottomTierInfo.count = 0;
            bottomTierInfo.index = 0;
            bottomTierInfo.item = null;
            for (int i = 0; i < selectedTasks.size(); i++) {
                TaskTypeResponse task = selectedTasks.get(i);
                if (task.linkto == null || "internal_url".equals(task.linkto.value)
                        || "external_url".equals(task.linkto.value)) {
                    bottomTierInfo.count++;
                    bottomTierInfo.index = i;
                    bottomTierInfo.item = task;
                }
            }
        }
        return bottomTierInfo;
    }

    private static LocationResponse getSelectedLocation() {
        throw new NotImplementedError();
    }

    private static LocationResponse getRawLocation() {
        throw new NotImplementedError();
    }

    /**
     * With one counted task it returns the task's activityAlbumTypeId or, failing that, its id.
     * With several, or none, it returns the parent id. It returns null when that task is absent
     * too. Example: two counted tasks and a parent with id 9 give 9.
     */
    private static Long getTaskTypeId(BottomTierInfo bottomTierInfo) {
        Long taskTypeId = null;
        if (bottomTierInfo.item != null) {
            if (bottomTierInfo.count == 1) {
                taskTypeId = bottomTierInfo.item.activityAlbumTypeId != null ? bottomTierInfo.item.activityAlbumTypeId : bottomTierInfo.item.id;
            } else {
                if (bottomTierInfo.parentTask != null) {
                    taskTypeId = bottomTierInfo.parentTask.id;
                }
            }
        } else {
            if (bottomTierInfo.parentTask != null) {
                taskTypeId = bottomTierInfo.parentTask.id;
            }
        }

        LogCat.d("FinalizePostFragment", "albumTypeId being set to taskTypeId: " + taskTypeId);
        return taskTypeId;
    }

    /**
     * Returns null when the parent is null or has no linkto. Otherwise it returns a list that the
     * achievement callback fills with the tiers of the achievement whose id equals
     * parentTask.linkto_data.value, skipping any tier whose id matches a selected task. The list
     * stays empty if the fetch fails or no achievement matches.
     */
    private static List<TaskTypeResponse> getUnselectedTasks(TaskTypeResponse parentTask, List<TaskTypeResponse> selectedTasks) {
        List<TaskTypeResponse> unselectedTasks = new ArrayList<>();
        if (parentTask == null || parentTask.linkto == null) {
            return null;
        }

        long achievementId = parentTask.linkto_data.value;

        // Filled inside this callback, so the returned list may still be empty when it is handed
        // to the builder.
        AltazoManager.getInstance().getAchievementFlatFile((status, response, exception, objs) -> {
            if (status != AltazoApiCall.Status.Valid) return;
            AchievementResponse matchingAchievement = null;
            for (AchievementResponse achievementResponse : response.getItems()) {
                if (achievementResponse.getAchievementId().equals(achievementId)) {
                    matchingAchievement = achievementResponse;
                    break;
                }
            }

            if (matchingAchievement != null) {
                for (AchievementTierResponse tier : matchingAchievement.getTiers()) {
                    boolean isSelected = false;
                    for (TaskTypeResponse selectedTask : selectedTasks) {
                        // Tier ids are compared with the selected task ids; each matching tier
                        // counts as completed and is left out.
                        if (selectedTask.id == tier.getAchievementTierId()) {
                            isSelected = true;
                            break;
                        }
                    }
                    if (!isSelected) {
                        // Each unselected tier is turned into a category task titled with the
                        // achievement, then into a TaskTypeResponse.
                        unselectedTasks.add(AltazoProxy.categoryTaskToTaskTypeResponse(AltazoProxy.achievementTierToCategoryTask(tier, matchingAchievement.getTitle())));
                    }
                }
            }
        });

        return unselectedTasks;
    }

    /**
     * The first task whose activity_type has image type "user" returns the profile avatar at once.
     * Otherwise it pools asset ids from tasks with no link or a URL link and picks one at random.
     * With an empty pool it also uses the avatar. Example: pool [4, 7] gives index 0 or 1.
     */
    private static long getActionAssetId(List<TaskTypeResponse> taskTypeResponses) {
        List<Long> assetIds = new ArrayList<>();
        for (TaskTypeResponse taskTypeResponse : taskTypeResponses) {
            // Handle custom user avatar tile info
            if (taskTypeResponse.activity_type != null && taskTypeResponse.activity_type.getImage_type().equals("user")) {
                return AccountHelp.profile().getProfileInfo().getProfileAvatar().getAssetId();
            }

            // Only tasks without a link, or linking to an internal or external URL, contribute their assets.
            if (taskTypeResponse.linkto != null && !"internal_url".equals(taskTypeResponse.linkto.value)
                    && !"external_url".equals(taskTypeResponse.linkto.value)) continue;

            if (taskTypeResponse.assetIds == null) continue;

            assetIds.addAll(taskTypeResponse.assetIds);
        }

        if (assetIds.size() > 0) {
            // The upper bound of nextInt is exclusive, so the index stays within 0 to size minus
            // 1.
            return assetIds.get(Random.Default.nextInt(0, assetIds.size()));
        } else {
            return AccountHelp.profile().getProfileInfo().getProfileAvatar().getAssetId();
        }
    }

    /**
     * Fixed card size for the task-based overload. The long overload still prefers a card size
     * named by the tasks.
     */
    private static String getCardSize() {
        return "large";
    }

    /**
     * Result of getBottomTierInfo. index and item refer to the last counted task, which is the
     * only one when the count is 1.
     */
    private static class BottomTierInfo {
        public TaskTypeResponse parentTask;
        public int count;
        public int index;
        public TaskTypeResponse item;
    }

    /**
     * Reports only success or failure; success means the final status was Valid.
     */
    public interface IEventResults {
        void onEventResultsReturned(boolean success);
    }

    /**
     * A null listener is ignored. objs passes straight through as varargs, so the single-task
     * constant arrives as a one-element array and an existing array keeps its elements.
     */
    private static void callFinishedListener(IOnFinished<AlbumFullResponse> listener, AltazoApiCall.Status status, AlbumFullResponse activityAlbum, AltazoException exception, Object... objs) {
        if (listener != null) {
            listener.onFinished(status, activityAlbum, exception, objs);
        }
    }

    /**
     * Callback for the liked-post helpers. It receives the status, the album and the exception
     * without the extra objects.
     */
    public interface IOnActivityCreated {
        void onActivityCreated(AltazoApiCall.Status status, AlbumFullResponse response, Exception e);
    }

    /**
     * Returns at once on a null or empty URL. Otherwise it begins a fresh event and runs it with
     * auto-release and no other fields set, so every event field keeps its default.
     */
    public void createActivityForViewingUrl(String viewingPage, Map<String, String> linkToData, IEventResults eventResultsListener) {
        if (TextUtils.isEmpty(viewingPage)) {
            LogCat.e(TAG, "Ignoring empty URL.");
            return;
        }

        startNewCreateActivity();
        updateCreateActivity()
                .autoReleaseOnFinish(true)
                .execute(eventResultsListener);
    }

    /**
     * Posts a "liked" activity for a training module with no task tiers, since bottomTierCount 0
     * skips user tasks and the short-circuit. The object id and link share the same ids. For
     * example, level "3", tier "7" and post "12" give "/levels/3/tiers/7/modules/12". sourceId
     * must parse as a long, or parseLong throws before execute and the begun event stays held.
     */
    public static void createLikedTrainingPostActivity(String levelId, String tierTitle, String tierId,
            String moduleTitle, String sourceId, long imageAssetId, long albumTypeId,
            IOnActivityCreated finishListener) {
        Context context = SkylabApplication.getInstance();
        ActivityItem.ObjectID itemObj = new ActivityItem.ObjectID();
        itemObj.type = "post";
        itemObj.label = context.getString(R.string.see_lesson);
        itemObj.tier_id = tierId;
        itemObj.post_id = sourceId;
        itemObj.tier_title = tierTitle;
        itemObj.level_id = levelId;
        itemObj.setUrl(MessageFormat.format("/levels/{0}/tiers/{1}/modules/{2}",
                itemObj.level_id, itemObj.tier_id, itemObj.post_id));

        ActivityItem.LinkTo linkTo = new ActivityItem.LinkTo();
        linkTo.value = itemObj.type;
        linkTo.title = itemObj.label;
        linkTo.post_id = itemObj.post_id;
        linkTo.tier_id = itemObj.tier_id;
        linkTo.tier_title = itemObj.tier_title;
        linkTo.level_id = itemObj.level_id;
        linkTo.setUrl(itemObj.url());

        // Uses the two-argument "from" title only when tierTitle is non-empty; otherwise only the
        // module title is used.
        String activityTitle = TextUtils.isEmpty(tierTitle) ?
                context.getString(R.string.liked_posttitle, moduleTitle) : context.getString(R.string.liked_posttitle_from_itemtitle, moduleTitle, tierTitle);

        startNewCreateActivity();
        updateCreateActivity()
                .title(activityTitle)
                .assetId(imageAssetId)
                .albumTypes(new ArrayList<String>(Collections.singletonList("activity")))
                .bottomTierCount(0)
                .taskTypeId(albumTypeId)
                .photoVerify(0)
                .objectId(itemObj)
                .linkTo(linkTo)
                .sourceModel("post")
                .sourceId(Long.parseLong(sourceId))
                .cardSize("large")
                .sendAnalytics(true)
                .autoReleaseOnFinish(true)
                .customFinishListener((status, response, e, objs) -> {
                    // Adapts the SDK listener to IOnActivityCreated and drops the extra objects; a
                    // null finishListener is tolerated.
                    if (finishListener != null) {
                        finishListener.onActivityCreated(status, response, e);
                    }
                })
                .execute(null);
    }

    /**
     * Same as the training helper but for a channel post, with the URL
     * "/channels/{channel}/posts/{post}". autoReleaseOnFinish is not called, so it stays false
     * from the begin. The event remains held after completion until it is released or replaced by
     * the next start.
     */
    public static void createLikedChannelPostActivity(String channelTitle, String channelId,
            String postTitle, String sourceId, long imageAssetId, long albumTypeId,
            IOnActivityCreated finishListener) {
        Context context = SkylabApplication.getInstance();
        ActivityItem.ObjectID itemObj = new ActivityItem.ObjectID();
        itemObj.type = "post";
        itemObj.label = context.getString(R.string.see_post);
        itemObj.channel_id = channelId;
        itemObj.post_id = sourceId;
        itemObj.channel_title = channelTitle;
        itemObj.setUrl(MessageFormat.format("/channels/{0}/posts/{1}",
                itemObj.channel_id, itemObj.post_id));

        ActivityItem.LinkTo linkTo = new ActivityItem.LinkTo();
        linkTo.value = itemObj.type;
        linkTo.title = itemObj.label;
        linkTo.post_id = itemObj.post_id;
        linkTo.channel_id = itemObj.channel_id;
        linkTo.channel_title = itemObj.channel_title;
        linkTo.setUrl(itemObj.url());

        // Uses the "from" title with the channel only when channelTitle is non-empty.
        String activityTitle = TextUtils.isEmpty(channelTitle) ?
                context.getString(R.string.liked_posttitle, postTitle) : context.getString(R.string.liked_posttitle_from_itemtitle, postTitle, channelTitle);

        startNewCreateActivity();
        updateCreateActivity()
                .title(activityTitle)
                .assetId(imageAssetId)
                .albumTypes(new ArrayList<String>(Collections.singletonList("activity")))
                .bottomTierCount(0)
                .taskTypeId(albumTypeId)
                .photoVerify(0)
                .objectId(itemObj)
                .linkTo(linkTo)
                .sourceModel("post")
                .sourceId(Long.parseLong(sourceId))
                .cardSize("large")
                .sendAnalytics(true)
                .customFinishListener((status, response, e, objs) -> {
                    // Forwards only the status, album and exception to the caller's listener, when
                    // one was given.
                    if (finishListener != null) {
                        finishListener.onActivityCreated(status, response, e);
                    }
                })
                .execute(null);
    }
}

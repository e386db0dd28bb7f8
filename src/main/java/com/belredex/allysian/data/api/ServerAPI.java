package com.belredex.allysian.data.api;

import com.belredex.allysian.data.api.models.DeleteTagRequest;
import com.belredex.allysian.data.api.models.ActionSelfieStep;
import com.belredex.allysian.data.api.models.AssignTagRequest;
import com.belredex.allysian.data.api.models.AssignTagRequestForSignUp;
import com.belredex.allysian.data.api.models.BadgeResourceResponse;
import com.belredex.allysian.data.api.models.ChatMessageResponse;
import com.belredex.allysian.data.api.models.ChatRoomResponse;
import com.belredex.allysian.data.api.models.CreateActivityRequest;
import com.belredex.allysian.data.api.models.CreateActivityResponse;
import com.belredex.allysian.data.api.models.CreateChatRoomRequest;
import com.belredex.allysian.data.api.models.ExistChatRoomRequest;
import com.belredex.allysian.data.api.models.GetChatRoomsResponse;
import com.belredex.allysian.data.api.models.GetCountNotificationResponse;
import com.belredex.allysian.data.api.models.GetTagUsersResponse;
import com.belredex.allysian.data.api.models.GetTargetUsersResponse;
import com.belredex.allysian.data.api.models.GetVimeoVideoConfigResponse;
import com.belredex.allysian.data.api.models.LocationUpdateEventRequest;
import com.belredex.allysian.data.api.models.LockContactRequest;
import com.belredex.allysian.data.api.models.NextOpenLessonResponse;
import com.belredex.allysian.data.api.models.OneSignalRegistrationRequest;
import com.belredex.allysian.data.api.models.PostCompleteContentRequest;
import com.belredex.allysian.data.api.models.ReferRequest;
import com.belredex.allysian.data.api.models.ResultResponse;
import com.belredex.allysian.data.api.models.ResultsResponse;
import com.belredex.allysian.data.api.models.SelfieRequest;
import com.belredex.allysian.data.api.models.SendChatMessageRequest;
import com.belredex.allysian.data.api.models.ServerEnv;
import com.belredex.allysian.data.api.models.ShareContentModel;
import com.belredex.allysian.data.api.models.SmartBroadcastChatRequest;
import com.belredex.allysian.data.api.models.SnoozeChatRoomRequest;
import com.belredex.allysian.data.api.models.SnoozeChatRoomResponse;
import com.belredex.allysian.data.api.models.UnassignTagRequest;
import com.belredex.allysian.data.api.models.UnreadCountResponse;
import com.belredex.allysian.data.api.models.UpdateOpenStatusResponse;
import com.belredex.allysian.data.api.models.UpdateTasksRequest;
import com.belredex.allysian.data.api.models.UploadAssetResponse;
import com.belredex.allysian.data.api.models.UploadSelfiePhotoResponse;
import com.belredex.allysian.data.api.models.UserEnviromentResponse;
import com.belredex.allysian.data.api.models.UserRoleResponse;
import com.belredex.allysian.data.api.models.VerifyTagRequest;
import com.belredex.allysian.data.api.models.VerifyTagResponse;
import com.belredex.allysian.data.api.models.VirtualOfficeResponse;
import com.belredex.allysian.data.api.models.WidgetResponse;
import com.belredex.allysian.data.api.models.challenges.ChallengeStep;
import com.belredex.allysian.data.api.models.chat.CreateSmartChatResponse;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.api.models.selfiecontest.VotingContest;
import com.belredex.allysian.data.database.auth.Auth;
import com.belredex.allysian.data.database.homedata.TagForSignUp;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.ChannelItem;
import com.belredex.allysian.data.entities.ChatMessage;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.ContactItem;
import com.belredex.allysian.data.entities.PostItem;
import com.belredex.allysian.data.entities.Title;
import com.belredex.allysian.data.entities.TrainingPostDetail;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.model.Experience;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveStreamAcrossResponse;
import com.belredex.allysian.live_stream.model.LiveStreamRequest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.HTTP;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;
import com.belredex.allysian.ui.inapp_purchase.PriceTextTimeColorModel;
import com.belredex.allysian.ui.inapp_purchase.SendSuccessResponseToServerModel;

/**
 * Retrofit interface of program (b)'s own REST API (base URL from PreferencesManager.getBaseURL,
 * see Dependencies). Each call answers an Observable (RxJava 1) that the presenters and
 * repositories subscribe to; ids travel in the path, filters and pages in the query, and requests
 * as JSON bodies. The token refresh is a form post answered synchronously.
 */
public interface ServerAPI {

    @FormUrlEncoded
    @POST("oauth/token")
    Call<Auth> refreshToken(@Field("grant_type") String grantType, @Field("refresh_token") String refreshToken,
                            @Field("tenant") String tenant);

    /** The password grant of the same endpoint: the user's tokens at sign-in (UserDBEntity.processLoggedInUser). */
    @FormUrlEncoded
    @POST("oauth/token")
    Call<Auth> getToken(@Field("grant_type") String grantType, @Field("username") String username,
                        @Field("password") String password, @Field("tenant") String tenant);

    @GET("user_env/info")
    Observable<UserEnviromentResponse> getInfoUserEnv();

    @POST("users/refer")
    Observable<ResponseBody> saveUserRefer(@Body ReferRequest request);

    @GET("servers")
    Observable<ArrayList<ServerEnv>> getServerList(@Query("secret_code") String secretCode);

    @GET("users/{user_id}/target_users")
    Observable<GetTargetUsersResponse> getTargetUsers(@Path("user_id") String userId, @Query("tags") String tags, @Query("tag_operator") String tagOperator, @Query("page") int page, @Query("allow_no_friend") int allowNoFriend);

    @GET("users/{user_id}/tags/{tag_id}/users")
    Observable<GetTagUsersResponse> getUsers(@Path("user_id") String userId, @Path("tag_id") String tagId, @Query("page") int page);

    @PUT("users/self_tagging")
    Observable<ResponseBody> editAssignSelfTagging(@Body AssignTagRequestForSignUp request);

    @POST("tags/verify")
    Observable<VerifyTagResponse> verifyTag(@Body VerifyTagRequest request);

    @POST("chat_rooms/smart_broadcast")
    Observable<CreateSmartChatResponse> createSmartBroadcastChat(@Body SmartBroadcastChatRequest request);

    @PUT("posts/{post_id}/open_status")
    Observable<UpdateOpenStatusResponse> postOpenStatus(@Path("post_id") String postId);

    @GET("vimeo/{video_id}/config")
    Observable<GetVimeoVideoConfigResponse> getVimeoVideo(@Path("video_id") String videoId);

    @GET("live_streams/{user_env_id}")
    Observable<FetchLiveStreamResponse> fetLiveStream(@Path("user_env_id") String userEnvId, @Query("flag") String flag);

    @GET("live_streams/{user_env_id}/across")
    Observable<LiveStreamAcrossResponse> isChildLive(@Path("user_env_id") String userEnvId);

    @GET("resources/activity/{type_id}/{resource_id}")
    Observable<ActivityItem> getActivityResource(@Path("type_id") String typeId, @Path("resource_id") String resourceId);

    @GET("resources/post/{type_id}/{resource_id}")
    Observable<PostItem> getPostResource(@Path("type_id") String typeId, @Path("resource_id") String resourceId);

    @GET("resources/chat/{type_id}/{resource_id}")
    Observable<ChatRoomItem> getChatResource(@Path("type_id") String typeId, @Path("resource_id") String resourceId);

    @GET("resources/channel/{type_id}/{resource_id}")
    Observable<ChannelItem> getChannelResource(@Path("resource_id") String resourceId, @Path("type_id") String typeId);

    @GET("resources/contact/{type_id}/{resource_id}")
    Observable<ContactItem> getContactResource(@Path("type_id") String typeId, @Path("resource_id") String resourceId);

    @GET("resources/badge/{type_id}/{resource_id}")
    Observable<BadgeResourceResponse> getBadgeResource(@Path("type_id") String typeId, @Path("resource_id") String resourceId);

    @GET("users/{user_id}/roles/{user_env_id}")
    Observable<UserRoleResponse> getAdminRole(@Path("user_id") String userId, @Path("user_env_id") String userEnvId);

    @POST("assets")
    Observable<UploadAssetResponse> uploadAsset(@Body RequestBody body);

    @GET("users/{user_id}/chat_rooms")
    Observable<GetChatRoomsResponse> getChatRoomsPaging(@Path("user_id") String userId, @Query("limit") int limit, @Query("search") String search, @Query("type") String type, @Query("before_time") String beforeTime);

    @POST("users/{user_id}/chat_rooms/exist")
    Observable<ChatRoomResponse> checkRoomExist(@Path("user_id") String userId, @Body ExistChatRoomRequest request);

    @GET("notifications/count")
    Observable<GetCountNotificationResponse> getCountNotificationUnseen(@Query("unseen") boolean unseen);

    @GET("widget")
    Observable<WidgetResponse> getWidget();

    @GET("training/next_open_lesson")
    Observable<NextOpenLessonResponse> getNextOpenLesson();

    @POST("selfies")
    Observable<UploadSelfiePhotoResponse> uploadSelfiePhoto(@Body RequestBody body);

    @POST("share")
    Observable<ResponseBody> shareContentModel(@Body ShareContentModel request);

    @POST("events/location_update")
    Observable<ResponseBody> locationUpdateEvent(@Body LocationUpdateEventRequest request);

    @GET("live_streams/videos/{video_id}")
    Observable<FetchLiveStreamResponse> deeplinkVideo(@Path("video_id") String videoId);

    @POST("live_streams")
    Observable<ResponseBody> liveStream(@Query("flag") String flag, @Body HashMap<String, Object> data);

    /** Paid chat (super chat) packages of the live streams: price, text/time limits, colours. */
    @GET("live_streams/packages")
    Observable<List<PriceTextTimeColorModel>> getLiveStreamPackages();

    /** Reports a paid chat purchase; the server answers with the stored record and its status. */
    @POST("live_streams/payments")
    Observable<SendSuccessResponseToServerModel> sendLiveStreamPayment(@Body SendSuccessResponseToServerModel model);

    @PUT("live_streams/{live_stream_id}/close")
    Observable<ResponseBody> closeLLiveStream(@Path("live_stream_id") String liveStreamId, @Query("flag") String flag, @Body HashMap<String, Object> data);

    @POST("content/completion")
    Observable<ResponseBody> updateCompletionContent(@Body PostCompleteContentRequest request);

    @POST("push/onesignal_users")
    Observable<ResponseBody> sendNewOneSignalUser(@Body OneSignalRegistrationRequest request);

    @POST("users/{user_id}/tasks/video")
    Observable<ResponseBody> postVideoTaskSelfie(@Path("user_id") String userId, @Body LiveStreamRequest request);

    @GET("challenges/{category_id}/{challenge_id}/steps")
    Observable<ResultsResponse<ChallengeStep>> getStepsOfChallenges(@Path("category_id") String categoryId, @Path("challenge_id") String challengeId);

    @POST("challenges/{category_id}/{challenge_id}/steps/{step_id}/complete")
    Observable<ResultResponse<ChallengeStep>> completedOneChallengeStep(@Path("category_id") String categoryId, @Path("challenge_id") String challengeId, @Path("step_id") String stepId, @Body ActionSelfieStep step);

    @DELETE("channels/{channel_id}/subscription")
    Observable<ResponseBody> channelUnsubscribed(@Path("channel_id") String channelId, @Query("album_id") String albumId, @Query("user_env_id") String userEnvId);

    @PUT("channels/{channel_id}/open_status")
    Observable<UpdateOpenStatusResponse> updateOpenStatusChannel(@Path("channel_id") String channelId);

    @POST("users/{user_id}/chat_rooms/{room_id}/leave")
    Observable<ChatRoomResponse> leaveChatRoom(@Path("user_id") String userId, @Path("room_id") String roomId);

    @GET("users/{user_id}/chat_rooms/unread_count")
    Observable<UnreadCountResponse> getUnreadCount(@Path("user_id") String userId);

    @POST("users/{user_id}/chat_rooms/{room_id}/explode")
    Observable<ChatRoomResponse> explodeChatRoom(@Path("user_id") String userId, @Path("room_id") String roomId);

    @POST("users/{user_id}/chat_rooms/{room_id}/snooze")
    Observable<SnoozeChatRoomResponse> snoozeChatRoom(@Path("user_id") String userId, @Path("room_id") String roomId, @Body SnoozeChatRoomRequest request);

    @DELETE("users/{user_id}/chat_rooms/{room_id}/snooze")
    Observable<SnoozeChatRoomResponse> unSnoozeChatRoom(@Path("user_id") String userId, @Path("room_id") String roomId);

    @POST("users/{user_id}/chat_rooms/{room_id}/lock")
    Observable<ChatRoomResponse> lockChatRoom(@Path("user_id") String userId, @Path("room_id") String roomId);

    @DELETE("users/{user_id}/chat_rooms/{room_id}/lock")
    Observable<ChatRoomResponse> unLockChatRoom(@Path("user_id") String userId, @Path("room_id") String roomId);

    @PUT("users/{user_id}/chat_rooms/unread_count/clear")
    Observable<ResponseBody> clearCountChat(@Path("user_id") String userId);

    @DELETE("users/{user_id}/chat_rooms/{room_id}")
    Observable<ChatRoomResponse> deleteChatRoom(@Path("user_id") String userId, @Path("room_id") String roomId);

    @GET("users/{user_id}/chat_rooms/{room_id}/messages")
    Observable<ResultsResponse<ChatMessage>> getChatHistory(@Path("user_id") String userId, @Path("room_id") String roomId);

    @POST("users/{user_id}/chat_rooms")
    Observable<ChatRoomResponse> createChatRoom(@Path("user_id") String userId, @Body CreateChatRoomRequest request);

    @POST("users/{user_id}/chat_rooms/{room_id}/messages")
    Observable<ChatMessageResponse> sendChatMessage(@Path("user_id") String userId, @Path("room_id") String roomId, @Body SendChatMessageRequest request);

    @PUT("users/{user_id}/chat_rooms/{room_id}/seen")
    Observable<ResponseBody> updateChatRoom(@Path("user_id") String userId, @Path("room_id") String roomId);

    @PUT("users/{user_id}/chat_rooms/{room_id}/title")
    Observable<ResponseBody> updateRoomTitle(@Path("user_id") String userId, @Path("room_id") String roomId, @Body Title title);

    @PUT("users/{user_id}/chat_rooms/{room_id}/messages/{message_id}")
    Observable<ChatMessageResponse> editMessage(@Path("user_id") String userId, @Path("room_id") String roomId, @Path("message_id") String messageId, @Body SendChatMessageRequest request);

    @DELETE("users/{user_id}/chat_rooms/{room_id}/messages/{message_id}")
    Observable<ResponseBody> deleteMessage(@Path("user_id") String userId, @Path("room_id") String roomId, @Path("message_id") String messageId);

    @GET("chat_rooms/{room_id}/participants")
    Observable<ResultsResponse<UserEntity>> getListParticipant(@Path("room_id") String roomId, @Query("page") int page, @Query("limit") int limit);

    @HTTP(method = "DELETE", path = "users/{user_id}/tags", hasBody = true)
    Observable<ResponseBody> callDeleteTag(@Path("user_id") String userId, @Body DeleteTagRequest request);

    @DELETE("users/{user_id}/tags")
    Observable<ResponseBody> callDeleteTag(@Path("user_id") String userId, @Query("tag_ids") List<String> tagIds);

    @POST("users/{user_id}/blocked_contacts")
    Observable<ResponseBody> blockUserContact(@Path("user_id") String userId, @Body LockContactRequest request);

    @DELETE("users/{user_id}/blocked_contacts/{contact_id}")
    Observable<ResponseBody> unblockUserContact(@Path("user_id") String userId, @Path("contact_id") String contactId);

    @GET("selfie_contests")
    Observable<ResultsResponse<VotingContest>> getSelfieContests();

    @POST("selfie_contests/{contest_id}/photos/{photo_id}/vote")
    Observable<ResponseBody> voteSelfiePhoto(@Path("contest_id") String contestId, @Path("photo_id") String photoId);

    @DELETE("selfie_contests/{contest_id}/photos/{photo_id}/vote")
    Observable<ResponseBody> unvoteSelfiePhoto(@Path("contest_id") String contestId, @Path("photo_id") String photoId);

    @POST("selfie_contests/{contest_id}/photos")
    Observable<ResultResponse<SelfieContestPhoto>> uploadSelfieContestPhoto(@Path("contest_id") String contestId, @Body RequestBody body);

    @GET("selfie_contests/{contest_id}/photos")
    Observable<ResultsResponse<SelfieContestPhoto>> getMostRecentSelfie(@Path("contest_id") String contestId, @Query("page") int page);

    @GET("selfie_contests/{contest_id}/my_photos")
    Observable<ResultsResponse<SelfieContestPhoto>> getMyPhotosSelfie(@Path("contest_id") String contestId, @Query("page") int page);

    @GET("selfie_contests/{contest_id}/winners")
    Observable<ResultsResponse<SelfieContestPhoto>> getWinnersSelfie(@Path("contest_id") String contestId, @Query("page") int page);

    @GET("users/{user_id}/tags/identity")
    Observable<ResultsResponse<Tags>> getIdentityTags(@Path("user_id") String userId);

    @GET("users/{user_id}/tags/local")
    Observable<ResultsResponse<Tags>> getLocalTags(@Path("user_id") String userId);

    @GET("users/{user_id}/tags/behavior")
    Observable<ResultsResponse<Tags>> getBehaviorTags(@Path("user_id") String userId);

    @GET("tags/onboarding_self_tagging")
    Observable<ResultsResponse<TagForSignUp>> getOnboardingSelfTaggingForEditProfile();

    @POST("tags/assign")
    Observable<ResponseBody> callAssignTag(@Body AssignTagRequest request);

    @POST("tags/unassign")
    Observable<ResponseBody> callUnassignTag(@Body UnassignTagRequest request);

    @GET("users/{user_id}/contacts/search")
    Observable<ResultsResponse<UserEntity>> searchUserInContacts(@Path("user_id") String userId, @Query("tag_id") String tagId, @Query("limit") int limit, @Query("page") int page, @Query("search") String search);

    @POST("users/{user_id}/activities")
    Observable<CreateActivityResponse> createActivity(@Path("user_id") String userId, @Body CreateActivityRequest request);

    @POST("users/{user_id}/tasks/selfie")
    Observable<ResponseBody> postTaskSelfie(@Path("user_id") String userId, @Body SelfieRequest request);

    @PUT("users/{user_id}/tasks")
    Observable<ResponseBody> updateTasks(@Path("user_id") String userId, @Body UpdateTasksRequest request);

    @GET("training/levels/{level_id}/tiers/{tier_id}/posts/{post_id}")
    Observable<List<TrainingPostDetail>> getTrainingPostDetail(@Path("level_id") String levelId, @Path("tier_id") String tierId, @Path("post_id") String postId);

    @GET("users/{user_id}/virtual_office")
    Observable<VirtualOfficeResponse> getVirtualOffice(@Path("user_id") String userId);

    @GET("users/{user_id}/tags_with/{other_user_id}")
    Observable<ResultsResponse<Tags>> getTagsWithMe(@Path("user_id") String userId, @Path("other_user_id") String otherUserId);

    @POST("users/{user_id}/deactivate")
    Observable<ResponseBody> deactivateUser(@Path("user_id") String userId);

    @DELETE("users/{user_id}")
    Observable<ResponseBody> deleteUser(@Path("user_id") String userId);

    @POST("planets/{planet_id}/admins/{user_id}")
    Observable<ResponseBody> giveAdminAccessToPlanet(@Path("planet_id") String planetId, @Path("user_id") String userId);

    @DELETE("planets/{planet_id}/admins/{user_id}")
    Observable<ResponseBody> revokeAdminAccessToPlanet(@Path("planet_id") String planetId, @Path("user_id") String userId);

    @POST("worlds/{world_id}/admins/{user_id}")
    Observable<ResponseBody> giveAdminAccessToWorld(@Path("world_id") String worldId, @Path("user_id") String userId);

    @DELETE("worlds/{world_id}/admins/{user_id}")
    Observable<ResponseBody> revokeAdminAccessToWorld(@Path("world_id") String worldId, @Path("user_id") String userId);

    @GET("experiences")
    Observable<List<Experience>> getUserExperiences();

    @GET("users/top")
    Observable<ResultsResponse<UserEntity>> getTopUsers(@Query("statistic_type") Integer statisticType, @Query("tags") String tags, @Query("tag_operator") String tagOperator, @Query("period") String period, @Query("page") int page, @Query("limit") int limit);
}

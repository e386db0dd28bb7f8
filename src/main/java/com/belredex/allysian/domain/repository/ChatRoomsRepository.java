package com.belredex.allysian.domain.repository;

import com.belredex.allysian.data.api.models.ChatMessageResponse;
import com.belredex.allysian.data.api.models.ChatRoomResponse;
import com.belredex.allysian.data.api.models.CreateChatRoomRequest;
import com.belredex.allysian.data.api.models.GetChatRoomsResponse;
import com.belredex.allysian.data.api.models.ResultsResponse;
import com.belredex.allysian.data.api.models.SendChatMessageRequest;
import com.belredex.allysian.data.api.models.SnoozeChatRoomRequest;
import com.belredex.allysian.data.api.models.SnoozeChatRoomResponse;
import com.belredex.allysian.data.api.models.UnreadCountResponse;
import com.belredex.allysian.data.entities.ChatMessage;
import com.belredex.allysian.data.entities.Title;
import com.belredex.allysian.data.entities.UserEntity;
import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Data access for the screens; implemented by ChatRoomsDataRepository over the ServerAPI.
 */
public interface ChatRoomsRepository {

    Observable<GetChatRoomsResponse> getChatRoomsPagging(String userId, int limit, String search, String type, String beforeTime);

    Observable<ChatRoomResponse> leaveChatRoom(String userId, String roomId);

    Observable<UnreadCountResponse> getUnreadCount(String userId);

    Observable<ChatRoomResponse> explodeChatRoom(String userId, String roomId);

    Observable<SnoozeChatRoomResponse> snoozeChatRoom(String userId, String roomId, SnoozeChatRoomRequest request);

    Observable<SnoozeChatRoomResponse> unSnoozeChatRoom(String userId, String roomId);

    Observable<ChatRoomResponse> lockChatRoom(String userId, String roomId);

    Observable<ChatRoomResponse> unLockChatRoom(String userId, String roomId);

    Observable<ResponseBody> clearCountChat(String userId);

    Observable<ChatRoomResponse> deleteChatRoom(String userId, String roomId);

    Observable<ResultsResponse<ChatMessage>> getChatHistory(String userId, String roomId);

    Observable<ChatRoomResponse> createChatRoom(String userId, CreateChatRoomRequest request);

    Observable<ChatMessageResponse> sendChatMessage(String userId, String roomId, SendChatMessageRequest request);

    Observable<ResponseBody> updateChatRoom(String userId, String roomId);

    Observable<ResponseBody> updateRoomTitle(String userId, String roomId, Title title);

    Observable<ChatMessageResponse> editMessage(String userId, String roomId, String messageId, SendChatMessageRequest request);

    Observable<ResponseBody> deleteMessage(String userId, String roomId, String messageId);

    Observable<ResultsResponse<UserEntity>> getListParticipant(String roomId, int page, int limit);
}

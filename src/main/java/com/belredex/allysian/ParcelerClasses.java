package com.belredex.allysian;

import com.altazo.common.data.model.chat.AtMentionsVerificationContainer;
import com.altazo.fragments.SkylabBaseChatDetailFragment;
import com.belredex.allysian.data.api.models.ChatMessageAsset;
import com.belredex.allysian.data.api.models.CreateChatRoomRequest;
import com.belredex.allysian.data.api.models.badge.BadgeDetailEntity;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.api.models.challenges.ChallengeStep;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.AssetData;
import com.belredex.allysian.data.entities.ChatMessage;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.Flags;
import com.belredex.allysian.data.entities.Task;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.event_bus.badges.WinBadge;
import com.belredex.allysian.event_bus.models.EventPushNotification;
import com.belredex.allysian.event_bus.socket.NewChatMessageEvent;

import org.parceler.Parcel;
import org.parceler.ParcelClass;
import org.parceler.ParcelClasses;

/**
 * The classes that Parcels.wrap is called with (directly or in lists), and the classes of their
 * fields: Parceler's processor writes an X$$Parcelable for each in the build's parceler-classes
 * execution, which compiles this file alone. UserDBEntity is read without its ActiveAndroid Model
 * superclass.
 */
@ParcelClasses({
        // wrapped
        @ParcelClass(ActivityItem.class),
        @ParcelClass(ActivityItem.LinkTo.class),
        @ParcelClass(ActivityItem.RelatedObject.class),
        @ParcelClass(ChatRoomItem.class),
        @ParcelClass(SkylabBaseChatDetailFragment.ChatWrapper.class),
        @ParcelClass(ChallengeStep.class),
        @ParcelClass(Tags.class),
        @ParcelClass(UserEntity.class),
        @ParcelClass(WinBadge.class),
        @ParcelClass(EventPushNotification.class),
        @ParcelClass(NewChatMessageEvent.class),
        @ParcelClass(CreateChatRoomRequest.class),
        // their fields
        @ParcelClass(ActivityItem.ObjectID.class),
        @ParcelClass(value = UserDBEntity.class, annotation = @Parcel(analyze = UserDBEntity.class)),
        @ParcelClass(AtMentionsVerificationContainer.class),
        @ParcelClass(AtMentionsVerificationContainer.AudienceItem.class),
        @ParcelClass(Task.class),
        @ParcelClass(Task.Completions.class),
        @ParcelClass(BadgeDetailEntity.class),
        @ParcelClass(BadgeEntity.class),
        @ParcelClass(Tags.TagGroup.class),
        @ParcelClass(Tags.TagCategory.class),
        @ParcelClass(ChatRoomItem.Settings.class),
        @ParcelClass(ChatMessage.class),
        @ParcelClass(AssetData.class),
        @ParcelClass(Flags.class),
        @ParcelClass(CreateChatRoomRequest.FirstMessage.class),
        @ParcelClass(ChatMessageAsset.class),
})
final class ParcelerClasses {
    private ParcelerClasses() {
    }
}

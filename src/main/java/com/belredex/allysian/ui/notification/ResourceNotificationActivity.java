package com.belredex.allysian.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belredex.allysian.Constants;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.ChannelItem;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.ContactItem;
import com.belredex.allysian.data.entities.PostItem;
import com.belredex.allysian.data.repository.ContestsDataRepository;
import com.belredex.allysian.live_stream.MostRecentVideoActivity;
import com.belredex.allysian.live_stream.ViewLiveStreamActivity;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveStreamAcrossResponse;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.preferences.AppSharedPreferences;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.Navigator;

/**
 * Screen without a layout that SplashActivity starts on top of the main screen when the entry
 * intent carries a resource (a copy of the entry extras). It asks ResourceNotificationPresenter
 * for the resource and opens the matching screen, then closes itself.
 * <p>
 * Extras: RESOURCE_ID_KEY is the kind of resource ("9" is the live video set by SplashActivity
 * for a "video_id" payload); TYPE_ID_KEY and RESOURCE_OBJECT_ID_KEY are the path values of the
 * resources/{kind}/{type_id}/{resource_id} requests; "flag" is the live stream flag.
 */
public class ResourceNotificationActivity extends AppCompatActivity implements ResourceNotificationPresenter.View {

    public static final String EXTRA_RESOURCE_KIND = "RESOURCE_ID_KEY";
    public static final String EXTRA_TYPE_ID = "TYPE_ID_KEY";
    public static final String EXTRA_RESOURCE_ID = "RESOURCE_OBJECT_ID_KEY";
    public static final String EXTRA_FLAG = "flag";

    public static final String KIND_ACTIVITY = "1";
    public static final String KIND_POST = "2";
    public static final String KIND_CHAT = "3";
    public static final String KIND_CHANNEL = "4";
    public static final String KIND_CONTACT = "5";
    public static final String KIND_BADGE = "6";
    public static final String KIND_SELFIE = "7";
    public static final String KIND_LIVE_VIDEO = "9";

    private ResourceNotificationPresenter presenter;
    private String mTypeId;
    private String mResourceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ResourceNotificationPresenter(new ContestsDataRepository(Dependencies.getServerAPI()));
        presenter.bindView(this);

        Intent intent = getIntent();
        String kind = intent.getStringExtra(EXTRA_RESOURCE_KIND);
        mTypeId = intent.getStringExtra(EXTRA_TYPE_ID);
        mResourceId = intent.getStringExtra(EXTRA_RESOURCE_ID);
        if (kind == null) {
            // SplashActivity sets no kind for a "video_id" payload, it marks it as a live video.
            kind = intent.hasExtra(Constants.VIDEO_ID) ? KIND_LIVE_VIDEO : "";
        }

        switch (kind) {
            case KIND_ACTIVITY:
                presenter.getActivityResource(mTypeId, mResourceId);
                break;
            case KIND_POST:
                presenter.getPostResource(mTypeId, mResourceId);
                break;
            case KIND_CHAT:
                presenter.getChatResource(mTypeId, mResourceId);
                break;
            case KIND_CHANNEL:
                presenter.getChannelResource(mResourceId, mTypeId);
                break;
            case KIND_CONTACT:
                presenter.getContactResource(mTypeId, mResourceId);
                break;
            case KIND_BADGE:
                presenter.getBadgeResource(mTypeId, mResourceId);
                break;
            case KIND_SELFIE:
                presenter.getSelfieDatas(mResourceId);
                break;
            case KIND_LIVE_VIDEO:
                presenter.getLiveVideo(mTypeId, mResourceId, intent.getStringExtra(Constants.VIDEO_ID),
                        AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID),
                        intent.getStringExtra(EXTRA_FLAG));
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        presenter.unbindView();
        super.onDestroy();
    }

    @Override
    public void goToActivityCardDetail(ActivityItem activityItem) {
        Navigator.openActivityCardDetail(this, activityItem);
        finish();
    }

    @Override
    public void goToChannelDetail(ChannelItem channelItem) {
        if (channelItem != null) Navigator.openChannelDetail(this, channelItem.channel_id);
        finish();
    }

    @Override
    public void goToChatDetail(ChatRoomItem chatRoomItem) {
        Navigator.openConversation(this, chatRoomItem);
        finish();
    }

    @Override
    public void goToPostDetail(PostItem postItem, String mResourceId) {
        // Same choice as the notification list: a post with a channel opens as a channel post,
        // otherwise as a training post located by level and tier.
        if (postItem.channelId != null) {
            Navigator.openChannelPostDetail(this, postItem.channelId, mResourceId, postItem.channelTitle);
        } else {
            Navigator.openTrainingPostDetail(this, postItem.levelId, postItem.tierId, postItem.tierTitle, mResourceId);
        }
        finish();
    }

    @Override
    public void gotoContactDetail(ContactItem contactItem) {
        Navigator.openContacts(this);
        finish();
    }

    @Override
    public void gotoSelfieContest() {
        Navigator.openSelfieContestActivity(this, 2, mResourceId);
        finish();
    }

    @Override
    public void showPopupBadge(BadgeEntity badge) {
        // The badge dialog is shown over this screen, which stays until the dialog is closed.
        DialogFactory.showBadgeDetailDialog(new Badge(badge), getSupportFragmentManager());
    }

    @Override
    public void showMessageError() {
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void goToViewLiveStream(FetchLiveStreamResponse fetchLiveStreamResponse) {
        // A live stream opens the viewer, otherwise the most recent video is shown.
        Intent intent = new Intent(this, fetchLiveStreamResponse != null && fetchLiveStreamResponse.getLive()
                ? ViewLiveStreamActivity.class : MostRecentVideoActivity.class);
        intent.putExtra("live_stream_data", fetchLiveStreamResponse);
        startActivity(intent);
        finish();
    }

    @Override
    public void liveStreamIsLive(LiveStreamAcrossResponse liveStreamAcrossResponse) {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}

package com.belredex.allysian.ui.main;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.bumptech.glide.Glide;

/**
 * The side menu's secondary navigation: one row a white-label navigation item (icon and title).
 * A tap closes the keyboard and hands the item to the listener by its link-to value; values that
 * have no handler of their own go through the deep-link parsing.
 */
public class SecondNavigationAdapter extends BaseAdapter<WhiteLabelSettingResponse.MobileNavigation.Item, SecondNavigationAdapter.ViewHolder> {

    private final Listener listener;

    public SecondNavigationAdapter(LayoutInflater inflater, Listener listener) {
        super(inflater);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_second_navigation, parent, false));
    }

    private void onItemClick(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        if (listener == null || item == null) {
            return;
        }
        listener.hideSoftKeyboard();
        String value = item.linkto != null ? item.linkto.value : null;
        if (value == null) {
            listener.onComingSoonListener();
            return;
        }
        switch (value) {
            case "home":
                listener.onHomeListener();
                break;
            case "chat":
                listener.onChatClick(item);
                break;
            case "discover":
                listener.onDiscoverClick(item);
                break;
            case "channels":
                listener.onChannelClick(item);
                break;
            case "training":
                listener.onTrainingClick(item);
                break;
            case "tags":
                listener.onTagsListener(item);
                break;
            case "groups":
                listener.onGroupsClick(item);
                break;
            case "pages":
                listener.onPagesClick(item);
                break;
            case "places":
            case "location":
                listener.onPlacesClick(item);
                break;
            case "nearmeusers":
            case "near_me":
                listener.onPeopleClick(item);
                break;
            case "deals":
                listener.onOffersClick(item);
                break;
            case "events":
                listener.onEventsClick(item);
                break;
            case "profile":
                listener.onProfileClick();
                break;
            case "friends":
                listener.onFriendsClick();
                break;
            case "notification_center":
                listener.onNotificationCenter();
                break;
            case "next_available_lesson":
                listener.onNextAvailableLesson();
                break;
            case "share_the_app":
                listener.onShareClick();
                break;
            case "contacts":
                listener.tapedOnContact(item);
                break;
            case "store":
            case "internal_url":
            case "external_url":
                listener.tapedOnStore(item.linkto_url() != null ? item.linkto_url() : item.linkto.url, item.title(), item);
                break;
            case "set-interests":
                listener.onInterestsClick(item);
                break;
            case "change-ecosystem":
                listener.onChangeEcosystems(item);
                break;
            case "email_support":
                listener.onSupportEmailClick(item.linkto_url(), item.title());
                break;
            case "coming":
                listener.onComingSoonListener();
                break;
            default:
                if (item.linkto.linkToData != null && value.startsWith("/task_type")) {
                    listener.onSelfieClick(item.linkto.linkToData);
                } else {
                    listener.parseDLDataForClick(item);
                }
                break;
        }
    }

    class ViewHolder extends BaseHolder<WhiteLabelSettingResponse.MobileNavigation.Item> {
        ImageView ivIcon;
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivSecondNavigationIcon);
            tvTitle = itemView.findViewById(R.id.tvSecondNavigationTitle);
        }

        @Override
        public void bindData(WhiteLabelSettingResponse.MobileNavigation.Item item) {
            String title = item.title() != null ? item.title() : (item.linkto != null ? item.linkto.title() : null);
            tvTitle.setText(title != null ? title : "");
            String icon = !TextUtils.isEmpty(item.png_icon_path) ? item.png_icon_path : item.asset_path;
            if (!TextUtils.isEmpty(icon)) {
                ivIcon.setVisibility(View.VISIBLE);
                Glide.with(ivIcon.getContext()).load(icon).into(ivIcon);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(v -> onItemClick(item));
        }
    }

    /** What a tap on a secondary navigation row asks of the main screen. */
    public interface Listener {
        void hideSoftKeyboard();

        void onHomeListener();

        void onComingSoonListener();

        void onChatClick(WhiteLabelSettingResponse.MobileNavigation.Item item);

        void onDiscoverClick(WhiteLabelSettingResponse.MobileNavigation.Item item);

        void onChannelClick(WhiteLabelSettingResponse.MobileNavigation.Item item);

        void onTrainingClick(WhiteLabelSettingResponse.MobileNavigation.Item item);

        void onTagsListener(WhiteLabelSettingResponse.MobileNavigation.Item item);

        void onGroupsClick(WhiteLabelSettingResponse.MobileNavigation.Item item);

        void onPagesClick(WhiteLabelSettingResponse.MobileNavigation.Item item);

        void onPlacesClick(WhiteLabelSettingResponse.MobileNavigation.Item item);

        void onPeopleClick(WhiteLabelSettingResponse.MobileNavigation.Item item);

        void onOffersClick(WhiteLabelSettingResponse.MobileNavigation.Item item);

        void onEventsClick(WhiteLabelSettingResponse.MobileNavigation.Item item);

        void onProfileClick();

        void onFriendsClick();

        void onNotificationCenter();

        void onNextAvailableLesson();

        void onShareClick();

        void tapedOnContact(WhiteLabelSettingResponse.MobileNavigation.Item item);

        void tapedOnStore(String url, String title, WhiteLabelSettingResponse.MobileNavigation.Item item);

        void onInterestsClick(WhiteLabelSettingResponse.MobileNavigation.Item item);

        void onChangeEcosystems(WhiteLabelSettingResponse.MobileNavigation.Item item);

        void onSupportEmailClick(String mailTo, String subject);

        void onSelfieClick(WhiteLabelSettingResponse.LinktoData linkToData);

        void parseDLDataForClick(WhiteLabelSettingResponse.MobileNavigation.Item item);
    }
}

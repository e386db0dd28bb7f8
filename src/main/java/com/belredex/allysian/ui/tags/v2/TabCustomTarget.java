package com.belredex.allysian.ui.tags.v2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.belredex.allysian.R;

/**
 * The custom view of one tag-menu tab: it sets the view on the tab at once and loads the tab's
 * icon into its ivIcon when the image arrives (the inactive icon is kept for an unselected tab).
 */
public class TabCustomTarget extends CustomTarget<Drawable> {

    private final TabLayout.Tab tab;
    private final View tabItemView;
    private final String pageTitle;
    private final Object iconUrl;
    private final Object iconUrlInactive;

    public TabCustomTarget(Context context, TabLayout.Tab tab, View tabItemView, String pageTitle, Object iconUrl, Object iconUrlInactive) {
        this.tab = tab;
        this.tabItemView = tabItemView;
        this.pageTitle = pageTitle;
        this.iconUrl = iconUrl;
        this.iconUrlInactive = iconUrlInactive;
        tab.setCustomView(tabItemView);
        tab.setContentDescription(pageTitle);
        Object url = tab.isSelected() || iconUrlInactive == null ? iconUrl : iconUrlInactive;
        if (context != null && url != null) {
            Glide.with(context).load(url).into(this);
        }
    }

    public TabLayout.Tab getTab() {
        return tab;
    }

    public Object getIconUrl() {
        return iconUrl;
    }

    public Object getIconUrlInactive() {
        return iconUrlInactive;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        ImageView ivIcon = tabItemView.findViewById(R.id.ivIcon);
        if (ivIcon != null) {
            ivIcon.setImageDrawable(resource);
            ivIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        ImageView ivIcon = tabItemView.findViewById(R.id.ivIcon);
        if (ivIcon != null) {
            ivIcon.setImageDrawable(placeholder);
        }
    }
}

package com.belredex.allysian.ui.home.contests.badges.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the home badges block (achievements, trainings or prizes): the user's badges of that
 * type, or a line saying there are none yet.
 */
public class BadgeLayoutFragment extends Fragment {

    private static final String ARG_TYPE = "ARG_TYPE";

    /** Told when the page's view is in place. */
    public interface ReadyCallBack {
        void onReady();
    }

    private final List<BadgeEntity> badges = new ArrayList<>();
    private LinearLayout container;
    private ReadyCallBack readyCallBack;

    public void setReadyCallBack(ReadyCallBack readyCallBack) {
        this.readyCallBack = readyCallBack;
    }

    public static BadgeLayoutFragment newInstance(String type) {
        BadgeLayoutFragment fragment = new BadgeLayoutFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    public String getType() {
        return getArguments() != null ? getArguments().getString(ARG_TYPE) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new LinearLayout(inflater.getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        render();
        if (readyCallBack != null) {
            readyCallBack.onReady();
        }
        return container;
    }

    public void showContentUi(List<BadgeEntity> content) {
        badges.clear();
        if (content != null) {
            badges.addAll(content);
        }
        render();
    }

    private void render() {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        if (badges.isEmpty()) {
            TextView empty = new TextView(container.getContext());
            empty.setText(R.string.badges_none_yet);
            container.addView(empty);
            return;
        }
        for (BadgeEntity badge : badges) {
            TextView row = new TextView(container.getContext());
            String title = badge.description;
            row.setText(title != null ? title : "");
            row.setPadding(16, 8, 16, 8);
            container.addView(row);
        }
    }
}

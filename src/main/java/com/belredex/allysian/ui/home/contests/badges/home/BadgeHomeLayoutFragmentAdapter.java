package com.belredex.allysian.ui.home.contests.badges.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/** The pages of the home badges block, one BadgeLayoutFragment a tab. */
public class BadgeHomeLayoutFragmentAdapter extends FragmentStatePagerAdapter {

    /** Told when the pages are in place, so the badges can be loaded into them. */
    public interface BadgesFragmentAdapterListener {
        void isReady();
    }

    private final List<BadgeLayoutFragment> fragments;
    private final BadgesFragmentAdapterListener listener;
    private boolean readyTold;

    public BadgeHomeLayoutFragmentAdapter(List<BadgeLayoutFragment> fragments, FragmentManager fragmentManager,
                                          BadgesFragmentAdapterListener listener) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void finishUpdate(android.view.ViewGroup container) {
        super.finishUpdate(container);
        if (!readyTold && listener != null) {
            readyTold = true;
            listener.isReady();
        }
    }
}

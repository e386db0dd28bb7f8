package com.belredex.allysian.ui.training;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belredex.allysian.data.database.training.TLevel;

import java.util.ArrayList;
import java.util.List;

/** The training tab's pages: one TabsTrainingFragment a level. */
public class TrainingFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<TLevel> levels = new ArrayList<>();

    public TrainingFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setLevels(List<TLevel> newLevels) {
        levels.clear();
        fragmentList.clear();
        if (newLevels != null) {
            for (TLevel level : newLevels) {
                levels.add(level);
                fragmentList.add(TabsTrainingFragment.newInstance(level));
            }
        }
        notifyDataSetChanged();
    }

    /** The tab of the level with the given id, or 0 when none has it. */
    public int getPositionByLevelId(String levelId) {
        for (int i = 0; i < levels.size(); i++) {
            if (levelId != null && levelId.equals(levels.get(i).level_id)) {
                return i;
            }
        }
        return 0;
    }

    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragmentList.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return levels.get(position).title;
    }
}

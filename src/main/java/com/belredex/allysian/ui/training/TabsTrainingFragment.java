package com.belredex.allysian.ui.training;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.data.database.training.TLevel;
import com.belredex.allysian.data.database.training.Tier;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One level of the training tab: the level's tiers (lessons), filtered by the search text. A tap
 * opens the tier's details.
 */
public class TabsTrainingFragment extends Fragment implements IDoubleTapMainTabIcon {

    private TLevel level;
    private String filter = "";
    private final List<Tier> tiers = new ArrayList<>();
    private RecyclerView recyclerView;

    private static final String ARG_LEVEL_HASHKEY = "level_hashkey";

    public static TabsTrainingFragment newInstance(TLevel level) {
        TabsTrainingFragment fragment = new TabsTrainingFragment();
        fragment.level = level;
        if (level != null) {
            Bundle args = new Bundle();
            args.putCharSequence(ARG_LEVEL_HASHKEY, level.hashkey);
            fragment.setArguments(args);
        }
        return fragment;
    }

    /** Finds the level again from its saved key when the fragment was recreated. */
    private void restoreLevel(List<Tier> all) {
        Bundle args = getArguments();
        if (level != null || all == null || args == null || !args.containsKey(ARG_LEVEL_HASHKEY)) {
            return;
        }
        CharSequence key = args.getCharSequence(ARG_LEVEL_HASHKEY);
        for (Tier tier : all) {
            if (tier.TLevel != null && TextUtils.equals(tier.TLevel.hashkey, key)) {
                level = tier.TLevel;
                return;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);
        load();
        return recyclerView;
    }

    /** Keeps only the tiers whose title holds the key; an empty key shows them all. */
    public void filterTabFragment(String key) {
        filter = key == null ? "" : key.trim().toLowerCase(Locale.getDefault());
        load();
    }

    private void load() {
        tiers.clear();
        List<Tier> all = Tier.all();
        restoreLevel(all);
        if (all != null && level != null) {
            for (Tier tier : all) {
                boolean ofLevel = tier.TLevel != null && TextUtils.equals(tier.TLevel.hashkey, level.hashkey);
                boolean matches = filter.isEmpty() || (tier.title != null && tier.title.toLowerCase(Locale.getDefault()).contains(filter));
                if (ofLevel && matches) {
                    tiers.add(tier);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDoubleTappedMainTabIcon() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setPadding(32, 24, 32, 24);
            row.setTextSize(16);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Tier tier = tiers.get(position);
            ((TextView) holder.itemView).setText(tier.title != null ? tier.title : "");
            holder.itemView.setOnClickListener(v -> Navigator.openTrainingDetailsActivity(v.getContext(), tier.hashkey, level.level_id));
        }

        @Override
        public int getItemCount() {
            return tiers.size();
        }
    };
}

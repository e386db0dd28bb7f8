package com.belredex.allysian.ui.rankings.view;

import com.belredex.allysian.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.rankings.adapter.UsersRankingAdapter;
import com.belredex.allysian.ui.rankings.model.RankingItemModel;

import java.util.ArrayList;

/**
 * All users of one ranking (one statistic and period), in place order.
 */
public class RankingsDetailActivity extends BaseActivity {

    public static final String ARG_PERIOD_CODE = "arg_period_code";
    public static final String ARG_TAGS = "arg_tags";
    public static final String ARG_TAG_OPERATOR = "arg_tag_operator";
    public static final String ARG_RANKING_ITEM = "arg_ranking_item";
    public static final String ARG_STATISTIC_ID = "arg_statistic_id";

    private RankingItemModel rankingItem;
    private String periodCode;
    private int statisticId;

    public static Intent buildIntent(Context context, String periodCode, ArrayList<Integer> tags, String tagOperator,
                                     RankingItemModel rankingItem, int statisticId) {
        Intent intent = new Intent(context, RankingsDetailActivity.class);
        intent.putExtra(ARG_PERIOD_CODE, periodCode);
        if (tags != null) {
            intent.putIntegerArrayListExtra(ARG_TAGS, tags);
        }
        intent.putExtra(ARG_TAG_OPERATOR, tagOperator);
        intent.putExtra(ARG_RANKING_ITEM, rankingItem);
        intent.putExtra(ARG_STATISTIC_ID, statisticId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            periodCode = intent.getStringExtra(ARG_PERIOD_CODE);
            statisticId = intent.getIntExtra(ARG_STATISTIC_ID, 0);
            rankingItem = (RankingItemModel) intent.getSerializableExtra(ARG_RANKING_ITEM);
        }
        setContentView(R.layout.activity_rankings_detail);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        UsersRankingAdapter adapter = new UsersRankingAdapter();
        if (rankingItem != null) {
            setTitle(rankingItem.getCategory());
            adapter.setItems(rankingItem.getRankingUsers());
        }
        recyclerView.setAdapter(adapter);
    }

    public String getPeriodCode() {
        return periodCode;
    }

    public int getStatisticId() {
        return statisticId;
    }
}

/*
 * Declares an activity-scoped Dagger subcomponent, built with CardModule, whose members-injection
 * methods fill the injected fields of card and submission detail screens, list view holders,
 * trending-search adapter models and one conversation fragment. A caller gets an instance from a
 * parent component and passes each target to the matching inject overload. Scoped objects are then
 * shared by every target injected through that same instance.
 */
package com.belredex.allysian.di.component.subcomponent.main;

import com.belredex.allysian.di.module.main.CardModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.card.CardDetailsActivity;
import com.belredex.allysian.ui.card.CardStackedDetailsActivity;
import com.belredex.allysian.ui.card.CardStackedItemPresenter;
import com.belredex.allysian.ui.chat.compose.ContactsAdapter;
import com.belredex.allysian.ui.chat_v3.ChatRoomItemPresenter;
import com.belredex.allysian.ui.common.comment.CommentAdapter;
import com.belredex.allysian.ui.discover.trending.adaptermodels.GroupTrendingSearchAdapterModel;
import com.belredex.allysian.ui.discover.trending.adaptermodels.PageTrendingSearchAdapterModel;
import com.belredex.allysian.ui.discover.trending.adaptermodels.PeopleTrendingSearchAdapterModel;
import com.belredex.allysian.ui.discover.trending.adaptermodels.PostTrendingSearchAdapterModel;
import com.belredex.allysian.ui.discover.trending.viewholders.PostTrendingSearchViewHolder;
import com.belredex.allysian.ui.home.activitycard.ActivityViewHolder;
import com.belredex.allysian.ui.home.activitycard.ActivityViewHolder_v2;
import com.belredex.allysian.ui.nearby.NearbyGroupAdapter;
import com.belredex.allysian.ui.nearby.NearbyPagesAdapter;
import com.belredex.allysian.ui.rankings.adapter.UsersRankingAdapter;
import com.belredex.allysian.ui.tournament.SubmissionDetailActivity;
import com.belredex.allysian.ui.tournament.SubmissionStackedDetailsActivity;
import com.altazo.fragments.SkylabConversationV3Fragment;

import dagger.Subcomponent;

/**
 * Scope-annotated bindings from CardModule are created once per CardComponent instance, so targets
 * injected through different instances do not share them.
 */
@ActivityScope
@Subcomponent(modules = CardModule.class)
public interface CardComponent {
    /**
     * The overload is picked by the argument's static type, so a subclass passed here only gets
     * the fields declared up to CardDetailsActivity.
     */
    void inject(CardDetailsActivity activity);
    void inject(CardStackedDetailsActivity activity);
    /**
     * Nested view-holder types need their own overloads; their injected fields stay null until the
     * holder is passed to one of these.
     */
    void inject(CardStackedItemPresenter.ViewHolder viewHolder);
    void inject(ContactsAdapter.ViewHolder viewHolder);
    void inject(ChatRoomItemPresenter.ViewHolder viewHolder);
    void inject(CommentAdapter.CommentHolder commentHolder);
    /**
     * The three TrendingSearchResult types share a simple name but are distinct nested classes, so
     * each needs its own overload.
     */
    void inject(GroupTrendingSearchAdapterModel.TrendingSearchResult view);
    void inject(PageTrendingSearchAdapterModel.TrendingSearchResult view);
    void inject(PeopleTrendingSearchAdapterModel.TrendingSearchResult view);
    void inject(PostTrendingSearchAdapterModel.ActivityItemTrendingSearchResult view);
    void inject(PostTrendingSearchViewHolder viewHolder);
    void inject(ActivityViewHolder activityViewHolder);
    void inject(ActivityViewHolder_v2 activityViewHolder_v2);
    void inject(NearbyGroupAdapter.ViewHolder viewHolder);
    void inject(NearbyPagesAdapter.ViewHolder viewHolder);
    void inject(UsersRankingAdapter.ItemViewHolder itemViewHolder);
    void inject(SubmissionDetailActivity activity);
    void inject(SubmissionStackedDetailsActivity activity);
    /**
     * This fragment from another package is injected through the same card scope, so it receives
     * the same CardModule bindings as the screens above.
     */
    void inject(SkylabConversationV3Fragment fragment);
}

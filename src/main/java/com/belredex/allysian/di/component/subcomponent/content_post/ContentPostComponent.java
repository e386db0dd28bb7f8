package com.belredex.allysian.di.component.subcomponent.content_post;

import com.belredex.allysian.di.module.content_post.ContentPostModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.challenges.post.ChallengePostDetailsActivity;
import com.belredex.allysian.ui.channel.post.ChannelPostDetailsActivity;
import com.belredex.allysian.ui.post.MissionWidgetLayout;
import com.belredex.allysian.ui.tournament.tournaments.post.TournamentPostDetailsActivity;
import com.belredex.allysian.ui.training.post.TrainingPostDetailActivity;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent(modules = ContentPostModule.class)
public interface ContentPostComponent {
    void inject(ChannelPostDetailsActivity channelPostDetailsActivity);
    void inject(MissionWidgetLayout missionWidgetLayout);
    void inject(ChallengePostDetailsActivity challengePostDetailsActivity);
    void inject(TournamentPostDetailsActivity tournamentPostDetailsActivity);
    void inject(TrainingPostDetailActivity trainingPostDetailActivity);
}

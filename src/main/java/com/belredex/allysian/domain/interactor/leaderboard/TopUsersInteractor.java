package com.belredex.allysian.domain.interactor.leaderboard;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.entities.UserEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Written from its callers.
 * The users of a ranking, best first: one page of the server's top users for a statistic, period and tags.
 */
public class TopUsersInteractor {
    private ServerAPI serverAPI;

    public TopUsersInteractor() {
    }

    public TopUsersInteractor(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }


    /**
     * Emits the page's users; a statistic type of zero or less is left out, so the server's default applies.
     * The tags go as one comma-separated value, as the other tag queries send them.
     */
    public Observable<List<UserEntity>> buildObservable(TopUsersInteractor.TopUsersParams params) {
        if (serverAPI == null) {
            return Observable.empty();
        }
        Integer statisticType = params.statisticType > 0 ? params.statisticType : null;
        String tags = null;
        if (params.tags != null && !params.tags.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (Object tag : params.tags) { // the top users screen is given Long ids
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(tag);
            }
            tags = builder.toString();
        }
        return serverAPI.getTopUsers(statisticType, tags, params.tagOperator, params.period, params.page, params.limit)
                .map(response -> response == null || response.results == null
                        ? new ArrayList<UserEntity>() : response.results);
    }

    public static class TopUsersParams {
        public int statisticType;
        public String tagOperator;
        public List<Integer> tags;
        public String period;
        public int page;
        public int limit;
    }
}

package com.belredex.allysian.domain.interactor.leaderboard;

import com.belredex.allysian.data.api.ServerAPI;
import java.util.List;

/**
 * Written from its callers.
 */
public class TopUsersInteractor {
    public TopUsersInteractor() {
    }

    public TopUsersInteractor(ServerAPI arg0) {
    }


    public Object buildObservable(TopUsersInteractor.TopUsersParams arg0) {
        return null;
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

package com.belredex.allysian.ui.leaderboard.presenter;

import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.leaderboard.ISpotlightDetailView;
import com.belredex.allysian.ui.leaderboard.model.SpotlightModel;

import java.util.ArrayList;

/**
 * The spotlight detail screen: it shows the spotlight it was opened with; the spotlighted user is
 * the model's entity. The server has no separate spotlight-detail call, so loading shows the model
 * it holds.
 */
public class SpotlightPresenter extends Presenter<ISpotlightDetailView> implements ISpotlightPresenter<ISpotlightDetailView> {

    private SpotlightModel spotlightModel;
    private ArrayList<Integer> filterTags;

    public void setSpotlightModel(SpotlightModel spotlightModel) {
        this.spotlightModel = spotlightModel;
    }

    @Override
    public void loadData(ArrayList<Integer> filterTags) {
        this.filterTags = filterTags;
        ISpotlightDetailView view = view();
        if (view == null) {
            return;
        }
        view.showLoadingProgress();
        if (spotlightModel != null) {
            view.showData(spotlightModel);
        }
        view.hideLoadingProgress();
    }

    @Override
    public String getSpotlightUserId() {
        return spotlightModel != null ? spotlightModel.getEntityId() : null;
    }
}

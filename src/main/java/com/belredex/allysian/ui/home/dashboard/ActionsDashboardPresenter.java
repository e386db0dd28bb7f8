package com.belredex.allysian.ui.home.dashboard;

import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;

import java.util.List;

/** Loads the actions dashboard's categories into its view. */
public class ActionsDashboardPresenter {

    private final ActionsDashboardView view;
    private final GetAllActions getAllActions;

    public ActionsDashboardPresenter(ActionsDashboardView view, GetAllActions getAllActions) {
        this.view = view;
        this.getAllActions = getAllActions;
    }

    public void getAllActions() {
        getAllActions.execute(new DefaultSubscriber<List<Category>>() {
            @Override
            public void onNext(List<Category> categories) {
                if (categories != null && !categories.isEmpty()) {
                    view.renderActionDashboard(categories);
                }
            }
        });
    }

    public void unsubscribe() {
        getAllActions.unsubscribe();
    }
}

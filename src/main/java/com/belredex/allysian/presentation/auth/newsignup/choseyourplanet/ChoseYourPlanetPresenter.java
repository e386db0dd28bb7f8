/*
 * Loads the tag list for the planet screen. It shows loading on the view, runs the request on the
 * IO scheduler, and delivers either the results or the error to the view on the Android main
 * thread.
 */
package com.belredex.allysian.presentation.auth.newsignup.choseyourplanet;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.ui.base.Presenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ChoseYourPlanetPresenter extends Presenter<ChoseYourPlanetView> {

    private ServerAPI serverAPI;

    ChoseYourPlanetPresenter() {
        this.serverAPI = Dependencies.getServerAPI();
    }

    void getInfoUserEnv() {
        // The view is read once here, and both callbacks use this captured reference rather than
        // asking view() again when the response arrives.
        ChoseYourPlanetView view = view();
        if (view != null) {
            view.showLoadingUI();
        }

        final Subscription subscription = serverAPI.getInfoUserEnv()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // A null response reaches neither callback path on the view.
                            if (response != null && view != null) {
                                view.showListTagForPlanetTagging(response.results);
                            }
                        },
                        e -> {
                            if (view != null) {
                                view.showErrorLoadingUI(e);
                            }
                        });

        // Kept in the inherited subscriptions collection together with the presenter's other
        // requests.
        subscriptions.add(subscription);
    }
}

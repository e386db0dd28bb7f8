package com.belredex.allysian.presentation.auth.newsignup.choseyourplanet;

import android.os.Bundle;
import com.belredex.allysian.data.api.models.UserEnviromentResponse;
import java.util.List;

/**
 * Written from its callers.
 */
public interface ChoseYourPlanetView {
    void onActivityCreated(Bundle savedInstanceState);

    void showLoadingUI();

    void hideLoadingUI();

    void showListTagForPlanetTagging(List<UserEnviromentResponse.TagForPlanet> tags);


    void showErrorLoadingUI(Throwable e);
}

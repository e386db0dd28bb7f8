package com.belredex.allysian.ui.offers;

import com.belredex.allysian.ui.base.MvpView;
import java.util.List;

/**
 * Contract of the offer details screen: the view shows one offer, the presenter loads it.
 */
public interface OfferDetailsContract {

    interface View extends MvpView {
        void updateOfferDetails(OfferDetailsDataModel data);

        void showProgress();

        void hideProgress();
    }

    interface Presenter {
        void bindView(View view);

        void unbindView();

        void fetchOfferDetails(long offerId);

        void showLocationsOnMap(List<OfferDetailsDataModel.OfferDetailsLocation> locations);
    }
}

/*
 * Shows one offer's details and asks its presenter to load them. newInstance puts the offer id in
 * the arguments and keeps the presenter it is given. onCreateView draws any model already held and
 * then calls the presenter's fetchOfferDetails, which later calls updateOfferDetails with a model
 * or null. updateUI copies each non-empty model value into the bound views, and the map button
 * hands the model's locations back to the presenter.
 */
package com.belredex.allysian.ui.offers;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseFragment;
import com.belredex.allysian.utils.AWSUtils;

public class OfferDetailsFragment extends BaseFragment implements OfferDetailsContract.View {

    private static final String TAG = OfferDetailsFragment.class.getName();
    private static final String ARG_PARAM1 = "OFFER_ID";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Sentinel that matches the -1 fallback OfferDetailsActivity uses when reading its intent
     * extra.
     */
    private static final Long BAD_OFFER_ID = (long) -1;

    /**
     * Set only by the one-argument constructor; a fragment made with the no-argument constructor
     * keeps null here and cannot fetch.
     */
    private OfferDetailsContract.Presenter presenter = null;
    private OfferDetailsDataModel offerDetailsDataModel = null;

    private Long offerId;
    private String mParam2;

    @BindView(R.id.tvOfferTitle)
    TextView offerTitle;

    @BindView(R.id.ivOfferImage)
    ImageView offerImage;

    @BindView(R.id.tvShopOnlineUrl)
    TextView shopOnlineUrl;

    @BindView(R.id.tvOfferFinePrint)
    TextView offerFinePrint;

    @BindView(R.id.ivOfferQrImage)
    ImageView offerQrImage;

    public OfferDetailsFragment() {
    }

    public OfferDetailsFragment(OfferDetailsContract.Presenter createdPresenter) {
        presenter = createdPresenter;
    }

    public static OfferDetailsFragment newInstance(Long param1, OfferDetailsContract.Presenter createdPresenter) {
        OfferDetailsFragment fragment = new OfferDetailsFragment(createdPresenter);
        Bundle args = new Bundle();
        // param1 is unboxed for putLong, so it must not be null.
        args.putLong(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_offer_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getLong yields 0 when the key is absent.
            offerId = getArguments().getLong(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mReturnView = super.onCreateView(inflater, container, savedInstanceState);
        if (getArguments() != null) {
            offerId = getArguments().getLong(ARG_PARAM1);
        }

        // The model field lives on after this fragment's view is rebuilt, so this redraws it at
        // once; on first creation the model is null and nothing changes.
        updateUI();
        fetchOfferDetails(offerId, presenter);

        return mReturnView;
    }

    /**
     * Logs instead of fetching when there is no presenter, or when the id is null or equals
     * BAD_OFFER_ID.
     */
    private void fetchOfferDetails (Long id, OfferDetailsContract.Presenter presenterToFetch) {

        if (presenterToFetch != null) {
            if ((id != null) && (id != BAD_OFFER_ID))
                presenterToFetch.fetchOfferDetails(id);
            else
                Log.e(TAG, TAG + " was created without an offer ID and cannot fetch!");
        } else {
            Log.e(TAG, TAG + " cannot fetch offer details without a Presenter!");
        }
    }

    @Override
    public void updateOfferDetails(OfferDetailsDataModel data) {
        // A null model replaces any earlier one, and updateUI then leaves the views as they are.
        offerDetailsDataModel = data;

        if (offerDetailsDataModel == null) {
            Log.w(TAG, TAG + " was unable to fetch offer details for Offer ID: " + offerId.toString());
        }

        updateUI();
    }

    private void updateUI() {
        if (offerDetailsDataModel != null) {
            // Each value is written only when non-empty, so a missing field keeps the layout's
            // default text or image.
            if (!TextUtils.isEmpty(offerDetailsDataModel.getOfferDetailsTitle()))
                offerTitle.setText(offerDetailsDataModel.getOfferDetailsTitle());

            if (!TextUtils.isEmpty(offerDetailsDataModel.getOfferDetailsImageUrl())) {
                // Glide shows a transparent placeholder while loading and the place_holder_gray
                // colour if the load fails.
                Glide.with(getContext())
                        .load(offerDetailsDataModel.getOfferDetailsImageUrl())
                        .apply(new RequestOptions()
                                .placeholder(android.R.color.transparent)
                                .fitCenter()
                                .error(R.color.place_holder_gray))
                        .into(offerImage);
            }

            if (!TextUtils.isEmpty(offerDetailsDataModel.getOfferDetailsFinePrint()))
                offerFinePrint.setText(offerDetailsDataModel.getOfferDetailsFinePrint());

            if (!TextUtils.isEmpty(offerDetailsDataModel.getOfferDetailsQrCodeUrl())) {
                // The QR image is loaded through AWSUtils, not through Glide.
                AWSUtils.displayImage(getContext(), offerQrImage, offerDetailsDataModel.getOfferDetailsQrCodeUrl());
            }

            // The link is shown only when it is non-empty; INVISIBLE keeps the space the text
            // takes in the layout.
            if (!TextUtils.isEmpty(offerDetailsDataModel.getOfferDetailsWebStoreLink())) {
                shopOnlineUrl.setText(offerDetailsDataModel.getOfferDetailsWebStoreLink());
                shopOnlineUrl.setVisibility(View.VISIBLE);
            } else {
                shopOnlineUrl.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Ignored until a model has arrived. After that, the model's locations go to the presenter,
     * which opens the first one in Maps.
     */
    @OnClick(R.id.map_button)
    public void showOfferLocationsOnMap () {
        if (offerDetailsDataModel != null)
            presenter.showLocationsOnMap(offerDetailsDataModel.getOfferLocations());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}

/*
 * Hosts the offer details screen. It reads the offer id from its launch intent, creates an
 * OfferDetailsPresenter and an OfferDetailsFragment that shares it, puts the fragment in the
 * container and binds the presenter to it, then unbinds the presenter in onDestroy.
 */
package com.belredex.allysian.ui.offers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;

public class OfferDetailsActivity extends BaseActivity {

    private static final String OFFER_ID = "OFFER_ID";
    private Long offerId;

    private OfferDetailsPresenter presenter = null;
    private OfferDetailsFragment offerDetailsFragment = null;

    /**
     * The id travels as a long extra under OFFER_ID, which onCreate reads back.
     */
    public static void start(Context context, Long offerId) {
        Intent starter = new Intent(context, OfferDetailsActivity.class);
        starter.putExtra(OFFER_ID, offerId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_details);

        Intent mIntent = getIntent();
        // Without the extra, offerId stays null. With it, the stored value is read, and -1 is only
        // the fallback, which matches the fragment's BAD_OFFER_ID.
        if (mIntent.hasExtra(OFFER_ID)) {
            offerId = mIntent.getLongExtra(OFFER_ID, -1);
        }

        presenter = new OfferDetailsPresenter();
        offerDetailsFragment = OfferDetailsFragment.newInstance(offerId, presenter);
        // commit only schedules the transaction, so the fragment's onCreateView, which starts the
        // fetch, runs after bindView below and finds a bound view; the presenter's fetch returns
        // early when no view is bound.
        setFragment(R.id.fragment_container, offerDetailsFragment);
        presenter.bindView(offerDetailsFragment);
    }

    @Override
    protected void onDestroy() {
        // Unbound here so a late offer reply no longer reaches the fragment whose views are gone.
        presenter.unbindView();
        super.onDestroy();
    }

    protected void setFragment(int containerViewId, Fragment fragment) {
        FragmentManager ft = getSupportFragmentManager();
        FragmentTransaction transaction = ft.beginTransaction();
        transaction.replace(containerViewId, fragment, fragment.getTag());
        transaction.commit();
    }

    /**
     * The generated binding wires ivBack to this method, so tapping the back icon behaves like the
     * system back key.
     */
    @Override
    @OnClick(R.id.ivBack)
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onMapPressed() {

    }
}

package com.belredex.allysian.ui.nearby;

import java.util.List;

/** The near-me events results. */
public class NearbyEventsListFragment extends NearbyBaseListFragment<NearbyEventsAdapterModel> {

    /** Host and presenter are kept as fields (not arguments), as the other near-me lists do. */
    public static NearbyEventsListFragment newInstance(NearbyListConnectionsView activity, INearbyListConnectionsPresenter presenter,
                                     InstantiationParameters parameters) {
        NearbyEventsListFragment fragment = new NearbyEventsListFragment();
        fragment.activity = activity;
        fragment.presenter = presenter;
        return fragment;
    }

    @Override
    protected void search(String query, List<Long> audienceIds, boolean refreshList) {
        presenter.searchForEventsNearby(query, null, null, refreshList, this);
    }

    @Override
    protected String titleOf(NearbyEventsAdapterModel model) {
        return model.getAltazoData() != null ? model.getAltazoData().getOfferName() : null;
    }

    /**
     * The events come from a third-party web page: the list gives way to that page.
     */
    public void setWebUrl(String url) {
        if (url == null || getView() == null) {
            return;
        }
        android.webkit.WebView webView = new android.webkit.WebView(getView().getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new android.webkit.WebViewClient());
        webView.loadUrl(url);
        if (getView() instanceof android.view.ViewGroup) {
            android.view.ViewGroup root = (android.view.ViewGroup) getView();
            root.removeAllViews();
            root.addView(webView, new android.view.ViewGroup.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}

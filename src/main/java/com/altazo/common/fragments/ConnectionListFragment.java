/*
 * Shows a paged, searchable list of connections for an owner account and can optionally return the
 * checked items to the calling activity. Arguments from createArgs are read back in processArgs,
 * and onCreateView builds the recycler, empty view and search view. Query changes call onRefresh,
 * which resets the paging offset and calls performSearchConnections. Scrolling near the end calls
 * that method again with the advanced offset. The adapter, start and mKeyword are shared by these
 * paths, and apiSelection picks which of two API calls loads each page.
 */
package com.altazo.common.fragments;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altazo.common.R;
import com.altazo.common.adapters.AltazoRecyclerAdapter;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.app.SingleFragmentActivity;
import com.altazo.common.app.SupportAppFragment;
import com.altazo.common.help.AccountHelp;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.common.view.presenters.ConnectionItemPresenter;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ConnectionApiMap;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.ConnectionListResponse;
import com.altazo.sdk.responses.ConnectionResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The fragment is its own item click, item check, endless-scroll and query listener, so all list
 * and search input comes back into the methods below.
 */
public class ConnectionListFragment extends SupportAppFragment implements SingleFragmentActivity.ISFAFragment, AltazoRecyclerAdapter.OnItemClickListener<ConnectionResponse>, AltazoRecyclerAdapter.OnItemCheckedChangeListener<ConnectionResponse>, AltazoRecyclerAdapter.OnEndlessListener, SearchView.OnQueryTextListener {

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    FrameLayout frameLayout_emptyView;

    ImageView imageView_emptyImage;
    TextView textView_emptyText;

    SearchView searchView;

    /**
     * Created in onCreateView; holds every loaded page and the current check selection.
     */
    private AltazoRecyclerAdapter<ConnectionResponse> mAdapter;

    /**
     * performSearchConnections compares this argument against API_CONNECTION_SEARCH; any other
     * value, including the default API_CONNECTION_GET, uses the get-connections call.
     */
    public static final String ARG_API_SELECTION = "extra_api_selection";
    public static final String API_CONNECTION_SEARCH = "connection_search_api";
    public static final String API_CONNECTION_GET = "connection_get_api";

    public static final String OWNER_ID = "owner_id";
    public static final String RETURN_SELECTION = "return_selection";
    public static final String SEARCH_FILTERS = "search_filters";

    public static final String SORT_FIELD = "sort_field";
    public static final String DESCENDING = "descending";
    public static final String CONNECTION_RESULTS = "connection_results";

    /**
     * Current query text, null until the search view reports text; it is passed as-is to both API
     * calls.
     */
    private String mKeyword;

    private String apiSelection;
    private long ownerId;
    private boolean returnSelection;
    private ArrayList<ConnectionApiMap> filters;
    private ConnectionApiMap sortField;
    private boolean decending;

    /**
     * Paging offset: onRefresh resets it to 0, and each valid response advances it by its item
     * count. For example, two full pages of 25 leave start at 50, so the next threshold request
     * continues from item 50.
     */
    private int start = 0;
    /**
     * Page size sent with every request.
     */
    private int limit = 25;

    /**
     * Puts the options into the fragment arguments, so processArgs can read them again when the
     * fragment is recreated.
     */
    public static ConnectionListFragment newInstance(long ownerId, boolean returnSelection,
                                                     ArrayList<ConnectionApiMap> filters, ConnectionApiMap sortField,
                                                     boolean descending, String apiSelection) {
        ConnectionListFragment frag = new ConnectionListFragment();
        frag.setArguments(createArgs(ownerId, returnSelection, filters,sortField,descending, apiSelection));
        return frag;
    }

    /**
     * The keys written here must match the lookups in processArgs.
     */
    public static Bundle createArgs(long ownerId, boolean returnSelection,
                                    ArrayList<ConnectionApiMap> filters, ConnectionApiMap sortField,
                                    boolean descending, String apiSelection){
        Bundle args = new Bundle();
        args.putLong(OWNER_ID, ownerId);
        args.putBoolean(RETURN_SELECTION, returnSelection);
        args.putParcelableArrayList(SEARCH_FILTERS, filters);
        args.putParcelable(SORT_FIELD, sortField);
        args.putBoolean(DESCENDING, descending);
        args.putString(ARG_API_SELECTION, apiSelection);
        return args;
    }

    /**
     * Sets base-class fields for the layout, options menu and refresh behaviour; setRetainInstance
     * keeps start, mKeyword and the adapter across configuration changes.
     */
    public ConnectionListFragment(){
        this.TAG = "ConnectionListFragment";
        this.rLayout = R.layout.basic_list_search;
        this.setHasOptionsMenu = this.setRetainInstance = true;
        this.menuRefresh = true;
        waitForLocationServiceBeforeRefresh = false;
    }

    @Override
    public String getTitle() {
        return getString(R.string.search_connections_hint);
    }

    /**
     * In selection mode, back finishes with RESULT_CANCELED and no data, so the caller can tell a
     * cancel from Done; returning true consumes the press.
     */
    @Override
    public boolean onBackPressed() {
        if(returnSelection) {
            finishWithResult(Activity.RESULT_CANCELED, null);
        }else{
            finish();
        }
        return true;
    }

    @Override
    public boolean onNavigationKeyPressed() {
        onBackPressed();
        return true;
    }

    /**
     * With start at 0, performSearchConnections clears the adapter before loading the first page
     * again.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        start = 0;
        performSearchConnections();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Views are looked up in the inflated layout before wrapWithRefreshSwipe replaces v with
        // the wrapper that is returned.
        View v = inflater.inflate(getLayoutR(), container, false);

        recyclerView = (RecyclerView) v.findViewById(R.id.recycler);

        frameLayout_emptyView = (FrameLayout) v.findViewById(R.id.empty_view);

        searchView = (SearchView) v.findViewById(R.id.searchView);

        v = wrapWithRefreshSwipe(v, inflater, container, true);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new AltazoRecyclerAdapter<>(getActivity());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemCheckedChangeListener(this);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnEndlessListener(this);

        // attachToRoot is true, so the empty-view children become part of the frame and the
        // lookups below find them.
        inflater.inflate(R.layout.empty_view_image_text, frameLayout_emptyView, true);

        textView_emptyText = frameLayout_emptyView.findViewById(R.id.textView_text);

        imageView_emptyImage = frameLayout_emptyView.findViewById(R.id.imageView_image);
        // A resource id of 0 clears any image on the empty view.
        imageView_emptyImage.setImageResource(0);

        updateEmptyView(getString(R.string.empty_loading));

        setupSearchView();

        return v;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void processArgs(Bundle args, Bundle savedInstanceState){
        super.processArgs(args, savedInstanceState);

        // If the owner is missing, it defaults to the signed-in account id; the API choice
        // defaults to API_CONNECTION_GET.
        this.ownerId = BundleHelp.getLong(args, OWNER_ID, Long.valueOf(AccountHelp.accountIdSafe()));

        this.returnSelection = BundleHelp.getBool(args,RETURN_SELECTION,Boolean.valueOf(false));

        this.filters = BundleHelp.getParcelableArrayList(args, SEARCH_FILTERS, null);

        this.sortField = BundleHelp.getParcelable(args,SORT_FIELD,null);

        this.decending = BundleHelp.getBool(args,DESCENDING,Boolean.valueOf(false));
        this.apiSelection = BundleHelp.getString(args,ARG_API_SELECTION,API_CONNECTION_GET);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The Done action exists only in selection mode.
        if(returnSelection){
            inflater.inflate(R.menu.menu_done, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Also checks returnSelection so an action_done item from elsewhere is not handled outside
        // selection mode.
        if(item.getItemId() == R.id.action_done && returnSelection){
            setSelectionAndFinishWithResult();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemCheckedChange(ConnectionResponse connection, View view, int position, boolean isChecked) {
        // Copies the check state into the adapter's selection, which
        // setSelectionAndFinishWithResult reads later.
        this.mAdapter.setSelected(position, isChecked, false);
    }

    @Override
    public void onItemClick(ConnectionResponse connection, View view, int position) {
        navigateToConnectionDetail(connection);
    }

    /**
     * Override this to handle connection clicked.
     */
    public void navigateToConnectionDetail(ConnectionResponse connection){
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Runs the search at once instead of waiting for the delayed runnable, then hides the
        // keyboard.
        mKeyword = s;
        onRefresh();
        WidgetHelp.closeKeyboard(getActivity(), true, true, true);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Debounces typing: each change cancels the pending search and posts it again 300 ms
        // later. For example, typing "abc" quickly runs one search for "abc". Cleared text
        // searches right away with the empty keyword.
        getHandler().removeCallbacks(searchRunnable);
        mKeyword = s;
        if(TextUtils.isEmpty(s)) {
            WidgetHelp.closeKeyboard(getActivity(), true, true, true);
            onRefresh();
        }else{
            getHandler().postDelayed(searchRunnable, 300);
        }
        return true;
    }

    /**
     * Kept as a single field so removeCallbacks can cancel the instance that was posted.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            onRefresh();
        }
    };

    @Override
    public void onKeywordSearch(String keyword){

    }

    @Override
    public void onReachThreshold(AltazoRecyclerAdapter adapter) {
        // Loads the next page from the current offset without clearing.
        performSearchConnections();
    }

    private void performSearchConnections() {

        // Only a fresh search clears the list; threshold calls append to it.
        if(start == 0) {
            mAdapter.clear();
        }

        // Shows the loading text at once; the empty view itself stays visible only while the
        // adapter has no items.
        updateEmptyView(getString(R.string.empty_loading));

        if(apiSelection.equals(API_CONNECTION_SEARCH)){
            // User-search path: uses ownerId as the account id and sends the keyword, paging and
            // app key; filters and sort are not sent.
            AltazoApiHelper.set(this, "user_search")
                    .displayUi(true).displayErrorUi(false)
                    .accountId(ownerId)
                    .connectionApi()
                    .performUserSearch(mKeyword, start, limit, Altazo.getInstance().getAppKey(), new IOnFinished<ConnectionListResponse>() {
                        @Override
                        public void onFinished(AltazoApiCall.Status status, ConnectionListResponse connectionListResponse, AltazoException e, Object... id) {
                            switch (status){
                                case Valid:
                                    // Only a Valid status adds items and moves the offset; any
                                    // other status leaves the list and start unchanged.
                                    start += connectionListResponse.getItemCount();
                                    mAdapter.addAll(connectionListResponse.getConnections(),ConnectionItemPresenter.class);
                                    break;
                            }

                            // Runs for every status, so a failed request also ends with the
                            // no-results text when nothing is loaded.
                            updateEmptyView(getString(R.string.empty_connection_search));
                        }
                    });
        }else {
            // Get-connections path: the call runs under the signed-in account, with ownerId passed
            // as the list owner together with filters, keyword, sort field and direction.
            AltazoApiHelper.set(this, "connection_search")
                    .displayUi(true).displayErrorUi(false)
                    .accountId(AccountHelp.accountIdSafe())
                    .connectionApi()
                    .performGetConnections(ownerId,filters,mKeyword,sortField,decending, start, limit, new IOnFinished<ConnectionListResponse>() {

                        @Override
                        public void onFinished(AltazoApiCall.Status status, ConnectionListResponse connectionListResponse, AltazoException e, Object... id) {
                            switch (status) {
                                case Valid:
                                    start += connectionListResponse.getItemCount();
                                    mAdapter.addAll(connectionListResponse.getConnections(),ConnectionItemPresenter.class);
                                    break;
                            }

                            updateEmptyView(getString(R.string.empty_connection_search));
                        }
                    });
        }
    }

    protected void setSelectionAndFinishWithResult(){
        Intent intent = new Intent();
        ArrayList<ConnectionResponse> selected = this.mAdapter.getSelectedItems();
        // An empty selection is sent as a null extra, so the receiver gets null instead of an
        // empty list.
        intent.putParcelableArrayListExtra(CONNECTION_RESULTS, selected.size() == 0 ? null : selected);
        finishWithResult(Activity.RESULT_OK, intent);
    }

    /**
     * Listeners are attached only when both the activity and its SearchManager are available;
     * otherwise the search view does nothing.
     */
    private void setupSearchView(){
        FragmentActivity activity = getActivity();
        SearchManager manager = null;
        if(activity != null) {
            manager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
        }
        if(searchView != null && manager != null){
            searchView.setSearchableInfo(manager.getSearchableInfo(activity.getComponentName()));
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Returning false lets SearchView keep its default close behaviour.
                    return false;
                }
            });
            searchView.setOnQueryTextListener(this);
            searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // Opens the keyboard only when the query field gains focus.
                    if(b){
                        WidgetHelp.openKeyboard(getActivity(), null, true);
                    }
                }
            });
        }
    }

    private void updateEmptyView(String text){
        // The text is set even when the empty view is about to be hidden, so it is already correct
        // the next time the view is shown.
        textView_emptyText.setText(text);
        if(mAdapter != null && mAdapter.getItemCount() > 0){
            WidgetHelp.hideView(frameLayout_emptyView, true, true);
            WidgetHelp.revealView(recyclerView, true);
        }else{
            WidgetHelp.hideView(recyclerView, true, true);
            WidgetHelp.revealView(frameLayout_emptyView, true);
        }
    }

    /**
     * Replaces the whole list with results. When a keyword is set, it first removes, in place,
     * each entry whose display text does not contain the keyword, ignoring case. For example,
     * "ann" keeps "Joanna", so results must be a mutable list.
     */
    private void updateList(boolean hardRefresh, List<ConnectionResponse> results){
        //"hardRefresh" = true scrolls back to the top of the list; otherwise the current scroll position is kept.

        if(mAdapter != null) {

            if(!TextUtils.isEmpty(this.mKeyword)) {
                Iterator<ConnectionResponse> filteredIterator = results.iterator();
                while (filteredIterator.hasNext()) {
                    ConnectionResponse item = filteredIterator.next();
                    if (!item.getDisplay().toLowerCase().contains(this.mKeyword.toLowerCase())) {
                        filteredIterator.remove();
                    }
                }
            }

            int pos = 0;
            if(!hardRefresh && this.layoutManager != null) {
                // findFirstVisibleItemPosition gives -1 when nothing is laid out; max clamps that
                // to 0 so scrollToPosition gets a valid index.
                pos = Math.max(0, this.layoutManager.findFirstVisibleItemPosition());
            }
            // The position is captured before replaceAll and restored after it, because replacing
            // the items would otherwise lose it.
            mAdapter.replaceAll(results, ConnectionItemPresenter.class);

            if(this.layoutManager != null) {
                this.layoutManager.scrollToPosition(pos);
            }

            updateEmptyView(getString(R.string.empty_connection_search));
        }
    }

}

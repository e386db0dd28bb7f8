/*
 * Hosts a WebView that shows either inline HTML or a URL, optionally with extra request headers,
 * all taken from the launching Intent. onCreate sets up the view, wipes web storage, cookies,
 * cache and history, reads the extras and then calls onRefresh, which performs every page load,
 * including reloads from a swipe or the refresh button. The WebViewClient moves the progress bar
 * and empty view as pages start and finish. Page permission requests are granted only to the home
 * URL's origin. A branding colour tints the back button, and the toolbar shows a menu or a back
 * button depending on whether MainActivity is the parent.
 */
package com.belredex.allysian.ui.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belredex.allysian.R;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.main.MainActivity;
import com.altazo.sdk.helpers.LogCat;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

 public class SkylabWebViewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IDoubleTapMainTabIcon {

    private static final String TAG = "SkylabWebViewActivity";
    /**
     * The extra keys are shared by the static intent builders below and by onCreate, which reads
     * them back.
     */
    public static final String INTENT_EXTRA_PARAM_TITLE = "title";
    public static final String INTENT_EXTRA_PARAM_URL = "url";
    @SuppressWarnings("SpellCheckingInspection")
    private static final String INTENT_EXTRA_PARAM_HTML = "html";
    @SuppressWarnings("SpellCheckingInspection")
    private static final String INTENT_EXTRA_PARAM_HEADERS = "jsonHeaders";

    @BindView(R.id.activity_menu_store_arrow_view)
    ImageView arrowImageView;
    @BindView(R.id.activity_menu_store_empty_view)
    View emptyContainerView;
    @BindView(R.id.webViewStore)
    WebView webView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.txtTitleAddressBook)
    AppCompatTextView txtTitleAddressBook;
    @BindView(R.id.activity_menu_store_progress_bar_view)
    ProgressBar progressBar;
    @BindView(R.id.activity_menu_store_menu_view)
    ImageButton menuView;
    @BindView(R.id.activity_menu_store_back_view)
    ImageButton backView;

    /**
     * The URL loaded by onRefresh when no HTML is given, and the base origin that isHomeOrigin
     * compares permission requests against.
     */
    private String homeUrl;
    private String htmlPage;
    /**
     * Extra HTTP headers for loadUrl, replaced by the decoded Intent extra when one is present,
     * and otherwise an empty map so a plain load is used.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * This overload sets no HTML or header extras, so htmlPage stays null, map stays empty and
     * onRefresh loads the URL with no extra headers.
     */
    public static Intent getCallingIntent(final Context context, final String url, final String title) {
        Intent mainPage = new Intent(context, SkylabWebViewActivity.class);
        mainPage.putExtra(INTENT_EXTRA_PARAM_URL, url);
        mainPage.putExtra(INTENT_EXTRA_PARAM_TITLE, title);
        return mainPage;
    }

    public static Intent getCallingIntent(final Context context, final String url, final String title, final String html,
                                          final Map<String, String> headers) {
        Intent mainPage = new Intent(context, SkylabWebViewActivity.class);
        putExtras(mainPage, url, title, html, headers);
        return mainPage;
    }

    public static void putExtras(final Intent intent, final String url, final String title, final String html,
                                 final Map<String, String> headers) {
        intent.putExtra(INTENT_EXTRA_PARAM_URL, url);
        intent.putExtra(INTENT_EXTRA_PARAM_TITLE, title);
        intent.putExtra(INTENT_EXTRA_PARAM_HTML, html);
        // Headers travel as a JSON string, and onCreate decodes them with a TypeToken so they come
        // back as a Map of String to String.
        intent.putExtra(INTENT_EXTRA_PARAM_HEADERS, new Gson().toJson(headers));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_store);

        // Binding must come first, because settingWebView and everything after it use the bound
        // webView and other view fields.
        ButterKnife.bind(this);

        this.settingWebView();
        this.refreshLayout.setOnRefreshListener(this);

        final WebSettings webSettings = this.webView.getSettings();

        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);

        // Web storage and cookies are wiped before the first load, so each opening starts with no
        // saved session from earlier visits.
        WebStorage.getInstance().deleteAllData();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();

        this.webView.setWebViewClient(this.webViewClient);
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // PermissionRequest's getOrigin, grant and deny exist from API 21 on, so on older
                // releases the request is left unanswered here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // For example, a request asking for camera access is granted in full only when
                    // its origin matches the home URL's scheme, host and port; a request from an
                    // embedded page on another host is denied.
                    if (isHomeOrigin(request.getOrigin())) {
                        request.grant(request.getResources());
                    } else {
                        request.deny();
                    }
                }
            }
        });
        // Lets page media start without a user tap, which the permission grant above may rely on
        // for media capture.
        this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        this.webView.clearCache(true);
        this.webView.clearFormData();
        this.webView.clearHistory();
        this.webView.clearSslPreferences();
        this.webView.isPrivateBrowsingEnabled();

        AltazoManager.getInstance().sendAnalytics("Usage", "Internal Url", "Loaded");

        // The extras must be read before onRefresh below, because it loads from homeUrl, htmlPage
        // and map.
        final Bundle bundle = getIntent().getExtras();
        this.homeUrl = bundle.getString(INTENT_EXTRA_PARAM_URL);
        final String title = bundle.getString(INTENT_EXTRA_PARAM_TITLE);
        if(bundle.containsKey(INTENT_EXTRA_PARAM_HTML)){
            this.htmlPage = bundle.getString(INTENT_EXTRA_PARAM_HTML);
        }

        if(bundle.containsKey(INTENT_EXTRA_PARAM_HEADERS)){
            final Type type = new TypeToken<Map<String, String>>(){}.getType();
            // Replaces the default empty map with whatever headers were passed in; the empty-map
            // default only holds when the extra is absent.
            this.map = new Gson().fromJson(bundle.getString(INTENT_EXTRA_PARAM_HEADERS), type);
        }

        this.txtTitleAddressBook.setText(title);
        this.emptyContainerView.setVisibility(View.VISIBLE);
        this.setupEmptyState();
        // The first page load goes through the same path as a user-triggered refresh.
        this.onRefresh();

        this.setupToolbar();

        final WhiteLabelDataRepository wlDataRepository = new WhiteLabelDataRepository(getContext());
        new GetBrandingColor(wlDataRepository, new JobExecutor(), new UIThread()).execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(final String data) {
                super.onNext(data);

                // The value must be a colour string that Color.parseColor accepts, such as a hash
                // followed by six hex digits.
                SkylabWebViewActivity.this.backView.setColorFilter(Color.parseColor(data));
            }

            @Override
            public void onError(final Throwable e) {
                super.onError(e);
            }
        });
    }

     @Override
     public void onDoubleTappedMainTabIcon() {
         // webView is null after onDestroy or unbind, so a late double tap does nothing.
         if (this.webView != null) {
             this.webView.scrollTo(0, 0);
         }
     }

     /**
      * Compares scheme and host ignoring case, and compares ports exactly, where -1 means no
      * explicit port. For example, a home URL with scheme https, host A and no port matches an
      * origin with scheme HTTPS, host A and port -1, but not one with port 8443.
      */
     private boolean isHomeOrigin(final Uri origin) {
         if (origin == null || TextUtils.isEmpty(this.homeUrl)) {
             return false;
         }
         final Uri home = Uri.parse(this.homeUrl);
         return origin.getScheme() != null && origin.getScheme().equalsIgnoreCase(home.getScheme())
                 && origin.getHost() != null && origin.getHost().equalsIgnoreCase(home.getHost())
                 && origin.getPort() == home.getPort();
     }

     private void setupToolbar() {
        // getParent is only set when this activity is embedded in another activity; when that
        // parent is MainActivity its menu is offered, and in every other case a back button is
        // shown.
        if (!(getParent() instanceof MainActivity)) {
            this.menuView.setVisibility(View.GONE);
            this.backView.setVisibility(View.VISIBLE);
        }
        else {
            this.menuView.setVisibility(View.VISIBLE);
            this.backView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.activity_menu_store_back_view)
    public void onBackClick(){
        // The caller receives RESULT_OK even though the user only left the page.
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    @OnClick(R.id.activity_menu_store_menu_view)
    public void onMenuButtonClick() {
        // The cast holds because the menu button is only visible when setupToolbar found a
        // MainActivity parent.
        final MainActivity parent = (MainActivity) getParent();
        parent.onMenuButtonClick();
    }

    /**
     * The anonymous client is a field initializer, so it already exists when onCreate attaches it
     * at setup.
     */
    private final WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);

            // A finished page ends every loading indicator: the swipe spinner, the progress bar
            // and the empty placeholder.
            SkylabWebViewActivity.this.hideLoading();
            SkylabWebViewActivity.this.emptyContainerView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);

            // The activity's own webView field is checked because onDestroy sets it to null while
            // callbacks may still arrive.
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            progressBar.setVisibility(View.VISIBLE);
            SkylabWebViewActivity.this.emptyContainerView.setVisibility(View.GONE);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
            super.onReceivedError(view, request, error);

            if (error != null) {
                // WebResourceError's getDescription and getErrorCode need API 23, so older
                // releases log only a fixed message.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    LogCat.e(TAG, "Error on loading webview. " +
                            "Description: {0} ErrorCode: {1}", error.getDescription(), error.getErrorCode());
                } else {
                    LogCat.e(TAG, "Error on loading webview.");
                }
            }
        }

    };

    /**
     * Converts dp to pixels using the screen density; at density 2.0, for example, the arrow
     * becomes 300 by 600 px with a 20 px top margin and a 50 px right margin, pinned to the
     * top-right of its parent.
     */
    private void setupEmptyState() {
        final int width =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());
        final int height =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
        final int top  = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        final int right =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);

        params.topMargin = top;
        params.rightMargin = right;
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        this.arrowImageView.setLayoutParams(params);

    }

    public void showLoading() {
        if (refreshLayout != null) {
            // runOnUiThread lets callers on any thread use this, and the post defers the change to
            // the layout's message queue; the inner null check covers the layout being cleared
            // before the posted action runs.
            runOnUiThread(() -> this.refreshLayout.post(() -> {
                if (refreshLayout != null) {
                    this.refreshLayout.setRefreshing(true);
                }
            }));
        }
    }

    private void hideLoading() {
        if (refreshLayout != null) {
            runOnUiThread(() -> this.refreshLayout.post(() -> {
                if (refreshLayout != null) {
                    this.refreshLayout.setRefreshing(false);
                }
            }));
        }
    }

    @OnClick(R.id.activity_menu_store_refresh_button)
    @Override
    public void onRefresh(){
        // The swipe spinner is turned off at once, and load progress is shown by the progress bar
        // from onPageStarted instead.
        this.hideLoading();
        this.emptyContainerView.setVisibility(View.GONE);
        // Clearing history here means back navigation inside the WebView does not return to pages
        // shown before the reload.
        this.webView.clearHistory();

        final WebSettings webSettings = this.webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);

        // Inline HTML takes precedence over the URL; with a null base URL the page gets the
        // WebView's blank default origin, which isHomeOrigin cannot match when homeUrl is set.
        if (!TextUtils.isEmpty(this.htmlPage)) {
            this.webView.loadDataWithBaseURL(null, htmlPage, "text/html", "UTF-8", null);
        }else {
            // Headers are passed only when at least one was supplied; otherwise a plain loadUrl is
            // used.
            if (this.map.size() > 0) {
                this.webView.loadUrl(homeUrl, this.map);
            } else {
                this.webView.loadUrl(homeUrl);

            }
        }
    }

    private void settingWebView(){
        this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.webView.getSettings().setJavaScriptEnabled(true);

        // Hardware layers are used from KitKat on, and software rendering below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

    }

    @Override
    protected void onDestroy() {
        if (this.webView != null) {
            // The client is removed first so that no page callbacks reach views that are being
            // torn down.
            this.webView.setWebViewClient(null);
            this.webView.removeAllViews();
            this.webView.destroy();
            // Setting the field to null is what the null checks in onDoubleTappedMainTabIcon and
            // onPageFinished rely on.
            this.webView = null;
        }
        super.onDestroy();
    }

}

/*
 * Hosts a WebView that loads the configured endpoint page and gives that page a JavaScript bridge
 * for app and request info and for a stored danmu list. onViewCreated calls initWebView, which
 * applies the WebView settings and installs PageClient, which records each started URL and shows
 * or hides a loading frame. It then registers DanmuBridge and asks the login channel to run done,
 * which copies account cookies and loads the endpoint. Each data-returning bridge method first
 * calls isEndpointPage, so it answers only while the last started page shares the endpoint's
 * scheme and host. Views are fetched through viewCache, which onDestroyView clears.
 */
package app.module.main.ui.danmu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import sdk.common.base.AppContextHolder;
import sdk.core.base.util.CryptoUtil;
import sdk.core.base.util.DeviceInfo;
import sdk.core.base.util.HashStrings;
import sdk.core.base.util.RequestSigner;
import sdk.account.base.core.AccountProvider;
import sdk.account.base.core.model.AccountInfo;
import sdk.client.main.core.util.RequestParams;
import sdk.account.base.core.store.AccountStore;

import app.module.main.api.config.AppConfig;
import app.module.main.storage.MmkvProvider;
import app.module.bridge.ChannelRegistry;
import app.module.main.ui.danmu.DanmuSupport.CacheStore;
import app.module.main.ui.danmu.DanmuSupport.JsonUtil;

import app.ads.text.base.StringTable;
import app.main.InflatedFrameLayout;
import app.tabs.ui.LayoutIds;
import app.tabs.ui.ViewIds;
import ui.fragment.LazyFragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class DanmuFragment extends LazyFragment {
    /**
     * MMKV key for the danmu JSON list; loadDanmu and persistDanmu both use it, so the stored list
     * is shared by every instance.
     */
    public final String storageKey;
    /**
     * Filled lazily by getSessionId and then reused for the fragment's lifetime.
     */
    public String sessionId;
    /**
     * Maps view ids to views found under getView(); filled only by findView and emptied in
     * clearViewCache.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Null until initWebView runs; while null, isEndpointPage returns false and the bridge returns
     * empty results.
     */
    private PageClient pageClient;

    public DanmuFragment() {
        StringTable.decode("");
        storageKey = StringTable.decode("");
    }

    /**
     * Registered on the WebView in initWebView. WebView calls these methods on its own background
     * thread, not the UI thread.
     */
    public final class DanmuBridge {
        @JavascriptInterface
        public final String getAppInfo() {
            JSONObject json = new JSONObject();
            // Off the endpoint the page gets an empty JSON object rather than an empty string.
            if (!DanmuFragment.this.isEndpointPage()) {
                return json.toString();
            }

            try {
                json.put(StringTable.decode(""), StringTable.decode(""));
                json.put(StringTable.decode(""), AppContextHolder.getAppVersion());
                json.put(StringTable.decode(""), DanmuFragment.this.buildSignedQuery());
                json.put(StringTable.decode(""), DanmuFragment.this.buildParamsJson());
                json.put(StringTable.decode(""), StringTable.decode(""));
            } catch (Throwable e) { }

            return json.toString();
        }

        @JavascriptInterface
        public final String getDanmu() {
            if (!DanmuFragment.this.isEndpointPage()) {
                return "";
            }

            // Returns the stored JSON text unchanged; the page parses it.
            return DanmuFragment.this.loadDanmu();
        }

        @JavascriptInterface
        public final String saveDanmu(final String string) {
            if (!DanmuFragment.this.isEndpointPage()) {
                return "";
            }

            // Returns the merged list after saving, or the stored list when nothing was added.
            return DanmuFragment.this.persistDanmu(string);
        }

        @JavascriptInterface
        public final void backToBanner() {
        }
    }

    // Copies the account cookies into the WebView, then loads the page.
    private final class done extends Lambda implements Function1 {
        public done() {
            super(1);
        }

        /**
         * Cookies are set only when AccountStore holds an account; the endpoint load below runs
         * either way.
         */
        public final void syncCookies(boolean isAccount) {
            AccountInfo accountInfo = AccountStore.getAccount(AppContextHolder.getContext());
            if (accountInfo != null) {
                String appCookie = StringTable.decode("") + accountInfo.appName;
                String ticketCookie = StringTable.decode("") + accountInfo.sessionTicket;
                // Creates the sync manager that older Android versions need before CookieManager
                // is used.
                CookieSyncManager.createInstance(AppContextHolder.getContext());
                CookieManager cookieManager = CookieManager.getInstance();
                // From API 21, third-party cookies are allowed per WebView; older versions only
                // have the global accept switch.
                if (Build.VERSION.SDK_INT >= 21) {
                    WebView webView = (WebView) DanmuFragment.this.findView(ViewIds.viewProgress);
                    if (webView != null) {
                        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
                    }
                } else {
                    CookieManager.getInstance().setAcceptCookie(true);
                }

                // Both cookies go to the URL returned by AppConfig.getApiKey(), the ticket cookie
                // first.
                String host = AppConfig.getApiKey();
                cookieManager.setCookie(host, ticketCookie);
                cookieManager.setCookie(host, appCookie);
            }

            // The load comes after the cookie calls so that the first request can carry them.
            String url = AppConfig.getEndpoint();
            WebView webView = (WebView) DanmuFragment.this.findView(ViewIds.viewProgress);
            if (webView != null) {
                webView.loadUrl(url);
            }
        }

        @Override
        public Object invoke(Object obj) {
            // The argument is cast to Boolean and unboxed, so a null or non-Boolean value from the
            // caller throws here.
            this.syncCookies((Boolean) obj);
            return Unit.INSTANCE;
        }
    }

    public static final class PageClient extends WebViewClient {
        public InflatedFrameLayout frame;
        /**
         * Written on the UI thread in onPageStarted and read from bridge calls on WebView's
         * thread; volatile makes the latest URL visible there.
         */
        public volatile String pageUrl;

        public PageClient(final InflatedFrameLayout layout) {
            this.frame = layout;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            InflatedFrameLayout layout = this.frame;
            if (layout != null) {
                // Hides the loading frame once the page finishes; a null frame is skipped.
                layout.hide();
            }

        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            // Recorded before anything else, so bridge calls made during the new load are checked
            // against the new URL.
            this.pageUrl = url;
            super.onPageStarted(webView, url, bitmap);
            InflatedFrameLayout layout = this.frame;
            if (layout != null) {
                layout.show();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Keeps WebViewClient's default, under which WebView handles navigation itself.
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    /**
     * Compares only scheme and host, case-insensitively; path, query and port are ignored. A page
     * on the endpoint host under another path and with the host in upper case passes, while the
     * same host over another scheme fails. A page URL with no host fails because
     * equalsIgnoreCase(null) is false.
     */
    private boolean isEndpointPage() {
        PageClient client = this.pageClient;
        String url = client != null ? client.pageUrl : null;
        String endpoint = AppConfig.getEndpoint();
        if (url == null || endpoint == null) {
            return false;
        }

        Uri page = Uri.parse(url);
        Uri base = Uri.parse(endpoint);
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(page.getScheme());
    }

    /**
     * Any exception from DeviceInfo yields "", so callers never get null here.
     */
    public final String getDeviceId(final Context context) {
        try {
            return DeviceInfo.getLegacyDeviceId(context);
        } catch (Exception e) {
            return "";
        }
    }

    public final String getSessionId() {
        // Created on first use and again whenever the stored value is empty, so an empty result
        // from createSessionId is retried on the next call.
        if (TextUtils.isEmpty(this.sessionId)) {
            this.sessionId = RequestSigner.getInstance().createSessionId(AppContextHolder.getContext(), AppContextHolder.getAppVersion(), AppContextHolder.getChannelCode(), "");
        }

        return this.sessionId;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.layoutGrid;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @SuppressLint({"JavascriptInterface"})
    public final void initWebView() {
        WebView webView = (WebView) this.findView(ViewIds.viewProgress);
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            if (settings != null) {
                settings.setJavaScriptEnabled(true);
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                settings.setGeolocationEnabled(false);
                settings.setSupportZoom(false);
                settings.setLoadWithOverviewMode(true);
                settings.setBuiltInZoomControls(true);
                settings.setUseWideViewPort(true);
                settings.setSupportMultipleWindows(true);
                settings.supportMultipleWindows();
                settings.setAllowFileAccess(true);
                settings.setPluginState(WebSettings.PluginState.ON);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                settings.setAllowContentAccess(true);
                settings.setTextZoom(100);
                settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                settings.setDatabaseEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setAppCacheEnabled(true);
                // Applied only above API 17.
                if (Build.VERSION.SDK_INT > 17) {
                    settings.setMediaPlaybackRequiresUserGesture(true);
                }

                // The mixed-content setting exists from API 21.
                if (Build.VERSION.SDK_INT >= 21) {
                    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
            }
        }

        WebView webViewClient = (WebView) this.findView(ViewIds.viewProgress);
        if (webViewClient != null) {
            // The client is kept in pageClient so isEndpointPage can read its pageUrl; the frame
            // it shows and hides is the viewFab view.
            this.pageClient = new PageClient((InflatedFrameLayout) this.findView(ViewIds.viewFab));
            webViewClient.setWebViewClient(this.pageClient);
        }

        WebView webView2 = (WebView) this.findView(ViewIds.viewProgress);
        if (webView2 != null) {
            webView2.addJavascriptInterface(new DanmuBridge(), StringTable.decode(""));
        }

        // The page is loaded only when checkLogin invokes the done callback.
        ChannelRegistry.getMineChannel().checkLogin(AppContextHolder.getContext(), new done());
    }

    // Signs the concatenated request fields with the secret key and URL-encodes the result.
    public final String buildSignedQuery() {
        String deviceId = this.getSessionId();
        String sessionId = StringTable.decode("");
        long timestamp = System.currentTimeMillis();
        String appVersion = StringTable.decode("");
        String deviceId2 = this.getDeviceId(AppContextHolder.getContext());
        // deviceId holds getSessionId()'s value and sessionId a decoded constant. The signed text
        // joins them, the millisecond timestamp, appVersion and deviceId2 in that order, so two
        // calls in different milliseconds sign different text.
        String request = deviceId + sessionId + timestamp + appVersion + deviceId2;
        String secretKey = HashStrings.secretKey();
        String signature = CryptoUtil.digest(CryptoUtil.sign(request, secretKey));
        String signedQuery = "";

        try {
            // If encoding throws, the method returns "".
            signedQuery = URLEncoder.encode(signature, StringTable.decode(""));
        } catch (Exception e) {
        }

        return signedQuery;
    }

    /**
     * Writes every CacheStore entry into the Bundle from getExtras(), replacing values with the
     * same key, adds one decoded key with an empty value, then encodes the Bundle. With no
     * AccountProvider instance the result is "".
     */
    public final String buildParamsJson() {
        if (AccountProvider.getInstance() != null) {
            Bundle extras = AccountProvider.getInstance().getExtras();
            if (extras == null) {
                extras = new Bundle();
            }

            for (Map.Entry<String, String> entry : CacheStore.entries().entrySet()) {
                extras.putString(entry.getKey(), entry.getValue());
            }

            extras.putString(StringTable.decode(""), "");
            String paramsJson = RequestParams.encodeBundle(AppContextHolder.getContext(), extras);
            return paramsJson;
        }

        return "";
    }

    public final String loadDanmu() {
        // Falls back to a decoded default when nothing is stored under storageKey.
        String danmu = MmkvProvider.Store.getString(this.storageKey, StringTable.decode(""));
        return danmu;
    }

    /**
     * Merges the page's list into the stored one. Each incoming item not already stored is
     * inserted at the front, so new items end up in reverse order. With stored a, b and incoming
     * c, a, d, the list becomes d, c, a, b and is saved. A repeated incoming item is added once.
     * Nothing is written when either parse gives null, the incoming list is empty, or every item
     * is already stored.
     */
    public final String persistDanmu(final String danmu) {
        String current = this.loadDanmu();
        JsonUtil jsonUtil = JsonUtil.INSTANCE;
        ArrayList<String> list = (ArrayList<String>) jsonUtil.parseList(current);
        ArrayList<String> newList = (ArrayList<String>) JsonUtil.INSTANCE.parseList(danmu);
        if (newList == null || newList.isEmpty() || list == null) {
            return current;
        }

        boolean isIn = true;
        Iterator iterator = newList.iterator();

        while (iterator.hasNext()) {
            String item = (String) iterator.next();
            if (!list.contains(item)) {
                list.add(0, item);
                isIn = false;
            }
        }

        if (isIn) {
            return current;
        } else {
            String json = JsonUtil.toJson(list);
            MmkvProvider.Store.putString(this.storageKey, json);
            return json;
        }
    }

    /**
     * Returns the cached view first, else searches getView(). A miss is not cached, so a later
     * call searches again. The result is null when the fragment has no view or the id is absent.
     */
    public View findView(final int id) {
        View rootView = this.viewCache.get(id);
        if (rootView == null) {
            rootView = this.getView();
            if (rootView != null) {
                rootView = rootView.findViewById(id);
                if (rootView != null) {
                    this.viewCache.put(id, rootView);
                    return rootView;
                }
            }

            rootView = null;
        }

        return rootView;
    }

    @Override
    public void initViews(final Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewParent parent;
        WebView webView = (WebView) this.findView(ViewIds.viewProgress);
        if (webView != null) {
            parent = webView.getParent();
        } else {
            parent = null;
        }

        if (parent != null) {
            WebView webViewClient = (WebView) this.findView(ViewIds.viewProgress);
            if (webViewClient != null) {
                ((ViewGroup) parent).removeView(webViewClient);
            }
        }

        WebView webView2 = (WebView) this.findView(ViewIds.viewProgress);
        if (webView2 != null) {
            webView2.stopLoading();
        }

        WebView webView3 = (WebView) this.findView(ViewIds.viewProgress);
        WebSettings webSettings = null;
        if (webView3 != null) {
            webSettings = webView3.getSettings();
        }

        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(false);
        }

        WebView webView4 = (WebView) this.findView(ViewIds.viewProgress);
        if (webView4 != null) {
            webView4.clearHistory();
        }

        WebView webView5 = (WebView) this.findView(ViewIds.viewProgress);
        if (webView5 != null) {
            webView5.clearView();
        }

        WebView webView6 = (WebView) this.findView(ViewIds.viewProgress);
        if (webView6 != null) {
            webView6.removeAllViews();
        }

        WebView webView7 = (WebView) this.findView(ViewIds.viewProgress);
        if (webView7 != null) {
            webView7.destroy();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache stops findView from returning views of the discarded hierarchy after
        // the view is recreated.
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so getView() returns the new root that findView searches.
        this.initWebView();
    }
}

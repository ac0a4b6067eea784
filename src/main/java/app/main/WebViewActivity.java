/*
 * Shows a web page in an embedded WebView. onCreate hides the action bar title, wires the close
 * icon to back navigation, and reads a URL and a title from the launching intent. Only when the
 * URL is non-empty does it configure the WebView and load the page. setupWebView installs a client
 * that loads followed links in this WebView, shows a progress bar during loads and cancels pages
 * with certificate errors, plus a chrome client that turns JavaScript alerts and confirms into
 * native dialogs. Views come from findCachedViewById, and onDestroy stops and destroys the
 * WebView.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;

import app.core.main.ui.activity.BaseActivity;
import app.tabs.ui.LayoutIds;
import app.tabs.ui.PermissionType;
import app.tabs.ui.ViewIds;
import app.ads.text.base.StringTable;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;
import java.util.Map;

@Route(path = "")
public final class WebViewActivity extends BaseActivity {

    /**
     * Backing store for findCachedViewById, keyed by view id.
     */
    public Map<Integer, View> viewCache;
    /**
     * Set once in onCreate from an intent extra; it falls back to empty when the extra or the
     * intent is missing, and only a non-empty value leads to setup and loading.
     */
    public String currentUrl = "";

    public WebViewActivity() {
        viewCache = new LinkedHashMap();
    }

    /**
     * Static handler behind the close icon's listener; it acts exactly like a system back press.
     */
    public static final void onBackClicked(WebViewActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringTable.decode(""));
        this$0.onBackPressed();
    }

    // Looks a view up once and keeps it in the cache afterwards.
    public View findCachedViewById(int resId) {
        Map<Integer, View> map = viewCache;
        View view = map.get(resId);
        if (view == null) {
            view = findViewById(resId);
            // Only found views are stored, so an id missing from the layout is searched again on
            // each call and keeps returning null.
            if (view != null) {
                map.put(resId, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * Must run after setContentView: every step looks up the WebView by id and casts the result
     * directly, and the installed clients look up the progress bar the same way.
     */
    public final void setupWebView() {
        WebSettings settings = ((WebView) findCachedViewById(ViewIds.viewWeb)).getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, StringTable.decode(""));
        settings.setCacheMode(-1);
        // Scripts must be enabled for pages to reach the alert and confirm handlers installed
        // below.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        ((WebView) findCachedViewById(ViewIds.viewWeb)).setScrollBarStyle(0);
        ((WebView) findCachedViewById(ViewIds.viewWeb)).setOnCreateContextMenuListener(this);
        ((WebView) findCachedViewById(ViewIds.viewWeb)).setWebViewClient(new WebViewClient() {

            @Override // android.webkit.WebViewClient
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intrinsics.checkNotNullParameter(view, StringTable.decode(""));
                Intrinsics.checkNotNullParameter(url, StringTable.decode(""));
                // For any other URL the link is loaded here and true reports it as handled; for
                // the single URL matching the string-table value, false lets the WebView continue
                // the load itself.
                if (!Intrinsics.areEqual(url, StringTable.decode(""))) {
                    ((WebView) findCachedViewById(ViewIds.viewWeb)).loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override // android.webkit.WebViewClient
            public void onPageFinished(WebView view, String url) {
                // Hides the progress bar once a page finishes; onPageStarted shows it again for
                // the next load, and onProgressChanged fills it in between.
                Intrinsics.checkNotNullParameter(view, StringTable.decode(""));
                Intrinsics.checkNotNullParameter(url, StringTable.decode(""));
                ((ProgressBar) findCachedViewById(ViewIds.viewTabSelector)).setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override // android.webkit.WebViewClient
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Intrinsics.checkNotNullParameter(view, StringTable.decode(""));
                Intrinsics.checkNotNullParameter(url, StringTable.decode(""));
                ((ProgressBar) findCachedViewById(ViewIds.viewTabSelector)).setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override // android.webkit.WebViewClient
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // All three arguments are checked before the load is cancelled.
                Intrinsics.checkNotNullParameter(view, StringTable.decode(""));
                Intrinsics.checkNotNullParameter(handler, StringTable.decode(""));
                Intrinsics.checkNotNullParameter(error, StringTable.decode(""));
                // Pages with an invalid certificate are not loaded.
                handler.cancel();
            }
        });
        ((WebView) findCachedViewById(ViewIds.viewWeb)).setWebChromeClient(new WebChromeClient() {

            @Override // android.webkit.WebChromeClient
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Intrinsics.checkNotNullParameter(view, StringTable.decode(""));
                Intrinsics.checkNotNullParameter(url, StringTable.decode(""));
                Intrinsics.checkNotNullParameter(message, StringTable.decode(""));
                Intrinsics.checkNotNullParameter(result, StringTable.decode(""));
                // Not cancelable, so the page's alert stays blocked until the positive button
                // confirms the result; returning true keeps WebView from showing its own dialog.
                new AlertDialog.Builder(WebViewActivity.this).setTitle(PermissionType.alertTitle).setMessage(message).setPositiveButton(17039370, (android.content.DialogInterface.OnClickListener) (dialog, which) ->
                        confirmAlert(result, dialog, which)
                       ).setCancelable(false).create().show();
                return true;
            }

            @Override // android.webkit.WebChromeClient
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                Intrinsics.checkNotNullParameter(view, StringTable.decode(""));
                Intrinsics.checkNotNullParameter(url, StringTable.decode(""));
                Intrinsics.checkNotNullParameter(message, StringTable.decode(""));
                Intrinsics.checkNotNullParameter(result, StringTable.decode(""));
                // The positive button confirms and the negative button cancels, which the page's
                // confirm() call sees as true or false; since the dialog is not cancelable, one of
                // the two must be pressed.
                new AlertDialog.Builder(WebViewActivity.this).setTitle(PermissionType.alertTitle).setMessage(message).
                        setPositiveButton(17039370, (android.content.DialogInterface.OnClickListener) (dialog, which) -> confirmJs(
                                result,
                                dialog,
                                which
                        )).setNegativeButton(17039360, (android.content.DialogInterface.OnClickListener) (dialog, which) -> cancelJs(
                        result,
                        dialog,
                        which
                )).setCancelable(false).create().show();
                return true;
            }

            // Button callbacks for the dialogs above; the dialog and button index are ignored, and
            // only the JsResult is settled.
            public static final void confirmAlert(JsResult $result, DialogInterface dialog, int i) {
                Intrinsics.checkNotNullParameter( $result, StringTable.decode(""));
               $result.confirm();
            }

            public static final void confirmJs(JsResult $result, DialogInterface dialog, int i) {
                Intrinsics.checkNotNullParameter( $result, StringTable.decode(""));
                $result.confirm();
            }

            // Settles the confirm as declined.
            public static final void cancelJs(JsResult $result, DialogInterface dialog, int i) {
                Intrinsics.checkNotNullParameter( $result, StringTable.decode(""));
               $result.cancel();
            }

            @Override // android.webkit.WebChromeClient
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Intrinsics.checkNotNullParameter(view, StringTable.decode(""));
                Intrinsics.checkNotNullParameter(url, StringTable.decode(""));
                Intrinsics.checkNotNullParameter(message, StringTable.decode(""));
                Intrinsics.checkNotNullParameter(defaultValue, StringTable.decode(""));
                Intrinsics.checkNotNullParameter(result, StringTable.decode(""));
                // Returning true means WebView shows no prompt dialog of its own.
                return true;
            }

            @Override // android.webkit.WebChromeClient
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and goes straight into the progress bar.
                Intrinsics.checkNotNullParameter(view, StringTable.decode(""));
                ((ProgressBar) findCachedViewById(ViewIds.viewTabSelector)).setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layoutWebView);
        // The action bar title is turned off; the title extra is shown in viewClear instead.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ImageView imageView = (ImageView) findCachedViewById(ViewIds.viewClose);
        if (imageView != null) {
            // Tapping the close icon goes through onBackClicked, which behaves like the back
            // button.
            imageView.setOnClickListener((View.OnClickListener) (v) -> onBackClicked(this,v));
        }
        Intent intent = getIntent();
        String stringExtra = null;
        // Both extras use keys from the string table; a missing title extra leaves stringExtra
        // null, which is then passed to setText as is.
        String urlExtra = intent != null ? intent.getStringExtra(StringTable.decode("")) : null;
        this.currentUrl = urlExtra == null ? "" : urlExtra;
        Intent intent2 = getIntent();
        if (intent2 != null) {
            stringExtra = intent2.getStringExtra(StringTable.decode(""));
        }
        TextView textView = (TextView) findCachedViewById(ViewIds.viewClear);
        if (textView != null) {
            textView.setText(stringExtra);
        }
        // Without a URL, no clients or settings are installed and nothing is loaded.
        if (this.currentUrl.length() > 0) {
            setupWebView();
            ((WebView) findCachedViewById(ViewIds.viewWeb)).loadUrl(this.currentUrl);
        }
    }

    /**
     * Stops any load and destroys the WebView before the base teardown. The WebView is looked up
     * even when no URL was loaded, so the layout must contain it, and it must not be used after
     * this point.
     */
    @Override
    public void onDestroy() {
        ((WebView) findCachedViewById(ViewIds.viewWeb)).stopLoading();
        ((WebView) findCachedViewById(ViewIds.viewWeb)).destroy();
        super.onDestroy();
    }
}

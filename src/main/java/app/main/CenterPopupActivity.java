/*
 * Shows a centered popup with a partly coloured title, a close button and a share button, and logs
 * an event when it opens. onCreate sizes the window, styles the title and binds the clicks, all
 * through findViewCached, which remembers views already found in the layout. Close finishes the
 * activity. Share logs a second event, passes an invite value from the launching intent to
 * ChannelManager, then finishes. However the activity ends, onDestroy clears ChannelManager's
 * shown flag.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;

import sdk.common.base.AppContextHolder;

import app.ads.bridge.ConfigManager;
import app.ads.bridge.ConversionUtils;
import app.core.common.config.remote.AppConfig;
import app.core.main.ui.activity.BaseActivity;
import app.ads.text.channel.ChannelLayoutIds;
import app.ads.text.channel.ChannelManager;
import app.ads.text.channel.ChannelRawIds;
import app.ads.text.channel.ChannelStringIds;
import com.blankj.utilcode.util.ScreenUtils;
import app.ads.text.base.StringTable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CenterPopupActivity extends BaseActivity {
    /**
     * Keeps views already found by id so repeated lookups skip findViewById; only non-null results
     * are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ChannelStringIds.activity_center_popup);
        configureWindow();
        styleTitle();
        bindClicks();
        // finish() only schedules teardown, so onCreate keeps going and the open event below is
        // still logged even when the popup is skipped.
        if (AppConfig.shouldSkipPopup()) {
            dismiss();
        }
        // 2046: bit mask of the optional arguments left at their defaults
        ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null, null,
                null, 2046, null);
    }

    public final void bindClicks() {
        ImageView ivClose = (ImageView) findViewCached(ChannelLayoutIds.ivClose);
        if (ivClose != null) {
            // The lambda forwards to a static helper with this activity as its first argument; the
            // clicked view is passed but not used.
            ivClose.setOnClickListener(v -> onCloseClick(CenterPopupActivity.this, v));
        }

        TextView tvShare = (TextView) findViewCached(ChannelLayoutIds.tvShare);
        if (tvShare != null) {
            tvShare.setOnClickListener(v -> onShareClick(CenterPopupActivity.this, v));
        }
    }

    public final void styleTitle() {
        SpannableString spannableString = new SpannableString(StringTable.decode(""));
        // Colours characters from index 4 up to, but not including, length - 4, so a 20-character
        // text gets indices 4 to 15 highlighted. With text shorter than 8 characters the end falls
        // before the start and setSpan throws.
        int startIndex = 4;
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the range is
        // not coloured.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, ChannelRawIds.highlight_color)), startIndex, spannableString.length() - startIndex, 33);
        TextView textView11 = (TextView) findViewCached(ChannelLayoutIds.textView11);
        if (textView11 != null) {
            textView11.setText(spannableString);
        }
    }

    public final void configureWindow() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Throws NullPointerException if the window returns no attributes.
        Intrinsics.checkNotNullExpressionValue(attributes, StringTable.decode(""));
        // 17: Gravity.CENTER
        attributes.gravity = 17;
        // Width is the screen width in pixels minus dpToPx(25), which leaves a margin around the
        // popup.
        attributes.width = ScreenUtils.getScreenWidth() - ConversionUtils.dpToPx(25);
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
        getWindow().setLayout(-1, -2);
        // Pushes the edited gravity and width back to the window through setAttributes.
        getWindow().setAttributes(attributes);
        // 32: FLAG_NOT_TOUCH_MODAL, touches outside the popup reach the windows behind it
        getWindow().setFlags(32, 32);
    }

    /**
     * Returns the view for id, or null when the layout has none. A miss is not cached, so a
     * missing id is looked up again on every call.
     */
    public View findViewCached(int id) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs on every exit path: close, share, skip or system teardown. ChannelManager's
        // shown flag is reset whenever the popup goes away.
        ChannelManager.INSTANCE.setShown(false);
    }

    public static final void onCloseClick(CenterPopupActivity this$0, View it) {
        // Throws NullPointerException if called with a null activity.
        Intrinsics.checkNotNullParameter(this$0, StringTable.decode(""));
        this$0.dismiss();
    }

    public static final void onShareClick(CenterPopupActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringTable.decode(""));
        // 131070: bit mask of the optional arguments left at their defaults
        ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, 131070, null);
        // Sharing uses the application context, which outlives this activity, and the activity is
        // finished right after.
        Context context = AppContextHolder.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringTable.decode(""));

        // The invite value defaults to an empty string and is replaced only when the intent
        // carries a non-null extra under the decoded key.
        String from = "";
        String inviteUrl = from;
        Intent intent = this$0.getIntent();
        if (intent != null) {
            from = intent.getStringExtra(StringTable.decode(""));
            if (from != null) {
                inviteUrl = from;
            }
        }
        ChannelManager.INSTANCE.share(context, StringTable.decode(""), inviteUrl);
        // The popup closes as soon as the share request has been made.
        this$0.dismiss();
    }

    public final void dismiss() {
        // Thin wrapper around finish(), used by close, share and the skip check.
        finish();
    }
}

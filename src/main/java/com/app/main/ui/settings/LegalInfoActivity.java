/*
 * Sets up an info screen that shows the app version name, finishes on the back icon, and turns two
 * text views into underlined links. Those links open the user agreement and privacy policy routes
 * through ARouter. Every view lookup goes through findCachedView, which keeps non-null results in
 * legalViewCache for the activity's lifetime.
 */
package com.app.main.ui.settings;

import com.alibaba.android.arouter.launcher.ARouter;

import app.core.main.ui.activity.BaseActivity;
import app.ads.text.base.StringTable;
import app.tabs.ui.LayoutIds;
import com.app.main.ui.StringIds;
import app.tabs.ui.ViewIds;

import sdk.common.base.AppContextHolder;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import java.util.LinkedHashMap;
import java.util.Map;

public class LegalInfoActivity extends BaseActivity {
    /** Views already looked up, keyed by id. */
    public Map<Integer, View> legalViewCache = new LinkedHashMap<>();

    public LegalInfoActivity() {
        super();
    }

    /**
     * Builds an ARouter request for a route path decoded from the string table, adds the localized
     * privacy policy text and a second decoded string as extras, then navigates.
     */
    public static final void onPrivacyClicked(LegalInfoActivity activity, View view) {
        ARouter.getInstance().build(StringTable.decode(""))
                .withString(StringTable.decode(""), activity.getString(StringIds.privacy_policy))
                .withString(StringTable.decode(""),
                StringTable.decode(""))
                .navigation();
    }

    public static final void onBackClicked(LegalInfoActivity activity, View view) {
        activity.finish();
    }

    /**
     * Same steps as onPrivacyClicked, but the first extra carries the localized user agreement
     * text.
     */
    public static final void onAgreementClicked(LegalInfoActivity activity, View view) {
        ARouter.getInstance().build(StringTable.decode(""))
                .withString(StringTable.decode(""), activity.getString(StringIds.user_agreement))
                .withString(StringTable.decode(""),
                StringTable.decode(""))
                .navigation();
    }

    /**
     * Checks legalViewCache first, then falls back to findViewById. Only a non-null result is
     * stored, so an id absent from the layout is searched again on each call and yields null.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = legalViewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the lookups below, because findViewById searches it.
        // Every id used below must exist in this layout, since the results are cast and used
        // without null checks.
        setContentView(LayoutIds.legal_info_activity);
        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme supplies no action bar.
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ((TextView) findCachedView(ViewIds.viewAction)).setText(AppContextHolder.getVersionName());
        ((ImageView) findCachedView(ViewIds.viewTabStrip)).setOnClickListener(clicked -> onBackClicked(this, clicked));
        // Underline the first four characters of each link text
        SpannableString spannable1 = new SpannableString(((TextView) findCachedView(ViewIds.viewAvatarRing)).getText().toString());
        // setSpan throws IndexOutOfBoundsException if the text is shorter than four characters.
        // The spanned copy is set back on the view, and LinkMovementMethod plus a click listener
        // make it open the agreement.
        spannable1.setSpan(new UnderlineSpan(), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) findCachedView(ViewIds.viewAvatarRing)).setText(spannable1);
        ((TextView) findCachedView(ViewIds.viewAvatarRing)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findCachedView(ViewIds.viewAvatarRing)).setOnClickListener(clicked -> onAgreementClicked(this, clicked));
        // The footer text gets the same steps, but its click opens the privacy policy.
        SpannableString spannable2 = new SpannableString(((TextView) findCachedView(ViewIds.viewFooter)).getText().toString());
        spannable2.setSpan(new UnderlineSpan(), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) findCachedView(ViewIds.viewFooter)).setText(spannable2);
        ((TextView) findCachedView(ViewIds.viewFooter)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findCachedView(ViewIds.viewFooter)).setOnClickListener(clicked -> onPrivacyClicked(this, clicked));
    }
}

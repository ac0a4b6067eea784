/*
 * Shows the text from the intent extra in a selectable TextView inside a ScrollView, so long
 * details can be scrolled and copied.
 */
package org.crashrecovery.service;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ads.text.base.StringTable;

/** The crash's details (CrashDialog's "details" button): the text it is given, scrollable. */
public class CrashDetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setTextIsSelectable(true);
        // A missing extra gives null, which leaves the view empty.
        text.setText(getIntent().getStringExtra(StringTable.decode("")));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}

package org.crashrecovery.service;

import android.app.Activity;
import android.os.Bundle;

import app.ads.text.base.StringTable;
import app.crash.model.CrashDialog;
import app.crash.model.CrashReport2;

/** The upload screen after a crash (app.backup.CrashHandler): it asks through CrashDialog whether to send the report. */
public class CrashUploadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CrashReport2 report = getIntent().getParcelableExtra(StringTable.decode(""));
        if (report == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            CrashDialog.showCrashDialog(this, report);
        }
    }
}

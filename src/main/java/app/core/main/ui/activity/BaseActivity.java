/*
 * Base activity that marks its window secure when settings disallow screen capture and the context
 * holder reports capture blocked.
 */
package app.core.main.ui.activity;

import sdk.common.base.AppContextHolder;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.core.common.AppSettings;

import java.util.LinkedHashMap;

public class BaseActivity extends AppCompatActivity {

    public BaseActivity(){
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 8192 = WindowManager.LayoutParams.FLAG_SECURE
        if (!AppSettings.getInstance().isScreenCaptureAllowed() && AppContextHolder.isScreenCaptureBlocked()) {
            getWindow().addFlags(8192);
        }
        // Both conditions must hold, and the flag is added before super.onCreate runs.
        super.onCreate(savedInstanceState);
    }

}

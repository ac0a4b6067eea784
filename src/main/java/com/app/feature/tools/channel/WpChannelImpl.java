/*
 * Implements the IWPChannel bridge: MainActivity is the host activity, each getWpFragment call
 * builds a new ToolsFragment, and the title and name come from StringTable. getWpType and
 * getWpStepCount read integers from MmkvStore, falling back to 5000 and 3000 when their key has no
 * stored value. init adds nothing and passes straight to the interface's default implementation.
 */
package com.app.feature.tools.channel;

import app.core.common.storage.MmkvStore;
import app.ads.text.base.StringTable;
import com.app.main.ui.settings.ToolsFragment;

import com.pribetix.parallelcalendar.ui.MainActivity;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.wp.IWPChannel;

@Route(path = "")
public final class WpChannelImpl implements IWPChannel {

    @Override
    public final Class<?> getActivityClass() {
        return MainActivity.class;
    }

    @Override
    public final Fragment getWpFragment() {
        // A new instance on every call, so callers never share one fragment.
        return new ToolsFragment();
    }

    @Override
    public final String getWpTitle() {
        return StringTable.decode("");
    }

    @Override
    public final int getWpType() {
        return MmkvStore.companion.getInt(StringTable.decode(""), 5000);
    }

    @Override
    public final void init(Context context) {
        IWPChannel.DefaultImpls.init(this, context);
    }

    @Override
    public final int getWpStepCount() {
        return MmkvStore.companion.getInt(StringTable.decode(""), 3000);
    }

    @Override
    public final String getWpName() {
        return StringTable.decode("");
    }
}

/*
 * Registers with ARouter under the given path as the IMakeMoneyChannel implementation; init does
 * nothing, and each getFragment call builds a new TaskCoinFragment.
 */
package app.core.feature.makemoney.channel;

import app.makemoney.ui.TaskCoinFragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.makemoney.IMakeMoneyChannel;

@Route(path = "/DC0QCCQmm/IMakeMoneyChannel")
public final class MakeMoneyChannelImpl implements IMakeMoneyChannel {

    @Override
    public void init(Context context) {
    }

    @Override
    public Fragment getFragment() {
        return new TaskCoinFragment();
    }

}

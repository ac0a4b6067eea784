/*
 * Hosts WithdrawFragment in a container with custom enter and exit animations, and the activity
 * itself finishes without a window transition. The fragment's dismiss callback runs the activity's
 * back handling. When the activity is destroyed, it asks the home and mine channels to read their
 * data again.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ads.bridge.Channels;
import app.core.main.ui.activity.BaseActivity;
import app.res.AttrIds;
import app.res.ResIdsExtra;
import app.res.ResIdsNav;
import app.ui.loadingfooter.WithdrawFragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;

@Route(path = "/DC0QCCQm/WalletActivity")
public final class WalletActivity extends BaseActivity {
    public WalletActivity() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both animations removes the window transition that finish would otherwise play.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ResIdsNav.activity_wallet);

        // commitAllowingStateLoss below does not throw when state was already saved, but the
        // replace can then be lost if the activity is restored.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        WithdrawFragment fragment = new WithdrawFragment();
        // When the fragment dismisses itself, BackAction runs onBackPressed, so its exit takes the
        // normal back path.
        fragment.setOnDismissCallback(new BackAction());
        // animations only apply to operations added after they are set
        transaction.setCustomAnimations(AttrIds.anim_enter, AttrIds.anim_exit).replace(ResIdsExtra.flContainer, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the balances shown elsewhere (the tabs' user data, the mine tab's account) are read again
        Channels.getHomeChannel().observeTaskInfo(null);
        Channels.getMineChannel().getAccountInfo(true, null);
    }

    /**
     * 处理退出
     */
    final class BackAction extends Lambda implements Function0 {
        /**
         * Arity 0 matches Function0, and invoke returns Unit.INSTANCE as Kotlin callers expect
         * from a Unit function.
         */
        BackAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            goBack();
            return Unit.INSTANCE;
        }

        /**
         * 退出
         */
        private void goBack() {
            onBackPressed();
        }
    }
}

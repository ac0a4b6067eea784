/*
 * openWallet optionally earns coins through a RelationTaskRequest and waits for the home channel's
 * task info. It then opens WalletActivity and polls until the withdraw list has items, measuring
 * and laying it out so rows exist as children. Each test clicks a view of the wallet and checks
 * the dialog, toast or child fragment that follows. The earned coins decide whether a tier click
 * opens the withdraw dialog or only shows a toast.
 */
package app.ui.loadingfooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pandroid.rllccts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import app.ads.bridge.Channels;
import app.main.WalletActivity;
import app.res.ResIdsExtra;
import app.withdraw.detail.dialog.InfoDialogFragment;
import coin.signtask.request.RelationTaskRequest;
import server.NetTestSupport;

/** The wallet (WalletActivity, WithdrawFragment): the tiers the stand-in holds, the balance, the rules. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends NetTestSupport {

    /** Earns coins (if any) on the stand-in, lets the app read its user data, opens the wallet and waits for the tiers. */
    private WalletActivity openWallet(int coins) {
        // With 0 coins no reward request is sent, which the not-enough case relies on.
        if (coins > 0) {
            NetTestSupport.callWithContent(new RelationTaskRequest(coins, "reward"));
        }
        AtomicReference<Object> home = new AtomicReference<>();
        // Registers for the home channel's task info and waits for the first delivery before the
        // wallet is built.
        Channels.getHomeChannel().observeTaskInfo(info -> {
            home.set(info);
            return kotlin.Unit.INSTANCE;
        });
        NetTestSupport.await(home);
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        AtomicReference<RecyclerView> tiers = new AtomicReference<>();
        long deadline = System.currentTimeMillis() + 10_000;
        while (tiers.get() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            RecyclerView list = activity.findViewById(R.id.rv_withdraw);
            // All three checks cover the passes before the view, its adapter or any item exists.
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                // RecyclerView creates child rows only during layout. The fixed 1080 x 1920 size
                // makes getChildAt(0) return a row.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                tiers.set(list);
            }
        }
        NetTestSupport.await(tiers);
        return activity;
    }

    @Test
    public void listsTheTiersAndTheBalance() {
        WalletActivity activity = openWallet(50000);
        RecyclerView list = activity.findViewById(R.id.rv_withdraw);

        assertEquals(3, list.getAdapter().getItemCount());
        // The balance equals the coins earned in openWallet.
        assertEquals("50000", ((TextView) activity.findViewById(R.id.tv_balance)).getText().toString());
        // a tier's price in coins: its level (cents) at 10000 coins a yuan; nothing taken yet, so it can be withdrawn
        int cents = ((PercentRewardAdapter) list.getAdapter()).getItem(0).getLevel();
        View first = list.getChildAt(0);
        // For example, a level of 30 cents gives 30 / 100.0 * 10000 = 3000 coins.
        assertEquals(String.valueOf((int) (cents / 100.0 * 10000)),
                ((TextView) first.findViewById(app.core.feature.promotion.Ids.tv_price)).getText().toString());
        assertTrue(first.findViewById(app.core.feature.promotion.Ids.txv_share).isEnabled());
    }

    @Test
    public void aTierWithEnoughCoinsOpensTheWithdrawDialog() {
        WalletActivity activity = openWallet(50000);
        RecyclerView list = activity.findViewById(R.id.rv_withdraw);

        // the balance covers the tier: the coin channel's withdraw dialog shows and starts the withdraw reward video
        assertTrue(list.getChildAt(0).findViewById(app.core.feature.promotion.Ids.txv_share).performClick());
        ShadowLooper.idleMainLooper();

        // Only the type of the latest dialog is checked.
        assertTrue(ShadowDialog.getLatestDialog() instanceof app.ui.dialog.LoadingDialog);
    }

    @Test
    public void withoutCoinsTodayATierOnlyTellsSo() {
        WalletActivity activity = openWallet(0);
        RecyclerView list = activity.findViewById(R.id.rv_withdraw);

        assertTrue(list.getChildAt(0).findViewById(app.core.feature.promotion.Ids.txv_share).performClick());
        ShadowLooper.idleMainLooper();

        assertEquals(activity.getString(R.string.toast_points_not_enough), ShadowToast.getTextOfLatestToast());
        // No dialog was created during this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void watchAVideoWaitsForTheAdInItsProgressDialog() {
        WalletActivity activity = openWallet(50000);

        // the reward video goes to the ads channel; the progress dialog stays until the ad shows
        assertTrue(activity.findViewById(R.id.tv_withdraw).performClick());
        ShadowLooper.idleMainLooper();

        // The progress dialog must be the latest dialog and still showing after the looper has
        // idled.
        assertTrue(ShadowDialog.getLatestDialog() instanceof app.ui.decor.dialog.TextDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rulesOpenInADialog() {
        WalletActivity activity = openWallet(50000);
        assertTrue(activity.findViewById(R.id.tv_rule).performClick());
        ShadowLooper.idleMainLooper();

        // The rules dialog is a child fragment of the wallet fragment in flContainer. The loop
        // keeps the last InfoDialogFragment it finds there.
        Fragment wallet = activity.getSupportFragmentManager().findFragmentById(ResIdsExtra.flContainer);
        InfoDialogFragment rules = null;
        for (Fragment f : wallet.getChildFragmentManager().getFragments()) {
            if (f instanceof InfoDialogFragment) {
                rules = (InfoDialogFragment) f;
            }
        }
        assertNotNull(rules);
        TextView content = rules.getDialog().findViewById(ResIdsExtra.tv_content);
        // Only the start of the rule text is checked.
        assertTrue(content.getText().toString().startsWith("Withdraw rules"));
        assertTrue(rules.getDialog().findViewById(ResIdsExtra.iv_close).performClick());
        ShadowLooper.idleMainLooper();
        // The close click followed by idling removes the dialog fragment.
        assertTrue(!rules.isAdded());
    }
}

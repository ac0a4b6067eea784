/*
 * Drives the withdraw history screen against the server. The test gives the account coins, submits
 * one withdrawal, opens WithdrawActivity and waits for its data to load, then checks the list rows
 * and the "view more" hint. With no records the list is empty and the hint shows; with one record
 * the hint is hidden and the row shows the amount converted from cents.
 */
package app.withdraw;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import app.main.WithdrawActivity;
import app.res.ResIdsExtra;
import app.withdraw.detail.api.WithdrawInfoRequest;
import coin.signtask.request.RelationTaskRequest;
import coin.signtask.request.WithdrawTaskRequest;
import server.NetTestSupport;

/** The withdraw history (WithdrawActivity over /promotion/withdraw/infos) lists what was withdrawn. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawHistoryTest extends NetTestSupport {

    /**
     * Idles the main looper until the view model's withdraw state becomes DetailState.Loaded, for
     * at most ten seconds, so the list is read only after the server reply has been applied; the
     * box stays empty if that state never arrives.
     */
    private static RecyclerView filledList(WithdrawActivity activity) {
        RecyclerView list = activity.findViewById(ResIdsExtra.recycleWithdraw);
        AtomicReference<RecyclerView> box = new AtomicReference<>();
        long deadline = System.currentTimeMillis() + 10_000;
        while (box.get() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            if (activity.getViewModel().getWithdrawState().getValue() instanceof DetailState.Loaded) {
                box.set(list);
            }
        }
        // Measures and lays out the list at a fixed 1080x1920 size so the RecyclerView creates its
        // child rows, which getChildAt(0) needs later; this runs even if the wait timed out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return NetTestSupport.await(box);
    }

    @Test
    public void listsTheWithdrawal() {
        // Grants 50000 coins before the 5-yuan withdrawal is submitted, so the withdrawal has a
        // balance to draw on and a record is created.
        NetTestSupport.callWithContent(new RelationTaskRequest(50000, "reward"));
        NetTestSupport.callWithContent(new WithdrawTaskRequest(5.0, "5 yuan", "wx-account", "wx-id", "Real Name", 2, 4, "wechat", 1));

        // Reads the record's amount straight from the API so the expected text is derived from the
        // same value the screen gets.
        int cents = NetTestSupport.call(new WithdrawInfoRequest()).getData().getDataList().get(0).getAmount();

        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        RecyclerView list = filledList(activity);

        assertEquals(1, list.getAdapter().getItemCount());
        TextView amount = list.getChildAt(0).findViewById(ResIdsExtra.tv_amount);
        // the record's amount is in cents
        assertEquals(cents / 100.0 + " yuan", amount.getText().toString());
        assertEquals(View.GONE, activity.findViewById(ResIdsExtra.tvViewMore).getVisibility());
    }

    @Test
    public void noRecordsShowsTheHint() {
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        RecyclerView list = filledList(activity);

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(ResIdsExtra.tvViewMore).getVisibility());
    }
}

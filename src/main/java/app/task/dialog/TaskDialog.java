/*
 * Shows a non-cancelable dialog with a carousel of eight items and spins the carousel to a chosen
 * index. onCreate binds the close button, the OK button and the carousel, sets PopupState to
 * showing and logs an event, and onDismiss clears that flag. OK and the carousel's own click both
 * go to pickRandomItem, which picks the target from the balance, the pending-reward check and the
 * coin time stamp, then starts the spin. When an item is selected, the dialog dismisses and passes
 * onConfirm to the coin channel's prize handler. Close dismisses the dialog, releases the ads
 * overlay, runs onConfirm and then marks the dialog as closed.
 */
package app.task.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ads.bridge.ConfigManager;
import app.ads.bridge.Channels;
import app.core.common.data.UserData;
import app.ads.analytics.model.NameCountPair;

import app.core.module.home.HomeSettings;
import app.core.module.home.LayoutIds;
import app.core.module.home.ResourceIds;
import app.ads.text.base.StringTable;
import app.ui.decor.dialog.SizedDialog;
import app.core.module.util.time.TimeHelper;
import app.main.CarouselView;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Random;

public final class TaskDialog extends SizedDialog implements DialogInterface.OnDismissListener {
    public final Context hostContext;

    /**
     * May be null. dismissWithCallback checks for null before invoking it, and the prize handlers
     * receive it as it is.
     */
    public final Function0<Unit> onConfirm;

    public ImageView closeButton;

    public ImageView okBtn;

    public CarouselView carouselView;

    public TaskDialog(Context context, Function0<Unit> onConfirm) {
        // View.inflate with a non-null root attaches the layout to the new FrameLayout and returns
        // that wrapper, which becomes the dialog's content.
        super(context, View.inflate(context, LayoutIds.dialogTask, new FrameLayout(context)), -1, 0, 0, 24, null);
        this.hostContext = context;
        this.onConfirm = onConfirm;
    }

    /**
     * Static accessors let the anonymous carousel listener reach the callback and the spin logic.
     */
    public static final Function0 getCallback(TaskDialog dialog) {
        return dialog.onConfirm;
    }

    public static final void performConfirm(TaskDialog dialog) {
        dialog.pickRandomItem();
    }

    public static final void onCloseClick$lambda$0(TaskDialog dialog, View view) {
        ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        dialog.dismissWithCallback();
        // The closed flag is set after dismissWithCallback, so onConfirm still sees the old flag
        // value.
        HomeSettings.INSTANCE.setTaskDialogClosed(true);
    }

    public static final void onConfirmClick$lambda$1(TaskDialog dialog, View view) {
        ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        dialog.pickRandomItem();
    }

    public final void dismissWithCallback() {
        dismiss();
        // Closing the dialog alone does not run onConfirm. Only this path and the prize handlers
        // receive it.
        Channels.getAdsChannel().releaseOverlay();
        Function0<Unit> callback = this.onConfirm;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Runs from onCreate after super.onCreate, once the content view exists. The null checks keep
     * binding from failing when the layout lacks an id.
     */
    public final void bindViews() {
        closeButton = (ImageView) findViewById(ResourceIds.close);
        okBtn = (ImageView) findViewById(ResourceIds.ok);
        carouselView = (CarouselView) findViewById(ResourceIds.carousel);
        ImageView closeButton = this.closeButton;
        if (closeButton != null) {
            closeButton.setOnClickListener(v -> onCloseClick$lambda$0(TaskDialog.this, v));
        }
        ImageView confirmButton = this.okBtn;
        if (confirmButton != null) {
            confirmButton.setOnClickListener(v -> onConfirmClick$lambda$1(TaskDialog.this, v));
        }
        final CarouselView carousel = this.carouselView;
        if (carousel != null) {
            carousel.setOnItemListener(new CarouselView.OnItemListener() {

                @Override
                public void onItemSelected(int position) {
                    // The dialog closes before the prize handler runs, and onConfirm is handed
                    // over rather than invoked here.
                    TaskDialog.this.dismiss();
                    // Item 5 has its own handler; every other item shares one.
                    if (position == 5) {
                        Channels.getCoinChannel().showGrandPrize(TaskDialog.this.getHostContext(), TaskDialog.getCallback(TaskDialog.this));
                    } else {
                        Channels.getCoinChannel().showPrize(TaskDialog.this.getHostContext(), TaskDialog.getCallback(TaskDialog.this));
                    }
                }
                @Override
                public void onClick() {
                    ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
                    TaskDialog.performConfirm(TaskDialog.this);
                }
            });
        }
        CarouselView carousel2 = this.carouselView;
        if (carousel2 != null) {
            // buildItemList supplies indexes 0 to 7, so targets 2, 5 and 6 are all in range.
            carousel2.setData(buildItemList());
        }
    }

    // Item 5 only when all three conditions allow it; otherwise item 2 or 6 at random.
    public final void pickRandomItem() {
        long coins = Channels.getHomeChannel().getCoinCount();
        // A stored value of 0 counts as not today, and any other value is checked with isToday.
        boolean alreadyToday = coins != 0L && TimeHelper.isToday(coins);
        int target;
        // For example, a balance of "3500" with a pending reward and no spin today gives 5, while
        // "2999.5" gives a random 2 or 6. parseDouble throws on a null or non-numeric balance.
        if (!(Double.parseDouble(UserData.INSTANCE.getBalance()) >= 3000.0)
                || !Channels.getHomeChannel().hasPendingReward() || alreadyToday) {
            switch (new Random().nextInt(2)) {
                case 0:
                    target = 2;
                    break;
                case 1:
                    target = 6;
                    break;
                default:
                    return;
            }
        } else {
            target = 5;
        }
        CarouselView carousel = this.carouselView;
        if (carousel == null) {
            // Without a carousel nothing spins and no callback runs.
            return;
        }
        carousel.start(target);
    }

    public final Context getHostContext() {
        return this.hostContext;
    }

    /**
     * Entries 2 and 5 carry count 0, entry 6 carries 1, and the rest carry -1.
     */
    public final ArrayList<NameCountPair> buildItemList() {
        ArrayList<NameCountPair> itemList = new ArrayList<>();
        itemList.add(new NameCountPair(StringTable.decode(""), -1));
        itemList.add(new NameCountPair(StringTable.decode(""), -1));
        itemList.add(new NameCountPair(StringTable.decode(""), 0));
        itemList.add(new NameCountPair(StringTable.decode(""), -1));
        itemList.add(new NameCountPair(StringTable.decode(""), -1));
        itemList.add(new NameCountPair(StringTable.decode(""), 0));
        itemList.add(new NameCountPair(StringTable.decode(""), 1));
        itemList.add(new NameCountPair(StringTable.decode(""), -1));
        return itemList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches cannot close it, so only the buttons and the carousel
        // selection dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnDismissListener(this);
        bindViews();
        // Set here and cleared in onDismiss, which was registered above.
        app.coin.core.tasks.PopupState.INSTANCE.setShowing(true);
        ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        app.coin.core.tasks.PopupState.INSTANCE.setShowing(false);
    }
}

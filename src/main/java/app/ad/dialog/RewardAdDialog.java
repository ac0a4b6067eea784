package app.ad.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.main.ui.util.ToastUtil;
import app.main.ui.widget.dialog.base.LoadingDialog;
import app.ui.decor.dialog.SizedDialog;
import app.main.ui.text.StringDecoder;
import app.main.ui.ad.R;
import app.ads.ui.AdController;
import app.main.ads.AdManager;
import app.ads.bridge.ConfigManager;
import app.main.ads.callback.AdCallback;
import app.main.ads.event.AdEvents;
import sdk.common.base.AppContextHolder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class RewardAdDialog extends SizedDialog {
    public final Context hostContext;
    public final Function0<Unit> onDismiss;
    public View adView;
    public boolean isRequesting;

    public RewardAdDialog(Context context, Function0<Unit> onDismiss) {
        super(context, inflateView(context), -1, 0, 0, 24, null);
        this.hostContext = context;
        this.onDismiss = onDismiss;
    }

    // The content view has to exist before the base constructor runs.
    private static final View inflateView(Context context) {
        View inflate = View.inflate(context, R.layout.ad_no_in_time, new FrameLayout(context));
        return inflate;
    }

    public static final void access$loadAd(RewardAdDialog rewardAdDialog) {
        rewardAdDialog.loadAd();
    }

    public static final void access$close(RewardAdDialog rewardAdDialog) {
        rewardAdDialog.close();
    }

    public static final void access$showAdWithCallbacks(RewardAdDialog rewardAdDialog, double d) {
        rewardAdDialog.showAdWithCallbacks(d);
    }

    public static final void access$loadRewardAd(RewardAdDialog rewardAdDialog, double d, String str) {
        rewardAdDialog.loadRewardAd(d, str);
    }

    public static final void access$onRewardReady(RewardAdDialog rewardAdDialog, int i, int i2, double d, String str) {
        rewardAdDialog.onRewardReady(i, i2, d, str);
    }

    public static final void onCloseClicked(RewardAdDialog rewardAdDialog, View view) {
        ConfigManager.logEvent$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        rewardAdDialog.showLoading();
    }

    public static final void access$setRequesting(RewardAdDialog rewardAdDialog, boolean z) {
        rewardAdDialog.isRequesting = z;
    }

    public static final void access$destroyAdView(RewardAdDialog rewardAdDialog) {
        rewardAdDialog.destroyAdView();
    }

    public static final void onWatchClicked(RewardAdDialog rewardAdDialog, View view) {
        ConfigManager.logEvent$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        AdManager.getDialogService().showRewardDialog(rewardAdDialog.hostContext, 0.3d, new Function1<Dialog, Unit>() {
            @Override
            public Unit invoke(Dialog dialog) {
                RewardAdDialog.access$showAdWithCallbacks(rewardAdDialog, 0.3);
                return Unit.INSTANCE;
            }
        }, EmptyCallback.INSTANCE);
    }

    public final void close() {
        dismiss();
        Function0<Unit> callback = this.onDismiss;
        if (callback != null) {
            callback.invoke();
        }
    }

    public final void destroyAdView() {
        if (this.hostContext instanceof Activity) {
            AdManager.getAdService().releaseAdView((Activity) this.hostContext, this.adView);
        }
    }

    public final void loadAd() {
        if (this.hostContext instanceof Activity) {
            this.adView = AdManager.getAdService().createAdView(this.hostContext);
            AdManager.getAdService().loadAdView(this.hostContext, (Activity) this.hostContext, this.adView);
        }
    }

    public final void showAdWithCallbacks(final double d) {
        AdManager.getAdService().showRewardedAd((Activity) this.hostContext, new AdCallback() {
            @Override
            public void onAdShow() {
                super.onAdShow();
            }

            @Override
            public void onAdClose() {
                super.onAdClose();
                RewardAdDialog.access$close(RewardAdDialog.this);
            }

            @Override
            public void onReward(String str, String str2) {
                super.onReward(str, str2);
                RewardAdDialog.access$loadRewardAd(RewardAdDialog.this, d, str2);
                RewardAdDialog.access$destroyAdView(RewardAdDialog.this);
            }

            @Override
            public void onAdFinish() {
                super.onAdFinish();
                RewardAdDialog.access$loadAd(RewardAdDialog.this);
            }

            @Override
            public void onAdLoadFail() {
                super.onAdLoadFail();
                Context context = AppContextHolder.getContext();
                ToastUtil.show(context, StringDecoder.decode(""), 0);
            }

            @Override
            public void onAdShowFail() {
                super.onAdShowFail();
                Context context = AppContextHolder.getContext();
                ToastUtil.show(context, StringDecoder.decode(""), 0);
            }
        });
    }

    public final void loadRewardAd(final double d, final String str) {
        if (this.isRequesting) {
            return;
        }
        this.isRequesting = true;
        AdManager.getRewardService().requestRewardInfo(StringDecoder.decode(""), new Function2<Integer, Integer, Unit>() {
            @Override
            public Unit invoke(Integer num, Integer num2) {
                RewardAdDialog.access$onRewardReady(RewardAdDialog.this, num.intValue(), num2.intValue(), d, str);
                return Unit.INSTANCE;
            }
        });
    }

    public final void onRewardReady(int i, int i2, double d, String str) {
        checkReward(i, i2, d, str);
    }

    public final void checkReward(int i, int i2, double d, String str) {
        AdManager.getRewardService().claimReward(this.hostContext, i, i2, d, str, StringDecoder.decode(""), new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean z) {
                if (z) {
                    AdManager.getRecordService().setLastRewardTime(System.currentTimeMillis());
                }
                RewardAdDialog.access$setRequesting(RewardAdDialog.this, false);
                RewardAdDialog.access$close(RewardAdDialog.this);
                return Unit.INSTANCE;
            }
        });
    }

    public final void showLoading() {
        ImageView imageView = (ImageView) findViewById(R.id.dialog_ad_close_btn);
        if (imageView != null) {
            imageView.setEnabled(false);
        }
        ImageView imageView2 = (ImageView) findViewById(R.id.dialog_ad_close_btn);
        if (imageView2 != null) {
            imageView2.setClickable(false);
        }
        new LoadingDialog(this.hostContext, null, null, 6, null).show();
        AdController.INSTANCE.show(this.hostContext instanceof Activity ? (Activity) this.hostContext : null, new AdCallback() {
            @Override
            public void onReward(String str, String str2) {
                super.onReward(str, str2);
                RewardAdDialog.access$destroyAdView(RewardAdDialog.this);
            }

            @Override
            public void onAdFinish() {
                super.onAdFinish();
                RewardAdDialog.access$close(RewardAdDialog.this);
                RewardAdDialog.access$loadAd(RewardAdDialog.this);
            }

            @Override
            public void onAdLoadFail() {
                super.onAdLoadFail();
                RewardAdDialog.access$close(RewardAdDialog.this);
            }

            @Override
            public void onAdShowFail() {
                super.onAdShowFail();
                RewardAdDialog.access$close(RewardAdDialog.this);
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initViews();
        AdManager.getRecordService().recordEvent(AdEvents.INSTANCE.rewardDialogShow());
        ConfigManager.logEvent$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    public final void initViews() {
        ImageView imageView = (ImageView) findViewById(R.id.dialog_ad_close_btn);
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    RewardAdDialog.onCloseClicked(RewardAdDialog.this, view);
                }
            });
        }
        ((FrameLayout) findViewById(R.id.fl_watch_ad_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RewardAdDialog.onWatchClicked(RewardAdDialog.this, view);
            }
        });
        ((TextView) findViewById(R.id.tv_long_time_text)).setTypeface(Typeface.DEFAULT_BOLD);
    }
}

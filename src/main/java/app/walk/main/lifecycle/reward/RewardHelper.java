/*
 * Singleton entry point for the step-reward flow. showDialog opens a RewardDialog whose result
 * passes through RewardCallback, which reports to the caller and then requests a coin reward from
 * the coin channel with the step-reward slot. The helper also preloads the reward ad and destroys
 * the coin channel.
 */
package app.walk.main.lifecycle.reward;

import android.content.Context;

import com.weldeza.bridge.coin.ICoinChannel;

import app.ads.bridge.Channels;
import com.base.ad.model.entity.AdSlot;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class RewardHelper {
   public static final RewardHelper INSTANCE;

   public static final void access$requestReward(RewardHelper helper, Context context, Function0 onDone) {
      helper.requestReward(context, onDone);
   }

   public final void showDialog(Context context, int step, boolean reversed, Function3<? super Double, ? super String, ? super Integer, Unit> onResult, Function0<Unit> onDone) {
      (new RewardDialog(context, step, reversed, (Function3) (new RewardCallback(onResult, context, onDone)))).show();
   }

   public final void destroy() {
      Channels.getCoinChannel().destroy();
   }

   public final void preloadAd() {
      Channels.getAdsChannel().preloadRewardAd();
   }

   public final void requestReward(Context context, Function0<Unit> onDone) {
      // Passes the context, the step-reward slot and onDone; the null arguments are left to the
      // channel's defaults.
      ICoinChannel.DefaultImpls.requestCoinReward$default(Channels.getCoinChannel(), context, AdSlot.STEP_REWARD, null, onDone, null, 20, null);
   }

   static {
      RewardHelper helper = new RewardHelper();
      INSTANCE = helper;
   }
}

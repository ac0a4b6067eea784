package app.walk.main.lifecycle.reward;

import android.content.Context;

import com.weldeza.bridge.coin.ICoinChannel;

import app.walk.ads.GAdsHelper;
import app.walk.ads.config.scene.AdScenes;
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
      GAdsHelper.getCoinChannel().destroy();
   }

   public final void preloadAd() {
      GAdsHelper.getAdManager().preload();
   }

   public final void requestReward(Context context, Function0<Unit> onDone) {
      ICoinChannel.DefaultImpls.requestCoinReward$default(GAdsHelper.getCoinChannel(), context, AdScenes.STEP_REWARD, null, onDone, null, 20, null);
   }

   static {
      RewardHelper helper = new RewardHelper();
      INSTANCE = helper;
   }
}

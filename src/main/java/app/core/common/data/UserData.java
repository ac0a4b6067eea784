package app.core.common.data;

import com.weldeza.bridge.coin.PanelsItemBean;
import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.coin.TaskInfoItemBean;
import com.weldeza.bridge.coin.TasksItemBean;
import com.weldeza.bridge.coin.WithdrawBean;
import com.weldeza.bridge.coin.WithdrawInfo;
import app.ads.bridge.ConversionUtils;

/** The user's coin figures: from the last task info the server sent, and the day's reward videos. */
public final class UserData {
    public static final UserData INSTANCE = new UserData();

    private UserData() {
    }

    /** How many reward videos are left today: the day's allowance less those watched (as the countdown dialogs count). */
    public int getRemainingCount() {
        return app.main.core.reward.RewardConfig.INSTANCE.getMaxTimes() - app.main.ads.data.AdEvents.INSTANCE.getWatchedTimes();
    }

    /** The coin balance, as the server sent it: the coin panel of the last task info. */
    public String getBalance() {
        return getTotalCoin();
    }

    /** Coins earned today, from the last task info. */
    public int getDailyCoin() {
        TaskInfoEntity info = TaskInfoHolder.getTaskInfo();
        return info != null ? info.getUserInfo().getIntraDayCoinEarnings() : 0;
    }

    /** The coin total: the coin panel (type 1) of the last task info. */
    public String getTotalCoin() {
        TaskInfoEntity info = TaskInfoHolder.getTaskInfo();
        if (info != null) {
            for (PanelsItemBean panel : info.getUserInfo().getPanels()) {
                if (panel.getType() == 1) {
                    return panel.getValue();
                }
            }
        }
        return "0";
    }

    /** The cash the coins are worth: the balance panel (type 3) of the last task info (added by signin). */
    public String getCash() {
        TaskInfoEntity info = TaskInfoHolder.getTaskInfo();
        if (info != null) {
            for (PanelsItemBean panel : info.getUserInfo().getPanels()) {
                if (panel.getType() == 3) {
                    return panel.getValue();
                }
            }
        }
        return "0";
    }

    /** Coins per yuan: the rate the first task of the last task info carries, 0 while none came (added by wallet). */
    public int getCoinRate() {
        TaskInfoEntity info = TaskInfoHolder.getTaskInfo();
        if (info != null) {
            for (TaskInfoItemBean group : info.getTaskInfo()) {
                for (TasksItemBean task : group.getTasks()) {
                    if (task.getStatus() != null && task.getStatus().getRate() > 0) {
                        return task.getStatus().getRate();
                    }
                }
            }
        }
        return 0;
    }

    /** The first withdraw tier still open: of the first task of the last task info that offers tiers. */
    public WithdrawBean getWithdrawBean() {
        TaskInfoEntity info = TaskInfoHolder.getTaskInfo();
        if (info != null) {
            for (TaskInfoItemBean group : info.getTaskInfo()) {
                for (TasksItemBean task : group.getTasks()) {
                    if (task.getStatus() == null) {
                        continue;
                    }
                    WithdrawInfo withdrawInfo = task.getStatus().getWithdrawInfo();
                    if (withdrawInfo != null && withdrawInfo.getDaily() != null && !withdrawInfo.getDaily().isEmpty()) {
                        return withdrawInfo.getDaily().get(0);
                    }
                }
            }
        }
        return null;
    }

    /** How far the cash (yuan) is towards that tier (cents), 0..100. */
    public int getProgress() {
        WithdrawBean bean = getWithdrawBean();
        if (bean == null || bean.getLevel() <= 0) {
            return 0;
        }
        double cash = ConversionUtils.parseFloatOrZero(getCash());
        return (int) Math.min(100, cash * 100 * 100 / bean.getLevel());
    }

    /** Whether the cash (yuan) reaches that tier (its level is in cents). */
    public boolean isWithdrawAvailable() {
        WithdrawBean bean = getWithdrawBean();
        return bean != null && ConversionUtils.parseFloatOrZero(getCash()) * 100 >= bean.getLevel();
    }
}

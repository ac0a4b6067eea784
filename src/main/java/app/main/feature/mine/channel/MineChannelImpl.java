/*
 * Implements the mine channel exposed through the router: it configures and starts the account SDK
 * login, checks or performs login, caches account info and submits reward withdrawals to the coin
 * channel. A withdrawal runs as a chain of callbacks. getAccountInfo first confirms login through
 * checkLogin and then reads cached or freshly loaded account info. The submission then goes
 * straight to the coin channel when the account is bound to WeChat, binds it first when the WeChat
 * app is installed, or fails with a toast. SessionManager holds the account info that
 * loadAccountInfo writes and getAccountInfo reads, and every result callback is null-checked
 * before it is invoked.
 */
package app.main.feature.mine.channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sdk.common.base.AppContextHolder;
import sdk.core.account.auth.AuthManager;
import sdk.core.account.auth.login.LoginActionBase;
import sdk.core.account.auth.login.LoginAction;
import sdk.core.account.auth.login.LoginCallback;
import sdk.core.account.auth.login.LoginConfig;
import sdk.core.account.auth.login.PermissionResultListener;
import sdk.core.account.auth.login.ResultListener;
import sdk.account.core.base.model.ParcelableInfo;
import sdk.account.client.core.store.ConfigHelper;
import sdk.client.main.core.util.RequestUtils;
import sdk.open.core.login.LoginManager;
import sdk.open.core.login.TokenStore;
import app.net.api.task.TaskListener;

import app.ads.bridge.ConfigManager;
import app.ads.bridge.Channels;
import com.app.model.net.response.BaseResponse;
import app.core.net.request.RequestCallback;
import app.core.common.base.ActivityStack;
import app.res.ResIdsCore;
import app.res.SecurityFlags;
import app.common.SessionManager;
import app.ui.decor.dialog.AutoDismissDialog;
import app.mine.withdraw.AccountInfoRequest;
import app.mine.withdraw.WithdrawListRequest;
import app.ui.account.AccountFragment;
import app.ads.text.base.StringTable;
import app.util.ToastHelper;
import app.component.store.ResultCallback;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import android.app.Activity;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.coin.SignRelationTaskBean;
import com.weldeza.bridge.coin.WithdrawBean;
import com.weldeza.bridge.mine.IMineChannel;
import com.weldeza.bridge.mine.bean.AccountInfo;
import com.weldeza.stepcount.mine.bean.WithdrawEntity;

import java.util.Objects;

/**
 * Mine Channel 实现
 *
 */
@Route(path = "")
public final class MineChannelImpl implements IMineChannel {

    /**
     * Login settings handed to the AuthManager builder in refreshAccount. Each getter computes its
     * value on every call, so getLoginTypes and getExtras return a new array or Bundle each time,
     * and the device id is read from AppContextHolder again on each request.
     */
    public final LoginConfig loginConfig = new LoginConfig() {
        @Override
        public String getHost() {
            return StringTable.decode("");
        }

        @Override
        public String getAppId() {
            return StringTable.decode("");
        }

        @Override
        public int[] getLoginTypes() {
            // checkLogin creates its login action with type 11, which is one of the two types
            // listed here.
            return new int[]{9, 11};
        }

        @Override
        public String getDeviceId() {
            return AppContextHolder.getDeviceKey();
        }

        @Override
        public String getExtraId() {
            return null;
        }

        @Override
        public Bundle getExtras() {
            return new Bundle();
        }

        @Override
        public String getChannelId() {
            // A failure while reading the channel id is printed and reported to the SDK as null
            // instead of being thrown.
            try {
                return AppContextHolder.getChannelId();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public boolean isDebug() {
            return false;
        }

        @Override
        public String getDeviceIdOrNull() {
            // Reads the same device key as getDeviceId, but any exception becomes null here, while
            // getDeviceId lets it propagate.
            try {
                return AppContextHolder.getDeviceKey();
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public int getEnvironment() {
            return 1;
        }
    };

    public final PermissionResultListener permissionListener =
            new PermissionResultListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onPermissionResult(Context context, int i, String s) {
                }
            };

    @Override
    public void refreshAccount() {
        // The token is saved before the builder is created, so it stays saved even when building
        // or starting the AuthManager throws.
        TokenStore.saveToken(AppContextHolder.getContext(), StringTable.decode(""));
        try {
            // Every setting is applied to the builder before start() is called, so the SDK begins
            // with the shared loginConfig, the permissionListener and the login action already in
            // place.
            AuthManager.Builder builder = AuthManager.builder(AppContextHolder.getContext());
            LoginConfig config = loginConfig;
            builder.setConfig(config);
            builder.setPermissionListener(permissionListener);
            builder.setResultListener(new ResultListener() {
                @Override
                public void onResult(int var, Bundle var1) {

                }
            });
            builder.setLoginAction(new LoginActionBase() {});
            builder.start();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean isVipUser() {
        // The answer comes only from the SecurityFlags singleton; no stored account data is
        // consulted.
        return SecurityFlags.INSTANCE.isEnabled();
    }

    @Override
    public void checkLogin(Context context, Function1<? super Boolean, Unit> block) {
        try {
            sdk.account.core.base.model.AccountInfo data = ConfigHelper.queryAccount(context);
            // A stored account with a non-empty name counts as logged in and answers true without
            // any login UI. A null accountName throws inside the try and ends in the catch, which
            // reports false.
            if (data != null) {
                CharSequence accountName = data.accountName;
                if (accountName.length() > 0) {
                    if (block != null) {
                        block.invoke(true);
                    }
                    return;
                }
            }
            // With no usable stored account, a login of type 11 is started. Only success and
            // failure reach the block; the pre-login and prepare hooks do nothing.
            LoginAction.Factory.create(context, 11).login(new LoginCallback() {
                @Override
                public void onLoginSuccess(sdk.account.core.base.model.AccountInfo data) {
                    if (block != null) {
                        block.invoke(true);
                    }
                }

                @Override
                public void onLoginFailed(int type, String msg) {
                    if (block != null) {
                        block.invoke(false);
                    }
                }

                @Override
                public void onPreLogin(int type) {

                }

                @Override
                public void onPrePrepare(int type) {

                }

                @Override
                public void onPrepareFinish() {

                }
            });
        } catch (Exception e) {
            // An exception from querying the account or starting the login reports false instead
            // of leaving the caller without an answer.
            if (block != null) {
                block.invoke(false);
            }
        }
    }

    @Override
    public void bindAccount(Activity activity, Function1<? super Boolean, Unit> block) {
        // Without an Activity no login is attempted and the block gets false. submitWithdraw
        // depends on this when its context is not an Activity, because it passes null in that
        // case.
        if (activity == null) {
            if (block != null) {
                block.invoke(false);
            }
            return;
        }
        // Any onSuccess counts as bound; the returned ParcelableInfo is not inspected. onStart and
        // onFinish do nothing, so only the final outcome reaches the block.
        LoginManager accountManager = new LoginManager(activity);
        accountManager.login(new TaskListener<ParcelableInfo>() {
            @Override
            public void onFailure(int code, String msg) {
                if (block != null) {
                    block.invoke(false);
                }
            }

            @Override
            public void onSuccess(ParcelableInfo data) {
                if (block != null) {
                    block.invoke(true);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public String getAccountValue(Context context, String constant) {
        try {
            sdk.account.core.base.model.AccountInfo account = ConfigHelper.queryAccount(context);
            if (account != null) {
                // The value is built by RequestUtils from the stored account and the given
                // constant. The method returns null when no account is stored or when the query or
                // the build throws.
                return RequestUtils.buildAccountUrl(context, account, constant);
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public AccountFragment getFragment() {
        // A new fragment is created on every call.
        return new AccountFragment();
    }

    @Override
    public void getAccountInfo(boolean refresh, Function1<? super AccountInfo, Unit> callback) {
        Context context = AppContextHolder.getContext();
        // Login is checked first, and a logged-out user gets null. A logged-in user gets a network
        // load when nothing is cached or when refresh is true, and the cached value otherwise. For
        // example, refresh false with cached info answers right after the login check with no
        // request, while refresh true always requests.
        checkLogin(context, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isLogin) {
                if (isLogin) {
                    if (SessionManager.getInstance().getAccountInfo() == null || refresh) {
                        loadAccountInfo(callback);
                    } else if (callback != null) {
                        callback.invoke(SessionManager.getInstance().getAccountInfo());
                    }
                } else {
                    if (callback != null) {
                        callback.invoke(null);
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    public final void loadAccountInfo(final Function1<? super AccountInfo, Unit> callback) {
        new AccountInfoRequest().enqueue(new RequestCallback<BaseResponse<AccountInfo>>() {
            @Override
            public void onError(BaseResponse<AccountInfo> error, int statusCode, String message) {
                if (callback != null) {
                    callback.invoke(null);
                }
            }

            @Override
            public void onResult(BaseResponse<AccountInfo> result) {
                // The response data is stored before the callback runs, even when it is null. A
                // null result therefore clears the cache, and the next getAccountInfo call loads
                // again. onError leaves the cached value untouched.
                SessionManager.getInstance().setAccountInfo(result != null ? result.getData() : null);
                if (callback != null) {
                    callback.invoke(result != null ? result.getData() : null);
                }
            }
        });
    }

    public boolean isWechatAuthorized() {
        // Only checks whether the WeChat app is installed, using the WeChat open SDK API created
        // with a decoded app id. No authorization state is read.
        return WXAPIFactory.createWXAPI(AppContextHolder.getContext(), StringTable.decode("")).isWXAppInstalled();
    }

    public final void showRewardToast(double reward) {
        String toast;
        // Doubles are compared exactly, so only the rewards 0.3, 0.5, 1.0 and 3.0 pick a string.
        // Any other value, such as 2.0, returns without doing anything. The chosen string is
        // passed to ConfigManager.logEvent$default as an event name and is not displayed.
        if (reward == 0.3) {
            toast = StringTable.decode("");
        } else if (reward == 0.5) {
            toast = StringTable.decode("");
        } else if (reward == 1.0) {
            toast = StringTable.decode("");
        } else if (reward == 3.0) {
            toast = StringTable.decode("");
        } else {
            return;
        }

        ConfigManager.logEvent$default(
                toast, null, null, null, null, null,
                null, null, null, null, null, 2046, null
        );
    }

    @Override
    public void submitWithdraw(Context context, int taskId, int taskType, double reward, String taskName, Function1<? super Boolean, Unit> callback) {
        // Account info is requested through the channel registry with refresh false, so a cached
        // value is reused when present.
        Channels.getMineChannel().getAccountInfo(false, new Function1<AccountInfo, Unit>() {
            @Override
            public Unit invoke(AccountInfo account) {
                if (account == null) {
                    if (callback != null) {
                        callback.invoke(false);
                    }
                    ToastHelper.showToast(context, ResIdsCore.REQUEST_FAILED, 0, 2, null);
                } else {
                    // There are three outcomes. A bound account submits at once, an unbound
                    // account with WeChat installed is bound first, and anything else fails with
                    // the WeChat-unavailable toast.
                    if (account.isBindWechat()) {
                        exchangeWithAccount(context, taskId, taskType, reward, taskName, account, callback);
                    } else if (isWechatAuthorized()) {
                        // An event is logged before binding starts; a second one is logged only
                        // after binding succeeds.
                        ConfigManager.logEvent$default(
                                StringTable.decode(""), null, null,
                                null, null, null, null,
                                null, null, null, null,
                                null, null, null, null,
                                null, null, 131070, null
                        );
                        // A Context that is not an Activity is passed as null, which bindAccount
                        // in this class answers with false.
                        Channels.getMineChannel().bindAccount((context instanceof Activity) ? (Activity) context : null, new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean bound) {
                                if (bound) {
                                    ConfigManager.logEvent$default(
                                            StringTable.decode(""), null, null, null, null, null,
                                            null, null, null, null, null, 2046, null
                                    );
                                    // The account fetched before binding is passed on unchanged.
                                    // It is not reloaded, so its nickname and mobile are the
                                    // values read before the bind.
                                    exchangeWithAccount(context, taskId, taskType, reward, taskName, account, callback);
                                } else {
                                    // A failed bind reports false first and then shows the generic
                                    // request-failed toast.
                                    if (callback != null) {
                                        callback.invoke(false);
                                    }
                                    ToastHelper.showToast(context, ResIdsCore.REQUEST_FAILED, 0, 2, null);
                                }
                                return Unit.INSTANCE;
                            }
                        });
                    } else {
                        if (callback != null) {
                            callback.invoke(false);
                        }
                        ToastHelper.showToast(context, ResIdsCore.WECHAT_UNAVAILABLE, 0, 2, null);
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }


    public final void exchangeWithAccount(Context context, int taskId, int taskType, double reward, String taskName,
                                          AccountInfo account, final Function1<? super Boolean, Unit> callback) {
        // Null task name, nickname or mobile are sent as empty strings, and the task type is sent
        // as its decimal text, so taskType 7 becomes "7".
        Channels.getCoinChannel().submitWithdraw(
                reward,
                taskName != null ? taskName : "",
                account.getNickName() != null ? account.getNickName() : "",
                account.getMobile() != null ? account.getMobile() : "",
                String.valueOf(taskType), taskId, new Function1<SignRelationTaskBean, Unit>() {
                    @Override
                    public Unit invoke(SignRelationTaskBean result) {
                        // Success means the returned submit task code equals one decoded code. A
                        // null result gives a null code, which is compared the same way.
                        if (Objects.equals(result != null ? result.getSubmitTaskCode() : null, StringTable.decode(""))) {
                            // The reward event and the auto-dismiss dialog need a context, but the
                            // callback still gets true when the context is null. The dialog text
                            // is String.valueOf(reward), so 0.5 shows "0.5" and 1.0 shows "1.0".
                            if (context != null) {
                                showRewardToast(reward);
                                AutoDismissDialog wechatAwardDialog = new AutoDismissDialog(context, String.valueOf(reward), null);
                                wechatAwardDialog.show();
                            }
                            if (callback != null) {
                                callback.invoke(true);
                            }
                        } else {
                            // On failure, a code matching a second decoded code selects
                            // TASK_CODE_REJECTED, and any other code, including null, selects
                            // REQUEST_FAILED. The callback gets false before the toast is shown.
                            int errorResId = Objects.equals(result != null ? result.getSubmitTaskCode() : null, StringTable.decode("")) ? ResIdsCore.TASK_CODE_REJECTED : ResIdsCore.REQUEST_FAILED;
                            if (callback != null) {
                                callback.invoke(false);
                            }
                            ToastHelper.showToast(context, errorResId, 0, 2, null);
                        }
                        return Unit.INSTANCE;
                    }
                });
    }

    @Override
    public void submitWithdrawWithTips(Context context, int taskId, int taskType, double reward, String taskName, String tips, Function1<? super Boolean, Unit> callback) {
        // Follows the same account, binding and toast flow as submitWithdraw, but every path that
        // submits goes through exchangeWithAccountCode so the tips reach the coin channel.
        Channels.getMineChannel().getAccountInfo(false, new Function1<AccountInfo, Unit>() {
            @Override
            public Unit invoke(AccountInfo account) {
                if (account == null) {
                    if (callback != null) {
                        callback.invoke(false);
                    }
                    ToastHelper.showToast(context, ResIdsCore.REQUEST_FAILED, 0, 2, null);
                } else {
                    if (account.isBindWechat()) {
                        exchangeWithAccountCode(context, taskId, taskType, reward, taskName, account, tips, callback);
                    } else if (isWechatAuthorized()) {
                        ConfigManager.logEvent$default(
                                StringTable.decode(""), null, null,
                                null, null, null, null,
                                null, null, null, null,
                                null, null, null, null,
                                null, null, 131070, null
                        );
                        Channels.getMineChannel().bindAccount((context instanceof Activity) ? (Activity) context : null, new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean bound) {
                                if (bound) {
                                    ConfigManager.logEvent$default(
                                            StringTable.decode(""), null, null, null, null, null,
                                            null, null, null, null, null, 2046, null
                                    );
                                    exchangeWithAccountCode(context, taskId, taskType, reward, taskName, account, tips, callback);
                                } else {
                                    if (callback != null) {
                                        callback.invoke(false);
                                    }
                                    ToastHelper.showToast(context, ResIdsCore.REQUEST_FAILED, 0, 2, null);
                                }
                                return Unit.INSTANCE;
                            }
                        });
                    } else {
                        if (callback != null) {
                            callback.invoke(false);
                        }
                        ToastHelper.showToast(context, ResIdsCore.WECHAT_UNAVAILABLE, 0, 2, null);
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    public final void exchangeWithAccountCode(Context context, int taskId, int taskType, double reward, String taskName,
                                              AccountInfo account, String tips, final Function1<? super Boolean, Unit> callback) {
        // Builds its arguments like exchangeWithAccount, with the same empty-string defaults, and
        // also passes tips to submitWithdrawWithTips. Its success and failure handling of the
        // returned code matches exchangeWithAccount.
        Channels.getCoinChannel().submitWithdrawWithTips(
                reward,
                taskName != null ? taskName : "",
                account.getNickName() != null ? account.getNickName() : "",
                account.getMobile() != null ? account.getMobile() : "",
                String.valueOf(taskType), taskId, tips, new Function1<SignRelationTaskBean, Unit>() {
                    @Override
                    public Unit invoke(SignRelationTaskBean result) {
                        // Success is decided by the same comparison of the submit task code as in
                        // exchangeWithAccount, with the same toast, dialog and callback order.
                        if (Objects.equals(result != null ? result.getSubmitTaskCode() : null, StringTable.decode(""))) {
                            if (context != null) {
                                showRewardToast(reward);
                                AutoDismissDialog wechatAwardDialog = new AutoDismissDialog(context, String.valueOf(reward), null);
                                wechatAwardDialog.show();
                            }
                            if (callback != null) {
                                callback.invoke(true);
                            }
                        } else {
                            int errorResId = Objects.equals(result != null ? result.getSubmitTaskCode() : null, StringTable.decode("")) ? ResIdsCore.TASK_CODE_REJECTED : ResIdsCore.REQUEST_FAILED;
                            if (callback != null) {
                                callback.invoke(false);
                            }
                            ToastHelper.showToast(context, errorResId, 0, 2, null);
                        }
                        return Unit.INSTANCE;
                    }
                });
    }

    @Override
    public void queryWithdrawLevel(final String status, Function2<? super Integer, ? super Integer, Unit> callback) {
        // The top Activity only decides whether the request is made at all. With no Activity on
        // the stack nothing is sent and the callback is never invoked.
        final Context context = ActivityStack.Companion.getInstance().getTopActivity();
        if (context != null) {
            new WithdrawListRequest(status).enqueue(new ResultCallback<WithdrawEntity>() {
                @Override
                public void onResult(BaseResponse<WithdrawEntity> result) {
                    WithdrawEntity entity = result != null ? result.getData() : null;
                    // Each link from the response down to the daily list is null-checked, and a
                    // missing link ends the method silently. An empty list also returns without a
                    // callback. Otherwise only the first daily entry's level id and level are
                    // reported.
                    if (entity != null && entity.getStatus() != null && entity.getStatus().getWithdrawInfo() != null && entity.getStatus().getWithdrawInfo().getDaily() != null) {
                        if (entity.getStatus().getWithdrawInfo().getDaily().size() == 0) {
                            return;
                        }
                        WithdrawBean withdrawBean = entity.getStatus().getWithdrawInfo().getDaily().get(0);
                        if (callback != null) {
                            callback.invoke(withdrawBean.getLevel_id(), withdrawBean.getLevel());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void init(Context context) {
        // the router made this provider: the login SDK gets its config before the channel's first login
        refreshAccount();
    }
}

/*
 * Runs an app-to-app authorization login. start registers a broadcast receiver once, creates the
 * IWXAPI with TokenStore.token and sends a SendAuth request. The result comes back as a broadcast,
 * and the receiver routes its data by pendingAction: either to a LoginAction bridge with callback,
 * or to RequestSender with listener. TokenStore.saveToken must run first so the token is set. A
 * result with no data fails both callback and listener with -100.
 */
package sdk.open.core.login;

import sdk.core.account.auth.login.LoginAction;
import sdk.core.account.auth.login.LoginCallback;

import sdk.account.core.base.exception.ErrorCodeException;
import sdk.account.core.base.model.ParcelableInfo;
import sdk.account.core.base.model.RequestSender;
import app.net.api.task.TaskListener;

import app.ads.text.base.StringTable;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

public class LoginManager {
    public LoginAction bridge;
    public boolean receiverRegistered;
    public IWXAPI controller;
    public TaskListener<ParcelableInfo> listener;
    public LoginCallback callback;
    /**
     * 1024 routes results through sendToBridge and 1025 through requestLogin; only login sets it
     * here, to 1025.
     */
    public int pendingAction;
    public Activity activity;
    public long timestamp = 0;

    public LoginManager(Activity activity) {
        this.activity = activity;
    }

    public BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Matches the action the receiver was registered for before reading the result extra.
            if (intent != null && intent.getAction().equals(StringTable.decode(""))) {
                String data = intent.getStringExtra(StringTable.decode(""));
                if (!TextUtils.isEmpty(data)) {
                    long elapsed = System.currentTimeMillis() - timestamp;
                    // Any other pendingAction value leaves the received data unhandled.
                    if (pendingAction == 1024) {
                        sendToBridge(data);
                    } else if (pendingAction == 1025) {
                        requestLogin(data);
                    }


                } else {
                    // An empty result fails whichever of callback and listener are set, both with
                    // code -100.
                    if (callback != null) {
                        callback.onLoginFailed(-100, StringTable.decode(""));
                    }
                    if (listener != null) {
                        listener.onFailure(-100, StringTable.decode(""));
                    }
                }
            }
        }
    };

    public void login(TaskListener<ParcelableInfo> listener) {
        this.listener = listener;
        // Set before start so the broadcast handler routes the result to requestLogin.
        pendingAction = 1025;
        start();
    }

    public final void start() {

        // The flag stops repeated start calls from registering the same receiver twice.
        if (!receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter(StringTable.decode(""));
            activity.registerReceiver(resultReceiver, intentFilter);
            receiverRegistered = true;
        }

        // Created once and reused, so TokenStore.token is read only on the first start; a later
        // saveToken does not change an existing controller.
        if (controller == null) {
            controller = WXAPIFactory.createWXAPI(activity, TokenStore.token, false);
        }
        SendAuth.Req launchParameters = new SendAuth.Req();
        launchParameters.scope = StringTable.decode("");
        launchParameters.state = StringTable.decode("");
        controller.sendReq(launchParameters);
    }

    public final void sendToBridge(String data) {
        try {
            // A new LoginAction is created for every result, with type 9, the same value
            // requestLogin passes to RequestSender.
            bridge = LoginAction.Factory.create(activity, 9);
            Bundle bundle = new Bundle();
            bundle.putString(StringTable.decode(""), data);
            bridge.login(bundle, callback);
        } catch (ErrorCodeException e) {
            // A creation failure reaches callback only; listener is not told.
            e.printStackTrace();
            if (callback != null) {
                callback.onLoginFailed(-100, e.getMessage());
            }
        }
    }

    public final void requestLogin(String data) {
        // Sends the result data with type 9 and the listener; callback is not used on this path.
        new RequestSender(activity).send(9, null, data, null, null, null, null, listener);
    }
}

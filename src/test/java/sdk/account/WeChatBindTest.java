package sdk.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.text.res.activity.UpdateActivity;
import app.net.api.task.TaskListener;
import sdk.account.core.base.model.ParcelableInfo;
import sdk.open.core.login.LoginManager;
import sdk.open.core.login.TokenStore;

@RunWith(RobolectricTestRunner.class)
public class WeChatBindTest extends AccountTestSupport {

    /**
     * LoginManager asks the sign-in service for a code; its answer (SendAuth.Resp, handled by the app's entry
     * activity) comes back as a broadcast that only this app receives, and the code is posted to the account
     * server as a type-9 login.
     */
    @Test
    public void signInCodeReachesTheAccountServer() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        TokenStore.saveToken(activity, "app-id");
        AtomicReference<Object> box = new AtomicReference<>();
        new LoginManager(activity).login(new TaskListener<ParcelableInfo>() {
            public void onStart() { }
            public void onSuccess(ParcelableInfo result) { box.set(result); }
            public void onFailure(int code, String message) { box.set(code); }
            public void onFinish() { }
        });

        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = 0;
        answer.code = "code-1";
        Robolectric.buildActivity(UpdateActivity.class).create().get().onResp(answer);

        assertNotNull((ParcelableInfo) await(box));
        assertEquals(1, server.getRequestCount());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(activity.getPackageName(), sent.get(sent.size() - 1).getPackage());
    }
}

/*
 * Receives callbacks from the WeChat OpenSDK through an IWXAPI. onCreate creates and registers the
 * API, then handleIntent passes it the launching intent. Later intents from onNewIntent and
 * onActivityResult go through the same router field. The SDK answers by calling onReq or onResp on
 * this activity. For a response of type 1, onResp broadcasts the result inside this app, and it
 * finishes the activity after any response.
 */
package app.ads.text.res.activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.ads.text.base.StringTable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class UpdateActivity extends Activity implements IWXAPIEventHandler {

    public final String logTag = StringTable.get("");
    private final Map<String, String> cacheIds = new LinkedHashMap<String, String>();
    public IWXAPI router;

    @Override
    public void onNewIntent(Intent intent)
    {
        Log.d(logTag, StringTable.get(""));
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() calls see this one and not the one
        // that first launched the activity.
        setIntent(intent);
        IWXAPI controller = router;
        if(controller!=null) {
            controller.handleIntent(intent, this);
        }
    }

    public final void handleIntent()
    {
        Log.d(logTag, StringTable.get(""));
        try {
            IWXAPI controller = router;
            // Without a controller nothing is handled, but the activity stays open.
            boolean handled = (controller == null || controller.handleIntent(getIntent(), this));
            // When the SDK reports that the intent was not handled, the activity closes at once.
            if (!handled) {
                Log.i(logTag, StringTable.get(""));
                finish();
            }
        } catch (Exception ex) { ex.printStackTrace(); }
    }

    @Override
    public void onReq(BaseReq notice)
    {
        Log.d(logTag, StringTable.get(""));
    }

    @Override
    public void onResp(BaseResp event)
    {
        Log.d(logTag, StringTable.get("") + event.getType() + StringTable.get("") + event.errCode + StringTable.get("") + event.errStr);
        String message;
        if (event.getType()==1) {
            // Only a SendAuth.Resp with errCode 0 yields its code; for example, errCode -2 leaves
            // null, which the next line turns into an empty string.
            message = event.errCode==0 && event instanceof SendAuth.Resp ? ((SendAuth.Resp)event).code : null;
            if(message==null) message="";
            Log.d(logTag, StringTable.get("") + message);
            Intent it = new Intent(StringTable.get(""));
            it.putExtra(StringTable.get(""), message);
            // Limits the broadcast to receivers in this app's own package.
            it.setPackage(getPackageName());
            sendBroadcast(it);
        }
        // Runs for every response type, so types other than 1 close the activity without
        // broadcasting.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Log.d(logTag, StringTable.get("") + data);
        super.onActivityResult(requestCode, resultCode, data);
        IWXAPI controller = router;
        if(controller!=null) {
            controller.handleIntent(data, this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final String prof = StringTable.get("");
        router = WXAPIFactory.createWXAPI(this, prof);
        IWXAPI controller = router;
        if(controller!=null) {
            controller.registerApp(prof);
        }
        // Runs after router is assigned, so the launching intent reaches the SDK.
        handleIntent();
        Log.d(logTag, StringTable.get(""));
    }
}

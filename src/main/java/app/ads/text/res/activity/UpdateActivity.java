package app.ads.text.res.activity;

import app.sdk.update.api.controller.UpdateController;
import app.sdk.update.api.controller.UpdateLoader;
import app.sdk.update.api.controller.UpdateListener;
import app.sdk.update.api.message.MessageEvent;
import app.sdk.update.api.event.UpdateEvent;
import app.sdk.update.api.event.UpdateNotice;

import app.ads.text.base.StringTable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class UpdateActivity extends Activity implements UpdateListener {

    public final String logTag = StringTable.get("");
    private final Map<String, String> cacheIds = new LinkedHashMap<String, String>();
    public UpdateController router;

    @Override
    public void onNewIntent(Intent intent)
    {
        Log.d(logTag, StringTable.get(""));
        super.onNewIntent(intent);
        setIntent(intent);
        UpdateController controller = router;
        if(controller!=null) {
            controller.handle(intent, this);
        }
    }

    public final void handleIntent()
    {
        Log.d(logTag, StringTable.get(""));
        try {
            UpdateController controller = router;
            // Without a controller nothing is handled, but the activity stays open.
            boolean handled = (controller == null || controller.handle(getIntent(), this));
            if (!handled) {
                Log.i(logTag, StringTable.get(""));
                finish();
            }
        } catch (Exception ex) { ex.printStackTrace(); }
    }

    @Override
    public void onNotice(UpdateNotice notice)
    {
        Log.d(logTag, StringTable.get(""));
    }

    @Override
    public void onUpdateEvent(UpdateEvent event)
    {
        Log.d(logTag, StringTable.get("") + event.getType() + StringTable.get("") + event.code + StringTable.get("") + event.detail);
        String message;
        if (event.getType()==1) {
            message = event.code==0 && event instanceof MessageEvent ? ((MessageEvent)event).text : null;
            if(message==null) message="";
            Log.d(logTag, StringTable.get("") + message);
            Intent it = new Intent(StringTable.get(""));
            it.putExtra(StringTable.get(""), message);
            sendBroadcast(it);
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Log.d(logTag, StringTable.get("") + data);
        super.onActivityResult(requestCode, resultCode, data);
        UpdateController controller = router;
        if(controller!=null) {
            controller.handle(data, this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final String prof = StringTable.get("");
        router = UpdateLoader.createController(this, prof);
        UpdateController controller = router;
        if(controller!=null) {
            controller.init(prof);
        }
        handleIntent();
        Log.d(logTag, StringTable.get(""));
    }
}

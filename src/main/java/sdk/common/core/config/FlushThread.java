/*
 * Thread that runs one flushToDisk for a ChangeWatcher; startFlushThread creates a new one for
 * each flush and names it through ShadowThread.
 */
package sdk.common.core.config;

import app.ads.text.base.StringTable;

import com.didiglobal.booster.instrument.ShadowThread;

public class FlushThread extends Thread {

    public final ConfigManager.ChangeWatcher watcher;

    public FlushThread(ConfigManager.ChangeWatcher watcher, String threadName) {
        super(ShadowThread.makeThreadName(threadName, StringTable.decode("")));
        this.watcher = watcher;
    }

    @Override
    public void run() {
        ConfigManager.ChangeWatcher.doFlush(watcher);
    }

}

/*
 * Thread that runs one loadFromDisk for a ChangeWatcher; startLoadThread creates one for each
 * load, whose end sets loaded and wakes any waiting readers.
 */
package sdk.common.core.config;

import app.ads.text.base.StringTable;

import com.didiglobal.booster.instrument.ShadowThread;

public class LoadThread extends Thread {

    public final ConfigManager.ChangeWatcher watcher;

    public LoadThread(ConfigManager.ChangeWatcher watcher, String threadName) {
        super(ShadowThread.makeThreadName(threadName, StringTable.decode("")));
        this.watcher = watcher;
    }

    @Override
    public void run() {
        ConfigManager.ChangeWatcher.doLoad(watcher);
    }

}

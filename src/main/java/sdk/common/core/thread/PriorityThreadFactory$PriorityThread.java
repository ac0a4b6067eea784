/*
 * A thread made by PriorityThreadFactory that sets its own OS priority from the factory before it
 * runs its target.
 */
package sdk.common.core.thread;

import app.ads.text.base.StringTable;

import com.didiglobal.booster.instrument.ShadowThread;

public class PriorityThreadFactory$PriorityThread extends Thread {
        public final PriorityThreadFactory factory;
        public PriorityThreadFactory$PriorityThread(
                final PriorityThreadFactory factory, Runnable target, String name) {
            super(target, ShadowThread.makeThreadName(name, StringTable.decode("")));
            this.factory = factory;
        }

        @Override
        public void run() {
            // Process.setThreadPriority with one argument changes the calling thread, so the call
            // belongs here on the new thread, not in the constructor, which runs on the creating
            // thread.
            android.os.Process.setThreadPriority(PriorityThreadFactory.getPriority(factory));
            super.run();
        }
    }

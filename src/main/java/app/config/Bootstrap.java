package app.config;

import android.app.Application;
import android.os.SystemClock;

/** The base layer's boot, first thing in App.onCreate: it keeps the Application and when the boot ran. */
public final class Bootstrap {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Application application;
        private long bootElapsedTime = -1L;

        private Companion() {
        }

        public void init(Application application) {
            this.application = application;
            bootElapsedTime = SystemClock.elapsedRealtime();
        }

        /** SystemClock.elapsedRealtime() at the boot, or -1 before it. */
        public long getBootElapsedTime() {
            return bootElapsedTime;
        }
    }
}

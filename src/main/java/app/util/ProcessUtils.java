/*
 * Finds the current process's name. On Android 9 (API 28) and later it asks
 * Application.getProcessName first. Otherwise, or when that gives nothing, it reads the first
 * NUL-terminated argument of /proc/self/cmdline, and it returns null when neither gives a name.
 */
package app.util;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

/** The name of the current process (the package name in the main process, "package:xyz" in others). */
public final class ProcessUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public String getProcessName() {
            if (Build.VERSION.SDK_INT >= 28) {
                String name = Application.getProcessName();
                if (name != null && !name.isEmpty()) {
                    return name;
                }
            }
            try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
                byte[] buffer = new byte[256];
                // read returns -1 on an empty file, so Math.max keeps the scan bounded. The scan
                // stops at the first NUL, so "pkg:remote\0…" gives end 10.
                int length = in.read(buffer);
                int end = 0;
                while (end < Math.max(length, 0) && buffer[end] != 0) {
                    end++;
                }
                return end > 0 ? new String(buffer, 0, end, StandardCharsets.UTF_8).trim() : null;
            } catch (Exception e) {
                return null;
            }
        }
    }
}

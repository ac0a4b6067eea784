/*
 * Keeps app-wide string settings in a file in the app's private storage, and one id in a separate
 * single-value file. The static block creates the one shared instance. Its constructor starts an
 * InitThread that builds the ChangeWatcher and the ValueFile in the background; the getters also
 * create them on demand. Every static getter and setter goes through instance.getWatcher(), which
 * blocks until the first load from disk has finished. Writes change memory and schedule a flush on
 * a new FlushThread 500 ms later, while file events schedule a reload on a LoadThread. Several
 * readers fall back to SharedPreferences, ChannelReader or the value file when the store has no
 * entry.
 */
package sdk.common.core.config;

import sdk.common.base.AppContextHolder;

import app.ads.text.base.StringTable;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

public class ConfigManager {

    /**
     * Key under which addRecentKey and getRecentKeys keep the joined recent list.
     */
    public static final String KEY_RECENT_KEYS;
    public static volatile ConfigManager instance;
    /**
     * These three are created lazily with double-checked locking on this; volatile makes a fully
     * built object visible to other threads.
     */
    public volatile ValueFile valueFile;
    public volatile ChangeWatcher watcher;
    public volatile File cacheDir;

    static {
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        KEY_RECENT_KEYS = StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        // Creating the instance here starts background initialization as soon as the class loads,
        // which initialize() relies on.
        instance = new ConfigManager();
    }

    /**
     * Holds one string in a file and caches it in memory after the first successful read or
     * create.
     */
    public static class ValueFile {
        public final File file;
        /**
         * Empty means not yet known, so readOrCreateValue goes back to disk.
         */
        public volatile String cachedValue = "";

        public ValueFile(File file) {
            this.file = file;
        }

        /**
         * Returns the first line of the file, or "" on any error such as a missing file; an empty
         * file gives null because readLine returns null at end of stream, and TextUtils.isEmpty
         * treats that the same as "".
         */
        public final String readValue() {
            BufferedReader reader = null;
            String line = null;
            try {
                reader = new BufferedReader(new InputStreamReader(
                        new FileInputStream(file)));
                line = reader.readLine();
            } catch (Exception e) {
                return "";
            } finally {
                if (reader != null) {
                    try { reader.close(); } catch (Exception e) { }
                }
            }
            return line;
        }

        /**
         * Overwrites the whole file with the value in the platform default charset, without a
         * newline; every exception, including a null value, is swallowed, so the caller cannot
         * tell whether it worked.
         */
        public final void writeValue(String value) {
            BufferedOutputStream bos = null;

            try {
                bos = new BufferedOutputStream(
                        new FileOutputStream(file));
                bos.write(value.getBytes());
                bos.flush();
            } catch (Exception e) {
            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                    }
                }
            }
        }

        /**
         * Builds a 32 character id from random bytes, a seed, the current time
         * and a checksum of the package name.
         */
        public final String generateSessionId() {

            StringBuilder sessionBuilder = new StringBuilder(128);

            SecureRandom random = new SecureRandom();
            // Packs six random bytes big-endian into a 48-bit number, e.g. bytes 01 02 03 04 05 06
            // give 0x010203040506.
            byte[] randomBytes = new byte[6];
            random.nextBytes(randomBytes);
            long randomValue = 0;
            for (int i = 0; i < randomBytes.length; i++) {
                randomValue = (randomValue << 8) | (randomBytes[i] & 0xff);
            }
            // slip mended: the pad after the number is a hidden (empty) string, so a number of fewer than 10 base-36
            // digits made substring(0, 10) throw; with bit 47 set the 48-bit number always has 10 digits
            randomValue |= 1L << 47;

            String randomPart = Long.toString(randomValue, 36) + StringTable.decode("");
            // the hidden padding is "": take up to 10 (below, up to 3) characters
            randomPart = randomPart.substring(0, Math.min(10, randomPart.length()));
            sessionBuilder.append(randomPart);

            sessionBuilder.append(StringTable.decode(""));

            // Keeps the last three characters of the prefixed base-36 seed; Math.max keeps a
            // shorter string whole, e.g. seed 46656 gives "1000" before the prefix and ends in
            // "000".
            String seedHex = Long.toString(AppContextHolder.getSeed(), 36);
            seedHex = StringTable.decode("") + seedHex;
            int seedLen = seedHex.length();
            String seedPart = seedHex.substring(Math.max(0, seedLen - 3), seedLen);
            sessionBuilder.append(seedPart);

            long currentTime = System.currentTimeMillis();
            // A millisecond count from about 7.8e10 to 2.8e12 gives 8 base-36 characters.
            String timePart = Long.toString(currentTime, 36);
            sessionBuilder.append(timePart);

            String packageName = AppContextHolder.getContext().getPackageName();
            if (TextUtils.isEmpty(packageName)) {
                packageName = StringTable.decode("");
            }
            Checksum crc = new CRC32();
            byte[] pkgBytes = packageName.getBytes();
            crc.update(pkgBytes, 0, pkgBytes.length);
            // A CRC32 value lies in 0 to 2^32-1, so this part is 1 to 7 base-36 characters.
            String crcPart = Long.toString(crc.getValue(), 36);
            sessionBuilder.append(crcPart);

            // Forces the id to exactly 32 characters: short ids get the last missing characters of
            // the prefixed decimal time, e.g. 28 characters so far take its last 4 digits; long
            // ids are cut at 32.
            int currentLength = sessionBuilder.length();
            if (currentLength < 32) {
                String timestampPart = StringTable.decode("") + currentTime;
                int tlLen = timestampPart.length();
                int pos = 32 - currentLength;
                String padding = timestampPart.substring(tlLen - pos, tlLen);
                sessionBuilder.append(padding);
            } else if (currentLength > 32) {
                sessionBuilder.delete(32, currentLength);
            }

            return sessionBuilder.toString();
        }

        /**
         * Returns the stored value; on first use stores the given value, or a
         * generated id when it is empty. A lock file guards against other processes.
         */
        public String readOrCreateValue(String value) {
            // Lock-free fast path: once cachedValue is set, calls return it without touching disk.
            if (TextUtils.isEmpty(cachedValue)) {
                cachedValue = readValue();
                if (TextUtils.isEmpty(cachedValue)) {
                    // The monitor serializes threads of this process, and the file lock below
                    // covers other processes sharing the file.
                    synchronized (this) {
                        if (TextUtils.isEmpty(cachedValue)) {
                            String generatedValue;
                            if (TextUtils.isEmpty(value)) {
                                generatedValue = generateSessionId();
                            } else {
                                generatedValue = value;
                            }
                            RandomAccessFile raf = null;
                            FileLock lock = null;
                            try {
                                // The lock is held on a side file next to the value file, so the
                                // value file can be rewritten while locked.
                                raf = new RandomAccessFile(
                                        new File(file.getAbsolutePath()
                                                + StringTable.decode("")), StringTable.decode(""));
                                lock = raf.getChannel().lock();
                                // Re-reading under the lock lets a value written first by another
                                // process win, so all processes end up with the same id.
                                String val = readValue();
                                if (!TextUtils.isEmpty(val)) {
                                    generatedValue = val;
                                } else {
                                    writeValue(generatedValue);
                                }
                            } catch (Exception e) {
                                String val = readValue();
                                if (!TextUtils.isEmpty(val)) {
                                    generatedValue = val;
                                } else {
                                    writeValue(generatedValue);
                                }
                            } finally {
                                if (lock != null) {
                                    try { lock.release(); } catch (Exception e) { }
                                }
                                if (raf != null) {
                                    try { raf.close(); } catch (Exception e) { }
                                }
                            }
                            // Cached even when writeValue failed, so this process keeps the value
                            // while a later start may create a different one.
                            cachedValue = generatedValue;
                        }
                    }
                }
            }
            return cachedValue;
        }
    }

    /**
     * Key-value store backed by a file. Reloads when the file changes on disk
     * and writes pending changes shortly after they are made.
     */
    public static class ChangeWatcher extends FileObserver {

        /**
         * Guards cache, history and loaded, and is the monitor awaitLoaded waits on and
         * loadFromDisk notifies.
         */
        public final Object lock = new Object();
        /**
         * Separates key and value on each line; loadFromDisk splits at its first occurrence.
         */
        public final String separator = StringTable.decode("");
        /**
         * False while a load is pending; every read and write waits in awaitLoaded until it is
         * true.
         */
        public boolean loaded = false;
        public final File target;
        public Map<String, String> cache;
        /**
         * For each key, the values it held before each putValue since the last flush; flushToDisk
         * uses it to decide whether anything changed.
         */
        public Map<String, Set<String>> history;
        /**
         * Message 100 starts a flush and 101 a reload; the delayed sends collapse bursts into one
         * run.
         */
        public final Handler handler;

        public ChangeWatcher(File file) {
            super(file.getAbsolutePath(),
                    FileObserver.MODIFY | FileObserver.ATTRIB
                    | FileObserver.MOVED_TO | FileObserver.CREATE);

            this.target = file;

            cache = new HashMap<>(10);

            history = new HashMap<>(10);

            // Handler messages only start threads, so disk work never runs on this looper.
            Looper looper = createLooper();
            handler = new Handler(looper) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                    case 100:
                        startFlushThread();
                        break;
                    case 101:
                        startLoadThread();
                        break;
                    }
                }
            };

            // Loading starts before watching, and callers wait for it through awaitLoaded.
            startLoadThread();
            startWatching();
        }

        /**
         * Static entry points used by LoadThread and FlushThread.
         */
        public static void doLoad(ChangeWatcher watcher) {
            watcher.loadFromDisk();
        }

        public static void requestFlush(ChangeWatcher watcher) {
            watcher.startFlushThread();
        }

        public static void doFlush(ChangeWatcher watcher) {
            watcher.flushToDisk();
        }

        public static void requestLoad(ChangeWatcher watcher) {
            watcher.startLoadThread();
        }

        public final void startFlushThread() {
            Thread thread = new FlushThread(this, StringTable.decode(""));
            ShadowThread.setThreadName(thread, StringTable.decode(""));
            thread.start();
        }

        /**
         * Writes the entries to a temporary file and replaces the target with it,
         * but only when a key changed to a different value since the last write.
         */
        public final void flushToDisk() {

            Map<String, String> currentCache;
            Map<String, Set<String>> currentHistory;
            // Snapshot under the lock and clear history, so puts made during the write are
            // recorded again and schedule their own flush.
            synchronized (lock) {
                currentCache = new HashMap<String, String>(cache);
                currentHistory = new HashMap<String, Set<String>>(history);
                history.clear();
            }

            Set<Map.Entry<String, String>> entrySet = currentCache.entrySet();
            StringBuilder sb = new StringBuilder(2048);
            boolean modifiedHistory = false;
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                String value = entry.getValue();
                // A key counts as changed only if its history holds a value other than the current
                // one. Example: stored "a", put "b" then "a" gives history {"a","b"}; removing "a"
                // leaves {"b"}, so the file is written. Putting "a" over "a" leaves the set empty.
                Set<String> valueSet = currentHistory.get(key);
                if (valueSet != null && valueSet.size() > 0) {
                    valueSet.remove(value);
                    if (valueSet.size() > 0) {
                        valueSet.clear();
                        modifiedHistory = true;
                    }
                }
                // Every entry is written, not only changed ones, since the file is replaced whole.
                sb.append(key);
                sb.append(separator);
                sb.append(value);
                sb.append('\n');
            }
            // With no real change the file is left as it is.
            if (!modifiedHistory) {
                return;
            }

            // Stops watching so this process's own write does not trigger a reload.
            stopWatching();

            File tempFile = new File(target.getAbsoluteFile()
                    + StringTable.decode(""));
            boolean writeSuccess = false;
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(tempFile));
                bos.write(sb.toString().getBytes());
                bos.flush();
                writeSuccess = true;
            } catch (Exception e) {

            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        writeSuccess = false;
                    }
                }
            }

            currentCache.clear();

            // The target is deleted before the rename, so for a moment no file exists under its
            // name; a failed write leaves the target untouched and removes the temporary file.
            if (writeSuccess) {
                if (tempFile.exists()) {
                    target.delete();
                    tempFile.renameTo(target);
                }
            } else {
                tempFile.delete();
            }

            // Watching resumes only after the rename.
            startWatching();
        }

        /**
         * Returns the main looper, or the looper of a new handler thread when the
         * main looper cannot be obtained.
         */
        public final Looper createLooper() {
            Looper looper = null;
            try {
                // Looks up two classes by name; if either is missing it sleeps 200 ms and then
                // carries on anyway.
                Class.forName(StringTable.decode(""));
                Class.forName(StringTable.decode(""));
            } catch (Throwable e) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException ee) {
                }
            }
            try {
                looper = Looper.getMainLooper();
            } catch (Throwable e) {
                ShadowHandlerThread handlerThread;
                handlerThread = new ShadowHandlerThread(StringTable.decode(""),
                        StringTable.decode(""));
                ShadowThread.setThreadName(handlerThread, StringTable.decode(""));
                handlerThread.start();
                looper = handlerThread.getLooper();
            }
            return looper;
        }

        /**
         * Blocks until loaded; defaultValue may be null, as getRecentKeys passes.
         */
        public String getValue(String key, String defaultValue) {
            awaitLoaded();
            synchronized (lock) {
                String value = cache.get(key);
                return value != null ? value : defaultValue;
            }
        }

        public boolean containsKey(String key) {
            awaitLoaded();
            synchronized (lock) {
                return cache.containsKey(key);
            }
        }

        /**
         * Loops on loaded to handle spurious wakeups; interrupts are ignored and the wait
         * continues.
         */
        public final void awaitLoaded() {
            synchronized (lock) {
                while (!loaded) {
                    try {
                        lock.wait();
                    } catch (InterruptedException ex) {
                    }
                }
            }
        }

        /**
         * Builds a new map from the file: lines without the separator are skipped, and the value
         * is everything after its first occurrence, so a value may contain the separator.
         */
        public final void loadFromDisk() {
            final int separatorLen = separator.length();
            Map<String, String> newCache = new HashMap<>(10);

            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(
                        new FileInputStream(target)));
                String line;
                while ((line = reader.readLine()) != null) {
                    int index = line.indexOf(separator);
                    if (index < 0) {
                        continue;
                    }
                    String key = line.substring(0, index);
                    String val = line.substring(index + separatorLen, line.length());
                    newCache.put(key, val);
                }
            } catch (Exception ex) {
                // A read error drops the partial result rather than using half a file.
                newCache.clear();
            } finally {
                if (reader != null) {
                    try { reader.close(); } catch (Exception e) { }
                }
            }

            // An empty result, from an empty or missing file or an error, keeps the current cache,
            // so entries removed on disk stay in memory.
            if (newCache.size() > 0) {
                synchronized (lock) {
                    cache.clear();
                    cache = newCache;
                }
            }
            // Set even after a failure, so waiting callers are always released once the load ends.
            synchronized (lock) {
                loaded = true;
                lock.notifyAll();
            }
        }

        /**
         * Clearing loaded before starting the thread makes reads and writes after this point wait
         * for fresh data.
         */
        public final void startLoadThread() {

            synchronized (lock) {
                loaded = false;
            }

            Thread thread = new LoadThread(this, StringTable.decode(""));
            ShadowThread.setThreadName(thread, StringTable.decode(""));
            thread.start();
        }

        public void putValue(String key, String value) {
            awaitLoaded();
            synchronized (lock) {
                Set<String> valueSet = history.get(key);
                if (valueSet == null) {
                    valueSet = new HashSet<>(4);
                    history.put(key, valueSet);
                }

                // Records the previous value, or a placeholder for a new key, so flushToDisk can
                // compare it with the current one.
                String oldValue = cache.remove(key);
                valueSet.add(oldValue != null ? oldValue : StringTable.decode(""));

                cache.put(key, value);
            }
            // Each put restarts the 500 ms timer, so a burst of puts leads to one flush after the
            // last of them.
            handler.removeMessages(100);
            handler.sendEmptyMessageDelayed(100, 500L);
        }

        /**
         * Schedules a reload with a small random delay when the file is changed.
         */
        @Override
        public void onEvent(int i, @Nullable String s) {
            boolean changed = false;
            // Keeps the low 12 event bits; the switch matches only when exactly one of the four
            // watched events is set.
            int event = i & 0xfff;
            switch (event) {
            case FileObserver.MODIFY:
            case FileObserver.ATTRIB:
            case FileObserver.MOVED_TO:
            case FileObserver.CREATE:
                changed = true;
                break;
            }

            if (changed) {
                // Delay of 200 to 1200 ms taken from the clock, e.g. time 1000500 gives 1000500 %
                // 1001 = 501, so 701 ms.
                long updateDelay = (System.currentTimeMillis() % 1001L) + 200L;
                // Replacing the pending reload makes a burst of events cause one load.
                handler.removeMessages(101);
                handler.sendEmptyMessageDelayed(101, updateDelay);
            }
        }
    }

    /**
     * Value holder filled by readSession from three store entries.
     */
    public static class Session {
        public final String sessionId;
        public final long startTime;
        public final long endTime;

        public Session(String sessionId, long startTime, long endTime) {
            this.sessionId = sessionId;
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }

    /**
     * Only starts background setup; the instance can be used at once since every getter creates
     * what it needs.
     */
    public ConfigManager() {
        Thread thread = new InitThread(this);
        ShadowThread.setThreadName(thread, StringTable.decode(""));
        thread.start();
    }

    /**
     * Uses the no-backup directory on API 21 and above unless isDataDir is true, otherwise the
     * files directory; this class only passes false.
     */
    public final File getBaseDir(Context context, boolean isDataDir) {
        File dir = null;
        if (!isDataDir && Build.VERSION.SDK_INT >= 21) {
            dir = context.getNoBackupFilesDir();
        } else {
            dir = context.getFilesDir();
        }
        return dir;
    }

    /**
     * The store file is named by the decimal CRC32 of the package name plus a suffix, e.g. a CRC
     * value of 305419896 names the file "305419896"; an absent file is created, ignoring failure.
     */
    public final ChangeWatcher getWatcher() {
        if (this.watcher == null) {
            synchronized (this) {
                if (this.watcher == null) {

                    File dir = getCacheDir();
                    if (!dir.isDirectory()) {
                        dir.mkdirs();
                    }
                    String pkgName = AppContextHolder.getContext().getPackageName();
                    pkgName = pkgName + StringTable.decode("");
                    Checksum crc = new CRC32();
                    byte[] bytes = pkgName.getBytes();
                    crc.update(bytes, 0, bytes.length);
                    long crcVal = crc.getValue();
                    String crcValStr = String.valueOf(crcVal);
                    File file = new File(dir, crcValStr);
                    if (!file.exists()) {
                        try { file.createNewFile(); } catch (IOException e) { }
                    }
                    this.watcher = new ChangeWatcher(file);
                }
            }
        }
        return this.watcher;
    }

    /**
     * Same naming scheme in the same directory; the file is not created here, so readValue gives
     * "" until something is written.
     */
    public final ValueFile getValueFile() {
        if (this.valueFile == null) {
            synchronized (this) {
                if (this.valueFile == null) {
                    File dir = getCacheDir();
                    if (!dir.isDirectory()) {
                        dir.mkdirs();
                    }

                    String pkgName = AppContextHolder.getContext().getPackageName();
                    pkgName = pkgName + StringTable.decode("");
                    Checksum crc = new CRC32();
                    byte[] bytes = pkgName.getBytes();
                    crc.update(bytes, 0, bytes.length);
                    long crcVal = crc.getValue();
                    String crcValStr = String.valueOf(crcVal);
                    File file = new File(dir, crcValStr);

                    this.valueFile = new ValueFile(file);
                }
            }
        }
        return this.valueFile;
    }

    /**
     * The directory is named by the decimal CRC32 of the package name plus a suffix; if that path
     * is not a directory after mkdirs, it is deleted and a second name is used.
     */
    public final File getCacheDir() {
        if (this.cacheDir == null) {
            synchronized (this) {
                if (this.cacheDir == null) {
                    Context context = AppContextHolder.getContext();
                    String pkgName = context.getPackageName();
                    pkgName = pkgName + StringTable.decode("");
                    Checksum crc = new CRC32();
                    byte[] bytes = pkgName.getBytes();
                    crc.update(bytes, 0, bytes.length);
                    long crcVal = crc.getValue();
                    String crcValStr = String.valueOf(crcVal);
                    File file = null;
                    File baseDir = getBaseDir(context, false);
                    file = new File(baseDir, crcValStr);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    if (!file.isDirectory()) {
                        file.delete();
                        file = new File(baseDir, StringTable.decode(""));
                        file.mkdirs();
                    }
                    this.cacheDir = file;
                }
            }
        }
        return this.cacheDir;
    }

    public static ValueFile getValueFileOf(ConfigManager configManager) {
        return configManager.getValueFile();
    }

    public static ChangeWatcher getWatcherOf(ConfigManager configManager) {
        return configManager.getWatcher();
    }

    /**
     * The argument is not a lookup key but the value stored on first use; an empty argument makes
     * a generated id be stored.
     */
    public static String readValue(String key) {
        ConfigManager configManager = instance;
        return configManager.getValueFile().readOrCreateValue(key);
    }

    public static boolean containsValue(String key) {
        ConfigManager configManager = instance;
        return configManager.getWatcher().containsKey(key);
    }

    public static String getStringOr(String key, String defaultValue) {
        return instance.getWatcher().getValue(key, defaultValue);
    }

    /**
     * A missing entry reads as "", which fails to parse, so missing and non-numeric values both
     * return defaultValue.
     */
    public static long getLong2(String key, long defaultValue) {
        String val = instance.getWatcher().getValue(key, "");
        try {
            long longVal = Long.parseLong(val);
            return longVal;
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * Narrows by cast, so values outside int range wrap, e.g. 4294967297 becomes 1.
     */
    public static int getInt(String key, long defaultValue) {
        return (int)getLong2(key, defaultValue);
    }

    public static void setValue(String key, String value) {
        instance.getWatcher().putValue(key, value);
    }

    /**
     * True when the store has no entry for that key.
     */
    public static boolean isUnset() {
        return !containsValue(StringTable.decode(""));
    }

    /**
     * Stored as 1 or 0; needsRefresh reads this flag with -1 as its default.
     */
    public static void setFlag(boolean set) {
        putLong(StringTable.decode(""), set ? 1L : 0L);
    }

    /**
     * Returns true before AppContextHolder is ready. With flag 1 it checks the channel suffix and
     * manufacturer; with flag 0 it returns false. Any other value, including a missing flag,
     * checks only when the stored time is over 900000 ms (15 minutes) old, e.g. 1000 and now
     * 901001 give 900001.
     */
    public static boolean needsRefresh() {
        if (!AppContextHolder.isReady()) {
            return true;
        }

        long flag = getLong2(StringTable.decode(""), -1L);
        boolean needFetch = false;
        if (flag == 1L) {
            String channel = ChannelReader.getChannel(AppContextHolder.getContext());
            needFetch = !channel.endsWith(StringTable.decode(""))
                    || StringTable.decode("").equalsIgnoreCase(Build.MANUFACTURER);
        } else if (flag != 0L) {
            long lastSet = getLong2(StringTable.decode(""), 0L);

            if (lastSet > 0) {
                long now = System.currentTimeMillis();
                long interval = now - lastSet;

                if (interval > 900000L) {

                    String channel = ChannelReader.getChannel(AppContextHolder.getContext());
                    needFetch = !channel.endsWith(StringTable.decode(""))
                            || StringTable.decode("").equalsIgnoreCase(Build.MANUFACTURER);

                    // Inside that stale branch, an isStale result sets the flag to 1, so later
                    // calls take the first branch.
                    if (AppContextHolder.isStale()) {
                        setFlag(true);
                    }
                }
            }
        }
        return needFetch;
    }

    public static List<String> getInstalledKeys() {
        return ChannelReader.listChannels(AppContextHolder.getContext());
    }

    /**
     * Writes the joined list once: a null or empty list writes nothing, and nothing is written
     * when the store already holds the entry containsValue checks.
     */
    public static void putInstalledKeys(List<String> keys) {
        if (keys != null && !keys.isEmpty() && !containsValue(StringTable.decode(""))) {
            StringBuilder sb = new StringBuilder();
            boolean first = true;
            for (String key: keys) {
                if (!first) {
                    sb.append(StringTable.decode(""));
                } else {
                    first = false;
                }
                sb.append(key);
            }
            setValue(StringTable.decode(""), sb.toString());
        }
    }

    /**
     * A zero stored value falls back to getRawLong, but only when hasTimestamp finds a stored id.
     */
    public static long getTimestamp() {
        long last = getLong2(StringTable.decode(""), 0L);
        if (last == 0L && hasTimestamp()) {
            last = getRawLong();
        }
        return last;
    }

    public static long getRawLong() {
        return getLong2(StringTable.decode(""), 0L);
    }

    /**
     * When the store gives zero, reads a private SharedPreferences file (mode 0) instead.
     */
    public static long getLongWithFallback() {
        long value = getLong2(StringTable.decode(""), 0L);
        if (value == 0L) {
            Context context = AppContextHolder.getContext();
            SharedPreferences sp = context.getSharedPreferences(StringTable.decode(""), 0);
            value = sp.getLong(StringTable.decode(""), 0L);
        }
        return value;
    }

    /**
     * Stored as a decimal string, which getLong2 parses back.
     */
    public static void putLong(String key, long value) {
        setValue(key, value + "");
    }

    /**
     * Checks the store first, then SharedPreferences; true when either gives a non-empty string.
     */
    public static boolean hasTimestamp() {
        String id = getStringOr(StringTable.decode(""), "");
        if (TextUtils.isEmpty(id)) {
            Context context = AppContextHolder.getContext();
            SharedPreferences sp = context.getSharedPreferences(StringTable.decode(""), 0);
            id = sp.getString(StringTable.decode(""), "");
        }
        return !TextUtils.isEmpty(id);
    }

    /**
     * Same lookup as hasTimestamp, returning the opposite test.
     */
    public static boolean hasNoStoredId() {
        String id = getStringOr(StringTable.decode(""), "");
        if (TextUtils.isEmpty(id)) {
            Context context = AppContextHolder.getContext();
            SharedPreferences sp = context.getSharedPreferences(StringTable.decode(""), 0);
            id = sp.getString(StringTable.decode(""), "");
        }
        return TextUtils.isEmpty(id);
    }

    /**
     * Zero and negative values are ignored.
     */
    public static void putPositiveLong(long id) {
        if (id > 0L) {
            putLong(StringTable.decode(""), id);
        }
    }

    /**
     * Empty or null ids are ignored here and in the setters below; putStringSynchronized also
     * holds the ConfigManager class monitor.
     */
    public static final void putStoredId(String id) {
        if (!TextUtils.isEmpty(id)) {
            setValue(StringTable.decode(""), id);
        }
    }

    public static synchronized void putStringSynchronized(String id) {
        if (!TextUtils.isEmpty(id)) {
            setValue(StringTable.decode(""), id);
        }
    }

    public static void putSecondaryValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            setValue(StringTable.decode(""), value);
        }
    }

    /**
     * Tries the store, then two SharedPreferences files, then the channel name, stopping at the
     * first non-empty result.
     */
    public static String getStoredId() {
        final String key = StringTable.decode("");
        String id = getStringOr(key, "");
        if (TextUtils.isEmpty(id)) {
            Context context = AppContextHolder.getContext();
            SharedPreferences preferences = context.getSharedPreferences(StringTable.decode(""), 0);
            id = preferences.getString(StringTable.decode(""), "");
            if (TextUtils.isEmpty(id)) {
                id = context.getSharedPreferences(StringTable.decode(""), 0)
                        .getString(StringTable.decode(""), "");
            }
            if (TextUtils.isEmpty(id)) {
                id = ChannelReader.getChannel(AppContextHolder.getContext());
            }
        }
        return id;
    }

    public static void putMarker(String key) {
        if (!TextUtils.isEmpty(key)) {
            setValue(StringTable.decode(""), key);
        }
    }

    /**
     * As a last resort returns the value-file id, creating and storing a generated one if none
     * exists yet.
     */
    public static String getIdOrFallback() {
        String id = getStringOr(StringTable.decode(""), "");
        if (TextUtils.isEmpty(id)) {
            Context context = AppContextHolder.getContext();
            SharedPreferences sp = context.getSharedPreferences(StringTable.decode(""), 0);
            id = sp.getString(StringTable.decode(""), "");
            if (TextUtils.isEmpty(id)) {
                id = readValue("");
            }
        }
        return id;
    }

    public static final String getStoredIdOrDefault() {
        String id = getStringOr(StringTable.decode(""), "");
        if (TextUtils.isEmpty(id)) {
            Context context = AppContextHolder.getContext();
            SharedPreferences sp = context.getSharedPreferences(StringTable.decode(""), 0);
            id = sp.getString(StringTable.decode(""), "");
        }
        return id;
    }

    /**
     * Null when nothing is stored, otherwise the stored string split on the separator.
     */
    public static String[] getRecentKeys() {
        String allKeys = getStringOr(KEY_RECENT_KEYS, null);
        String[] result = null;
        if (!TextUtils.isEmpty(allKeys)) {
            result = allKeys.split(StringTable.decode(""));
        }
        return result;
    }

    /**
     * Appends a key to the recent list; once five are stored, the first one is
     * kept and the oldest of the others is dropped.
     */
    public static boolean addRecentKey(String key) {
        // Empty keys and keys already in the list return false without writing.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        String recentKeys = getStringOr(KEY_RECENT_KEYS, null);
        if (!TextUtils.isEmpty(recentKeys)) {
            String[] keys = recentKeys.split(StringTable.decode(""));
            for (final String k : keys) {
                if (TextUtils.equals(key, k)) {
                    return false;
                }
            }
            // At five or more entries, the first is kept, the last three follow and the new key
            // ends the list, e.g. a,b,c,d,e plus f gives a,c,d,e,f, and a..f plus g gives
            // a,d,e,f,g.
            if (keys.length >= 5) {
                String[] result = new String[5];
                result[0] = keys[0];
                result[5 - 1] = key;
                System.arraycopy(keys, keys.length - 3, result, 1, 3);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < result.length; i++) {
                    String k = result[i];
                    if (sb.length() > 0) {
                        sb.append(StringTable.decode(""));
                    }
                    sb.append(k);
                }
                recentKeys = sb.toString();
            } else {
                // With fewer than five entries the key is just appended.
                recentKeys = recentKeys + StringTable.decode("") + key;
            }
        } else {
            recentKeys = key;
        }
        setValue(KEY_RECENT_KEYS, recentKeys);
        return true;
    }

    /**
     * Three separate puts; their 500 ms debounce merges them into one flush.
     */
    public static void putSession(String session, long lastActive, long lastSet) {
        setValue(StringTable.decode(""), session);
        putLong(StringTable.decode(""), lastActive);
        putLong(StringTable.decode(""), lastSet);
    }

    /**
     * Missing entries give an empty id and zero times.
     */
    public static Session readSession(boolean orCreate) {
        String id = getStringOr(StringTable.decode(""), "");
        long lastActive = getLong2(StringTable.decode(""), 0L);
        long lastSet = getLong2(StringTable.decode(""), 0L);
        return new Session(id, lastActive, lastSet);
    }

    public static Session readCurrentSession() {
        return readSession(true);
    }

    /**
     * Same lookup chain as getIdOrFallback: store, SharedPreferences, then the value-file id.
     */
    public static String getFallbackId() {
        String id = getStringOr(StringTable.decode(""), "");
        if (TextUtils.isEmpty(id)) {
            Context context = AppContextHolder.getContext();
            SharedPreferences sp = context.getSharedPreferences(StringTable.decode(""), 0);
            id = sp.getString(StringTable.decode(""), "");
            if (TextUtils.isEmpty(id)) {
                id = readValue("");
            }
        }
        return id;
    }

    /**
     * Calling this loads the class, which creates the shared instance.
     */
    public static void initialize() {}

}

/*
 * Encodes and decodes the cache's JSON forms: single cache entries as flat objects, and host lists
 * as an object holding a stringified array of host and latency pairs. It also formats durations,
 * writes host lists through HostCacheWriter and checks text for markers. All the work sits in the
 * field-less Codec, reached through the shared INSTANCE built when the class loads. Entry parsing
 * swallows every failure and returns null, while normalize and the host-list methods let
 * JSONException reach the caller.
 */
package app.net.client.cache;

import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import app.net.client.cache.host.HostCacheWriter;
import app.core.sdk.network.hosts.HostEntry;
import app.ads.text.base.StringTable;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CacheJson
{
    /**
     * Codec has no fields, so this one instance serves every caller.
     */
    public static final Codec INSTANCE;

    static {
        StringTable.get("");
        StringTable.get("");
        StringTable.get("");
        StringTable.get("");
        StringTable.get("");
        StringTable.get("");
        StringTable.get("");
        StringTable.get("");
        StringTable.get("");
        StringTable.get("");
        INSTANCE = new Codec(null);
    }

    public static final class Codec
    {
        public Codec() {}

        /**
         * The marker argument is ignored; the static initializer passes null.
         */
        public Codec(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Parses the whole entry just to read its key; text that is not a valid entry gives null.
         */
        public final String keyOf(final String json) {
            final CacheEntry parseEntry = this.parseEntry(json);
            return (parseEntry != null) ? parseEntry.getKey() : null;
        }

        /**
         * -1 stands for unparseable input; a stored priority of -1 returns the same value.
         */
        public final int priorityOf(final String json) {
            final CacheEntry parseEntry = this.parseEntry(json);
            return (parseEntry != null) ? parseEntry.getPriority() : -1;
        }

        /**
         * All five fields must be present and readable. A missing field or a non-numeric number
         * field throws inside the try, and the method returns null instead of propagating the
         * error.
         */
        public final CacheEntry parseEntry(final String s) {
            try {
                final JSONObject jsonObject = new JSONObject(s);
                final String key = jsonObject.getString(StringTable.get(""));
                Intrinsics.checkNotNullExpressionValue(key, StringTable.get(""));
                final String value = jsonObject.getString(StringTable.get(""));
                Intrinsics.checkNotNullExpressionValue(value, StringTable.get(""));
                return new CacheEntry(key, value, jsonObject.getLong(StringTable.get("")), jsonObject.getInt(StringTable.get("")), jsonObject.getInt(StringTable.get("")));
            }
            catch (Exception ex) {
                return null;
            }
        }

        /**
         * Overwrites one field with an empty string, adding it if absent, and re-emits the object;
         * malformed input throws JSONException.
         */
        public final String normalize(final String s) throws JSONException {
            Intrinsics.checkNotNullParameter(s, StringTable.get(""));
            final JSONObject jsonObject = new JSONObject(s);
            jsonObject.put(StringTable.get(""), "");
            final String string = jsonObject.toString();
            Intrinsics.checkNotNullExpressionValue(string, StringTable.get(""));
            return string;
        }

        /**
         * Argument order matches CacheEntry's constructor: key and value, then a long and two
         * ints, each stored as a JSON number.
         */
        public final String serialize(final String key, final String value, final long lng, final int integer, final int integer2) throws JSONException {
            Intrinsics.checkNotNullParameter(key, StringTable.get(""));
            Intrinsics.checkNotNullParameter(value, StringTable.get(""));
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringTable.get(""), key);
            jsonObject.put(StringTable.get(""), value);
            jsonObject.put(StringTable.get(""), lng);
            jsonObject.put(StringTable.get(""), integer);
            jsonObject.put(StringTable.get(""), integer2);
            final String string = jsonObject.toString();
            Intrinsics.checkNotNullExpressionValue(string, StringTable.get(""));
            return string;
        }

        public final String formatDuration(long millis) {
            // Partial seconds round up: 61,500 ms gives 61.5, then 62 whole seconds, while 0 ms
            // stays 0.
            final long totalSeconds = (long)Math.ceil(millis * 1.0f / 1000);
            final StringBuilder sb = new StringBuilder();
            // The text is built from the right: the seconds part first, then the minutes text and
            // any hour count are inserted in front.
            final int seconds = (int)(totalSeconds % 60L);
            final StringCompanionObject companion = StringCompanionObject.INSTANCE;
            final String format = String.format(StringTable.get(""), Arrays.copyOf(new Object[] { Integer.valueOf(seconds) }, 1));
            Intrinsics.checkNotNullExpressionValue(format, StringTable.get(""));
            sb.append(format);
            final long totalMinutes = totalSeconds / 60L;
            final int minutes = (int)(totalMinutes % 60L);
            String minutesText;
            // With 62 seconds, minutes is 1 and gets formatted. At exactly 3,600 seconds minutes
            // is 0, so one of two fixed table strings is used instead, chosen by whether a full
            // hour has passed.
            if (minutes != 0) {
                final StringCompanionObject companion2 = StringCompanionObject.INSTANCE;
                minutesText = String.format(StringTable.get(""), Arrays.copyOf(new Object[] { Integer.valueOf(minutes) }, 1));
                Intrinsics.checkNotNullExpressionValue(minutesText, StringTable.get(""));
            }
            else {
                minutesText = StringTable.get((totalMinutes > 59L) ? "" : "");
            }
            sb.insert(0, minutesText);
            final long hours = totalMinutes / 60L;
            // Hours are not reduced modulo 24: 90,000 seconds gives totalMinutes 1,500 and a
            // prefix of 25 and a colon.
            if (hours != 0L) {
                sb.insert(0, hours + ":");
            }
            final String string = sb.toString();
            Intrinsics.checkNotNullExpressionValue(string, StringTable.get(""));
            return string;
        }

        /**
         * A null list yields an empty string rather than JSON; an empty list yields an object
         * whose single field holds the text of an empty array.
         */
        public final String toJson(final List<HostEntry> list) throws JSONException {
            if (list == null) {
                return "";
            }
            final JSONObject jsonObject = new JSONObject();
            final JSONArray jsonArray = new JSONArray();
            for (final HostEntry hostEntry : list) {
                final String host = hostEntry.getHost();
                final float floatValue = hostEntry.getLatency();
                final JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put(StringTable.get(""), host);
                // Latency is stored as decimal text, not a JSON number; parseItems reads it back
                // with Float.parseFloat.
                jsonObject2.put(StringTable.get(""), String.valueOf(floatValue));
                jsonArray.put(jsonObject2);
            }
            final String string = jsonArray.toString();
            Intrinsics.checkNotNullExpressionValue(string, StringTable.get(""));
            // The array goes in as a string, so the output nests escaped JSON text inside one
            // field. parseItems undoes this by reading that field as a string and parsing it
            // again.
            jsonObject.put(StringTable.get(""), string);
            final String s = jsonObject.toString();
            Intrinsics.checkNotNullExpressionValue(s, StringTable.get(""));
            return s;
        }

        public final ItemList parseItems(final String s) throws JSONException {
            // Null or empty input gives an empty ItemList. Any other input must be an object whose
            // field holds array text, or JSONException escapes.
            if (!TextUtils.isEmpty(s)) {
                final JSONArray jsonArray = new JSONArray(new JSONObject(s).getString(StringTable.get("")));
                final ArrayList<HostEntry> list = new ArrayList<HostEntry>();
                for (int i = 0; i < jsonArray.length(); ++i) {
                    final Object value = jsonArray.get(i);
                    if (value == null) {
                        throw new TypeCastException(StringTable.get(""));
                    }
                    // An element that is not an object fails this cast with ClassCastException,
                    // which is not a JSONException.
                    final JSONObject jsonObject = (JSONObject)value;
                    final String string = jsonObject.getString(StringTable.get(""));
                    // The second field is parsed as a float, and non-numeric text throws
                    // NumberFormatException.
                    final String string2 = jsonObject.getString(StringTable.get(""));
                    Intrinsics.checkNotNullExpressionValue(string2, StringTable.get(""));
                    list.add(new HostEntry(string, Float.parseFloat(string2)));
                }
                return new ItemList(list);
            }
            return new ItemList(new ArrayList<HostEntry>());
        }

        /**
         * Context, host and dhts must be non-null, while subdir and key may be null and pass
         * straight through. A new HostCacheWriter is made on each call and its result returned
         * as-is.
         */
        public final boolean enqueue(final Context context, final String host, final List<? extends HostEntry> dhts, final String subdir, final String key) {
            Intrinsics.checkNotNullParameter(context, StringTable.get(""));
            Intrinsics.checkNotNullParameter(host, StringTable.get(""));
            Intrinsics.checkNotNullParameter(dhts, StringTable.get(""));
            return new HostCacheWriter().write(context, host, (List)dhts, subdir, key);
        }

        // True if the first text contains either marker or the second text matches its prefix check
        public final boolean matches(final String first, final String second) {
            // Input is lowercased with the default locale; the two markers are lowercased too, but
            // the prefix in the second check is used as stored.
            final boolean firstMatches = !TextUtils.isEmpty(first)
                    && (StringsKt.contains(first.toLowerCase(), StringTable.get("").toLowerCase(), false)
                    || StringsKt.contains(first.toLowerCase(), StringTable.get("").toLowerCase(), false));
            final boolean secondMatches = !TextUtils.isEmpty(second)
                    && StringsKt.startsWith(second.toLowerCase(), StringTable.get(""), false);
            // Both checks run before they are combined, and null or empty text never matches.
            return firstMatches || secondMatches;
        }
    }
}

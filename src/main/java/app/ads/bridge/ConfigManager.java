/*
 * Builds Android Bundle payloads for analytics events and hands each one, tagged with a numeric
 * id, to a shared dispatcher. Three field-by-field builders each put the event plus every non-null
 * optional argument under keys from StringTable.decode, then pass the Bundle to logEvent(int,
 * Bundle). Each builder has a logEvent$default companion that turns masked arguments into null,
 * which is how Kotlin compiles default parameters. The two-argument logEvent reaches the
 * eleven-field builder through one such mask.
 */
package app.ads.bridge;

import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;

import android.os.Bundle;

public final class ConfigManager {
    static {
        // Runs once when the class is initialised; the returned string is not kept.
        StringTable.decode("");
    }

    /**
     * Sends only the event and the screen, with every other field left out of the Bundle.
     */
    public static final void logEvent(String event, String screen) {
        // A null event throws NullPointerException here, before any masking or Bundle work.
        Intrinsics.checkNotNullParameter(event, StringTable.decode(""));
        // The thirteen arguments match the eleven-field companion. Mask 2044 =
        // 4+8+16+32+64+128+256+512+1024, so it nulls every optional argument after screen, while
        // bit 2 is clear and screen passes through. The trailing null fills the handle parameter,
        // which the companion never reads.
        logEvent$default(event, screen, null, null, null, null, null, null, null, null, null, 2044, null);
    }

    /**
     * Unlike the other two builders, this one does not throw on a bad event. It silently returns,
     * dispatching nothing.
     */
    public static final void logEvent(String event, String screen, String itemId, String itemName, String category, String category2, String category3, String category4, String category5, String category6, String category7, String category8, Integer quantity, String category10, String category11, String category12, String category13) {
        // A null, empty or whitespace-only event, such as "   ", ends the call here.
        if (event == null || kotlin.text.StringsKt.isBlank(event) || event.length() == 0) {
            return;
        }
        // A fresh Bundle is built per call, and keys are added only for non-null arguments, so a
        // missing field is absent from the Bundle rather than stored as null.
        Bundle bundle = new Bundle();
        bundle.putString(StringTable.decode(""), event);
        if (screen != null) {
            bundle.putString(StringTable.decode(""), screen);
        }
        if (itemId != null) {
            bundle.putString(StringTable.decode(""), itemId);
        }
        if (itemName != null) {
            bundle.putString(StringTable.decode(""), itemName);
        }
        if (category != null) {
            bundle.putString(StringTable.decode(""), category);
        }
        if (category2 != null) {
            bundle.putString(StringTable.decode(""), category2);
        }
        if (category3 != null) {
            bundle.putString(StringTable.decode(""), category3);
        }
        if (category4 != null) {
            bundle.putString(StringTable.decode(""), category4);
        }
        if (category5 != null) {
            bundle.putString(StringTable.decode(""), category5);
        }
        if (category6 != null) {
            bundle.putString(StringTable.decode(""), category6);
        }
        if (category7 != null) {
            bundle.putString(StringTable.decode(""), category7);
        }
        if (category8 != null) {
            bundle.putString(StringTable.decode(""), category8);
        }
        // The only numeric field in this builder. It is unboxed only when present, so a null
        // Integer never reaches intValue().
        if (quantity != null) {
            bundle.putInt(StringTable.decode(""), quantity.intValue());
        }
        if (category10 != null) {
            bundle.putString(StringTable.decode(""), category10);
        }
        if (category11 != null) {
            bundle.putString(StringTable.decode(""), category11);
        }
        if (category12 != null) {
            bundle.putString(StringTable.decode(""), category12);
        }
        if (category13 != null) {
            bundle.putString(StringTable.decode(""), category13);
        }
        // Passes the filled Bundle on under this builder's fixed id; each of the three builders
        // uses a different id.
        logEvent(67262581, bundle);
    }

    /**
     * Requires a non-null event but, unlike the seventeen-field builder, still dispatches a blank
     * one. Its one numeric field is a Long.
     */
    public static final void logEvent(String event, String screen, String itemId, String itemName, String category, String category2, String category3, String category4, String category5, String category6, String category7, String category8, String category9, String category10, Long value) {
        Intrinsics.checkNotNullParameter(event, StringTable.decode(""));
        Bundle bundle = new Bundle();
        bundle.putString(StringTable.decode(""), event);
        if (screen != null) {
            bundle.putString(StringTable.decode(""), screen);
        }
        if (itemId != null) {
            bundle.putString(StringTable.decode(""), itemId);
        }
        if (itemName != null) {
            bundle.putString(StringTable.decode(""), itemName);
        }
        if (category != null) {
            bundle.putString(StringTable.decode(""), category);
        }
        if (category2 != null) {
            bundle.putString(StringTable.decode(""), category2);
        }
        if (category4 != null) {
            bundle.putString(StringTable.decode(""), category4);
        }
        if (category3 != null) {
            bundle.putString(StringTable.decode(""), category3);
        }
        if (category5 != null) {
            bundle.putString(StringTable.decode(""), category5);
        }
        if (category6 != null) {
            bundle.putString(StringTable.decode(""), category6);
        }
        if (category7 != null) {
            bundle.putString(StringTable.decode(""), category7);
        }
        if (category8 != null) {
            bundle.putString(StringTable.decode(""), category8);
        }
        if (category9 != null) {
            bundle.putString(StringTable.decode(""), category9);
        }
        if (category10 != null) {
            bundle.putString(StringTable.decode(""), category10);
        }
        // Unboxed only when present, so a null Long never reaches longValue().
        if (value != null) {
            bundle.putLong(StringTable.decode(""), value.longValue());
        }
        logEvent(67244405, bundle);
    }

    /**
     * Bit 2^n of mask replaces the argument at position n with null, counting event as position 0;
     * event itself is never masked. For example, mask 6 nulls screen and itemId and keeps
     * everything else. The handle is never read.
     */
    public static void logEvent$default(String event, String screen, String itemId, String itemName, String category, String category2, String category3, String category4, String category5, String category6, String category7, String category8, String category9, String category10, Long value, int mask, Object handle) {
        String screenArg = (mask & 2) != 0 ? null : screen;
        String itemIdArg = (mask & 4) != 0 ? null : itemId;
        String itemNameArg = (mask & 8) != 0 ? null : itemName;
        String categoryArg = (mask & 16) != 0 ? null : category;
        String category2Arg = (mask & 32) != 0 ? null : category2;
        String category3Arg = (mask & 64) != 0 ? null : category3;
        String category4Arg = (mask & 128) != 0 ? null : category4;
        String category5Arg = (mask & 256) != 0 ? null : category5;
        String category6Arg = (mask & 512) != 0 ? null : category6;
        String category7Arg = (mask & 1024) != 0 ? null : category7;
        String category8Arg = (mask & 2048) != 0 ? null : category8;
        String category9Arg = (mask & 4096) != 0 ? null : category9;
        String category10Arg = (mask & 8192) != 0 ? null : category10;
        // Same rule with the test written the other way round: a clear 16384 bit keeps value.
        Long valueArg = (mask & 16384) == 0 ? value : null;
        logEvent(event, screenArg, itemIdArg, itemNameArg, categoryArg, category2Arg, category3Arg, category4Arg, category5Arg, category6Arg, category7Arg, category8Arg, category9Arg, category10Arg, valueArg);
    }

    /**
     * Same masking scheme for the seventeen-field builder, running up to bit 65536 for category13.
     * Bit 4096 covers quantity, which sits where the fifteen-field builder takes category9.
     */
    public static void logEvent$default(String event, String screen, String itemId, String itemName, String category, String category2, String category3, String category4, String category5, String category6, String category7, String category8, Integer quantity, String category10, String category11, String category12, String category13, int mask, Object handle) {
        String screenArg = (mask & 2) != 0 ? null : screen;
        String itemIdArg = (mask & 4) != 0 ? null : itemId;
        String itemNameArg = (mask & 8) != 0 ? null : itemName;
        String categoryArg = (mask & 16) != 0 ? null : category;
        String category2Arg = (mask & 32) != 0 ? null : category2;
        String category3Arg = (mask & 64) != 0 ? null : category3;
        String category4Arg = (mask & 128) != 0 ? null : category4;
        String category5Arg = (mask & 256) != 0 ? null : category5;
        String category6Arg = (mask & 512) != 0 ? null : category6;
        String category7Arg = (mask & 1024) != 0 ? null : category7;
        String category8Arg = (mask & 2048) != 0 ? null : category8;
        Integer quantityArg = (mask & 4096) != 0 ? null : quantity;
        String category10Arg = (mask & 8192) != 0 ? null : category10;
        String category11Arg = (mask & 16384) != 0 ? null : category11;
        String category12Arg = (mask & 32768) == 0 ? category12 : null;
        String category13Arg = (mask & 65536) == 0 ? category13 : null;
        // The seventeen-field builder still applies its blank-event check, so masked calls can
        // also end without a dispatch.
        logEvent(event, screenArg, itemIdArg, itemNameArg, categoryArg, category2Arg, category3Arg, category4Arg, category5Arg, category6Arg, category7Arg, category8Arg, quantityArg, category10Arg, category11Arg, category12Arg, category13Arg);
    }

    /**
     * Requires a non-null event. The two Long fields, value and parameters, are each stored with
     * putLong only when non-null.
     */
    public static final void logEvent(String event, String screen, String itemId, String itemName, String category, String category2, Long value, String category3, String category4, Long parameters, String category5) {
        Intrinsics.checkNotNullParameter(event, StringTable.decode(""));
        Bundle bundle = new Bundle();
        bundle.putString(StringTable.decode(""), event);
        if (screen != null) {
            bundle.putString(StringTable.decode(""), screen);
        }
        if (itemId != null) {
            bundle.putString(StringTable.decode(""), itemId);
        }
        if (itemName != null) {
            bundle.putString(StringTable.decode(""), itemName);
        }
        if (category != null) {
            bundle.putString(StringTable.decode(""), category);
        }
        if (category2 != null) {
            bundle.putString(StringTable.decode(""), category2);
        }
        if (value != null) {
            bundle.putLong(StringTable.decode(""), value.longValue());
        }
        if (category3 != null) {
            bundle.putString(StringTable.decode(""), category3);
        }
        if (category4 != null) {
            bundle.putString(StringTable.decode(""), category4);
        }
        if (parameters != null) {
            bundle.putLong(StringTable.decode(""), parameters.longValue());
        }
        if (category5 != null) {
            bundle.putString(StringTable.decode(""), category5);
        }
        logEvent(67240565, bundle);
    }

    /**
     * Covers bits 2 through 1024 for the ten optional arguments. The two-argument logEvent passes
     * 2044, which sets all of these bits except 2.
     */
    public static void logEvent$default(String event, String screen, String itemId, String itemName, String category, String category2, Long value, String category3, String category4, Long parameters, String category5, int mask, Object handle) {
        String screenArg = (mask & 2) != 0 ? null : screen;
        String itemIdArg = (mask & 4) != 0 ? null : itemId;
        String itemNameArg = (mask & 8) != 0 ? null : itemName;
        String categoryArg = (mask & 16) != 0 ? null : category;
        String category2Arg = (mask & 32) != 0 ? null : category2;
        Long valueArg = (mask & 64) != 0 ? null : value;
        String category3Arg = (mask & 128) != 0 ? null : category3;
        String category4Arg = (mask & 256) != 0 ? null : category4;
        Long parametersArg = (mask & 512) != 0 ? null : parameters;
        String category5Arg = (mask & 1024) != 0 ? null : category5;
        logEvent(event, screenArg, itemIdArg, itemNameArg, categoryArg, category2Arg, valueArg, category3Arg, category4Arg, parametersArg, category5Arg);
    }

    /**
     * Shared exit for all three builders and for callers with a ready Bundle. Neither the id nor
     * the Bundle is checked here before both go to BundleDispatcher.INSTANCE.
     */
    public static final void logEvent(int index, Bundle bundle) {
        BundleDispatcher.INSTANCE.dispatch(index, bundle);
    }
}

/*
 * Builds Android Bundles of optional event parameters and hands each one to the shared
 * EventDispatcher singleton under a fixed integer event id. Each log method puts only its non-null
 * arguments, looking up every key from StringTable at call time, and then calls dispatchEvent as
 * its last step. Each log method has a twin that takes an int bit mask: set bits replace the
 * matching arguments with null before it delegates to the plain version, so omitted parameters
 * never reach the Bundle. The class keeps no fields of its own.
 */
package app.ads.bridge;

import app.ads.text.base.StringTable;

import android.os.Bundle;

public final class EventLogger {
   static {
      // Runs once when the class is initialized, before any log method can run. The returned
      // string is discarded, so only the lookup's own effects matter, and an exception here would
      // surface as a class initialization error on first use.
      StringTable.get("");
   }

   /**
    * Single exit point for every log method: the caller's Bundle is passed straight to
    * EventDispatcher.INSTANCE with the event id. Because it is public, callers can also send a
    * prebuilt Bundle under any id.
    */
   public static final void dispatchEvent(int eventId, Bundle bundle) {
      EventDispatcher.INSTANCE.dispatch(eventId, bundle);
   }

   /**
    * Takes ten optional values: seven strings plus a Long, a Double and an Integer, each stored
    * under its own StringTable key. A null argument leaves its key out of the Bundle rather than
    * storing null, so a call with all nulls dispatches an empty Bundle.
    */
   public static final void logBasicEvent(String text1, String text2, String text3, Long longValue, String text4, String text5, String text6, String text7, Double doubleValue, Integer intValue) {
      Bundle bundle = new Bundle();
      if (text1 != null) {
         bundle.putString(StringTable.get(""), text1);
      }

      if (text2 != null) {
         bundle.putString(StringTable.get(""), text2);
      }

      if (text3 != null) {
         bundle.putString(StringTable.get(""), text3);
      }

      // The null check also guards unboxing. putLong takes a primitive long, so a null Long would
      // throw NullPointerException; the same holds for the Double and Integer checks.
      if (longValue != null) {
         bundle.putLong(StringTable.get(""), longValue);
      }

      if (text4 != null) {
         bundle.putString(StringTable.get(""), text4);
      }

      if (text5 != null) {
         bundle.putString(StringTable.get(""), text5);
      }

      if (text6 != null) {
         bundle.putString(StringTable.get(""), text6);
      }

      if (text7 != null) {
         bundle.putString(StringTable.get(""), text7);
      }

      if (doubleValue != null) {
         bundle.putDouble(StringTable.get(""), doubleValue);
      }

      if (intValue != null) {
         bundle.putInt(StringTable.get(""), intValue);
      }

      // Dispatch comes last so the receiver sees every key. A new Bundle is built for each call.
      dispatchEvent(84030069, bundle);
   }

   /**
    * Clears arguments by bit mask before delegating. Bit 1 is text1, 2 is text2, 4 is text3 and 8
    * is longValue; 16 through 128 are text4 to text7; 256 is doubleValue and 512 is intValue. For
    * example, mask 9 (1 + 8) drops text1 and longValue even if the caller passed them, so neither
    * key appears. Bits above 512 have no effect here.
    */
   public static void logBasicEvent(String text1, String text2, String text3, Long longValue, String text4, String text5, String text6, String text7, Double doubleValue, Integer intValue, int defaultMask, Object marker) {
      if ((defaultMask & 1) != 0) {
         text1 = null;
      }

      if ((defaultMask & 2) != 0) {
         text2 = null;
      }

      if ((defaultMask & 4) != 0) {
         text3 = null;
      }

      if ((defaultMask & 8) != 0) {
         longValue = null;
      }

      if ((defaultMask & 16) != 0) {
         text4 = null;
      }

      if ((defaultMask & 32) != 0) {
         text5 = null;
      }

      if ((defaultMask & 64) != 0) {
         text6 = null;
      }

      if ((defaultMask & 128) != 0) {
         text7 = null;
      }

      if ((defaultMask & 256) != 0) {
         doubleValue = null;
      }

      if ((defaultMask & 512) != 0) {
         intValue = null;
      }

      // The cleared values reach the null checks of the plain overload, and those checks are what
      // keep them out of the Bundle.
      logBasicEvent(text1, text2, text3, longValue, text4, text5, text6, text7, doubleValue, intValue);
   }

   /**
    * Same pattern as logBasicEvent, with two more strings (text8 and text9) and a different event
    * id.
    */
   public static final void logExtendedEvent(String text1, String text2, String text3, Long longValue, String text4, String text5, String text6, String text7, String text8, String text9, Double doubleValue, Integer intValue) {
      Bundle bundle = new Bundle();
      if (text1 != null) {
         bundle.putString(StringTable.get(""), text1);
      }

      if (text2 != null) {
         bundle.putString(StringTable.get(""), text2);
      }

      if (text3 != null) {
         bundle.putString(StringTable.get(""), text3);
      }

      if (longValue != null) {
         bundle.putLong(StringTable.get(""), longValue);
      }

      if (text4 != null) {
         bundle.putString(StringTable.get(""), text4);
      }

      if (text5 != null) {
         bundle.putString(StringTable.get(""), text5);
      }

      if (text6 != null) {
         bundle.putString(StringTable.get(""), text6);
      }

      if (text8 != null) {
         bundle.putString(StringTable.get(""), text8);
      }

      if (text9 != null) {
         bundle.putString(StringTable.get(""), text9);
      }

      // Here text7 is put after text8 and text9, unlike its place in the parameter list.
      // Bundle.putString replaces any existing value, so if two lookups return the same key, the
      // value put later is the one dispatched.
      if (text7 != null) {
         bundle.putString(StringTable.get(""), text7);
      }

      if (doubleValue != null) {
         bundle.putDouble(StringTable.get(""), doubleValue);
      }

      if (intValue != null) {
         bundle.putInt(StringTable.get(""), intValue);
      }

      dispatchEvent(84024181, bundle);
   }

   /**
    * Bits follow parameter order, so adding text8 and text9 shifts the numeric ones: 256 clears
    * text8, 512 clears text9, 1024 clears doubleValue and 2048 clears intValue. A mask built for
    * logBasicEvent, where 256 meant doubleValue, would clear text8 here instead.
    */
   public static void logExtendedEvent(String text1, String text2, String text3, Long longValue, String text4, String text5, String text6, String text7, String text8, String text9, Double doubleValue, Integer intValue, int defaultMask, Object marker) {
      if ((defaultMask & 1) != 0) {
         text1 = null;
      }

      if ((defaultMask & 2) != 0) {
         text2 = null;
      }

      if ((defaultMask & 4) != 0) {
         text3 = null;
      }

      if ((defaultMask & 8) != 0) {
         longValue = null;
      }

      if ((defaultMask & 16) != 0) {
         text4 = null;
      }

      if ((defaultMask & 32) != 0) {
         text5 = null;
      }

      if ((defaultMask & 64) != 0) {
         text6 = null;
      }

      if ((defaultMask & 128) != 0) {
         text7 = null;
      }

      if ((defaultMask & 256) != 0) {
         text8 = null;
      }

      if ((defaultMask & 512) != 0) {
         text9 = null;
      }

      if ((defaultMask & 1024) != 0) {
         doubleValue = null;
      }

      if ((defaultMask & 2048) != 0) {
         intValue = null;
      }

      logExtendedEvent(text1, text2, text3, longValue, text4, text5, text6, text7, text8, text9, doubleValue, intValue);
   }

   /**
    * Widest variant: twelve optional strings plus the three numeric values. Again text7 is put
    * after the other strings, just before the numbers.
    */
   public static final void logFullEvent(String text1, String text2, String text3, Long longValue, String text4, String text5, String text6, String text7, String text8, String text9, String text10, String text11, String text12, Double doubleValue, Integer intValue) {
      Bundle bundle = new Bundle();
      if (text1 != null) {
         bundle.putString(StringTable.get(""), text1);
      }

      if (text2 != null) {
         bundle.putString(StringTable.get(""), text2);
      }

      if (text3 != null) {
         bundle.putString(StringTable.get(""), text3);
      }

      if (longValue != null) {
         bundle.putLong(StringTable.get(""), longValue);
      }

      if (text4 != null) {
         bundle.putString(StringTable.get(""), text4);
      }

      if (text5 != null) {
         bundle.putString(StringTable.get(""), text5);
      }

      if (text6 != null) {
         bundle.putString(StringTable.get(""), text6);
      }

      if (text8 != null) {
         bundle.putString(StringTable.get(""), text8);
      }

      if (text9 != null) {
         bundle.putString(StringTable.get(""), text9);
      }

      if (text10 != null) {
         bundle.putString(StringTable.get(""), text10);
      }

      if (text11 != null) {
         bundle.putString(StringTable.get(""), text11);
      }

      if (text12 != null) {
         bundle.putString(StringTable.get(""), text12);
      }

      if (text7 != null) {
         bundle.putString(StringTable.get(""), text7);
      }

      if (doubleValue != null) {
         bundle.putDouble(StringTable.get(""), doubleValue);
      }

      if (intValue != null) {
         bundle.putInt(StringTable.get(""), intValue);
      }

      dispatchEvent(84029813, bundle);
   }

   /**
    * Bits 1024, 2048 and 4096 clear text10 to text12, and the numeric values move up to 8192 and
    * 16384. For example, 24576 (8192 + 16384) sends only the non-null strings, with no double or
    * int key.
    */
   public static void logFullEvent(String text1, String text2, String text3, Long longValue, String text4, String text5, String text6, String text7, String text8, String text9, String text10, String text11, String text12, Double doubleValue, Integer intValue, int defaultMask, Object marker) {
      if ((defaultMask & 1) != 0) {
         text1 = null;
      }

      if ((defaultMask & 2) != 0) {
         text2 = null;
      }

      if ((defaultMask & 4) != 0) {
         text3 = null;
      }

      if ((defaultMask & 8) != 0) {
         longValue = null;
      }

      if ((defaultMask & 16) != 0) {
         text4 = null;
      }

      if ((defaultMask & 32) != 0) {
         text5 = null;
      }

      if ((defaultMask & 64) != 0) {
         text6 = null;
      }

      if ((defaultMask & 128) != 0) {
         text7 = null;
      }

      if ((defaultMask & 256) != 0) {
         text8 = null;
      }

      if ((defaultMask & 512) != 0) {
         text9 = null;
      }

      if ((defaultMask & 1024) != 0) {
         text10 = null;
      }

      if ((defaultMask & 2048) != 0) {
         text11 = null;
      }

      if ((defaultMask & 4096) != 0) {
         text12 = null;
      }

      if ((defaultMask & 8192) != 0) {
         doubleValue = null;
      }

      if ((defaultMask & 16384) != 0) {
         intValue = null;
      }

      logFullEvent(text1, text2, text3, longValue, text4, text5, text6, text7, text8, text9, text10, text11, text12, doubleValue, intValue);
   }

   /**
    * Same parameters and put order as logExtendedEvent; only the event id passed to dispatchEvent
    * differs.
    */
   public static final void logCustomEvent(String text1, String text2, String text3, Long longValue, String text4, String text5, String text6, String text7, String text8, String text9, Double doubleValue, Integer intValue) {
      Bundle bundle = new Bundle();
      if (text1 != null) {
         bundle.putString(StringTable.get(""), text1);
      }

      if (text2 != null) {
         bundle.putString(StringTable.get(""), text2);
      }

      if (text3 != null) {
         bundle.putString(StringTable.get(""), text3);
      }

      if (longValue != null) {
         bundle.putLong(StringTable.get(""), longValue);
      }

      if (text4 != null) {
         bundle.putString(StringTable.get(""), text4);
      }

      if (text5 != null) {
         bundle.putString(StringTable.get(""), text5);
      }

      if (text6 != null) {
         bundle.putString(StringTable.get(""), text6);
      }

      if (text8 != null) {
         bundle.putString(StringTable.get(""), text8);
      }

      if (text9 != null) {
         bundle.putString(StringTable.get(""), text9);
      }

      if (text7 != null) {
         bundle.putString(StringTable.get(""), text7);
      }

      if (doubleValue != null) {
         bundle.putDouble(StringTable.get(""), doubleValue);
      }

      if (intValue != null) {
         bundle.putInt(StringTable.get(""), intValue);
      }

      dispatchEvent(84020853, bundle);
   }

   /**
    * Uses the same bit layout as the logExtendedEvent mask twin, up to 2048 for intValue.
    */
   public static void logCustomEvent(String text1, String text2, String text3, Long longValue, String text4, String text5, String text6, String text7, String text8, String text9, Double doubleValue, Integer intValue, int defaultMask, Object marker) {
      if ((defaultMask & 1) != 0) {
         text1 = null;
      }

      if ((defaultMask & 2) != 0) {
         text2 = null;
      }

      if ((defaultMask & 4) != 0) {
         text3 = null;
      }

      if ((defaultMask & 8) != 0) {
         longValue = null;
      }

      if ((defaultMask & 16) != 0) {
         text4 = null;
      }

      if ((defaultMask & 32) != 0) {
         text5 = null;
      }

      if ((defaultMask & 64) != 0) {
         text6 = null;
      }

      if ((defaultMask & 128) != 0) {
         text7 = null;
      }

      if ((defaultMask & 256) != 0) {
         text8 = null;
      }

      if ((defaultMask & 512) != 0) {
         text9 = null;
      }

      if ((defaultMask & 1024) != 0) {
         doubleValue = null;
      }

      if ((defaultMask & 2048) != 0) {
         intValue = null;
      }

      logCustomEvent(text1, text2, text3, longValue, text4, text5, text6, text7, text8, text9, doubleValue, intValue);
   }

   /**
    * Same parameters and put order as logFullEvent, dispatched under its own event id.
    */
   public static final void logCustomEventFull(String text1, String text2, String text3, Long longValue, String text4, String text5, String text6, String text7, String text8, String text9, String text10, String text11, String text12, Double doubleValue, Integer intValue) {
      Bundle bundle = new Bundle();
      if (text1 != null) {
         bundle.putString(StringTable.get(""), text1);
      }

      if (text2 != null) {
         bundle.putString(StringTable.get(""), text2);
      }

      if (text3 != null) {
         bundle.putString(StringTable.get(""), text3);
      }

      if (longValue != null) {
         bundle.putLong(StringTable.get(""), longValue);
      }

      if (text4 != null) {
         bundle.putString(StringTable.get(""), text4);
      }

      if (text5 != null) {
         bundle.putString(StringTable.get(""), text5);
      }

      if (text6 != null) {
         bundle.putString(StringTable.get(""), text6);
      }

      if (text8 != null) {
         bundle.putString(StringTable.get(""), text8);
      }

      if (text9 != null) {
         bundle.putString(StringTable.get(""), text9);
      }

      if (text10 != null) {
         bundle.putString(StringTable.get(""), text10);
      }

      if (text11 != null) {
         bundle.putString(StringTable.get(""), text11);
      }

      if (text12 != null) {
         bundle.putString(StringTable.get(""), text12);
      }

      if (text7 != null) {
         bundle.putString(StringTable.get(""), text7);
      }

      if (doubleValue != null) {
         bundle.putDouble(StringTable.get(""), doubleValue);
      }

      if (intValue != null) {
         bundle.putInt(StringTable.get(""), intValue);
      }

      dispatchEvent(84029557, bundle);
   }

   /**
    * Uses the logFullEvent bit layout. A mask of 0 passes every argument through unchanged, while
    * 32767 (all fifteen bits set) dispatches an empty Bundle.
    */
   public static void logCustomEventFull(String text1, String text2, String text3, Long longValue, String text4, String text5, String text6, String text7, String text8, String text9, String text10, String text11, String text12, Double doubleValue, Integer intValue, int defaultMask, Object marker) {
      if ((defaultMask & 1) != 0) {
         text1 = null;
      }

      if ((defaultMask & 2) != 0) {
         text2 = null;
      }

      if ((defaultMask & 4) != 0) {
         text3 = null;
      }

      if ((defaultMask & 8) != 0) {
         longValue = null;
      }

      if ((defaultMask & 16) != 0) {
         text4 = null;
      }

      if ((defaultMask & 32) != 0) {
         text5 = null;
      }

      if ((defaultMask & 64) != 0) {
         text6 = null;
      }

      if ((defaultMask & 128) != 0) {
         text7 = null;
      }

      if ((defaultMask & 256) != 0) {
         text8 = null;
      }

      if ((defaultMask & 512) != 0) {
         text9 = null;
      }

      if ((defaultMask & 1024) != 0) {
         text10 = null;
      }

      if ((defaultMask & 2048) != 0) {
         text11 = null;
      }

      if ((defaultMask & 4096) != 0) {
         text12 = null;
      }

      if ((defaultMask & 8192) != 0) {
         doubleValue = null;
      }

      if ((defaultMask & 16384) != 0) {
         intValue = null;
      }

      logCustomEventFull(text1, text2, text3, longValue, text4, text5, text6, text7, text8, text9, text10, text11, text12, doubleValue, intValue);
   }
}

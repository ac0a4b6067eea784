/*
 * Holds one string constant computed by NibbleSwap.swapNibbles when the class loads.
 */
package sdk.usertag.core.sync;

import sdk.core.base.util.NibbleSwap;

public final class Constants {
  public static final String VALUE = NibbleSwap.swapNibbles(new byte[]{});

  static {
    NibbleSwap.swapNibbles(new byte[]{});
  }
}

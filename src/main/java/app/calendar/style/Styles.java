package app.calendar.style;

/**
 * Resource ids of this package.
 */
public final class Styles {

  /**
   * Callers inline these constants, so changing one means recompiling them.
   */
  public static final int styleAlternate = 2131099690;
  public static final int styleDefault = 2131100377;

}

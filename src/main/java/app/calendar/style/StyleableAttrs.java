package app.calendar.style;

/**
 * Styleable attribute table and the offsets into it.
 */
public final class StyleableAttrs {

  /**
   * Attribute ids of the styleable.
   */
  public static final int[] attrs = {
          2130968860,
          2130968861,
          2130968862,
          2130968863,
          2130968864,
          2130968865,
          2130968866,
          2130968867,
          2130968868,
          2130968869,
          2130968870,
  };

  /**
   * The offset into {@link #attrs}.
   */
  public static final int attrIndex0 = 0;
  /**
   * The offset into {@link #attrs}.
   */
  public static final int attrIndex1 = 1;
  /**
   * The offset into {@link #attrs}.
   */
  public static final int attrIndex2 = 2;
  /**
   * The offset into {@link #attrs}.
   */
  public static final int attrIndex3 = 3;
  /**
   * The offset into {@link #attrs}.
   */
  public static final int attrIndex4 = 4;
  /**
   * The offset into {@link #attrs}.
   */
  public static final int attrIndex5 = 5;
  /**
   * The offset into {@link #attrs}.
   */
  public static final int attrIndex6 = 6;
  /**
   * The offset into {@link #attrs}.
   */
  public static final int attrIndex7 = 7;
  /**
   * The offset into {@link #attrs}.
   */
  public static final int attrIndex8 = 8;
  /**
   * The offset into {@link #attrs}.
   */
  public static final int attrIndex9 = 9;
  /**
   * The offset into {@link #attrs}.
   */
  public static final int attrIndex10 = 10;

}

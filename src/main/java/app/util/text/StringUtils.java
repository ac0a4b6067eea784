/*
 * Returns true for null, or for strings that trim() reduces to empty.
 */
package app.util.text;

public class StringUtils {

  public static boolean isNullOrBlank(String s) {
    return s == null || s.trim().length() == 0;
  }

}

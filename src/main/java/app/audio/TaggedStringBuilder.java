/*
 * Appends the int's decimal text to the string; e.g. ("", 29) gives "29".
 */
package app.audio;

public final class TaggedStringBuilder {

  public static String buildTaggedString(int initialCapacity, int floatRev, String string) {
    return new StringBuilder(initialCapacity).append(string).append(floatRev).toString();
  }
}

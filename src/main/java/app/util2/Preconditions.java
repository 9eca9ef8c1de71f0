/*
 * Argument checks that throw with descriptive messages for a negative int or a null map entry. The
 * class also holds static BonusApi and Retrofit references.
 */
package app.util2;

import retrofit2.Retrofit;

public final class Preconditions {

    public static BonusApi bonusApi;

    public static Retrofit retrofit;

    public static void checkNotNegative(int index, String dim) {
        // Zero passes and only values below zero throw: with dim set to size and index -1, the
        // message reads "size cannot be negative but was: -1".
        if (index < 0) {
            throw new IllegalArgumentException(dim + " cannot be negative but was: " + index);
        }
    }

    public static void checkNotNullEntry(Object key, Object value) {

        // The key is checked first, so when both are null the message reports the null key.
        if (key == null) {

            String valueString = String.valueOf(value);
            // The fixed text "null key in entry: null" plus "=" is 24 characters, so the builder
            // is sized exactly.
            int len = valueString.length() + 24;
            StringBuilder valueBuilder = new StringBuilder(len);
            valueBuilder.append("null key in entry: null").append("=").append(valueString);

            throw new NullPointerException(valueBuilder.toString());
        } else if (value == null) {

            String keyString = String.valueOf(key);
            // "null value in entry: " plus "=null" is 26 characters, matching this extra capacity.
            int len = keyString.length() + 26;
            StringBuilder valueBuilder = new StringBuilder(len);
            valueBuilder.append("null value in entry: ").append(keyString).append("=null");

            throw new NullPointerException(valueBuilder.toString());
        }
    }
}

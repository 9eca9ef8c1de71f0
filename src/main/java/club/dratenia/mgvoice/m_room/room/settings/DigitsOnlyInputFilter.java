/*
 * Input filter that rejects an insertion as a whole if it holds any non-digit character, and lets
 * digit-only or empty insertions through unchanged.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import android.text.InputFilter;
import android.text.Spanned;

public final class DigitsOnlyInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        String str;
        if (charSequence == null || (str = charSequence.toString()) == null) {
            str = "";
        }
        if (str.length() == 0) {
            // Returning null tells the filter chain to keep the source as is; deletions arrive as
            // an empty source and end here.
            return null;
        }
        int length = str.length();
        for (int i5 = 0; i5 < length; i5++) {
            if (!Character.isDigit(str.charAt(i5))) {
                // One bad character drops the entire insertion: pasting "12a" inserts nothing, not
                // "12".
                return "";
            }
        }
        return null;
    }
}

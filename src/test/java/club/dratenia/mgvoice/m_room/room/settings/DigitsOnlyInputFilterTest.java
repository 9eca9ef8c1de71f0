/*
 * Checks, under Robolectric, that a price field capped at three characters and given a digits-only
 * filter keeps digits typed in pieces, refuses input that mixes in a letter, and still allows
 * deletions.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// A plain Application hosts the view: the filter needs nothing of the program's start.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DigitsOnlyInputFilterTest {

    @Test
    public void micPriceFieldTakesDigitsAndDropsOtherInput() {
        EditText price = new EditText(RuntimeEnvironment.getApplication());
        // The length cap applies along with the digits filter, so three digits is the most the
        // field can hold.
        price.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3), new DigitsOnlyInputFilter()});

        price.append("12");
        // The expected "124" below means the whole "a3" chunk is refused, not just its letter, so
        // "4" becomes the third digit.
        price.append("a3");
        price.append("4");
        assertEquals("124", price.getText().toString());

        // Deleting the range 2 to 3 removes the last digit, so the empty replacement has to pass
        // both filters.
        price.getText().delete(2, 3);
        assertEquals("12", price.getText().toString());
    }
}

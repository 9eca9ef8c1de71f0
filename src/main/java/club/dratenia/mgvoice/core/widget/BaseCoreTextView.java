/*
 * TextView whose onDraw catches an IndexOutOfBoundsException from the base drawing. It reports the
 * failure as a "TextView" stat event with the view id, the escaped text, the exception message and
 * the retry flag. If the flag is set, it then replaces the text with a NameFormatter-filtered
 * copy. Other Throwables from the base drawing are dropped.
 */
package club.dratenia.mgvoice.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import club.dratenia.lib_ui.widget.BaseTextView;

import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import app.common.context.NameFormatter;

import java.util.HashMap;

public class BaseCoreTextView extends BaseTextView {

    public boolean autoRetryWhenIndexOutOfBoundsException;

    public BaseCoreTextView(Context context) {
        super(context);
        autoRetryWhenIndexOutOfBoundsException = true;
    }

    public BaseCoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        autoRetryWhenIndexOutOfBoundsException = true;
    }

    /**
     * Leaves the retry flag at false, unlike the other two constructors.
     */
    public BaseCoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Only throws from super.onDraw reach either clause; one raised while reporting or
        // filtering inside the handler propagates.
        try {
            super.onDraw(canvas);
        } catch (IndexOutOfBoundsException e) {
            // Report the text that failed to draw, then optionally retry with a filtered copy
            boolean retry = autoRetryWhenIndexOutOfBoundsException;
            int id = getId();
            CharSequence text = getText();
            HashMap<String, String> stats = new HashMap<>();
            stats.put("id", String.valueOf(id));
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < text.length(); i++) {
                sb.append("\\u" + Integer.toHexString(text.charAt(i)));
            }
            stats.put("text", sb.toString());
            stats.put("exception", e.getMessage());
            stats.put("retry", retry ? "1" : "0");
            SalamStatManager.getInstance().statEvent("TextView", stats);
            if (autoRetryWhenIndexOutOfBoundsException) {
                CharSequence originalText = getText();
                // setText normally schedules another draw, which then runs on the filtered text.
                CharSequence filterdText = NameFormatter.filter(originalText);
                setText(filterdText);
            }
        } catch (Throwable e) {
            // NO-OP
        }
    }

    public void setAutoRetryWhenIndexOutOfBoundsException(boolean value) {
        this.autoRetryWhenIndexOutOfBoundsException = value;
    }
}

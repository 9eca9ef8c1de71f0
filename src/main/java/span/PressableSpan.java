package span;

import android.text.style.ClickableSpan;

/**
 * A clickable span that knows whether it is being pressed; SpanLinkMovementMethod marks it while
 * the finger is down on it.
 */
public abstract class PressableSpan extends ClickableSpan {
    public boolean pressed;

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}

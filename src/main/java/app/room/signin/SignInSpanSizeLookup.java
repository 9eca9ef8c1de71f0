package app.room.signin;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Every other position takes one span. The grid needs at least two spans to fit position 6.
 */
public final class SignInSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int i) {
        // the item at position 6 spans two columns
        return i == 6 ? 2 : 1;
    }
}

package toggle;

import android.widget.CompoundButton;

/**
 * The two switches that show one checked state.
 */
public final class ToggleHandlers {
    public CompoundButton primary;
    public CompoundButton secondary;
}

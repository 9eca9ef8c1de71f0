package toggle;

/**
 * A checked state and the pair of switches it is copied onto (ViewRefreshRunnable).
 */
public final class ToggleState {
    public ToggleHandlers handlers;
    public boolean checked;
}

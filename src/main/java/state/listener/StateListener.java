package state.listener;

/**
 * Callbacks for a StateTarget being attached, detached, changed and released.
 */
public interface StateListener {

    public void onAttached(StateTarget target);

    public void onDetached(StateTarget target);

    public void onChanged(StateTarget target);

    public void onReleased(StateTarget target);

}

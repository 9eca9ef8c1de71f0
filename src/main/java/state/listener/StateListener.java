/*
 * Callbacks fired as a StateAnimationDrawable is attached, detached, changed and released.
 */
package state.listener;

public interface StateListener {

    public void onAttached(StateAnimationDrawable target);

    public void onDetached(StateAnimationDrawable target);

    public void onChanged(StateAnimationDrawable target);

    public void onReleased(StateAnimationDrawable target);

}

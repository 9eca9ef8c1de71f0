package app.common.resource;

import androidx.fragment.app.FragmentActivity;

import kotlinfunctions.ZeroArgFunction;
import results.VoidResult;

/**
 * Supplies an action that dismisses a dialog for the given host,
 * together with a priority.
 */
public interface DismissActionProvider {
    /**
     * Called once per host fragment; the action takes no arguments.
     */
    ZeroArgFunction<VoidResult> createDismissAction(FragmentActivity fragment);

    int priority();
}

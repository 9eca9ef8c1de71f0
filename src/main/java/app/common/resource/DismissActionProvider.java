package app.common.resource;

import androidx.fragment.app.t_2;

import kotlinfunctions.ZeroArgFunction;
import kotlin.Unit;

/**
 * Supplies an action that dismisses a dialog for the given host,
 * together with a priority.
 */
public interface DismissActionProvider {
    /**
     * Called once per host fragment; the action takes no arguments.
     */
    ZeroArgFunction<Unit> createDismissAction(t_2 fragment);

    int priority();
}

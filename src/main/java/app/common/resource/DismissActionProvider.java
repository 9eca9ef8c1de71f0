package app.common.resource;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Supplies an action that dismisses a dialog for the given host,
 * together with a priority.
 */
public interface DismissActionProvider {
    /**
     * Called once per host fragment; the action takes no arguments.
     */
    Function0<Unit> createDismissAction(FragmentActivity fragment);

    int priority();
}

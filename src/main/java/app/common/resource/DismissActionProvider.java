package app.common.resource;

import androidx.fragment.app.t_2;

import kotlin.jvm.functions.Function0;
import results.VoidResult;

/**
 * Supplies an action that dismisses a dialog for the given host,
 * together with a priority.
 */
public interface DismissActionProvider {
    /**
     * Called once per host fragment; the action takes no arguments.
     */
    Function0<VoidResult> createDismissAction(t_2 fragment);

    int priority();
}

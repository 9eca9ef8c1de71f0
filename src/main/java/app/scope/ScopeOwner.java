package app.scope;

import kotlinx.coroutines.CoroutineScope;

/**
 * Anything that can hand out its CoroutineScope through getScope.
 */
public interface ScopeOwner {
    CoroutineScope getScope();
}

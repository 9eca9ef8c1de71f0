package app.scope;

import nx.b0_2;

/**
 * Anything that can hand out its b0_2 through getScope.
 */
public interface ScopeOwner {
    b0_2 getScope();
}

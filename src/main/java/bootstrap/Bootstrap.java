package bootstrap;

import kotlinx.coroutines.CoroutineScopeKt;
import coroutines.DispatcherHolder;
import coroutines.ExceptionHandler;

import kotlin.coroutines.CoroutineContext;

/**
 * Loading this class runs the static block once per class loader; there is no instance state.
 */
public final class Bootstrap {

    /**
     * A compile-time constant is inlined where it is read, so reading it does not load the class
     * or run the block.
     */
    public static final int DEFAULT_VALUE = 0;

    // Builds a coroutine scope from the exception handler and dispatcher when the class is loaded.
    static {
        CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(
                new ExceptionHandler(), DispatcherHolder.dispatcher));
    }
}

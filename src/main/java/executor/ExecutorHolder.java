/*
 * Global mutable slot for one shared ThreadPoolExecutor; it stays null until some code assigns it.
 */
package executor;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorHolder {
    public static ThreadPoolExecutor executor;
}

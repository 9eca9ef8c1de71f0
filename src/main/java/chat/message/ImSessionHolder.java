/*
 * Holds one shared IM error reporter; being volatile, a newly set reporter is visible to all
 * threads.
 */
package chat.message;

import im.error.IMErrorReporter;

public final class ImSessionHolder {

    public static volatile IMErrorReporter session;
}

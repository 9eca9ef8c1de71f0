/*
 * Abstract subclass of JobIntentService with no members; concrete subclasses must still implement
 * onHandleWork.
 */
package qsbk.app.chat.common.support.core.app;

import androidx.core.app.JobIntentService;

public abstract class JobIntentServiceWrapper extends JobIntentService {
}

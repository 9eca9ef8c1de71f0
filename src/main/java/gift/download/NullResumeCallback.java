/*
 * Callback that cancels the given Job when invoked; its argument is ignored.
 */
package gift.download;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

import kotlin.Unit;

public final class NullResumeCallback implements Function1 {
    public final Job job;

    public NullResumeCallback(Job job) {
        this.job = job;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null cause makes the job use a default CancellationException.
        this.job.cancel(null);
        return Unit.INSTANCE;
    }
}

package gift.download;

import kotlin.jvm.functions.Function1;

import coroutines.StandaloneCoroutine;

import kotlin.Unit;

public final class NullResumeCallback implements Function1 {
    public final StandaloneCoroutine job;

    public NullResumeCallback(StandaloneCoroutine job) {
        this.job = job;
    }

    @Override // kotlinfunctions.Function1
    public final Object invoke(Object obj) {
        // Ignores its argument and cancels the held job with no cause, every time it runs.
        this.job.cancel(null);
        return Unit.INSTANCE;
    }
}

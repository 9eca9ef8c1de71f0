package app.room.mic2;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import scopes.JobScope;

/**
 * invoke does not read the stored job scope. Every argument gives the void result.
 */
public final class IgnoreHttpError implements Function1 {
    public final JobScope handler;

    public IgnoreHttpError(JobScope jobScope) {
        this.handler = jobScope;
    }

    // The HTTP error is ignored.
    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}

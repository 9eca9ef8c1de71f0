/*
 * Kotlin single-argument callback for CustomHttpException failures. It completes with Unit and has
 * no other effect, so the failure passes silently.
 */
package app.room.mic2;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import club.dratenia.mgvoice.common.net.CustomHttpException;
import kotlinx.coroutines.CoroutineScope;

public final class IgnoreHttpError implements Function1<CustomHttpException, Unit> {
    public final CoroutineScope handler;

    public IgnoreHttpError(CoroutineScope jobScope) {
        this.handler = jobScope;
    }

    // The HTTP error is ignored.
    @Override
    public final Unit invoke(CustomHttpException obj) {
        return Unit.INSTANCE;
    }
}

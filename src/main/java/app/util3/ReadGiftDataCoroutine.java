/*
 * Coroutine body that restores the received-gift map. It reads a JSON string from the
 * receive_gift_data_file store and, if one is present, parses it with Gson into
 * ReceiveGiftRecorder.cache. It is the read side of the key that saveDataToNative writes, and it
 * never suspends.
 */
package app.util3;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;
import storage.KeyValueStore;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "club.dratenia.mgvoice.core.util.ReceiveGiftRecorder$readDataFromNative$1", f = "ReceiveGiftRecorder.kt", l = {}, m = "invokeSuspend")
public final class ReadGiftDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ReadGiftDataCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each start gets a new instance with arity 2, matching the scope and continuation that
      // invoke passes in.
      return (Continuation<Unit>) (Continuation) new ReadGiftDataCoroutine(2 , completion);
    }
    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ReadGiftDataCoroutine) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object value) {

        final CoroutineSingletons coroutineSuspended          = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(value);

        String states = "";
        try {
            // An Error from the store is caught and leaves states empty, so the method returns
            // early without touching the cache.
            states = KeyValueStore.getInstance("receive_gift_data_file").getString("receive_gift_data_states_key", "");
        } catch (Error ignored) {

        }
        if (states.length() == 0) {
           return Unit.INSTANCE;
        }

        final Object cache = ReceiveGiftRecorder.gson.fromJson(states, HashMap.class);

        // The instanceof check also skips a null parse result, so the old map stays in place.
        if(cache instanceof HashMap){
            ReceiveGiftRecorder.cache = (HashMap)cache;
        }

       return Unit.INSTANCE;
    }

}

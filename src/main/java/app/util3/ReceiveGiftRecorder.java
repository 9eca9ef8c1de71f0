/*
 * Keeps a String-to-Boolean map in memory and persists it. saveDataToNative serializes cache to
 * JSON on the IO dispatcher and stores it under receive_gift_data_states_key.
 * ReadGiftDataCoroutine reads that same key back into cache. Both sides share the one Gson
 * instance and the static cache field, which the reader may replace with a new map.
 */
package app.util3;

import com.google.gson.Gson;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import storage.KeyValueStore;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReceiveGiftRecorder {
    /**
     * 当前活跃的作用域
     */
    public final static CoroutineScope scope  = CoroutineScopeKt.MainScope();
    public final static Gson gson                                              = new Gson();

    /**
     * ReadGiftDataCoroutine replaces this map as a whole after a load, so a reference kept from
     * before the load no longer matches what gets saved.
     */
    public static HashMap<String, Boolean> cache                               = new HashMap<>();

    public final static void saveDataToNative (){
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // The save body takes its snapshot of cache when it runs on the IO thread, not when
        // saveDataToNative is called.
        @DebugMetadata(c = "club.dratenia.mgvoice.core.util.ReceiveGiftRecorder$saveDataToNative$1", f = "ReceiveGiftRecorder.kt", l = {}, m = "invokeSuspend")
        final class SaveDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new SaveDataCoroutine(2 , completion);
            }
            @Override
            public final Object invoke(Object value, Object completion) {
                return ((SaveDataCoroutine) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            @Override
            public final Object invokeSuspend(Object value) {
                final CoroutineSingletons coroutineSuspended          = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(value);
                final String json  = gson.toJson(cache);
                final KeyValueStore open = KeyValueStore.getInstance("receive_gift_data_file");
                open.putString("receive_gift_data_states_key", json);
                return Unit.INSTANCE;
            }

            public SaveDataCoroutine(int arity, Continuation completion) {
                super(arity, completion);
            }
        }
        //执行
        final SaveDataCoroutine coroutine = new SaveDataCoroutine(2 , null);
        // launch returns at once and the write happens later on the IO dispatcher within the main
        // scope, so this method never blocks its caller.
        BuildersKt.launch(scope , dispatcher , kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);

    }


}

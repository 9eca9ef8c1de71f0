/*
 * Decodes a JSON string into a ChatUserBean with the captured Gson, as a suspend lambda taking a
 * scope and a continuation. Each start goes through create, which copies gson and json into a new
 * instance. invoke then runs the new instance's body at once, so the parse happens synchronously
 * inside the caller's coroutine.
 */
package app.common;

import club.dratenia.mgvoice.core.model.ChatUserBean;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "club.dratenia.mgvoice.core.BaseSuspendApiKt$parseJson$2", f = "BaseSuspendApi.kt", l = {}, m = "invokeSuspend")
public final class ParseJsonLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final Gson gson;
    
    public final String json;
    
    public ParseJsonLambda(Gson gson, String str, Continuation resultContinuation) {
        // Arity 2 matches the two invoke parameters: a CoroutineScope and a Continuation.
        super(2, resultContinuation);
        this.gson = gson;
        this.json = str;
    }
    
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new ParseJsonLambda(gson, json, $completion);   
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope and p2 a Continuation, otherwise the casts throw. The parsed
        // bean is returned directly.
        return ((ParseJsonLambda) (Object) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the lambda is resumed with a failure, that exception is rethrown before any parsing.
        ResultKt.throwOnFailure($result);
        String text = json;
        // Gson returns null for null input and throws JsonSyntaxException for malformed JSON.
        ChatUserBean user = (ChatUserBean) gson.fromJson(text, ChatUserBean.class);
        return user;
    }
}

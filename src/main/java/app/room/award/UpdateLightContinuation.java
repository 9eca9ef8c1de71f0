/*
 * Coroutine continuation for LuckyDrawDialogFragment.updateLight. It keeps the suspended call's
 * label, its resume result and two saved locals, a Function0 and a fragment, and on resume it
 * calls updateLight again with itself.
 */
package app.room.award;

import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawDialogFragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawDialogFragment", f = "LuckyDrawDialogFragment.kt", l = {120, 121}, m = "updateLight")
public final class UpdateLightContinuation extends ContinuationImpl {
    public final LuckyDrawDialogFragment owner;
    // These carry values across a suspension until updateLight resumes and reads them back.
    public Function0 savedAction;
    public LuckyDrawDialogFragment fragment;
    public int label;
    public Object result;

    public UpdateLightContinuation(LuckyDrawDialogFragment luckyDrawDialogFragment, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = luckyDrawDialogFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateLight(null, this);
    }
}

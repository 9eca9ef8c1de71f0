/*
 * Holds the suspended state of the view model's settlement call. The fields carry the owner, the
 * argument, the latest result and a label, and invokeSuspend resumes by calling
 * SuperWheelDialogViewModel.fetchSettlement with this object.
 */
package app.brivovio;

/**
 * Continuation state for the view model's reward fetch.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(f = "BrivoVioDialogViewModel.kt", l = {184}, c = "club.dratenia.mgvoice.m_room.room.minigame.brivovio.BrivoVioDialogViewModel", m = "fetchReward")
public final class SuperWheelFetchRewardContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
       public SuperWheelDialogViewModel viewModelRef;
       public String argument;
       public Object result;
       public int label;
       public final SuperWheelDialogViewModel owner;

       public SuperWheelFetchRewardContinuation(SuperWheelDialogViewModel superWheelDialogViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
           super(continuation);
           this.owner = superWheelDialogViewModel;
       }

       @Override
       public final Object invokeSuspend(Object obj) {
           this.result = obj;
           // ORing with Integer.MIN_VALUE sets only the sign bit of label and leaves its other
           // bits unchanged.
           this.label |= Integer.MIN_VALUE;
           return SuperWheelDialogViewModel.fetchSettlement(this.owner, null, this);
       }
   }

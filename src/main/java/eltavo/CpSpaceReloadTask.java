/*
 * Launches relieveCp for the current CP's id in a coroutine on the activity's lifecycle scope.
 * CpSpaceDialogFactory sets it as the relieve dialog's reload task.
 */
package eltavo;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.m_userhome.cp.space.CpSpaceActivity;
import club.dratenia.mgvoice.m_userhome.model.CpUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CpSpaceReloadTask implements Function0 {
    public final CpSpaceActivity activity;

    public CpSpaceReloadTask(CpSpaceActivity cpSpaceActivity) {
        this.activity = cpSpaceActivity;
    }

    @Override
    public final Object invoke() {
        CpSpaceActivity activity = this.activity;
        CpUser user = activity.getCurrentCpUser();
        // With no current CP user or id, nothing is launched.
        if (user != null) {
            Number id = user.getId();
            if (id != null) {
                int intValue = id.intValue();
                // The id is read at invocation and passed in by value. The lifecycle scope cancels
                // the coroutine when the activity is destroyed.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RelieveCpCoroutineKt.relieveCp(intValue, activity, continuation));
            }
        }
        return Unit.INSTANCE;
    }
}

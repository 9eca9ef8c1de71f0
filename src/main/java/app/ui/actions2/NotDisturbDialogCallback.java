/*
 * Handles both buttons of the do-not-disturb confirm dialog for OvoNotDisturbActivity. Either
 * button logs the same statistics event, with a button type of "yes" or "no", and then calls
 * saveNotDisturbState. Only confirm also starts a coroutine that runs requestNotDisturb. Confirm
 * returns true and cancel returns false.
 */
package app.ui.actions2;

import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.ovo.call.ui.OvoNotDisturbActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

public final class NotDisturbDialogCallback extends ConfirmDialog.ButtonListener {
    public final OvoNotDisturbActivity activity;

    public NotDisturbDialogCallback(OvoNotDisturbActivity activity) { this.activity = activity; }

    @Override
    public final boolean onConfirm(ConfirmDialog dialog) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("torririx_buttonType_var", "yes");
        Unit unit = Unit.INSTANCE;
        SalamStatManager.getInstance().statEvent("torririx_notDisturbClick", map);
        // The request runs on the activity's lifecycle scope, so it is cancelled if the activity
        // is destroyed. saveNotDisturbState runs right away without waiting for the request.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> NotDisturbRequestKt.requestNotDisturb(activity, continuation));
        activity.saveNotDisturbState();
        return true;
    }

    @Override
    public final boolean onCancel(ConfirmDialog dialog) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("torririx_buttonType_var", "no");
        Unit unit = Unit.INSTANCE;
        SalamStatManager.getInstance().statEvent("torririx_notDisturbClick", map);
        activity.saveNotDisturbState();
        return false;
    }
}

/*
 * Shows the daily sign dialog only when the flag under the daily dialog key is not true, then
 * reports a sign-in stat event marking a home-page popup entrance with a success result. It only
 * reads the flag; OriginSignClickListener is what writes it.
 */
package app.sign2;

import androidx.fragment.app.FragmentActivity;

import storage.KeyValueStore;
import app.util3.PreferenceHelperKt;

import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.dialog.sign.DailySignDialog;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class ShowSignDialogAction implements Function0<Unit> {

    public final DailySignDialog dialog;
    public final FragmentActivity fragmentManager;

    public ShowSignDialogAction(DailySignDialog dialog, FragmentActivity fragmentManager) {
        this.dialog = dialog;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Unit invoke() {
        // A missing value reads as false, so the dialog keeps showing until something stores true
        // under this key.
        if (!PreferenceHelperKt.getPreferenceValue(
                KeyValueStore.getInstance(""),
                PreferenceHelperKt.buildDailyKey("key_daily_dialog"),
                Boolean.FALSE).booleanValue()) {
            this.dialog.show(fragmentManager);
            // The event is sent right after show and only on this branch, so a suppressed dialog
            // logs nothing.
            SalamStatManager.getInstance().statEvent(
                    "torririx_signIn",
                   MapsKt.hashMapOf(
                            new Pair<>("torririx_entrancePosition_var", "homePagePopup"),
                            new Pair<>("torririx_operateResult_var", "success")
                    ));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Reads the family model that was passed in the family setting screen's intent under the key
 * familyModel.
 */
package family.setting.jobs;

import android.os.Build;

import club.dratenia.mgvoice.family.setting.FamilySettingActivity;

import kotlin.jvm.functions.Function0;

public final class FamilyModelSupplier implements Function0 {
    public final FamilySettingActivity activity;

    public FamilyModelSupplier(FamilySettingActivity activity) {
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // API 33 and later use the typed lookup. Older versions fall back to the untyped call,
        // which is the only form they have.
        if (Build.VERSION.SDK_INT >= 33) {
            return FamilyModelExtras.getFamilyModel(this.activity.getIntent());
        }
        return this.activity.getIntent().getParcelableExtra("familyModel");
    }
}

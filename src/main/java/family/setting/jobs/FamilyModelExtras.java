/*
 * Reads the family model extra using the type-checked getParcelableExtra form, which exists only
 * from API 33.
 */
package family.setting.jobs;

import android.content.Intent;

import club.dratenia.mgvoice.core.model.FullFamilyModel;

public final class FamilyModelExtras {
    
    public static Object getFamilyModel(Intent targetIntent) {
        return targetIntent.getParcelableExtra("familyModel", FullFamilyModel.class);
    }
}

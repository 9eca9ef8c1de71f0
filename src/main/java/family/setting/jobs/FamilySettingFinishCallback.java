/*
 * Decides what a toolbar back press does on the family setting screen, based on its editState.
 */
package family.setting.jobs;

import android.app.Activity;
import app.common.BaseToolbarActivity;
import club.dratenia.mgvoice.family.setting.FamilySettingActivity;

public final class FamilySettingFinishCallback implements BaseToolbarActivity.OnBackListener {
    
    public final FamilySettingActivity activity;
    
    public FamilySettingFinishCallback(FamilySettingActivity target) {
        this.activity = target;
    }
    
    @Override
    public final void onBack() {
        int i = this.activity.editState;
        // States 0, 3 and 4 let the screen close at once; any other state defers closing.
        if (i == 0 || i == 4 || i == 3) {
            // RESULT_OK is set when state is 3 or the data changed.
            if (i == 3 || this.activity.dataChanged) {
                this.activity.setResult(Activity.RESULT_OK);
            }
            this.activity.finish();
        } else {
            // Finish only after the pending edit has completed.
            this.activity.showLoading();
            FamilySettingActivity familySettingActivity = this.activity;
            // The stored task runs later from the exception callback, which sets state 4 first.
            // When the screen then closes, it reports RESULT_OK only if dataChanged is set.
            familySettingActivity.uploadHelper = new DeferredFamilyTask(familySettingActivity, 0);
        }
    }
}

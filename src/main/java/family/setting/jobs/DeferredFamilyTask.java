/*
 * Runs one of two deferred jobs chosen by taskType, on a target whose class depends on that type.
 * Type 0 closes the family setting screen and reports success when needed. Every other type
 * updates per-user first-recharge popup counters in a key-value store.
 */
package family.setting.jobs;

import android.app.Activity;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.family.setting.FamilySettingActivity;

import storage.KeyValueStore;

public final class DeferredFamilyTask implements Runnable {
    public final int taskType;
    /**
     * Holds a FamilySettingActivity for type 0 and the counter key String for every other type.
     */
    public final Object target;
    
    public DeferredFamilyTask(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }
    
    @Override
    public final void run() {
        switch (this.taskType) {
            default:
                // Records that the first-recharge popup was shown.
                String str = (String) this.target;
                KeyValueStore p = KeyValueStore.getInstance("_first_recharge_" + "_" + UserCenterManager.getId());
                long currentTimeMillis = System.currentTimeMillis();
                p.putLong("key_first_recharge_pop_date", currentTimeMillis);
                // Both counts start from 0 when absent, so the first run stores 1 in the total
                // count and 1 in the per-key counter.
                int i = p.getInt(0, "key_first_recharge_pop_count") + 1;
                p.putInt("key_first_recharge_pop_count", i);
                int i2 = p.getInt(0, str) + 1;
                p.putInt(str, i2);
                return;

            case 0:
                FamilySettingActivity familySettingActivity = (FamilySettingActivity) this.target;
                if (familySettingActivity.editState == 3 || familySettingActivity.dataChanged) {
                    familySettingActivity.setResult(Activity.RESULT_OK);
                }
                familySettingActivity.finish();
                return;

        }
    }
}

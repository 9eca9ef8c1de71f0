/*
 * Checkbox listener for select-all mode. When checked, it selects every record with applyStatus 1,
 * refreshes the list and sets the activity flag that ApproveClickListener reads.
 */
package app.family4

import android.widget.CompoundButton
import club.dratenia.mgvoice.family.notifications.FamilyNotificationsActivity

class SelectAllCheckListener(
    private val activity: FamilyNotificationsActivity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Unchecking is ignored here, so neither the item selections nor the select-all flag are
        // cleared by this listener.
        if (isChecked) {
            for (record in activity.adapter.data) {
                if (record.applyStatus == 1) {
                    record.isSelected = true
                }
            }
            activity.adapter.notifyDataSetChanged()
            activity.selectAllChecked = true
        }
    }
}

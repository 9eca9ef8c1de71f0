/*
 * Defines one price option for the wheel picker.
 */
package club.dratenia.mgvoice.ovo.call.model

import androidx.annotation.Keep
import app.common.resource.WheelPickerDialog.Selectable

@Keep
data class OvoPrice(
    val price: Int,
    val enable: Int,
    val descr: String
): Selectable {

    /**
     * The option is enabled only when enable equals exactly 1; 0, 2 or any other value disables
     * it.
     */
    private fun isUnLock() :Boolean{
        return enable == 1
    }

    override fun isEnable(): Boolean {
        return isUnLock()
    }
}

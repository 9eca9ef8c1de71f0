/*
 * Holds one call type code and its description as an entry that a wheel picker dialog can show.
 */
package club.dratenia.mgvoice.ovo.call.model

import app.common.resource.WheelPickerDialog

data class OvoType(val type:Int, val desc:String, val enable:Boolean): WheelPickerDialog.Selectable {

    override fun isEnable(): Boolean {
        return true
    }
}

/*
 * On click, launches the greeting save in the activity's lifecycle scope and hides the soft
 * keyboard for the edit field.
 */
package club.dratenia.mgvoice.m_room.room.settings

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.KeyboardUtils

class GreetUpdateClickListener(
    private val activity: RoomGreetUpdateActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.run {
            activity.lifecycleScope.launch {
                saveGreetCoroutine()
            }
        }
        // The keyboard is hidden at once, without waiting for the launched save to finish.
        activity.binding?.etGreetTxtEdit?.let {
            KeyboardUtils.hideSoftInput(it)
        }
    }
}

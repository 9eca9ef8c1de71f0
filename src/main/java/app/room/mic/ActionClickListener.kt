/*
 * Routes one click to one of two screens by type: 0 closes a ManageMicDialog, any other value
 * saves the greeting on a UserGreetUpdateActivity.
 */
package app.room.mic

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import club.dratenia.mgvoice.m_room.room.mic.ManageMicDialog
import club.dratenia.mgvoice.m_userhome.setting.greet.UserGreetUpdateActivity

class ActionClickListener(private val target: Any,private val type:Int) : View.OnClickListener{

    override fun onClick(v: View?) {
        when(type){
            0->{
                // The cast throws if target is not the class matching type, so both arguments must
                // be paired.
                target as ManageMicDialog
                target.dismiss()
            }
            else->{
                target as UserGreetUpdateActivity
                target.saveGreet()
                target.binding?.etGreetTxtEdit?.let { KeyboardUtils.hideSoftInput(it) }
            }
        }
    }
}

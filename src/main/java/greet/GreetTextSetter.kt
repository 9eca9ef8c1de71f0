/*
 * Puts the given text into the greeting editor and moves the cursor after its last character.
 */
package greet

import club.dratenia.mgvoice.m_userhome.setting.greet.UserGreetUpdateActivity

internal class GreetTextSetter(private val activity: UserGreetUpdateActivity) :
    (String) -> Unit {
    override fun invoke(txt: String) {
        activity.binding?.etGreetTxtEdit?.setText(txt)
        activity.binding?.etGreetTxtEdit?.setSelection(txt.length)
    }
}

/*
 * Routes a click to one of two targets chosen by type. Type 0 treats target as
 * GiveWelcomeGiftActivity, hides the keyboard and searches for a user by the text in its id field.
 * Any other value treats target as RoomBottomView and collapses its input state. The casts are
 * unchecked, so a type that does not match the target's class makes onClick throw
 * ClassCastException.
 */
package app.userhome.gift

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.chat.view.setGone
import com.blankj.utilcode.util.KeyboardUtils
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView
import club.dratenia.mgvoice.m_userhome.give_welcome_gift.GiveWelcomeGiftActivity

class ActionClickListener(val target: KeyEvent.Callback, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                //点击搜索用户
                (target as GiveWelcomeGiftActivity).apply {
                    binding?.etId?.let {
                        val imm = ContextCompat.getSystemService(it.context, InputMethodManager::class.java)
                        imm?.hideSoftInputFromWindow(it.windowToken, 0)
                    }
                    // The search runs only for non-empty text, in a coroutine tied to the
                    // activity's lifecycle.
                    binding?.etId?.text.toString().let {
                        if (it.isNotEmpty()) {
                            lifecycleScope.launchWhenCreated {
                                searchUserToSend(it, (target as GiveWelcomeGiftActivity))
                            }
                        }
                    }
                }
            }
            else -> {
                (target as RoomBottomView).apply {
                    // The expression panel and keyboard are closed before refreshBottomBar, so the
                    // bar redraws in its collapsed state, and then the clicked view itself is
                    // hidden.
                    toggleExpressionPanel(false)
                    KeyboardUtils.hideSoftInput(this)
                    refreshBottomBar()
                    v.setGone()
                }
            }
        }

    }

}

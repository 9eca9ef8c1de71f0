/*
 * ConstraintLayoutWrapper that inflates ViewLevelExpBinding into itself at construction and
 * exposes that binding and a settable user; nothing in this class reads user.
 */
package club.dratenia.mgvoice.m_userhome.level.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.m_userhome.databinding.ViewLevelExpBinding
import qsbk.app.chat.common.support.constraint.ConstraintLayoutWrapper

class LevelExpView(context: Context, attrs: AttributeSet?) : ConstraintLayoutWrapper(context, attrs, 0) {

    var user: User? = null

    val binding = ViewLevelExpBinding.inflate(LayoutInflater.from(context), this, true)

}

/*
 * ConstraintLayoutWrapper that only inflates ViewLevelPrivilegeBinding into itself when
 * constructed and exposes that binding for callers to fill; it holds no logic of its own.
 */
package club.dratenia.mgvoice.m_userhome.level.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import club.dratenia.mgvoice.m_userhome.databinding.ViewLevelPrivilegeBinding
import qsbk.app.chat.common.support.constraint.ConstraintLayoutWrapper

class LevelPrivilegeView(context: Context, attrs: AttributeSet?) : ConstraintLayoutWrapper(context, attrs, 0) {

    val binding = ViewLevelPrivilegeBinding.inflate(LayoutInflater.from(context), this)

}

/*
 * Handles taps on the bind button of a row in the CP candidate list. A tapped user is rejected
 * with a toast if its id matches the activity's user or is already in the activity's cpUids.
 * Otherwise, a copy of the user is returned to the caller as the "data" extra with RESULT_OK, and
 * the screen closes.
 */
package app.room.ui2

import android.app.Activity
import android.content.Intent
import android.view.View
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindSelectActivity
import club.dratenia.mgvoice.m_userhome.cp.bind.CpSelectAdapter
import toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 *  选择CP伴侣
 */
class SelectItemClickListener(private val adapter: CpSelectAdapter, private val activity: CpBindSelectActivity) :
    BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A null item ends the handler without any action.
        val user = adapter.getItem(position) as User? ?: return

        when (view.id) {
            R.id.btn_bind -> {
                if (activity.user?.id == user.id) {
                    ToastUtil.show(R.string.userhome_cp_bind_self)
                    return
                }

                // The id is converted to a string because cpUids holds string ids.
                if (activity.cpUids.contains(user.id.toString())) {
                    ToastUtil.show(R.string.userhome_cp_bind_repeat)
                    return
                }

                Intent().apply {
                    putExtra("data", User.copyOf(user))
                    activity.setResult(Activity.RESULT_OK, this)
                    activity.finish()
                }

            }
        }
    }
}

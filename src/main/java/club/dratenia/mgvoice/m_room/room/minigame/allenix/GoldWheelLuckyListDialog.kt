/*
 * Centered dialog at 90% of the screen width that lists lucky results; its data is loaded by
 * GoldWheelFetchDataCoroutine. Both the close icon and the top space dismiss it with state loss
 * allowed. Its binding exists only between getViewBinding and onDestroyView.
 */
package club.dratenia.mgvoice.m_room.room.minigame.allenix

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.databinding.RoomGoldWheelLuckyDialogBinding
import app.common.resource.ResourceHelper
import app.allenix.listeners.GoldWheelFetchDataCoroutine
import com.blankj.utilcode.util.ScreenUtils

class GoldWheelLuckyListDialog : BaseDialogFragment() {
    var binding: RoomGoldWheelLuckyDialogBinding? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        binding = RoomGoldWheelLuckyDialogBinding.inflate(inflater, container, false)
        return binding as RoomGoldWheelLuckyDialogBinding
    }

    override fun getWidthLayout(): Int {
        // For example, a 1080 px wide screen gives a 972 px dialog.
        return (ScreenUtils.getScreenWidth() * 0.9).toInt()
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutId(): Int {
        return R.layout.room_gold_wheel_lucky_dialog
    }

    override fun initViews(view: View) {
        binding?.goldWheelTitle?.setTitle(ResourceHelper.getStr(R.string.room_gold_wheel_list_title))
        binding?.ivClose?.setOnClickListener {
            // Allowing state loss lets the dialog close even after the host has saved its instance
            // state.
            dismissAllowingStateLoss()
        }
        binding?.viewTopSpace?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The two lucky lists are loaded once the lifecycle reaches at least CREATED.
        lifecycleScope.launchWhenCreated {
            GoldWheelFetchDataCoroutine(this@GoldWheelLuckyListDialog).invoke()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the base class tears the view down, so later safe calls on binding do
        // nothing.
        binding = null
    }

}

/*
 * Shows a list of award entries taken from a Parceler-wrapped message passed in the arguments
 * under "data". Each row shows the winner's avatar, name and award name. Row taps go to an
 * AwardUserClickListener built from the same list the adapter shows. The close icon dismisses the
 * dialog, which wraps its content in both width and height.
 */
package club.dratenia.mgvoice.m_room.room.dialog.crystal

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import app.crystal.AwardUserClickListener

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.lib_ui.widget.recyclerview.LifecycleRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.m_room.model.message.CrystalAwardMessage
import club.dratenia.mgvoice.m_room.model.message.CrystalAwardMessageBind

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import org.parceler.Parcels

/**
 * Crystal award list dialog
 */
class CrystalAwardListDialog:BaseDialogFragment() {
    override fun getLayoutId(): Int {
        return R.layout.room_dialog_crystal_award_list
    }

    override fun initViews(view: View?) {
        val rv = view?.findViewById<LifecycleRecyclerView>(R.id.lrv_award)
        // If there is no "data" argument or it has no results, the list never gets an adapter or
        // layout manager and stays empty, but the close button is still wired.
        val data =
            Parcels.unwrap<CrystalAwardMessageBind?>(arguments?.getParcelable<Parcelable>("data"))
        data?.results?.let {
            val adapter = CrystalAwardListAdapter(R.layout.item_crystal_award_list, it)
            rv?.layoutManager = LinearLayoutManager(context)
            rv?.adapter = adapter
            // The click listener is given the same list instance as the adapter.
            adapter.setOnItemClickListener(AwardUserClickListener(it))
        }

        view?.findViewById<ImageView>(R.id.iv_close_dialog)?.setOnClickListener {
            // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws
            // once the host state has been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    class CrystalAwardListAdapter(layoutResId: Int, data: List<CrystalAwardMessage>?):
            BaseQuickAdapter<CrystalAwardMessage, BaseViewHolder>(layoutResId, data) {
        /**
         * Every field is read through safe calls, so a null item or a missing awardUser passes
         * nulls to the views rather than throwing.
         */
        override fun convert(helper: BaseViewHolder, item: CrystalAwardMessage?) {
            val avatar = helper.getView<AvatarBoxView>(R.id.iv_user_icon)
            avatar.bindUser(item?.awardUser)
            helper.setText(R.id.tv_user_name,item?.awardUser?.name)
            helper.setText(R.id.tv_user_award,item?.awardName?.getName())
        }
    }
}

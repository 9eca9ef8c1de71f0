package club.dratenia.mgvoice.m_room.room.user_list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_room.room.dialog.RoomBottomSheetDialogFragment

import app.room.dialog2.BottomSheetDialogBase
import app.room.userlist.DismissOnClickListener
import app.room.userlist.OnLineCountObserver

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior

class IMContactListFragment : RoomBottomSheetDialogFragment(), BaseQuickAdapter.OnItemChildClickListener{

    var headerView: TextView? = null
    override fun getLayoutId(): Int = R.layout.room_fragment_contact_list

    @SuppressLint("SetTextI18n")
    fun updateUnreadCount(unreadCount: Int) {
        headerView?.text = getString(R.string.message) + if (unreadCount > 0) "($unreadCount)" else ""
    }

    override fun initViews(rootView: View?) {
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val bottomSheetDialog = dialog as BottomSheetDialogBase
                val frameLayout = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

                frameLayout?.let {
                    val bottomSheetBehavior = BottomSheetBehavior.from(it)

                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    bottomSheetBehavior.setPeekHeight(0)
                }

                view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })

        rootView?.let {

            val contactView: FrameLayout = it.findViewById(R.id.room_contact_list_view)
            val context = contactView.context
            contactView.addView(IMDataManager.createIMContactView(context , viewLifecycleOwner))

            rootView.setOnClickListener(DismissOnClickListener(this))
            headerView = it.findViewById(R.id.room_im_contact_header_view)
            if (UserCenterManager.isLogin()){
                view?.run {
                    val allUnreadNum = IMDataManager.allUnreadNum
                    val value= allUnreadNum?.value ?: 0
                    updateUnreadCount(value)
                    allUnreadNum?.observe(viewLifecycleOwner, OnLineCountObserver(this@IMContactListFragment))
                }
            }
      }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            arguments?.getString("userId")
        }
    }

    override fun onResume() {
        super.onResume()
        IMDataManager.checkConnection()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }
}

/*
 * Shows the daily sign-in dialog as a four-column grid of seven step cells, plus a sign-in button,
 * a rules entry and a root tap handler. The grid is first filled with empty placeholder awards,
 * and then fetchDataCoroutine2 runs in a lifecycle coroutine. That coroutine and the click
 * listeners receive this dialog, and they work through its public signInInfo, binding and adapter
 * fields. On dismissal it notifies DialogController, and createDismissAction returns a
 * SignInDialogShowAction built from this dialog.
 */
package club.dratenia.mgvoice.m_room.daily_sign_in

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.DailySignInAward
import club.dratenia.mgvoice.core.model.DailySignInBean
import club.dratenia.mgvoice.m_room.databinding.DialogDailySignInBinding
import app.store.dialogs.DialogClickListener
import app.store.dialogs.MultiActionClickListener
import app.chat.helper.NoOpClickListener
import qsbk.app.chat.common.support.recyclerview.GridLayoutManagerWrapper
import app.common.resource.DialogController
import app.common.resource.DismissActionProvider
import app.common.resource.ResourceHelper
import app.room.signin.fetchDataCoroutine2
import app.room.signin.SignInDialogShowAction

class DailySignInDialog : BaseDialogFragment(), DismissActionProvider {

    //签到数据
    var signInInfo: DailySignInBean? = null
    /**
     * Cleared in onDestroyView, so it only holds views between getViewBinding and view
     * destruction. All uses go through safe calls.
     */
    var binding: DialogDailySignInBinding? = null

    //连续签到recycler适配器
    var adapter: SignInStepAdapter? = null

    override fun priority(): Int = 3


    override fun createDismissAction(fragmentManager: FragmentActivity): () -> Unit {
        // Unchecked cast: the SignInDialogShowAction instance must be a () -> Unit at runtime, or
        // this throws ClassCastException.
        return SignInDialogShowAction(this, fragmentManager) as () -> Unit
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): androidx.viewbinding.ViewBinding {
        binding = DialogDailySignInBinding.inflate(inflater, container, false)
        return binding!!
    }

    override fun getWidthLayout(): Int = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_375)

    override fun getHeightLayout(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getLayoutId(): Int = R.layout.dialog_daily_sign_in

    override fun initViews(rootView: View?) {
        // Four spans per row. With SignInSpanSizeLookup, items 0–3 fill the first row, and items 4
        // and 5 plus the two-span item 6 fill the second.
        val layoutManager = GridLayoutManagerWrapper(context, 4)
        binding?.rvSignIn?.apply {
            setLayoutManager(layoutManager)
        }
        //先填充默认的占位数据
        val dataList = ArrayList<DailySignInAward>()
        // Seven placeholders match the seven cells SignInSpanSizeLookup lays out, so the grid has
        // its full shape before any data arrives.
        for (i in 0 until 7) {
            dataList.add(DailySignInAward())
        }
        adapter = SignInStepAdapter(R.layout.item_sign_in_step, dataList)
        binding?.rvSignIn?.adapter = adapter

        layoutManager.spanSizeLookup = SignInSpanSizeLookup()

        // Resources are read now, while the context is attached, and passed into the coroutine.
        val resources = context?.resources
        // launchWhenCreated runs the fetch only while the fragment's lifecycle is at least CREATED
        // and suspends it otherwise.
        lifecycleScope.launchWhenCreated { fetchDataCoroutine2(this@DailySignInDialog, resources) }


        //设置签到按钮点击事件
        binding?.tvSignIn?.setOnClickListener(DialogClickListener(this, 1))

        //设置查看规则模块点击事件
        binding?.llQa?.setOnClickListener(app.room.ui2.DialogClickListener(this, 1))

        //设置根布局点击事件
        binding?.clRoot?.setOnClickListener(MultiActionClickListener(this, 1))

        //拦截弹窗内容区域的点击
        binding?.cvDialog?.setOnClickListener(NoOpClickListener())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by this fragment.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports the dismissal to DialogController after the base dismiss handling has run.
        DialogController.onDialogDismissed()
    }

    /**
     * 设置GridLayoutManager每个Item的宽度
     */
    class SignInSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * Position 6, the seventh cell, takes two of the four columns; every other position takes
         * one.
         */
        override fun getSpanSize(position: Int): Int {
            if (position == 6) {
                return 2
            }
            return 1
        }
    }


}

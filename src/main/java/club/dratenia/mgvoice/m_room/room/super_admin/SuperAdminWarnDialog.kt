/*
 * Shows a bottom dialog that loads a list of warning texts, lets one be picked and sends its id
 * back. It reuses the kick-time layout and retitles it. When apiUrl is non-null, initViews fetches
 * the list into selectedWarnTexts for warnTextAdapter. confirmWarn reads selectedIndex, posts that
 * text's id to the same URL and then closes or toasts the error.
 */
package club.dratenia.mgvoice.m_room.room.super_admin

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.withHttpResultContext
import app.image.EventBus
import app.room.api.RetrofitClients
import app.roomdialog.SuperAdminWarnDismissListener
import app.roomdialog.WarnDialogLaunchListener
import app.roomdialog.WarnDialogRoomIdSupplier
import app.roomdialog.WarnListProvider
import app.roomdialog.WarnTextItemClickListener
import app.toast.ToastFactory
import app.util3.FormatToastRunnable
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.SelectedBean
import club.dratenia.mgvoice.core.widget.DrawableButton
import club.dratenia.mgvoice.m_room.model.WarnText
import club.dratenia.mgvoice.m_room.model.WarnTextList
import kotlinx.coroutines.launch

class SuperAdminWarnDialog : BaseDialogFragment() {

    /**
     * Holds the fetched texts wrapped in SelectedBean, filled by the request in initViews and read
     * by index in confirmWarn.
     */
    internal val selectedWarnTexts = ArrayList<SelectedBean<WarnText>>()

    internal val warnTextAdapter by lazy(WarnListProvider(this, 0) as () -> WarnTextAdapter)

    // Position of the chosen reason in selectedWarnTexts, -1 while nothing is chosen
    internal var selectedIndex = -1

    /**
     * Nullable: when null no list is fetched, and it is also the URL argument of the send request.
     */
    private val apiUrl by lazy(WarnDialogRoomIdSupplier(this) as () -> String?)

    override fun getLayoutId(): Int = R.layout.dialog_set_kick_time

    override fun getWidthLayout(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getHeightLayout(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun initViews(view: View?) {
        val confirmTv = view?.findViewById<DrawableButton>(R.id.kick_out_confirm)

        view?.findViewById<TextView>(R.id.set_kick_time_title)?.text =
            getString(R.string.choose_warn_reason)
        view?.findViewById<RecyclerView>(R.id.kick_times_container)?.apply {
            layoutManager = LinearLayoutManager(this@SuperAdminWarnDialog.context)
            adapter = warnTextAdapter
        }

        warnTextAdapter.setOnItemClickListener(WarnTextItemClickListener(this, confirmTv))

        // The confirm button starts disabled, and the item click listener is handed the button.
        confirmTv?.isEnabled = false
        confirmTv?.setOnClickListener(WarnDialogLaunchListener(this))

        view?.findViewById<DrawableButton>(R.id.kick_out_cancel)
            ?.setOnClickListener(SuperAdminWarnDismissListener(this))

        // The request runs in the view lifecycle scope, so it is cancelled if the view is
        // destroyed first.
        apiUrl?.let { url ->
            viewLifecycleOwner.lifecycleScope.launch {
                val result: CoroutineHttpResult<WarnTextList> = withHttpResultContext {
                    RetrofitClients.getMiscApi().getSuperRoomWarnTextList(url)
                }
                if (result.successFul) {
                    // A null data or list leaves the dialog empty with no error. Entries are
                    // appended to whatever the list already holds.
                    result.data?.list?.let { list ->
                        list.forEach { selectedWarnTexts.add(SelectedBean(it)) }
                        warnTextAdapter.notifyDataSetChanged()
                    }
                } else {
                    // On failure the error message is posted through EventBus and the dialog
                    // closes, since there is nothing to pick.
                    EventBus.post(FormatToastRunnable(result.errMsg))
                    dismiss()
                }
            }
        }
    }

    internal fun confirmWarn() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Returns when selectedIndex is past the end, for example index 3 with 3 loaded texts.
            // A text with a null id also ends without a request.
            if (selectedWarnTexts.size <= selectedIndex) return@launch
            val txId = selectedWarnTexts[selectedIndex].mData.id ?: return@launch
            val result = withHttpResultContext {
                RetrofitClients.getMiscApi().sendSuperRoomWarnText(
                    apiUrl.toString(),
                    hashMapOf("txt_id" to txId)
                )
            }
            // Success closes the dialog; failure keeps it open and shows errMsg, if present, as a
            // long toast.
            if (result.successFul) {
                dismiss()
            } else {
                result.errMsg?.let { ToastFactory.makeToast(activity, it, 1).show() }
            }
        }
    }

}

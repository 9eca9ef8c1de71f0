/*
 * Shows a bottom sheet of room-level super-admin actions as icon-and-label cells in a grid. The
 * adapter's list holds the option codes, and convert maps each code to a drawable and a string.
 * initViews binds that adapter to the recycler view and sends item clicks to
 * SuperAdminOptionClickListener, which receives this dialog instance. The room id comes in through
 * the "room_id" argument.
 */
package club.dratenia.mgvoice.m_room.room.super_admin

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import chat.list.ItemClickSupport
import qsbk.app.chat.common.support.recyclerview.RecyclerViewWrapper
import app.roomdialog.SuperAdminOptionClickListener

class SuperAdminOptionDialog : BaseDialogFragment() {

    /**
     * Each value selects an icon and a label in convert. The list holds 0 to 4 and 6, so the 5
     * branch renders only if that value is added.
     */
    val adapter = OptionAdapter(arrayListOf(0, 1, 2, 3, 4, 6))
    /**
     * Set in onCreate from the "room_id" argument. It stays null when no arguments were set or the
     * key is absent.
     */
    var roomId: String? = null


    override fun getLayoutId(): Int = R.layout.room_super_admin_option

    /**
     * Only the height is overridden here, to wrap the grid, so the width is whatever the base
     * class supplies.
     */
    override fun getHeightLayout(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getString returns null for a missing key, so roomId can still be null after this line.
        arguments?.let { roomId = it.getString("room_id") }
    }

    override fun initViews(view: View?) {
        val list = view?.findViewById<RecyclerViewWrapper>(R.id.super_admin_list)
        // Five spans a row; the sixth option starts a second row.
        list?.layoutManager = GridLayoutManager(context, 5)
        list?.adapter = adapter

        // The click handling lives in SuperAdminOptionClickListener, which is built with this
        // dialog so it can reach the dialog's state.
        ItemClickSupport.attach(list).onItemClickListener = SuperAdminOptionClickListener(this)
    }

    /**
     * This is an inner class so convert can call the fragment's getString. Items are typed Any, so
     * each when branch compares against a boxed Int code. A non-Int item, or a code with no
     * branch, sets neither image nor text on that cell.
     */
    inner class OptionAdapter(list: ArrayList<Any>?) :
        BaseTorririxQuickAdapter<Any, BaseViewHolder>(R.layout.layout_image_text, list) {
        /**
         * Every branch sets the same two views, R.id.image and R.id.text. Only the resources
         * chosen differ from one code to the next.
         */
        override fun convert(helper: BaseViewHolder, item: Any?) {
            when (item) {
                0 -> {
                    helper.setText(R.id.text, getString(R.string.warn))
                        .setImageResource(R.id.image, R.drawable.ic_super_admin_warn)
                }
                1 -> {
                    helper.setText(R.id.text, getString(R.string.ban))
                        .setImageResource(R.id.image, R.drawable.ic_super_admin_ban)
                }
                2 -> {
                    helper.setImageResource(
                        R.id.image,
                        R.drawable.ic_super_admin_delete_room_name
                    )
                    helper.setText(R.id.text, getString(R.string.delete_room_name))
                }
                3 -> {
                    helper.setImageResource(R.id.image, R.drawable.ic_super_admin_delete_cover)
                    helper.setText(R.id.text, getString(R.string.delete_cover_image))
                }
                4 -> {
                    helper.setImageResource(
                        R.id.image,
                        R.drawable.ic_super_admin_delete_announcement
                    )
                    helper.setText(R.id.text, getString(R.string.delete_announcement))
                }
                5 -> {
                    helper.setImageResource(R.id.image, R.drawable.ic_super_admin_delete_greet)
                    helper.setText(R.id.text, getString(R.string.delete_room_say_hi))
                }
                6 -> {
                    helper.setImageResource(R.id.image, R.drawable.ic_super_admin_limit_edit)
                    helper.setText(R.id.text, getString(R.string.limit_room_edit_profile))
                }
            }
        }

    }

}

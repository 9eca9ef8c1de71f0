/*
 * Like ActivityClickHandler, serves two callback interfaces by casting target. As a Predicate it
 * must hold a DownloadTaskCheck, and it filters download tasks in downloadExpression. As an item
 * click listener it must hold a RoomThemeSelectActivity.
 */
package app.expression

import android.view.View
import club.dratenia.mgvoice.m_room.room.settings.RoomThemeConfirmDialog
import club.dratenia.mgvoice.m_room.room.settings.RoomThemeSelectActivity
import club.dratenia.mgvoice.m_room.room.settings.ThemeSelectClickListener
import club.dratenia.mgvoice.m_room.room.settings.DialogActionClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.liulishuo.okdownload.DownloadTask

class ThemeSelectClickHandler(
    val target: Any
) : io.reactivex.functions.Predicate<Any>,
    BaseQuickAdapter.OnItemClickListener {
    override fun test(p0: Any): Boolean {
        return (target as DownloadTaskCheck).invoke(p0 as DownloadTask)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, i1: Int) {
        val act = target as RoomThemeSelectActivity
        val dialog = RoomThemeConfirmDialog()
        // The clicked position goes to the ok listener; the click itself only builds and shows the
        // confirm dialog.
        dialog.okListener = ThemeSelectClickListener(act, i1)
        dialog.cancelListener = DialogActionClickListener(dialog, 0)
        dialog.show(act)
    }
}

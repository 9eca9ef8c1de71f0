/*
 * Acts as one object for four unrelated callback interfaces. Each method casts target to the one
 * type it needs, so an instance works only through the interface that matches what it was built
 * with. downloadExpression builds one around a DownloadTaskPredicate and uses it as an RxJava
 * Predicate. The other methods wire an image picker's album loader after a permission result,
 * refresh a tag list, and return a picked country.
 */
package app.expression

import android.content.Intent
import android.os.Parcelable
import android.view.View
import app.gallery.AlbumLoaderCallbacks
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.core.media.imagepicker.ui.CursorLoadCallback
import club.dratenia.mgvoice.core.media.imagepicker.ui.FinishOnClickListener
import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagesPickerActivity
import club.dratenia.mgvoice.core.model.CountryCode
import club.dratenia.mgvoice.m_room.recommend.MoreCountryListActivity
import club.dratenia.mgvoice.m_room.room.settings.RoomTagSelectActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.liulishuo.okdownload.DownloadTask
import permission.PermissionDialog
import java.lang.ref.WeakReference

class ActivityClickHandler(
    val target: Any
) : io.reactivex.functions.Predicate<Any>, RefreshRecyclerView.OnRefreshListener,
    BaseQuickAdapter.OnItemClickListener, androidx.activity.result.ActivityResultCallback<Map<*, *>> {
    /**
     * The result map is not read; the activity's own checkPermission decides which branch runs.
     */
    override fun onActivityResult(result: Map<*, *>) {
        val act = target as ImagesPickerActivity
        if (act.checkPermission()) {
            val folderLoader: AlbumLoaderCallbacks = act.folderLoader
            val callback = CursorLoadCallback(act, true)
            // All three folderLoader fields are set before initLoader because LoaderManager may
            // create the loader and call back into folderLoader during that call.
            folderLoader.contextRef = WeakReference(act)
            val loaderManager = androidx.loader.app.LoaderManager.getInstance(act)
            folderLoader.loader = loaderManager
            folderLoader.callback = callback
            loaderManager.initLoader(AlbumLoaderCallbacks.classNameHash, null, folderLoader)
        } else if (!act.isFinishing) {
            // A finishing activity gets no dialog; otherwise the dialog's listener is a
            // FinishOnClickListener built on the same activity.
            PermissionDialog.showPermissionDialog(
                act,
                listOf<String>("android.permission.READ_EXTERNAL_STORAGE"),
                FinishOnClickListener(act)
            )

        }
    }

    override fun onRefresh() {
        val act = target as RoomTagSelectActivity
        act.tagPresenter.refresh()
    }


    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int,
    ) {
        val act = target as MoreCountryListActivity
        val countryCode = adapter.data[position]
        // A non-CountryCode item still finishes the activity below, but without setting any
        // result.
        if (countryCode is CountryCode) {
            val intent = Intent()
            intent.putExtra("country", countryCode as Parcelable)
            act.setResult(android.app.Activity.RESULT_OK, intent)
        }

        act.finish()
    }

    override fun test(p0: Any): Boolean {
        return (target as DownloadTaskPredicate).invoke(p0 as DownloadTask)
    }


}

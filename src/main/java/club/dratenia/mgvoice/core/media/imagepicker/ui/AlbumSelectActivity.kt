/*
 * Lists the device's image folders and returns the tapped one to the caller. initViews2 sets up
 * the title bar, the RecyclerView with FolderAdapter and click support, then starts a loader whose
 * rows fill the adapter. onItemClick reads the folder from the tapped view holder and finishes
 * with result code 100.
 */
package club.dratenia.mgvoice.core.media.imagepicker.ui

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.gallery.AlbumLoaderCallbacks

import app.common.BaseActivity

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.TitleBar

import chat.list.ItemClickSupport as OnItemClickSupport

import java.lang.ref.WeakReference

class AlbumSelectActivity : BaseActivity(), OnItemClickSupport.OnItemClickListener {
    var folderAdapter: FolderAdapter? = null
    val folderLoader = AlbumLoaderCallbacks()


    override fun onItemClick(recyclerView: RecyclerView?, position: Int) {
        // Returns null for a position that is not laid out; the type check then ignores the tap.
        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(position)
        if (viewHolder is FolderAdapter.FolderViewHolder) {
            val folderInfo = viewHolder.folderInfo
            val intent = Intent()
            intent.putExtra("folder_info_id", folderInfo?.id)
            intent.putExtra("folder_info_count", folderInfo?.count)
            intent.putExtra("folder_info_name", folderInfo?.name)
            intent.putExtra("folder_info_path", folderInfo?.uri?.toString())
            // Result code 100 carries the folder. Leaving through the cancel text finishes without
            // setResult, so the caller gets the default result.
            setResult(100,intent)
            finish()
        }
    }

    override fun getLayoutId2() = R.layout.activity_album_select

    override fun initViews2() {
        val rvFolder = findViewById<RecyclerView>(R.id.rv_album)
        val titleBar = findViewById<TitleBar>(R.id.title_bar_album)!!
        titleBar.startImageView?.visibility = View.GONE
        titleBar.startTextView?.visibility = View.GONE

        titleBar.setTitle(getString(R.string.select_album))
        titleBar.setEndText(getString(R.string.common_cancel)){
            finish()
        }

        rvFolder?.layoutManager = LinearLayoutManager(this)

        folderAdapter = FolderAdapter()
        rvFolder?.adapter = folderAdapter

        val itemClickSupport = OnItemClickSupport.attach(rvFolder)
        itemClickSupport.onItemClickListener = this

        val loaderCallbacks = app.imagepicker.AlbumLoaderCallbacks(this)

        // 加载文件夹
        with(folderLoader) {
            contextRef = WeakReference(this@AlbumSelectActivity)
            loader = androidx.loader.app.LoaderManager.getInstance(this@AlbumSelectActivity)
            callback = loaderCallbacks
            // folderLoader holds the activity only through a WeakReference. It is passed to
            // initLoader as its own callbacks, with loaderCallbacks set as its callback, under the
            // id AlbumLoaderCallbacks.classNameHash.
            loader?.initLoader(AlbumLoaderCallbacks.classNameHash, null, folderLoader)
        }
    }

    companion object {
        const val DEFAULT_RESULT = 0
    }
}

/*
 * Binds album-folder rows from a cursor into list items that hold a cover image and a
 * name-and-count label. Each bound holder keeps its AlbumInfo, which AlbumSelectActivity reads
 * back when the item is tapped.
 */
package club.dratenia.mgvoice.core.media.imagepicker.ui

import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.gallery.AlbumInfo

import club.dratenia.mgvoice.R

import com.facebook.drawee.view.SimpleDraweeView

import app.cursor.CursorAdapter

import app.imagepicker.LoadImageTask

/**
 * 文件夹列表适配器
 */
class FolderAdapter : CursorAdapter<RecyclerView.ViewHolder>() {

    /**
     * Every row uses the single view type 0.
     */
    override fun getCursorViewType(position: Int, cursor: Cursor): Int {
        return 0
    }

    override fun bindCursorViewHolder(viewHolder: RecyclerView.ViewHolder, cursor: Cursor) {
        val holder = viewHolder as FolderViewHolder
        val folderInfo = AlbumInfo.fromCursor(cursor)
        // A folder named Camera with 12 images shows as "Camera\t(12)", with a tab before the
        // count.
        holder.name.text = "${folderInfo.name}\t(${folderInfo.count})"
        val image = holder.image
        // The cover load is posted to the image view, so it runs on the main thread after the
        // current binding finishes.
        image.post(LoadImageTask(image, folderInfo.uri.toString()))
        holder.folderInfo = folderInfo
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image_folder, parent, false)
        val holder = FolderViewHolder(view)
        holder.image = view.findViewById<View>(R.id.image_folder_image) as SimpleDraweeView
        holder.name = view.findViewById<View>(R.id.image_folder_name) as TextView
        val enterView = view.findViewById<View>(R.id.iv_folder_enter) as ImageView
        return holder
    }

    inner class FolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var image: SimpleDraweeView
        lateinit var name: TextView
        var folderInfo: AlbumInfo? = null
    }
}

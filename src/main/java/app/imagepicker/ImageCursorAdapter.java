/*
 * Binds one cursor row to a holder built by ImageItemHolder. It reads an ImageInfo from the row,
 * stores it on the holder's binder and calls the binder's bind.
 */
package app.imagepicker;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import app.cursor.CursorAdapter;

import club.dratenia.mgvoice.core.media.ImageInfo;

public abstract class ImageCursorAdapter<T> extends CursorAdapter {
    
    @Override
    public final void bindCursorViewHolder(RecyclerView.ViewHolder viewHolder, Cursor cursor) {
        ImageItemHolder.ImageItemViewHolder holder = (ImageItemHolder.ImageItemViewHolder) viewHolder;
        cursor.getPosition();
        ImageInfo valueOf = ImageInfo.valueOf(cursor);
        // A row that yields no ImageInfo becomes an empty one whose url is "", so bind here never
        // receives null.
        if (valueOf == null) {
            valueOf = new ImageInfo();
            valueOf.url = "";
        }
        ImageInfo imageInfo2 = valueOf;
        ImageItemBinder<T> imageItemBinder = holder.binder;
        // A holder without a binder is left unbound.
        if (imageItemBinder != null) {
            if (imageItemBinder.imageInfo != imageInfo2) {
                imageItemBinder.imageInfo = imageInfo2;
            }
            imageItemBinder.bind(imageInfo2);
        }
    }
}

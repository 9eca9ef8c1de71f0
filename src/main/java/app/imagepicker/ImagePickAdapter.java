/*
 * Backs the image pick grid from a cursor of images. In modes 13 to 16 it puts a camera cell at
 * position 0 and shifts every cursor row down by one. In those modes counts, ids, view types and
 * binding all turn an adapter position into a cursor row by subtracting one. View type 100 builds
 * a TakePhotoHolder and every other type builds an ImageSelectHolder; both get the
 * ImagePickCallback.
 */
package app.imagepicker;

import android.content.Context;
import android.database.Cursor;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.core.media.ImageInfo;
import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagePickFragment;

import app.imagepicker.ui.ImageSelectHolder;
import app.imagepicker.ui.TakePhotoHolder;

import java.util.ArrayList;

public final class ImagePickAdapter extends ImageCursorAdapter {
    /**
     * Holds every ImageInfo met while resolving view types, plus cameraInfo for the camera cell.
     * Each is added only if contains does not already find it.
     */
    public final ArrayList<ImageInfo> images = new ArrayList<>();
    /**
     * Only used as the camera cell's entry in images.
     */
    public final ImageInfo cameraInfo = new ImageInfo();
    /**
     * Picker mode; values 13, 14, 15 and 16 add the camera cell.
     */
    public final int mode;
    /**
     * Handed to each ImageSelectHolder as playAnimation.
     */
    public final boolean multiSelect;
    public final ImagePickCallback listener;

    public ImagePickAdapter(Context context, ImagePickCallback imagePickCallback, int mode, boolean multiSelect) {
        this.mode = mode;
        this.multiSelect = multiSelect;
        this.listener = imagePickCallback;
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * True only in modes 13 to 16, the modes that have a camera cell at position 0.
     */
    public final boolean hasSpecialItem() {
        int mode2 = this.mode;
        return mode2 == 13 || mode2 == 14 || mode2 == 15 || mode2 == 16;
    }

    /**
     * Position 0 in a camera mode binds nothing, so the TakePhotoHolder keeps its state from
     * creation. Other positions move the inherited cursor to the matching row, build an ImageInfo
     * from it and pass it to the holder's binder.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageItemHolder.ImageItemViewHolder holder = (ImageItemHolder.ImageItemViewHolder) viewHolder;
        // A null cursor also leaves the holder unbound.
        if ((!hasSpecialItem() || i != 0) && cursor != null) {
            if (!dataValid) {
                throw new IllegalStateException("this should only be called when the cursor is valid");
            }
            if (hasSpecialItem()) {
                // Example: with the camera cell, adapter position 5 reads cursor row 4.
                i--;
            }
            if (!cursor.moveToPosition(i)) {
                throw new IllegalStateException("couldn't move cursor to position " + i);
            }
            Cursor current = cursor;
            current.getPosition();
            ImageInfo valueOf = ImageInfo.valueOf(current);
            // A row that yields no ImageInfo still binds, as an empty info whose url is "".
            if (valueOf == null) {
                valueOf = new ImageInfo();
                valueOf.url = "";
            }
            ImageInfo imageInfo2 = valueOf;
            ImageItemBinder imageItemBinder = holder.binder;
            if (imageItemBinder != null) {
                if (imageItemBinder.imageInfo != imageInfo2) {
                    imageItemBinder.imageInfo = imageInfo2;
                }
                imageItemBinder.bind(imageInfo2);
            }
        }
    }

    /**
     * Expects the cursor to be on the row already, as getItemViewType arranges. Returns 100 for
     * the camera cell, 0 for an info whose id is Integer.MIN_VALUE and 1 otherwise;
     * onCreateViewHolder only tells 100 apart from the rest. As a side effect it records the info
     * in images.
     */
    @Override
    public final int getCursorViewType(int i, Cursor cursor) {
        if (i != 0 || !hasSpecialItem()) {
            ImageInfo valueOf = ImageInfo.valueOf(cursor);
            if (valueOf == null) {
                valueOf = new ImageInfo();
                valueOf.url = "";
            }
            ImageInfo imageInfo2 = valueOf;
            if (!this.images.contains(imageInfo2)) {
                this.images.add(imageInfo2);
            }
            return imageInfo2.id == Integer.MIN_VALUE ? 0 : 1;
        }
        if (!this.images.contains(this.cameraInfo)) {
            this.images.add(this.cameraInfo);
        }
        return 100;
    }

    /**
     * Example: a cursor of 20 images gives 21 items in a camera mode.
     */
    @Override
    public final int getItemCount() {
        return hasSpecialItem() ? super.getItemCount() + 1 : super.getItemCount();
    }

    /**
     * The camera cell takes id 0, and every later position takes the id of the cursor row one
     * earlier.
     */
    @Override
    public final long getItemId(int i) {
        if (!hasSpecialItem()) {
            return super.getItemId(i);
        }
        if (i == 0) {
            return 0;
        }
        return super.getItemId(i - 1);
    }

    /**
     * The camera cell skips the cursor. Otherwise the cursor is moved to the shifted row and the
     * unshifted i is passed on; getCursorViewType treats it as the camera cell only when a camera
     * mode is on and i is 0.
     */
    @Override
    public final int getItemViewType(int i) {
        if (hasSpecialItem() && i == 0) {
            return getCursorViewType(i, cursor);
        }
        int position = hasSpecialItem() ? i - 1 : i;
        Cursor current = cursor;
        // A null cursor skips the move.
        if (current != null && !current.moveToPosition(position)) {
            throw new IllegalStateException("Could not move cursor to position " + i + " when trying to get item view type.");
        }
        return getCursorViewType(i, cursor);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ImagePickCallback listener = this.listener;
        ImageItemHolder imageItemHolder;
        if (i == 100) {
            TakePhotoHolder takePhotoHolder = new TakePhotoHolder(viewGroup);
            imageItemHolder = takePhotoHolder;
            takePhotoHolder.picker = listener;
        } else {
            ImageSelectHolder imageSelectHolder = new ImageSelectHolder(viewGroup);
            imageItemHolder = imageSelectHolder;
            imageSelectHolder.picker = listener;
            imageSelectHolder.playAnimation = this.multiSelect;
            DisplayMetrics displayMetrics = viewGroup.getResources().getDisplayMetrics();
            // Four columns across the screen width after subtracting 10 dp twice. Example: 1080 px
            // at density 3 gives (1080 - 60) / 4 = 255 px.
            imageSelectHolder.imageSize = (int) ((((float) displayMetrics.widthPixels) - (displayMetrics.density * 10.0f * 2.0f)) / 4.0f);
            // inflate and attach the item view again once the item size is set
            imageSelectHolder.initView(imageItemHolder.itemView = imageSelectHolder.createView(viewGroup));
            // A new view holder is built for the new view, linked both ways and tagged, as the
            // ImageItemHolder constructor did for the first view.
            ImageItemHolder.ImageItemViewHolder itemViewHolder = new ImageItemHolder.ImageItemViewHolder<>(imageItemHolder.itemView);
            itemViewHolder.binder = imageItemHolder;
            imageItemHolder.viewHolder = itemViewHolder;
            imageItemHolder.itemView.setTag(imageItemHolder);
        }
        return imageItemHolder.viewHolder;
    }
}

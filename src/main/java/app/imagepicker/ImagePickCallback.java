/*
 * Link from the pick grid's holders back to the picker. Through it they report taps, camera and
 * preview requests, and ask about selection state, selection order and limits.
 */
package app.imagepicker;

import club.dratenia.mgvoice.core.media.ImageInfo;

import app.gallery.AlbumInfo;

public interface ImagePickCallback {
    void bindImage(AlbumInfo albumInfo, ImageInfo imageInfo);

    int getMaxCount();

    int getSelectedIndex(ImageInfo imageInfo);

    boolean isImageSelected(ImageInfo imageInfo);

    boolean isMultiSelect();

    void onCameraClick();

    void onImagePreview(ImageInfo imageInfo);

    void onImageSelected(ImageInfo imageInfo);

    void onImageUnselected(ImageInfo imageInfo);
}

/*
 * A camera tile in the image picker that binds no data and forwards each tap on its view to the
 * picker's onCameraClick.
 */
package app.imagepicker.ui;

import android.view.View;
import android.view.ViewGroup;

import app.imagepicker.ImageItemHolder;
import app.imagepicker.ImagePickCallback;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.media.ImageInfo;

public final class TakePhotoHolder extends ImageItemHolder<ImageInfo> {
    public ImagePickCallback picker;


    @Override
    public final int getLayoutId() {
        return R.layout.view_image_select_take_photo;
    }


    @Override
    public final void bind(ImageInfo item) {

    }


    @Override
    public final void initView(View itemView) {
        itemView.setOnClickListener(v -> {
            // The picker is read when the tap happens, so it may be assigned after initView; taps
            // while it is null do nothing.
            final ImagePickCallback picker =  this.picker;
            if(picker!=null){
                picker.onCameraClick();
            }
        });
    }

    public TakePhotoHolder(ViewGroup parent) {
        super(parent);
    }
}

/*
 * Handles a tap on a picker item's check view. It ignores the tap when the holder has no picker,
 * no image info or an empty url, and unselects an item that is already selected. For an unselected
 * item it shows a toast if the picker reports multi-select, and selects the item otherwise.
 */
package app.imagepicker.ui;

import android.view.View;

import app.image.StringFormatter;
import app.toast.ToastHelper;

import club.dratenia.mgvoice.R;

public final class CheckClickListener implements View.OnClickListener {

    public final ImageSelectHolder holder;
    public final View view;

    public CheckClickListener(ImageSelectHolder holder , View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The holder's fields are read at click time, so a recycled holder acts on whatever item
        // it was last bound to.
        if(holder.picker ==null || holder.imageInfo == null
                || !StringFormatter.isNotEmpty(holder.imageInfo.url)){
            return ;
        }

        if(holder.picker.isImageSelected(holder.imageInfo)){
            holder.picker.onImageUnselected(holder.imageInfo);
        }else if(holder.picker.isMultiSelect()){
            ToastHelper.makeTextToast(view.getContext() , view.getResources().getString(R.string.image_max_select_count_is)).show();
        }else{
            holder.picker.onImageSelected(holder.imageInfo);
        }
    }
}

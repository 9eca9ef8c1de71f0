/*
 * Grid cell, square through its parent class, whose setData starts loading an image's URL into the
 * thumbnail view through the image pipeline; the constructor leaves both view fields unassigned.
 */
package club.dratenia.mgvoice.core.media.imagepicker.ui.widget;

import android.content.Context;

import club.dratenia.mgvoice.core.media.ImageInfo;

import app.binding2.ImagePipelineInitializer;

public class ItemCheckView extends SquareFrameLayout{

    public TypeImageView thumbnail;
    public CheckView checkView;

    public ItemCheckView(Context context) {
        super(context);
    }

    public void setData(ImageInfo imageInfo){
        ImagePipelineInitializer.createViewUrlRequest(thumbnail, imageInfo.getImageUrl())
                .load();
    }
}

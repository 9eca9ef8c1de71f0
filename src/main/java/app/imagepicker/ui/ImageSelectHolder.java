/*
 * Binds one image cell of the picker grid. createView builds an ItemCheckView and caches its
 * thumbnail and check view, and initView wires the click listeners. bind then shows the selection
 * state and loads the thumbnail through Fresco. The picker callback in the public field drives
 * both the check badge (max count, selected index) and the tap handling in CheckClickListener. The
 * view passed to initView must come from createView, since it is cast and its cached children are
 * used.
 */
package app.imagepicker.ui;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.chat.ui.NotificationTipClickListener;
import app.image.StringFormatter;
import app.imagepicker.ImageItemHolder;
import app.imagepicker.ImagePickCallback;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.media.ImageInfo;
import club.dratenia.mgvoice.core.media.imagepicker.ui.widget.ItemCheckView;
import club.dratenia.mgvoice.core.media.imagepicker.ui.widget.TypeImageView;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.facebook.drawee.backends.pipeline.Fresco;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;

import format.MediaFormat;

public final class ImageSelectHolder extends ImageItemHolder<ImageInfo> {
    public ItemCheckView itemView2;


    /**
     * Source of the selection state and max count; while it is null, bind does nothing and taps on
     * the check view are ignored.
     */
    public ImagePickCallback picker ;
    /**
     * Edge length, in pixels, of the square the decoded thumbnail is resized to.
     */
    public int imageSize;
    /**
     * When true, animated images auto-play and decodeAllFrames is turned off; when false, the
     * reverse.
     */
    public boolean playAnimation;


    @Override
    public final int getLayoutId() {
        return R.layout.view_image_select;
    }

    @Override
    public final View createView(ViewGroup parent) {
        ItemCheckView root = new ItemCheckView(parent.getContext());
        // Inflating with attachToRoot true puts the layout's children inside the ItemCheckView, so
        // the two lookups below find them.
        LayoutInflater.from(root.getContext()).inflate(R.layout.view_image_select , root , true);
        root.thumbnail = root.findViewById(R.id.image);
        root.checkView = root.findViewById(R.id.check_view);
        return root;
    }


    @Override
    public final void bind(ImageInfo item) {
        final ImagePickCallback picker = this.picker;
        if(picker == null){
            return ;
        }


        final ItemCheckView itemView2 = this.itemView2;
        // With a max count of 1 the check view is hidden; any other value, including 0 or less,
        // shows it.
        if (picker.getMaxCount() != 1) {
            itemView2.checkView.setVisibility( View.VISIBLE);
        } else {
            itemView2.checkView.setVisibility( View.GONE);
        }

        // Countable mode shows a number instead of a plain checked state; a max count of 0 or less
        // is not countable.
        boolean countable = picker.getMaxCount() > 1;
        this.itemView2.checkView.setCountable(countable);


        if (countable) {
            // a non-positive index means the item is not selected
            int index = picker.getSelectedIndex(item)  + 1;
            this.itemView2.checkView.setCheckedNum(index > 0 ? index : Integer.MIN_VALUE);
        } else {
            this.itemView2.checkView.setChecked(picker.isImageSelected(item));
        }

        /**
         * 加载图片
         */

        TypeImageView thumbnail = this.itemView2.thumbnail;
        //获取url
        String imageUrl = item.getImageUrl();
        MediaFormat mediaFormat  = item.mediaFormat;
        boolean playAnimation      = this.playAnimation;

        // An empty url returns before a new controller is set, so a recycled thumbnail keeps its
        // previous image.
        if (StringFormatter.isEmpty(imageUrl)) {
            return;
        }
        final Uri uri = Uri.parse(imageUrl);
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        builder.setResizeOptions(ResizeOptions.forDimensions(this.imageSize , this.imageSize));

        ImageDecodeOptionsBuilder decodeOptions = new ImageDecodeOptionsBuilder();
        decodeOptions.setDecodeAllFrames(!playAnimation);
        builder.setImageDecodeOptions(new ImageDecodeOptions(decodeOptions));
        ImageRequest request = builder.build();

        PipelineDraweeControllerBuilder ab = Fresco.newDraweeControllerBuilder();
        // Handing over the old controller lets Fresco reuse it instead of building a fresh one on
        // each bind.
        ab.setOldController(thumbnail.getController());
        ab.setImageRequest(request);
        ab.setAutoPlayAnimations(playAnimation);
        thumbnail.setController(ab.build());


        // every media format currently shows no type badge
        switch (mediaFormat) {
            default:
                thumbnail.setTypeImageResouce(0);
                break;
        }

    }


    @Override
    public final void initView(View itemView) {
        // bind reads itemView2 and its children, so this must run before the first bind.
        this.itemView2 = (ItemCheckView) itemView;
        this.itemView2.checkView.setOnClickListener(new CheckClickListener(this , itemView));
        this.itemView2.setOnClickListener(new NotificationTipClickListener(this , 1));
    }

    public ImageSelectHolder(ViewGroup parent) {
        super(parent);
    }
}

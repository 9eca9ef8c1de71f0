/*
 * Base for views that show one ImageInfo. A subclass names its layout, finds its child views in
 * initView and fills them in bind; imageInfo holds the info last bound.
 */
package app.imagepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import club.dratenia.mgvoice.core.media.ImageInfo;

public abstract class ImageItemBinder<T> {
    public ImageInfo imageInfo;
    public View itemView;

    public abstract void bind(ImageInfo imafeInfo);

    public abstract int getLayoutId();

    public abstract void initView(View view);

    /**
     * attachToRoot is false: the parent's layout params apply, but RecyclerView attaches the view
     * itself.
     */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }
}

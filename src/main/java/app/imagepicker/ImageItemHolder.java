/*
 * Builds an item view at construction and pairs it with a RecyclerView view holder. The view is
 * inflated and initialised, wrapped in an ImageItemViewHolder whose binder points back here, and
 * tagged with this object. createView and initView run inside this constructor, so any field a
 * subclass sets in its own constructor is not yet assigned when they run.
 */
package app.imagepicker;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageItemHolder<T> extends ImageItemBinder<T> {
    public ImageItemViewHolder<? extends ImageItemHolder, T> viewHolder;

    public ImageItemHolder(ViewGroup parent) {
        View memberView = createView(parent);
        this.itemView = memberView;
        initView(memberView);
        ImageItemViewHolder<ImageItemHolder, T> imageItemViewHolder = new ImageItemViewHolder<>(this.itemView);
        imageItemViewHolder.binder = this;
        this.viewHolder = imageItemViewHolder;
        this.itemView.setTag(this);
    }

    public static final class ImageItemViewHolder<N extends ImageItemHolder, T> extends RecyclerView.ViewHolder {
        public ImageItemHolder binder;

        public ImageItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}

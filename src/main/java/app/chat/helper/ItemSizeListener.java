/*
 * Image-size callback that posts an ItemWidthRunnable to the holder's item view. The item is then
 * resized with the reported width and height from the view's message queue rather than inside the
 * callback.
 */
package app.chat.helper;

import com.chad.library.adapter.base.BaseViewHolder;

import app.imageload.ImageListener;

public final class ItemSizeListener implements ImageListener {
    public final BaseViewHolder holder;

    public ItemSizeListener(BaseViewHolder baseViewHolder) {
        this.holder = baseViewHolder;
    }

    @Override // app.imageload.ImageListener
    public final void onSizeReady(int width, int height) {
        BaseViewHolder baseViewHolder = this.holder;
        baseViewHolder.itemView.post(new ItemWidthRunnable(width, height, baseViewHolder));
    }
}

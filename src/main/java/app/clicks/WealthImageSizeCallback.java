/*
 * Receives an image's loaded size and posts a WealthImageWidthTask holding the same view and
 * adapter, so the width is worked out on the view's UI thread rather than inside the size
 * callback.
 */
package app.clicks;

import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.m_userhome.wealth.WealthAdapter;

import app.imageload.ImageListener;

public final class WealthImageSizeCallback implements ImageListener {
    public final BaseImageView view;
    public final WealthAdapter adapter;

    public WealthImageSizeCallback(BaseImageView view, WealthAdapter adapter) {
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public final void onSizeReady(int width, int height) {
        BaseImageView view = this.view;
        WealthAdapter adapter = this.adapter;
        view.post(new WealthImageWidthTask(width, height, view, adapter));
    }
}

/*
 * Contract between the preview image loader and the view that shows goods previews. The loader
 * gets resources through it to build drawables, and pushes either the placeholder or the goods
 * with their nine-patch back through these calls.
 */
package app.chat.helper;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import club.dratenia.mgvoice.core.model.StoreGoodsPreview;

import ninepatch.RecyclableNinePatchDrawable;

public interface GoodsPreviewView {
    Resources getRes();
    void setBubble(StoreGoodsPreview storeGoodsPreview);
    void setDefaultBg(Drawable drawable);
    void setPlaceholder(Drawable drawable);
    void showPreview(StoreGoodsPreview storeGoodsPreview, RecyclableNinePatchDrawable recyclableNinePatchDrawable);
}

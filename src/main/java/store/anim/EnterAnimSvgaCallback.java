/*
 * Feeds an SVGA playback in an EnterAnimLayout. It makes the SVGA view visible once the source is
 * parsed, and it supplies dynamic content built from the store goods, a bitmap and
 * UserCenterManager.getName().
 */
package store.anim;

import android.graphics.Bitmap;
import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.model.StoreGoodsDetail;
import club.dratenia.mgvoice.core.widget.svga.CommonSVGAView;
import club.dratenia.mgvoice.store.widget.EnterAnimLayout;

import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAVideoEntity;

public final class EnterAnimSvgaCallback implements CommonSVGAView.Listener {
    public final EnterAnimLayout layout;
    public final StoreGoodsDetail goods;
    public final Bitmap bitmap;

    public EnterAnimSvgaCallback(EnterAnimLayout layout, StoreGoodsDetail goods, Bitmap bitmap) {
        this.layout = layout;
        this.goods = goods;
        this.bitmap = bitmap;
    }

    @Override
    public final void onParsed(SVGAVideoEntity source) {
        layout.svgaView.setVisibility(View.VISIBLE);
    }

    @Override
    public final SVGADynamicEntity createDrawer(SVGAVideoEntity source) {
        // Builds new content through layout.svgaHelper.buildGiftEffect on each call, using the
        // fields captured at construction.
        return layout.svgaHelper.buildGiftEffect(goods, bitmap, UserCenterManager.getName());
    }

    @Override
    public final boolean interceptPlay(SVGAVideoEntity source) {
        // Returns false for every source without looking at it.
        return false;
    }

    /**
     * Errors and finish are ignored; onParsed is the only callback here that changes the layout.
     */
    @Override
    public final void onError(Throwable throwable) {

    }

    @Override
    public final void onFinished() {

    }
}

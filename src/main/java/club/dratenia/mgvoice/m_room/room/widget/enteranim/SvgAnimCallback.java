/*
 * SVGA listener for a ComingEnterEffectAnimLayout's entry effect. When asked for a drawer, it
 * builds a dynamic entity from the goods, the avatar bitmap and the user's name through the
 * layout's enter anim config; it never intercepts playback. Finish and error do the same work:
 * stop the SVGA view, hide it, then call the layout's FirstEnterCallback if it has one. That way
 * the entry sequence moves on even when the effect fails.
 */
package club.dratenia.mgvoice.m_room.room.widget.enteranim;

import android.graphics.Bitmap;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.StoreGoodsDetail;
import club.dratenia.mgvoice.core.widget.svga.CommonSVGAView;

import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.chat.view.UiUtilsKt;

public final class SvgAnimCallback implements CommonSVGAView.Listener {
    public final ComingEnterEffectAnimLayout layout;

    public final StoreGoodsDetail goods;

    public final Bitmap avatar;

    public final User user;

    public SvgAnimCallback(ComingEnterEffectAnimLayout layout,
                    StoreGoodsDetail goods, Bitmap avatar, User
                            user) {
        this.layout = layout;
        this.goods = goods;
        this.avatar = avatar;
        this.user = user;
    }

    @Override
    public void onParsed(SVGAVideoEntity source) {
    }

    @Override
    public SVGADynamicEntity createDrawer(SVGAVideoEntity source) {
        // A null user name becomes an empty string before it is passed to buildGiftEffect.
        String username = user.name != null ? user.name : "";
        return layout.getEnterAnimConfig().buildGiftEffect(goods, avatar, username);
    }

    @Override
    public boolean interceptPlay(SVGAVideoEntity source) {
        return false;
    }

    @Override
    public void onFinished() {
        CommonSVGAView svgaView = layout.getSvgaView();
        // Playback is stopped and the view hidden before the callback runs, so the next step
        // starts with the effect view already cleared.
        svgaView.stopPlayback();
        UiUtilsKt.setInvisible(svgaView);
        // With no callback set, the effect just ends, and the effect readiness flag is not set
        // from here.
        FirstEnterCallback cb = layout.getEnterCallback();
        if (cb != null)
            cb.onComplete();
    }

    @Override
    public void onError(Throwable th) {
        // The error path does exactly what onFinished does, so a failed effect still counts as
        // complete for the entry sequence.
        CommonSVGAView svgaView = layout.getSvgaView();
        svgaView.stopPlayback();
        UiUtilsKt.setInvisible(svgaView);
        FirstEnterCallback cb = layout.getEnterCallback();
        if (cb != null)
            cb.onComplete();
    }
}

/*
 * A Kotlin no-argument callback that hides the panel's discount image view when invoked.
 */
package app.gift.panel3;

import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.m_message.gift.panel_v2.IMGiftPanelV2;

import app.chat.view.UiUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GiftPanelImageReleaser implements Function0 {
    public final IMGiftPanelV2 panel;

    public GiftPanelImageReleaser(IMGiftPanelV2 iMGiftPanelV2) {
        this.panel = iMGiftPanelV2;
    }

    @Override
    public final Object invoke() {
        BaseImageView baseImageView = this.panel.discountView;
        if (baseImageView != null) {
            UiUtilsKt.setGone(baseImageView);
        }
        // `Unit.INSTANCE` is returned because Kotlin callers expect a `Unit`-typed `Function0`
        // result. A missing discount view still returns it.
        return Unit.INSTANCE;
    }
}

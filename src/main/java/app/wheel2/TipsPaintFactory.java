/*
 * Builds a filled, anti-aliased text paint for a refuel tips view. Its color and number text size
 * are taken from that view when invoke runs.
 */
package app.wheel2;

import android.graphics.Paint;

import app.image.DpConverter;

import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.RefuelTipsView;

import kotlin.jvm.functions.Function0;

public final class TipsPaintFactory implements Function0 {
    public final RefuelTipsView tips;

    public TipsPaintFactory(RefuelTipsView tipsView) {
        this.tips = tipsView;
    }

    @Override
    public final Object invoke() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        RefuelTipsView tips = this.tips;
        paint.setColor(tips.textColor);
        // The view's number size is in dp and is converted to pixels here.
        paint.setTextSize(DpConverter.dpToPxFloat(tips.getNumTextSize()));
        return paint;
    }
}

/*
 * Creates a new anti-aliased paint with default settings on every invoke, so callers never share
 * one instance.
 */
package app.wheel2;

import android.graphics.Paint;

import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.DialView;

import kotlin.jvm.functions.Function0;

public final class AntiAliasPaintFactory implements Function0 {

    public AntiAliasPaintFactory() {
    }

    @Override
    public final Object invoke() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        return paint;
    }
}

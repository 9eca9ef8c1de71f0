/*
 * Each call to invoke returns a value chosen by kind. Kind 0 builds a new paint. Any other kind
 * navigates to the medal ranking list and returns Unit.
 */
package app.wheel2;

import android.graphics.Paint;

import app.about.handlers.RouteNavigator;

import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.RefuelTipsView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionPaintFactory implements Function0 {

    public final int kind;

    public ActionPaintFactory(int id) {
        this.kind = id;
    }

    public Object invoke() {
        switch (this.kind) {
            case 0: {
                // Each call gives a fresh paint: filled, anti-aliased, with a 10 px stroke, round
                // caps and miter joins.
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setAntiAlias(true);
                paint.setStrokeWidth(10f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.MITER);
                return paint;
            }
            default: {
                RouteNavigator.navigate("/me/medal_ranking_list");
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Function0 whose kind selects what each call builds: kind 0 a new RankAdapter with a null first
 * argument and an empty list, any other kind a new anti-aliased stroke Paint.
 */
package app.fenrilia.listeners;

import android.graphics.Color;
import android.graphics.Paint;

import club.dratenia.mgvoice.m_room.rank.RankAdapter;
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.ProbabilityView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ProbabilityPaintFactory implements Function0 {
    public final int kind;

    public ProbabilityPaintFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new RankAdapter(null, new ArrayList<>());
            default:
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                // Stroke is 5 pixels wide with round caps; the color string is parsed as opaque
                // ARGB.
                paint.setStrokeWidth(5.0f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setColor(Color.parseColor("#FFFDA70A"));
                return paint;
        }
    }
}

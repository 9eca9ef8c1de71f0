/*
 * Adapts a two-argument Kotlin function so it draws a user's name onto a canvas for the vehicle
 * enter layout. It uses the paint, layout and user captured at construction.
 */
package app.room.enteranim;

import android.graphics.Canvas;
import android.text.TextPaint;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_room.room.widget.enteranim.ComingVehicleEnterLayout;

import kotlin.jvm.functions.Function2;

public final class ComingVehicleDrawAction implements Function2 {
    public final TextPaint paint;
    public final ComingVehicleEnterLayout layout;
    public final User user;

    public ComingVehicleDrawAction(TextPaint textPaint, ComingVehicleEnterLayout comingVehicleEnterLayout, User user) {
        this.paint = textPaint;
        this.layout = comingVehicleEnterLayout;
        this.user = user;
    }

    @Override
    public final Object invoke(Object canvas, Object arg) {
        ComingVehicleEnterLayout.drawUserName(this.paint, this.layout, this.user, (Canvas) canvas);
        return Boolean.FALSE;
    }
}

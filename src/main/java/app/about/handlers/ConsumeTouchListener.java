/*
 * Returning true from onTouch consumes every touch event on the view it is attached to, so that
 * view's own touch handling never runs.
 */
package app.about.handlers;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.common.context.AppContextHolder;

public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Context appContext = AppContextHolder.context;
        return true;
    }
}

// Stand-in for the confetti library's view (com.github.jinatonic.confetti): the one served holds its own particle type, not the FlingSprite list that ConfettiManager hands it. Draws the list a; b marks it terminated.
package com.github.jinatonic.confetti;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.sprite.FlingSprite;

public class ConfettiView extends View implements View.OnLayoutChangeListener {
    /** The particles to draw, owned by the manager. */
    public List<FlingSprite> a;
    /** Set once the manager stops; the view then leaves its parent at the next layout. */
    public boolean b;

    public ConfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup parent = (ViewGroup) getParent();
        parent.removeOnLayoutChangeListener(this);
        parent.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (b && getParent() != null) {
            ViewGroup parent = (ViewGroup) getParent();
            parent.removeOnLayoutChangeListener(this);
            parent.removeView(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (b || a == null) {
            return;
        }
        for (FlingSprite sprite : a) {
            sprite.draw(canvas, sprite.matrix, sprite.paint, sprite.positionX, sprite.positionY, sprite.rotation);
        }
    }
}

/*
 * A dimmed, top-gravity dialog that shows a bubble pointing at an anchor view. The constructor
 * records the anchor's on-screen rectangle. initView makes a tap on the root dismiss the dialog,
 * makes a tap on the bubble open user feedback, and adds a pre-draw listener that places the
 * bubble against that rectangle. The feedback path reads fragmentListener, which callers set on
 * the public field.
 */
package app.ui.actions2;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.daasuu.bl.ArrowDirection;

import club.dratenia.mgvoice.R;
import com.daasuu.bl.BubbleLayout;
import club.dratenia.mgvoice.ovo.call.ui.OvoFragment;

import app.common.dialog.BaseDialog;

public final class OvoUserHomeBubble extends BaseDialog {
    public OvoFragment fragmentListener;
    public final Rect visibleRect = new Rect();

    public OvoUserHomeBubble(FragmentActivity activity, View view) {
        super(activity);
        // The rectangle is captured only once, here, so later moves of the anchor do not change
        // the bubble's position.
        view.getGlobalVisibleRect(this.visibleRect);
    }

    @Override
    public final int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public final float getDimAmount() {
        return 0.4f;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ovo_user_home_bubble_layout;
    }

    @Override
    public final int getDialogWidth() {
        // Falls back to a zero width when the window or its default display is missing, because
        // the fields of a new DisplayMetrics start at zero.
        WindowManager windowManager;
        Window window = getWindow();
        if (window != null) {
            windowManager = window.getWindowManager();
        } else {
            windowManager = null;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager != null) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay != null) {
                defaultDisplay.getMetrics(displayMetrics);
            }
        }
        return displayMetrics.widthPixels;
    }

    @Override
    public final int getDialogHeight() {
        // -1 equals MATCH_PARENT in Android layout params.
        return -1;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        findViewById(R.id.root).setOnClickListener(new OvoBubbleDismissListener(this));
        BubbleLayout bubbleLayout = (BubbleLayout) findViewById(R.id.bubble);
        bubbleLayout.setArrowDirection(ArrowDirection.TOP);
        bubbleLayout.getViewTreeObserver().addOnPreDrawListener(new OvoBubblePreDrawListener(bubbleLayout, this));
        bubbleLayout.setOnClickListener(new OvoBubbleFeedbackListener(this));
    }
}

/*
 * Repositions a popup's content so that its arrow points at an anchor, then shows the popup again.
 * The run method makes the anchor visible and closes the popup. It then computes the anchor's
 * horizontal centre, taking RTL into account, and uses it to set the content's start and top
 * margins. The popup is re-shown only while the host activity is alive.
 */
package chat.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.WeakReference;

import app.chat.view.UiUtilsKt;
import app.common.context.AppContextHolder;
import app.common.context.AppInitializer;

import app.image.DpConverter;
import com.blankj.utilcode.util.ScreenUtils;

public final class PopupPositionTask implements Runnable {
    public final View anchorView;

    public final int anchorY;

    public final View anchorView2;

    public final View arrowView;

    public final Context context;

    public final View contentView;

    public final WeakReference<Context> contextRef;

    public final int offsetX;

    public final ViewGroup parent;

    public final PopupWindow popup;

    public PopupPositionTask(View anchorView, PopupWindow popup, int offsetX, View anchorView2, View contentView, View arrowView, WeakReference<Context> contextRef, ViewGroup parent, Context context, int anchorY) {
        this.anchorView = anchorView;
        this.popup = popup;
        this.offsetX = offsetX;
        this.anchorView2 = anchorView2;
        this.contentView = contentView;
        this.arrowView = arrowView;
        this.contextRef = contextRef;
        this.parent = parent;
        this.context = context;
        this.anchorY = anchorY;
    }

    @Override
    public final void run() {
        anchorView.setVisibility(View.VISIBLE);
        // The popup is closed first so the next showAtLocation can open it again with the new
        // margins.
        popup.dismiss();
        // In RTL layouts the anchor center is measured from the right edge of the screen
        int anchorCenterX;
        if (UiUtilsKt.isRtl(AppContextHolder.context)) {
            // In RTL, for example with screen width 1080, offsetX 40 and anchor width 100, the
            // centre is 1080 - 40 - 50 = 990. In LTR the same inputs give 50 + 40 = 90.
            anchorCenterX = ScreenUtils.getScreenWidth() - offsetX - anchorView2.getWidth() / 2;
        } else {
            anchorCenterX = anchorView2.getWidth() / 2 + offsetX;
        }
        int contentWidth = contentView.getWidth();
        int arrowMargin = DpConverter.dp2px(50);
        int arrowHalfWidth = arrowView.getWidth() / 2;
        // This places the content's end at anchorCenterX + arrowHalfWidth + arrowMargin, so the
        // arrow point, 50 dp plus half its width in from the end, lines up with the anchor. For
        // example, with centre 90, content width 300, half-arrow 10 and 50 dp = 150 px, the margin
        // is 90 - 140 = -50.
        int marginStart = anchorCenterX - (contentWidth - (arrowHalfWidth + arrowMargin));
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        ConstraintLayout.LayoutParams params;
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            params = (ConstraintLayout.LayoutParams) layoutParams;
        } else {
            params = null;
        }
        if (params != null) {
            int statusBarHeight = AppInitializer.getStatusBarHeight(context);
            // When the reported status bar height is 0, 24 dp is used instead.
            int topInset = statusBarHeight == 0 ? DpConverter.dp2px(24) : statusBarHeight;
            int contentHeight = contentView.getHeight();
            // The top margin stacks the content and arrow above anchorY, minus the status bar. For
            // example, 800 - 200 - 20 - 60 = 520.
            params.topMargin = anchorY - contentHeight - arrowView.getHeight() - topInset;
            params.setMarginStart(marginStart);
            contentView.setLayoutParams(params);
            anchorView.invalidate();
        }
        Context ctx = contextRef.get();
        // The popup is shown only when the weakly held context is still a live Activity; the
        // margins above apply only when the content uses ConstraintLayout params.
        if (ctx != null && ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                popup.showAtLocation(parent, Gravity.TOP | Gravity.END, 0, 0);
            }
        }
    }
}

package app.common.fragment;

import android.animation.Animator;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Finds the host of a view: the FragmentActivity its context wraps, or the Fragment whose view holds
 * it. Also places a view and flies it to another one.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /** The FragmentActivity that the view's context is or wraps; null when there is none. */
    public static FragmentActivity findActivity(View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The fragment whose view holds the view; null when the view is not inside a fragment. */
    public static Fragment findFragment(View view) {
        if (view == null) {
            return null;
        }
        try {
            return FragmentManager.findFragment(view);
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /** Places the view at x, y in its parent. */
    public static void setLocation(View view, int x, int y) {
        view.setX(x);
        view.setY(y);
    }

    /** Moves the view until its centre is on the anchor's centre, over duration milliseconds. */
    public static void flyTo(View view, View anchor, Animator.AnimatorListener listener, long duration) {
        int[] from = new int[2];
        int[] to = new int[2];
        view.getLocationInWindow(from);
        anchor.getLocationInWindow(to);
        float dx = to[0] - from[0] + (anchor.getWidth() - view.getWidth()) / 2f;
        float dy = to[1] - from[1] + (anchor.getHeight() - view.getHeight()) / 2f;
        view.animate()
                .translationXBy(dx)
                .translationYBy(dy)
                .setDuration(duration)
                .setListener(listener)
                .start();
    }
}

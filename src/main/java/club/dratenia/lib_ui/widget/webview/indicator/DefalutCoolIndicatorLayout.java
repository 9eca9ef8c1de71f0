/*
 * Adds a one-dp-high horizontal CoolIndicator across the full width of an indicator container and
 * passes page progress values to it. The constructor builds the bar and sets its progress
 * drawable; setProgress then forwards each new value.
 */
package club.dratenia.lib_ui.widget.webview.indicator;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;

import app.lib.ui.UiDrawables;

public class DefalutCoolIndicatorLayout extends BaseIndicatorView {

  public CoolIndicator coolIndicator = null;

  public DefalutCoolIndicatorLayout(Context context) {
    super(context, null, -1);
    // The context is cast straight to Activity, so constructing this view from any other Context
    // throws ClassCastException.
    Activity activity = (Activity) context;
    coolIndicator =
      new CoolIndicator(activity, null, android.R.style.Widget_Material_ProgressBar_Horizontal);

    // The theme-aware getDrawable overload exists only from Lollipop; older devices use the
    // overload without a theme.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      coolIndicator
        .setProgressDrawable(context.getResources().getDrawable(UiDrawables.default_drawable_indicator, context.getTheme()));
    } else {
      coolIndicator.setProgressDrawable(context.getResources().getDrawable(UiDrawables.default_drawable_indicator));
    }
    // Width matches the parent and height is SizeUtils.dp2px(1), so the bar is one
    // density-independent pixel tall, e.g. 3 px on a 3x screen.
    addView(coolIndicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(1)));
  }

  @Override public void setProgress(int newProgress) {
    // The field is public and can be reassigned, so a null bar makes progress updates a no-op.
    if (null != coolIndicator) {
      coolIndicator.setProgress(newProgress);
    }
  }
}

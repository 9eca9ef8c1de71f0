/*
 * Full-screen loading dialog built on BaseDialogFragment. It draws under a transparent status bar
 * with dark system-bar icons, shows without dimming and centers its content. Whether a tap outside
 * or the back key may cancel it comes from the "is_cancelable" argument. That argument is read in
 * onCreate before the base class calls setCancelable during onViewCreated.
 */
package club.dratenia.lib_ui.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import club.dratenia.mgvoice.R;

public class AppLoadingDialog extends BaseDialogFragment {

  /**
   * Returned by isCanOutCancelable, which the base class passes to setCancelable after initViews;
   * it stays false when no arguments are given.
   */
  public boolean canOutCancelable;

  @Override
  public final int getWidthLayout() {
    return ViewGroup.LayoutParams.MATCH_PARENT;
  }

  @Override
  public final int getHeightLayout() {
    return ViewGroup.LayoutParams.MATCH_PARENT;
  }

  @Override
  public final int getLayoutId() {
    return R.layout.dailog_app_loading;
  }

  @Override
  public final void initViews(View view) {
    final Dialog dialog = getDialog();
    if (dialog != null) {
      // The window exists only once the dialog is built, so both the dialog and the window are
      // checked for null.
      final Window window = dialog.getWindow();
      if (window != null) {
        window.setStatusBarColor(Color.TRANSPARENT);
      }
    }

    if (view != null) {
      // Light appearance asks for dark icons on the status and navigation bars, which suits
      // content shown over a light, undimmed layout.
      final WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
      if (controller != null) {
        controller.setAppearanceLightStatusBars(true);
        controller.setAppearanceLightNavigationBars(true);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      // A missing key yields false, so the dialog cannot be cancelled by touch or back unless the
      // caller passes true.
      canOutCancelable = args.getBoolean("is_cancelable");
    }
  }

  @Override
  public final int getTheme() {
    return R.style.LoadingDialog;
  }

  @Override
  public final boolean isCanOutCancelable() {
    return canOutCancelable;
  }

  @Override
  public final float getDimAmount() {
    // Zero dim leaves the screen behind the loading view unshaded.
    return 0.0f;
  }

  @Override
  public final int getGravity() {
    return Gravity.CENTER;
  }
}

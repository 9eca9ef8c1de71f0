/*
 * Binds the single animation view of the dialog_lucky_gift_return_coins layout. inflate creates
 * the layout and hands it to bind. bind looks up svga_lucky_gift_anim under the root, throws a
 * NullPointerException naming that ID if it is missing, and otherwise casts the root to
 * ConstraintLayout for getRoot.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.svga.CommonSVGAView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class DialogLuckyGiftReturnCoinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonSVGAView svgaLuckyGiftAnim;

  private DialogLuckyGiftReturnCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonSVGAView svgaLuckyGiftAnim) {
    this.rootView = rootView;
    this.svgaLuckyGiftAnim = svgaLuckyGiftAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyGiftReturnCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyGiftReturnCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so adding the view to a parent is left to the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lucky_gift_return_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyGiftReturnCoinsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.svga_lucky_gift_anim;
      CommonSVGAView svgaLuckyGiftAnim = (CommonSVGAView) WebViewUtils.findViewByIdRecursive(R.id.svga_lucky_gift_anim, rootView);
      if (svgaLuckyGiftAnim == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after the animation view has been found.
      return new DialogLuckyGiftReturnCoinsBinding((ConstraintLayout) rootView, svgaLuckyGiftAnim);
    }
    // Reached only through the break, with id still holding svga_lucky_gift_anim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

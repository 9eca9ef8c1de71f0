/*
 * Binds the views of the dialog_lucky_gift_return_coins_v2 layout to typed fields. Either inflate
 * overload builds the view tree and hands its root to bind, which looks up the two animation
 * children by id. bind returns an instance holding them, or throws if either is absent. Fields are
 * final, so an instance stays tied to the one tree it was built from, and getRoot gives that
 * tree's ConstraintLayout root.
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
import club.dratenia.mgvoice.gift.widget.alphavideo.AlphaVideoAnimLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogLuckyGiftReturnCoinsV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlphaVideoAnimLayout luckyGiftAlphaVideoAnim;

  @NonNull
  public final CommonSVGAView svgaLuckyGiftAnim;

  private DialogLuckyGiftReturnCoinsV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaVideoAnimLayout luckyGiftAlphaVideoAnim,
      @NonNull CommonSVGAView svgaLuckyGiftAnim) {
    this.rootView = rootView;
    this.luckyGiftAlphaVideoAnim = luckyGiftAlphaVideoAnim;
    this.svgaLuckyGiftAnim = svgaLuckyGiftAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyGiftReturnCoinsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyGiftReturnCoinsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is left
    // to the next step. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_lucky_gift_return_coins_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyGiftReturnCoinsV2Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A break out of this labelled block skips the return and leaves id set to the lookup that
    // failed. For example, if svga_lucky_gift_anim is absent, id holds that value when the throw
    // below is reached.
    missingId: {
      id = R.id.lucky_gift_alpha_video_anim;
      AlphaVideoAnimLayout luckyGiftAlphaVideoAnim = (AlphaVideoAnimLayout) ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftAlphaVideoAnim == null) {
        break missingId;
      }

      id = R.id.svga_lucky_gift_anim;
      CommonSVGAView svgaLuckyGiftAnim = (CommonSVGAView) ViewBindings.findChildViewById(rootView, id);
      if (svgaLuckyGiftAnim == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogLuckyGiftReturnCoinsV2Binding((ConstraintLayout) rootView, luckyGiftAlphaVideoAnim,
          svgaLuckyGiftAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

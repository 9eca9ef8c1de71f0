/*
 * Binds the view_user_title layout, a ConstraintLayout holding four title views: a BaseImageView,
 * an AutoPauseLottieView, a RelativeLayout and a CommonSVGAView. inflate creates the tree
 * detached, adds it to the parent if asked, and passes it to bind. bind looks each view up in turn
 * and throws on the first one missing, so all four must exist in the layout. Nothing here picks
 * which of them is shown.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.AutoPauseLottieView;
import club.dratenia.mgvoice.core.widget.svga.CommonSVGAView;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class ViewUserTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BaseImageView ivTitle;

  public final AutoPauseLottieView lottieTitle;

  public final RelativeLayout rlMp4Title;

  public final CommonSVGAView svgaTitle;

  private ViewUserTitleBinding(ConstraintLayout rootView, BaseImageView ivTitle,
      AutoPauseLottieView lottieTitle, RelativeLayout rlMp4Title,
      CommonSVGAView svgaTitle) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.lottieTitle = lottieTitle;
    this.rlMp4Title = rlMp4Title;
    this.svgaTitle = svgaTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewUserTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   * During inflation the parent is passed but the root is not attached to it.
   */
  public static ViewUserTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_user_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in the order iv_title, lottie_title, rl_mp4Title, svga_title. For example,
   * with only svga_title missing, the first three lookups succeed and the error names svga_title.
   */
  public static ViewUserTitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_title;
      BaseImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.lottie_title;
      AutoPauseLottieView lottieTitle = ViewBindings.findChildViewById(rootView, id);
      if (lottieTitle == null) {
        break missingId;
      }

      id = R.id.rl_mp4Title;
      RelativeLayout rlMp4Title = ViewBindings.findChildViewById(rootView, id);
      if (rlMp4Title == null) {
        break missingId;
      }

      id = R.id.svga_title;
      CommonSVGAView svgaTitle = ViewBindings.findChildViewById(rootView, id);
      if (svgaTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, matching the return type of getRoot.
      return new ViewUserTitleBinding((ConstraintLayout) rootView, ivTitle, lottieTitle, rlMp4Title,
          svgaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

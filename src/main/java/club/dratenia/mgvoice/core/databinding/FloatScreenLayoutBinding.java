/*
 * Binds a horizontal strip whose root is a LinearLayout holding an image button, a scrolling text
 * view and an icon. inflate always inflates with attachToParent false, so the parent only supplies
 * layout parameters; it then adds the view itself when asked and passes the new root to bind. bind
 * finds three children by ID and reuses the root as the tvContent field.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.HorizontalScrollTextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FloatScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView floatBtn;

  @NonNull
  public final HorizontalScrollTextView floatContent;

  @NonNull
  public final BaseImageView floatIc;

  /**
   * Refers to the same object as rootView, since bind casts the root into both.
   */
  @NonNull
  public final LinearLayout tvContent;

  private FloatScreenLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView floatBtn,
      @NonNull HorizontalScrollTextView floatContent, @NonNull BaseImageView floatIc,
      @NonNull LinearLayout tvContent) {
    this.rootView = rootView;
    this.floatBtn = floatBtn;
    this.floatContent = floatContent;
    this.floatIc = floatIc;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root is inflated without parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets that parent resolve the root's layout
    // attributes, while the attach step is left to the explicit addView below.
    View root = inflater.inflate(R.layout.float_screen_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatScreenLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.float_btn;
      ImageView floatBtn = ViewBindings.findChildViewById(rootView, id);
      if (floatBtn == null) {
        break missingId;
      }

      id = R.id.float_content;
      HorizontalScrollTextView floatContent = ViewBindings.findChildViewById(rootView, id);
      if (floatContent == null) {
        break missingId;
      }

      id = R.id.float_ic;
      BaseImageView floatIc = ViewBindings.findChildViewById(rootView, id);
      if (floatIc == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Any other type makes this cast throw ClassCastException
      // rather than the missing-view exception below.
      LinearLayout tvContent = (LinearLayout) rootView;

      return new FloatScreenLayoutBinding((LinearLayout) rootView, floatBtn, floatContent, floatIc,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_ovo_gender_selected layout: a ConstraintLayout root holding a LinearLayout, a
 * female image, a male image and a confirm text. bind looks up the four views in order and throws
 * as soon as one is missing, naming its id.
 */
package club.dratenia.mgvoice.ovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

public final class DialogOvoGenderSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clOvoGenderSelectedContent;

  @NonNull
  public final ImageView ivOvoGenderFemale;

  @NonNull
  public final ImageView ivOvoGenderMale;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so bind is the only way in, and it checks every view before calling this.
   */
  private DialogOvoGenderSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clOvoGenderSelectedContent, @NonNull ImageView ivOvoGenderFemale,
      @NonNull ImageView ivOvoGenderMale, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.clOvoGenderSelectedContent = clOvoGenderSelectedContent;
    this.ivOvoGenderFemale = ivOvoGenderFemale;
    this.ivOvoGenderMale = ivOvoGenderMale;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOvoGenderSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOvoGenderSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to the parent only when asked; true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_ovo_gender_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOvoGenderSelectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it identifies the view that came back null.
    missingId: {
      id = R.id.cl_ovo_gender_selected_content;
      // The lookup goes through WebViewUtils.findViewByIdRecursive, called with the id first and
      // the root second.
      LinearLayout clOvoGenderSelectedContent = (LinearLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clOvoGenderSelectedContent == null) {
        // A null result leaves the block at once, and the later lookups do not run.
        break missingId;
      }

      id = R.id.iv_ovo_gender_female;
      ImageView ivOvoGenderFemale = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivOvoGenderFemale == null) {
        break missingId;
      }

      id = R.id.iv_ovo_gender_male;
      ImageView ivOvoGenderMale = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivOvoGenderMale == null) {
        break missingId;
      }

      // tv_confirm is the last required view; failing here reports tv_confirm.
      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root is cast to ConstraintLayout here.
      return new DialogOvoGenderSelectedBinding((ConstraintLayout) rootView,
          clOvoGenderSelectedContent, ivOvoGenderFemale, ivOvoGenderMale, tvConfirm);
    }
    // For example, a missing iv_ovo_gender_male leaves id at R.id.iv_ovo_gender_male, and its
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

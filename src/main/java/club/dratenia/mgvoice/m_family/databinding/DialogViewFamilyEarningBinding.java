/*
 * Binds the three required views of the dialog_view_family_earning layout to final fields along
 * the same path as the other bindings: inflate builds the view tree, then bind checks and casts
 * each child and constructs the binding, or throws naming the first id not found.
 */
package club.dratenia.mgvoice.m_family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

public final class DialogViewFamilyEarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvViewFamilyEarningInfo;

  /**
   * Plain View with no cast in bind, so any view type carrying view_bg is accepted.
   */
  @NonNull
  public final View viewBg;

  private DialogViewFamilyEarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMsg, @NonNull TextView tvViewFamilyEarningInfo, @NonNull View viewBg) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvViewFamilyEarningInfo = tvViewFamilyEarningInfo;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewFamilyEarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewFamilyEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent only supplying layout parameters, so bind receives the
    // layout root; a true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_view_family_earning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewFamilyEarningBinding bind(@NonNull View rootView) {
    int id;
    // Any break lands on the throw below with id still holding the id whose lookup returned null;
    // tv_msg is checked first, so it is the one reported when several views are absent.
    missingId: {
      id = R.id.tv_msg;
      TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_view_family_earning_info;
      TextView tvViewFamilyEarningInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewFamilyEarningInfo == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new DialogViewFamilyEarningBinding((ConstraintLayout) rootView, tvMsg,
          tvViewFamilyEarningInfo, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

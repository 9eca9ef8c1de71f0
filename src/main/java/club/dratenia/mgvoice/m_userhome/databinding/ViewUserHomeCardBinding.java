/*
 * Binds the user home card view: a LinearLayout root holding a RecyclerView for the card's entries
 * and a text view for its label. Both inflate overloads inflate the layout, optionally attach it,
 * and pass the root to bind. bind looks up the list and then the label, and returns a binding only
 * when both are present. Otherwise it throws a NullPointerException whose message carries the
 * resource name of the id that failed.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class ViewUserHomeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvUserHomeCard;

  @NonNull
  public final TextView tvUserHomeLabel;

  private ViewUserHomeCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvUserHomeCard, @NonNull TextView tvUserHomeLabel) {
    this.rootView = rootView;
    this.rvUserHomeCard = rvUserHomeCard;
    this.tvUserHomeLabel = tvUserHomeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens below so the inflater returns
    // this card's root.
    View root = inflater.inflate(R.layout.view_user_home_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserHomeCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.rv_user_home_card;
      RecyclerView rvUserHomeCard = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvUserHomeCard == null) {
        break missingId;
      }

      // Checked only after the list was found, so if both views are missing the message names
      // rv_user_home_card.
      id = R.id.tv_user_home_label;
      TextView tvUserHomeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserHomeLabel == null) {
        break missingId;
      }

      return new ViewUserHomeCardBinding((LinearLayout) rootView, rvUserHomeCard, tvUserHomeLabel);
    }
    // id is the last value assigned before the break, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

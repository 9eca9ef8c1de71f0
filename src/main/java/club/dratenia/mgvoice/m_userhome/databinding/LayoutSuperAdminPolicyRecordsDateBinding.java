/*
 * Holds typed references to the views of the super-admin policy records date layout, which is a
 * CardView root with one RecyclerView child. Both inflate overloads end in bind. bind resolves the
 * list by id and either returns a binding or throws a NullPointerException naming the missing id.
 * The root itself serves as cvRoot, so rootView and cvRoot are the same object.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutSuperAdminPolicyRecordsDateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final RecyclerView rvList;

  private LayoutSuperAdminPolicyRecordsDateBinding(@NonNull CardView rootView,
      @NonNull CardView cvRoot, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuperAdminPolicyRecordsDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuperAdminPolicyRecordsDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the card's layout params
    // from parent without adding it. The returned value is then the card itself rather than
    // parent, which is what bind expects, and adding is done explicitly below.
    View root = inflater.inflate(R.layout.layout_super_admin_policy_records_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuperAdminPolicyRecordsDateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    CardView cvRoot = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new LayoutSuperAdminPolicyRecordsDateBinding((CardView) rootView, cvRoot, rvList);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the red packet rules layout to typed fields. inflate turns the layout resource into a view
 * tree, adds it to a parent only when asked, and hands the root to bind. bind looks up the five
 * required children by id and, once all are found, builds an immutable holder whose root is the
 * ConstraintLayout passed in. A missing child stops binding with a NullPointerException naming
 * that id, so a caller gets either a fully populated binding or none at all.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

public final class FragmentRoomRedPacketRulesBinding implements ViewBinding {
  /**
   * Returned by getRoot and holds the same view given to bind, so the layout's root must be a
   * ConstraintLayout or the cast in bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ScrollView svRules;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvTitle;

  private FragmentRoomRedPacketRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitle, @NonNull ImageView ivTop, @NonNull ScrollView svRules,
      @NonNull TextView tvRules, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.ivTop = ivTop;
    this.svRules = svRules;
    this.tvRules = tvRules;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomRedPacketRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomRedPacketRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than the parent; a given parent still supplies layout params, and attachToParent true
    // requires that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_room_red_packet_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so the same root is bound whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentRoomRedPacketRulesBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Lookups run in field order and the first null breaks out, so only the first missing view is
    // reported; e.g. if iv_top and tv_rules are both absent, the message names iv_top.
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.sv_rules;
      ScrollView svRules = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (svRules == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentRoomRedPacketRulesBinding((ConstraintLayout) rootView, ivTitle, ivTop,
          svRules, tvRules, tvTitle);
    }
    // Reached only through a break; id still holds the failed lookup's id, which getResourceName
    // expands into its full resource name, ending in id/iv_top in that example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

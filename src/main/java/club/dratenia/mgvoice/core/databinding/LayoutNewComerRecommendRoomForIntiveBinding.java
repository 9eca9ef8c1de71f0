/*
 * Binds the layout_new_comer_recommend_room_for_intive layout: a ConstraintLayout root, a plain
 * View and two included items, each wrapped in its own ItemRecommendRoomIntiveBinding. Both
 * inflate overloads end in bind, which finds the three children by id, builds the nested bindings,
 * and passes everything to the private constructor.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutNewComerRecommendRoomForIntiveBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View lineView;

  /**
   * Nested bindings rather than raw views, so callers reach each item's inner children through
   * these fields.
   */
  public final ItemRecommendRoomIntiveBinding recommendRoomIntiveView1;

  public final ItemRecommendRoomIntiveBinding recommendRoomIntiveView2;

  private LayoutNewComerRecommendRoomForIntiveBinding(ConstraintLayout rootView,
      View lineView,
      ItemRecommendRoomIntiveBinding recommendRoomIntiveView1,
      ItemRecommendRoomIntiveBinding recommendRoomIntiveView2) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.recommendRoomIntiveView1 = recommendRoomIntiveView1;
    this.recommendRoomIntiveView2 = recommendRoomIntiveView2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutNewComerRecommendRoomForIntiveBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutNewComerRecommendRoomForIntiveBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true, the root is added afterwards and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_new_comer_recommend_room_for_intive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutNewComerRecommendRoomForIntiveBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.line_view;
      // No cast, so lineView accepts a view of any class under this id.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.recommend_room_intive_view_1;
      View recommendRoomIntiveView1 = ViewBindings.findChildViewById(rootView, id);
      if (recommendRoomIntiveView1 == null) {
        break missingId;
      }
      // The first item's own children are bound at once, before the second item is even looked up,
      // so any error from this nested bind comes before a missing second item is reported.
      ItemRecommendRoomIntiveBinding binding_recommendRoomIntiveView1 = ItemRecommendRoomIntiveBinding.bind(recommendRoomIntiveView1);

      id = R.id.recommend_room_intive_view_2;
      View recommendRoomIntiveView2 = ViewBindings.findChildViewById(rootView, id);
      if (recommendRoomIntiveView2 == null) {
        break missingId;
      }
      ItemRecommendRoomIntiveBinding binding_recommendRoomIntiveView2 = ItemRecommendRoomIntiveBinding.bind(recommendRoomIntiveView2);

      return new LayoutNewComerRecommendRoomForIntiveBinding((ConstraintLayout) rootView, lineView,
          binding_recommendRoomIntiveView1, binding_recommendRoomIntiveView2);
    }
    // id still names whichever of the three ids was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed references to the three child views of the dialog_room_expression_sticker_bottom
 * layout, an ExpressionLoading, a RecyclerView and a ViewPager2, plus its ConstraintLayout root.
 * inflate builds the layout and passes its root to bind. bind looks up each id in order and
 * returns an instance only when all three are found; otherwise it throws with the first missing
 * id.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.room.expression.panel.ExpressionLoading;

import androidx.viewbinding.ViewBindings;

public final class DialogRoomExpressionStickerBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpressionLoading expressionStickerLoading;

  @NonNull
  public final RecyclerView rvExpressionStickerTabs;

  @NonNull
  public final ViewPager2 vpExpressionStickerPages;

  /**
   * Only bind calls this, after all three views were found, so each field is non-null once
   * constructed.
   */
  private DialogRoomExpressionStickerBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpressionLoading expressionStickerLoading,
      @NonNull RecyclerView rvExpressionStickerTabs,
      @NonNull ViewPager2 vpExpressionStickerPages) {
    this.rootView = rootView;
    this.expressionStickerLoading = expressionStickerLoading;
    this.rvExpressionStickerTabs = rvExpressionStickerTabs;
    this.vpExpressionStickerPages = vpExpressionStickerPages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomExpressionStickerBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the root to parent afterwards, so parent supplies
   * layout params yet bind receives the layout root; true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static DialogRoomExpressionStickerBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_expression_sticker_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomExpressionStickerBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: with expression_sticker_loading present but rv_expression_sticker_tabs absent, the
    // break leaves id set to R.id.rv_expression_sticker_tabs, the ViewPager2 lookup is skipped,
    // and the exception below names the tabs view.
    missingId: {
      id = R.id.expression_sticker_loading;
      ExpressionLoading expressionStickerLoading =
          (ExpressionLoading) ViewBindings.findChildViewById(rootView, id);
      if (expressionStickerLoading == null) {
        break missingId;
      }

      id = R.id.rv_expression_sticker_tabs;
      RecyclerView rvExpressionStickerTabs = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvExpressionStickerTabs == null) {
        break missingId;
      }

      id = R.id.vp_expression_sticker_pages;
      ViewPager2 vpExpressionStickerPages = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpExpressionStickerPages == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another class throws ClassCastException only after
      // all three children were found.
      return new DialogRoomExpressionStickerBottomBinding((ConstraintLayout) rootView,
          expressionStickerLoading, rvExpressionStickerTabs, vpExpressionStickerPages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

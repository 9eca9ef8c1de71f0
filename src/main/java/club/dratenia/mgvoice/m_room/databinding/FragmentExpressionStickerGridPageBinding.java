/*
 * Binds fragment_expression_sticker_grid_page, a layout whose top element is itself the
 * RecyclerView, so no child lookup is needed. bind casts the given root and stores it twice: as
 * the root and as rvExpressionStickerPageGrid.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentExpressionStickerGridPageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final RecyclerView rvExpressionStickerPageGrid;

  private FragmentExpressionStickerGridPageBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvExpressionStickerPageGrid) {
    this.rootView = rootView;
    this.rvExpressionStickerPageGrid = rvExpressionStickerPageGrid;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpressionStickerGridPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpressionStickerGridPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the RecyclerView itself, not parent.
    View root = inflater.inflate(R.layout.fragment_expression_sticker_grid_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpressionStickerGridPageBinding bind(@NonNull View rootView) {
    // This check stands in for the missing-view path. A null root would pass both casts and yield
    // a binding with null fields, so it is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a RecyclerView, for example when bind
    // is given a tree from another layout.
    RecyclerView rvExpressionStickerPageGrid = (RecyclerView) rootView;

    return new FragmentExpressionStickerGridPageBinding((RecyclerView) rootView,
        rvExpressionStickerPageGrid);
  }
}

/*
 * Holds typed references to the three views of the activity_cp_select layout: a search button, a
 * search layout and a list. inflate inflates the layout, optionally adds it to a parent and passes
 * the root to bind. bind looks each view up by id through WebViewUtils.findViewByIdRecursive and
 * either returns a complete binding or throws a NullPointerException naming the first id not
 * found.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.webview.WebViewUtils;

import club.dratenia.lib_ui.widget.MSearchLayout;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.DrawableButton;

public final class ActivityCpSelectBinding implements ViewBinding {
  /**
   * bind casts the received root to ConstraintLayout, so the layout's root must be one or a
   * ClassCastException follows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableButton btnSearch;

  @NonNull
  public final MSearchLayout llSearchLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, after all three views have been found.
   */
  private ActivityCpSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableButton btnSearch, @NonNull MSearchLayout llSearchLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.llSearchLayout = llSearchLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-generated layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching is done by addView. When
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_cp_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpSelectBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order btn_search, ll_search_layout, recycler_view, and id keeps the
    // last one tried. After a break it therefore names the missing view; if only recycler_view is
    // absent, the message ends with its name.
    missingId: {
      id = R.id.btn_search;
      DrawableButton btnSearch = (DrawableButton) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_layout;
      MSearchLayout llSearchLayout = (MSearchLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (llSearchLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityCpSelectBinding((ConstraintLayout) rootView, btnSearch, llSearchLayout,
          recyclerView);
    }
    // getResourceName returns the full package:type/name form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

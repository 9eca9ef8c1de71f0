/*
 * Binds the item_user_home_medal_dialog layout, whose LinearLayoutCompat root holds a level image,
 * a RecyclerView and two texts. inflate creates the layout and passes its root to bind. bind looks
 * up iv_level, recyclerView, tv_count and tv_label in that order. It constructs the binding only
 * when all four are found, and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class ItemUserHomeMedalDialogBinding implements ViewBinding {
  /**
   * Root returned by getRoot; no public field aliases it.
   */
  private final LinearLayoutCompat rootView;

  public final BaseImageView ivLevel;

  public final RecyclerView recyclerView;

  public final TextView tvCount;

  public final TextView tvLabel;

  /**
   * Private, so callers get instances only from bind, with every child non-null.
   */
  private ItemUserHomeMedalDialogBinding(LinearLayoutCompat rootView,
      BaseImageView ivLevel, RecyclerView recyclerView,
      TextView tvCount, TextView tvLabel) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
    this.tvLabel = tvLabel;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ItemUserHomeMedalDialogBinding inflate(LayoutInflater inflater) {
    // Null parent and no attaching, so the result is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static ItemUserHomeMedalDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the layout's own root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_user_home_medal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemUserHomeMedalDialogBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_level;
      BaseImageView ivLevel = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivLevel == null) {
        break missingId;
      }

      // The recyclerView id is checked like the other children; only its presence is checked here,
      // nothing about its adapter.
      id = R.id.recyclerView;
      RecyclerView recyclerView = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat happens only after all four lookups pass, so a wrong root
      // type surfaces as ClassCastException only when no child is missing.
      return new ItemUserHomeMedalDialogBinding((LinearLayoutCompat) rootView, ivLevel, recyclerView,
          tvCount, tvLabel);
    }
    // Reached by a break with id set by the failed step; e.g. if iv_level and recyclerView are
    // found but tv_count is not, the message names tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_game_list, a FrameLayout root that holds a RecyclerView with the id recyclerview.
 * inflate creates the tree, and bind returns the binding when that list is found, otherwise it
 * throws naming the id.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class FragmentGameListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The list found under the root; the cast in bind requires the layout to use RecyclerView or a
   * subclass.
   */
  @NonNull
  public final RecyclerView recyclerview;

  private FragmentGameListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root, not parent, is what reaches bind, because attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) WebViewUtils.findViewByIdRecursive(R.id.recyclerview, rootView);
      if (recyclerview == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast matches getRoot's return type.
      return new FragmentGameListBinding((FrameLayout) rootView, recyclerview);
    }
    // Runs only after the break, when recyclerview was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

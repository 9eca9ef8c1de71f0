/*
 * Binds the H5 game dialog layout, which consists of a single FrameLayout serving both as root and
 * as flBSGameContainer. Bind looks up no child, so it only rejects a null root and casts it.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

public final class RoomDialogH5BaishunGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same view instance as rootView, so adding content to this container adds it directly to
   * the dialog root.
   */
  @NonNull
  public final FrameLayout flBSGameContainer;

  private RoomDialogH5BaishunGameBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBSGameContainer) {
    this.rootView = rootView;
    this.flBSGameContainer = flBSGameContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDialogH5BaishunGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDialogH5BaishunGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_dialog_h5_baishun_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the message "rootView" for null input, then
   * ClassCastException if the root is not a FrameLayout. Both fields end up holding the same view.
   */
  @NonNull
  public static RoomDialogH5BaishunGameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flBSGameContainer = (FrameLayout) rootView;

    return new RoomDialogH5BaishunGameBinding((FrameLayout) rootView, flBSGameContainer);
  }
}

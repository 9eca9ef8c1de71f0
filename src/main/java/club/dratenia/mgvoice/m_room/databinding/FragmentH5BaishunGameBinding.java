/*
 * Binds fragment_h5_baishun_game, whose top element is a ConstraintLayout that also serves as
 * clBSGame. bind therefore does no lookup and only checks for null and casts.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentH5BaishunGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under its own name.
   */
  @NonNull
  public final ConstraintLayout clBSGame;

  private FragmentH5BaishunGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBSGame) {
    this.rootView = rootView;
    this.clBSGame = clBSGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentH5BaishunGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentH5BaishunGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_h5_baishun_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentH5BaishunGameBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the casts and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ConstraintLayout.
    ConstraintLayout clBSGame = (ConstraintLayout) rootView;

    return new FragmentH5BaishunGameBinding((ConstraintLayout) rootView, clBSGame);
  }
}

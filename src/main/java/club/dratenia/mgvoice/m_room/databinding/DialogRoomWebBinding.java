/*
 * Binds the dialog_room_web layout, whose only required child is a FrameLayout at web_container.
 * inflate builds the tree, and bind checks for that child, then either returns the binding or
 * throws with the id's resource name.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class DialogRoomWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view this binding exposes; what goes inside it is left to the caller.
   */
  @NonNull
  public final FrameLayout webContainer;

  private DialogRoomWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root, not parent, reaches bind; parent gets
    // the root through addView only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.dialog_room_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomWebBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.web_container;
      FrameLayout webContainer = (FrameLayout) WebViewUtils.findViewByIdRecursive(R.id.web_container, rootView);
      if (webContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which is the type getRoot returns.
      return new DialogRoomWebBinding((ConstraintLayout) rootView, webContainer);
    }
    // Reached only when web_container is absent, the sole way out of the block without returning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

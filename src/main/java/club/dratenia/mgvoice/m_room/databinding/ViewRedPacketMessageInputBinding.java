/*
 * Binds the view_red_packet_message_input layout, whose root ConstraintLayout is exposed both as
 * the root and as clTaskMsgInput. inflate builds the tree and passes its root to bind. bind looks
 * up the EditText and the send view and throws NullPointerException naming the first one missing.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class ViewRedPacketMessageInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTaskMsgInput;

  @NonNull
  public final EditText etMsg;

  /**
   * A plain View, so bind applies no cast and accepts any view class found under v_send.
   */
  @NonNull
  public final View vSend;

  private ViewRedPacketMessageInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTaskMsgInput, @NonNull EditText etMsg, @NonNull View vSend) {
    this.rootView = rootView;
    this.clTaskMsgInput = clTaskMsgInput;
    this.etMsg = etMsg;
    this.vSend = vSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRedPacketMessageInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so it stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRedPacketMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_red_packet_message_input, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRedPacketMessageInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup: the root itself is cast, so clTaskMsgInput and getRoot return the same object,
      // and a root of another class throws ClassCastException before any ID is checked.
      ConstraintLayout clTaskMsgInput = (ConstraintLayout) rootView;

      id = R.id.et_msg;
      EditText etMsg = (EditText) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.v_send;
      View vSend = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vSend == null) {
        break missingId;
      }

      return new ViewRedPacketMessageInputBinding((ConstraintLayout) rootView, clTaskMsgInput,
          etMsg, vSend);
    }
    // Reached only after a failed lookup, with id holding et_msg or v_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

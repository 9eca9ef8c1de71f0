/*
 * Binds the topic container layout by inflating it straight into a required parent and then
 * finding a close ImageView and a RecyclerView under that parent. The parent becomes the binding's
 * root, so getRoot returns the caller's own container. A missing child throws a
 * NullPointerException naming its id, checking the close view first.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomLayoutTopicContainerBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind directly; it is typed
   * as View, so no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvTopic;

  private RoomLayoutTopicContainerBinding(@NonNull View rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvTopic) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvTopic = rvTopic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLayoutTopicContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent; bind then receives parent, not the inflated views.
    inflater.inflate(R.layout.room_layout_topic_container, parent);
    return bind(parent);
  }

  @NonNull
  public static RoomLayoutTopicContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_topic;
      RecyclerView rvTopic = (RecyclerView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (rvTopic == null) {
        break missingId;
      }

      return new RoomLayoutTopicContainerBinding(rootView, ivClose, rvTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

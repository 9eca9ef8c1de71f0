/*
 * Binds the share friend list layout, exposing its RecyclerView as rcvFriend alongside the
 * ConstraintLayout root. inflate builds the tree, optionally adds it to a parent and delegates to
 * bind. bind fails with a NullPointerException naming rcv_friend if that view cannot be found.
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

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

public final class FragmentShareFriendListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root during bind, so it is non-null in any binding that exists.
   */
  @NonNull
  public final RecyclerView rcvFriend;

  private FragmentShareFriendListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvFriend) {
    this.rootView = rootView;
    this.rcvFriend = rcvFriend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; attaching, when asked, is
    // done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_share_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareFriendListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // With a single lookup the labeled block has two outcomes: the RecyclerView is found and the
    // binding returned, or control falls through to the error path.
    missingId: {
      id = R.id.rcv_friend;
      RecyclerView rcvFriend = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (rcvFriend == null) {
        break missingId;
      }

      return new FragmentShareFriendListBinding((ConstraintLayout) rootView, rcvFriend);
    }
    // id is still R.id.rcv_friend here, so the message ends in that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

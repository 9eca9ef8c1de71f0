/*
 * Binds layout_match_view, whose views are inflated straight into a caller-supplied parent rather
 * than under a root of their own. inflate attaches the content to parent and then runs bind on
 * parent, so the binding's root is that parent and the five child views are looked up beneath it.
 * bind throws on the first required id it cannot find.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.widget.match.HeartbeatAnimationView;
import club.dratenia.mgvoice.m_room.widget.match.MatchView;
import club.dratenia.mgvoice.m_room.widget.match.RippleView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutMatchViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeartbeatAnimationView heartbeatLineView;

  @NonNull
  public final ImageView ivRoomMatchGuide;

  @NonNull
  public final MatchView matchView;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final TextView tvStartRoomMatch;

  private LayoutMatchViewBinding(@NonNull View rootView,
      @NonNull HeartbeatAnimationView heartbeatLineView, @NonNull ImageView ivRoomMatchGuide,
      @NonNull MatchView matchView, @NonNull RippleView rippleView,
      @NonNull TextView tvStartRoomMatch) {
    this.rootView = rootView;
    this.heartbeatLineView = heartbeatLineView;
    this.ivRoomMatchGuide = ivRoomMatchGuide;
    this.matchView = matchView;
    this.rippleView = rippleView;
    this.tvStartRoomMatch = tvStartRoomMatch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly so a null parent fails with a clear message before inflation, despite the
    // NonNull annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent because parent is non-null
    // here.
    inflater.inflate(R.layout.layout_match_view, parent);
    // Binds parent, the view that now contains the inflated children, so the lookups below search
    // inside it.
    return bind(parent);
  }

  @NonNull
  public static LayoutMatchViewBinding bind(@NonNull View rootView) {
    // bind can also be called on an existing container that already holds these five ids; lookups
    // run in declaration order and stop at the first miss.
    int id;
    missingId: {
      id = R.id.heartbeat_line_view;
      HeartbeatAnimationView heartbeatLineView = (HeartbeatAnimationView) ViewBindings.findChildViewById(rootView, R.id.heartbeat_line_view);
      if (heartbeatLineView == null) {
        break missingId;
      }

      id = R.id.iv_room_match_guide;
      ImageView ivRoomMatchGuide = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_room_match_guide);
      if (ivRoomMatchGuide == null) {
        break missingId;
      }

      id = R.id.match_view;
      MatchView matchView = (MatchView) ViewBindings.findChildViewById(rootView, R.id.match_view);
      if (matchView == null) {
        break missingId;
      }

      id = R.id.ripple_view;
      RippleView rippleView = (RippleView) ViewBindings.findChildViewById(rootView, R.id.ripple_view);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.tv_start_room_match;
      TextView tvStartRoomMatch = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_start_room_match);
      if (tvStartRoomMatch == null) {
        break missingId;
      }

      return new LayoutMatchViewBinding(rootView, heartbeatLineView, ivRoomMatchGuide, matchView,
          rippleView, tvStartRoomMatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

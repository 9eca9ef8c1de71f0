/*
 * Binds the room_pk_result layout's views to typed public fields, so callers can reach them
 * without repeated lookups: three avatar boxes with their name labels and ring views, head and
 * tail backgrounds, a placeholder view and a tips label. inflate adds the layout's views straight
 * into the caller's parent and then calls bind on that same parent, so the parent becomes the
 * binding's root. bind looks up each view under the root in a fixed order and stops at the first
 * one it cannot find, reporting it by resource name. The private constructor runs only after all
 * thirteen lookups succeed, so every public field is non-null.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;

import app.webview.WebViewUtils;

public final class RoomPkResultBinding implements ViewBinding {
  /**
   * The view passed to bind; when the binding comes from inflate this is the caller's parent, not
   * a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bgHead;

  @NonNull
  public final ImageView bgTail;

  /**
   * The avatar boxes, name labels and ring views form three parallel sets numbered 1 to 3, and
   * bind looks up each one by its own id.
   */
  @NonNull
  public final AvatarBoxView ivRoomPkTop1;

  @NonNull
  public final TextView ivRoomPkTop1Name;

  @NonNull
  public final AvatarBoxView ivRoomPkTop2;

  @NonNull
  public final TextView ivRoomPkTop2Name;

  @NonNull
  public final AvatarBoxView ivRoomPkTop3;

  @NonNull
  public final TextView ivRoomPkTop3Name;

  @NonNull
  public final View placeHead;

  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final View vRoomPkTop1Ring;

  @NonNull
  public final View vRoomPkTop2Ring;

  @NonNull
  public final View vRoomPkTop3Ring;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private RoomPkResultBinding(@NonNull View rootView, @NonNull ImageView bgHead,
      @NonNull ImageView bgTail, @NonNull AvatarBoxView ivRoomPkTop1,
      @NonNull TextView ivRoomPkTop1Name, @NonNull AvatarBoxView ivRoomPkTop2,
      @NonNull TextView ivRoomPkTop2Name, @NonNull AvatarBoxView ivRoomPkTop3,
      @NonNull TextView ivRoomPkTop3Name, @NonNull View placeHead, @NonNull AppCompatTextView tips,
      @NonNull View vRoomPkTop1Ring, @NonNull View vRoomPkTop2Ring, @NonNull View vRoomPkTop3Ring) {
    this.rootView = rootView;
    this.bgHead = bgHead;
    this.bgTail = bgTail;
    this.ivRoomPkTop1 = ivRoomPkTop1;
    this.ivRoomPkTop1Name = ivRoomPkTop1Name;
    this.ivRoomPkTop2 = ivRoomPkTop2;
    this.ivRoomPkTop2Name = ivRoomPkTop2Name;
    this.ivRoomPkTop3 = ivRoomPkTop3;
    this.ivRoomPkTop3Name = ivRoomPkTop3Name;
    this.placeHead = placeHead;
    this.tips = tips;
    this.vRoomPkTop1Ring = vRoomPkTop1Ring;
    this.vRoomPkTop2Ring = vRoomPkTop2Ring;
    this.vRoomPkTop3Ring = vRoomPkTop3Ring;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPkResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation, because the @NonNull
    // annotation is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated views to parent and
    // returns parent, so the returned view is ignored and the binding is built on parent.
    inflater.inflate(R.layout.room_pk_result, parent);
    return RoomPkResultBinding.bind(parent);
  }

  @NonNull
  public static RoomPkResultBinding bind(@NonNull View rootView) {
    // id is set to the id being looked up before each lookup, so after a failed lookup it still
    // names the view that was missing.
    int id;
    // Labeled block used as a forward jump: each break skips the constructor call and continues at
    // the error path after the block.
    missingId: {
      id = R.id.bg_head;
      // The cast requires the found view to be an ImageView, otherwise a ClassCastException is
      // thrown instead of the missing-view error; a null result counts as a missing view.
      ImageView bgHead = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.bg_head, rootView);
      if (bgHead == null) {
        break missingId;
      }

      id = R.id.bg_tail;
      ImageView bgTail = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.bg_tail, rootView);
      if (bgTail == null) {
        break missingId;
      }

      id = R.id.iv_room_pk_top_1;
      AvatarBoxView ivRoomPkTop1 = (AvatarBoxView) WebViewUtils.findViewByIdRecursive(R.id.iv_room_pk_top_1, rootView);
      if (ivRoomPkTop1 == null) {
        break missingId;
      }

      id = R.id.iv_room_pk_top_1_name;
      TextView ivRoomPkTop1Name = (TextView) WebViewUtils.findViewByIdRecursive(R.id.iv_room_pk_top_1_name, rootView);
      if (ivRoomPkTop1Name == null) {
        break missingId;
      }

      id = R.id.iv_room_pk_top_2;
      AvatarBoxView ivRoomPkTop2 = (AvatarBoxView) WebViewUtils.findViewByIdRecursive(R.id.iv_room_pk_top_2, rootView);
      if (ivRoomPkTop2 == null) {
        break missingId;
      }

      id = R.id.iv_room_pk_top_2_name;
      TextView ivRoomPkTop2Name = (TextView) WebViewUtils.findViewByIdRecursive(R.id.iv_room_pk_top_2_name, rootView);
      if (ivRoomPkTop2Name == null) {
        break missingId;
      }

      id = R.id.iv_room_pk_top_3;
      AvatarBoxView ivRoomPkTop3 = (AvatarBoxView) WebViewUtils.findViewByIdRecursive(R.id.iv_room_pk_top_3, rootView);
      if (ivRoomPkTop3 == null) {
        break missingId;
      }

      id = R.id.iv_room_pk_top_3_name;
      TextView ivRoomPkTop3Name = (TextView) WebViewUtils.findViewByIdRecursive(R.id.iv_room_pk_top_3_name, rootView);
      if (ivRoomPkTop3Name == null) {
        break missingId;
      }

      id = R.id.place_head;
      View placeHead = WebViewUtils.findViewByIdRecursive(R.id.place_head, rootView);
      if (placeHead == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatTextView tips = (AppCompatTextView) WebViewUtils.findViewByIdRecursive(R.id.tips, rootView);
      if (tips == null) {
        break missingId;
      }

      id = R.id.v_room_pk_top_1_ring;
      View vRoomPkTop1Ring = WebViewUtils.findViewByIdRecursive(R.id.v_room_pk_top_1_ring, rootView);
      if (vRoomPkTop1Ring == null) {
        break missingId;
      }

      id = R.id.v_room_pk_top_2_ring;
      View vRoomPkTop2Ring = WebViewUtils.findViewByIdRecursive(R.id.v_room_pk_top_2_ring, rootView);
      if (vRoomPkTop2Ring == null) {
        break missingId;
      }

      id = R.id.v_room_pk_top_3_ring;
      View vRoomPkTop3Ring = WebViewUtils.findViewByIdRecursive(R.id.v_room_pk_top_3_ring, rootView);
      if (vRoomPkTop3Ring == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new RoomPkResultBinding(rootView, bgHead, bgTail, ivRoomPkTop1, ivRoomPkTop1Name,
          ivRoomPkTop2, ivRoomPkTop2Name, ivRoomPkTop3, ivRoomPkTop3Name, placeHead, tips,
          vRoomPkTop1Ring, vRoomPkTop2Ring, vRoomPkTop3Ring);
    }
    // Example: if bg_head is found but bg_tail is not, id still holds R.id.bg_tail, and
    // getResourceName turns it into a name of the form package:id/bg_tail for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, not a custom type, so a
    // caller that wants to handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

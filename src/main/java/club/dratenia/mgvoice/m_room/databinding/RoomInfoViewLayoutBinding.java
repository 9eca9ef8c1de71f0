/*
 * Wraps the room info layout, a LinearLayout with six required child views, so callers reach the
 * children through typed fields instead of repeated lookups. Both inflate overloads lead into
 * bind, which looks up each child by id under the root, checks each in turn, and builds the
 * instance only when all six were found. The first id that comes back null ends the lookup with a
 * NullPointerException naming that id.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomInfoViewLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to LinearLayout, so a root of any other type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView roomCollectId;

  @NonNull
  public final BaseCoreTextView roomInfoDescId;

  @NonNull
  public final TextView roomInfoIdText;

  @NonNull
  public final BaseImageView roomInfoIdVCountry;

  @NonNull
  public final BaseImageView roomInfoImageId;

  @NonNull
  public final ImageView roomInfoVoiceClose;

  private RoomInfoViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView roomCollectId, @NonNull BaseCoreTextView roomInfoDescId,
      @NonNull TextView roomInfoIdText, @NonNull BaseImageView roomInfoIdVCountry,
      @NonNull BaseImageView roomInfoImageId, @NonNull ImageView roomInfoVoiceClose) {
    this.rootView = rootView;
    this.roomCollectId = roomCollectId;
    this.roomInfoDescId = roomInfoDescId;
    this.roomInfoIdText = roomInfoIdText;
    this.roomInfoIdVCountry = roomInfoIdVCountry;
    this.roomInfoImageId = roomInfoImageId;
    this.roomInfoVoiceClose = roomInfoVoiceClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomInfoViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomInfoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the parent only supplies layout params; attaching is done by
    // hand below, so a true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.room_info_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomInfoViewLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below and skips the return, so the
    // constructor only ever receives views that were all found.
    missingId: {
      id = R.id.room_collect_id;
      ImageView roomCollectId = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomCollectId == null) {
        break missingId;
      }

      id = R.id.room_info_desc_id;
      BaseCoreTextView roomInfoDescId = (BaseCoreTextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomInfoDescId == null) {
        break missingId;
      }

      id = R.id.room_info_id_text;
      TextView roomInfoIdText = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomInfoIdText == null) {
        break missingId;
      }

      id = R.id.room_info_id_v_country;
      BaseImageView roomInfoIdVCountry = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomInfoIdVCountry == null) {
        break missingId;
      }

      id = R.id.room_info_image_id;
      BaseImageView roomInfoImageId = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomInfoImageId == null) {
        break missingId;
      }

      id = R.id.room_info_voice_close;
      ImageView roomInfoVoiceClose = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomInfoVoiceClose == null) {
        break missingId;
      }

      return new RoomInfoViewLayoutBinding((LinearLayout) rootView, roomCollectId, roomInfoDescId,
          roomInfoIdText, roomInfoIdVCountry, roomInfoImageId, roomInfoVoiceClose);
    }
    // Turns the numeric id into its resource name so the message names the missing view instead of
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

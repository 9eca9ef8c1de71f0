/*
 * Inflates or binds the chat_recorder_view layout, whose root is a CardView holding five required
 * children: an image, a CommonSVGAView, a LinearLayout and two text views. inflate delegates to
 * bind. bind finds each child by ID in field order, casting as it goes, and builds the binding
 * only when all five are present. The first missing child ends binding with a NullPointerException
 * naming its ID.
 */
package club.dratenia.mgvoice.m_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.svga.CommonSVGAView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class ChatRecorderViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cancelingTips;

  @NonNull
  public final CommonSVGAView recordingSvga;

  @NonNull
  public final LinearLayout recordingTips;

  @NonNull
  public final TextView tvRecordStatus;

  @NonNull
  public final TextView tvRecordTips;

  private ChatRecorderViewBinding(@NonNull CardView rootView, @NonNull ImageView cancelingTips,
      @NonNull CommonSVGAView recordingSvga, @NonNull LinearLayout recordingTips,
      @NonNull TextView tvRecordStatus, @NonNull TextView tvRecordTips) {
    this.rootView = rootView;
    this.cancelingTips = cancelingTips;
    this.recordingSvga = recordingSvga;
    this.recordingTips = recordingTips;
    this.tvRecordStatus = tvRecordStatus;
    this.tvRecordTips = tvRecordTips;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRecorderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is returned detached and without
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRecorderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params match it, and attaching is done separately by
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_recorder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRecorderViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so the error path knows which lookup failed. For example, a
    // null recording_tips result leaves id as R.id.recording_tips after canceling_tips and
    // recording_svga have succeeded.
    missingId: {
      id = R.id.canceling_tips;
      ImageView cancelingTips = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.canceling_tips, rootView);
      if (cancelingTips == null) {
        break missingId;
      }

      id = R.id.recording_svga;
      // The cast requires a CommonSVGAView or a subclass in the layout. Any other view carrying
      // this ID throws ClassCastException.
      CommonSVGAView recordingSvga = (CommonSVGAView) WebViewUtils.findViewByIdRecursive(R.id.recording_svga, rootView);
      if (recordingSvga == null) {
        break missingId;
      }

      id = R.id.recording_tips;
      LinearLayout recordingTips = (LinearLayout) WebViewUtils.findViewByIdRecursive(R.id.recording_tips, rootView);
      if (recordingTips == null) {
        break missingId;
      }

      id = R.id.tv_record_status;
      TextView tvRecordStatus = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_record_status, rootView);
      if (tvRecordStatus == null) {
        break missingId;
      }

      id = R.id.tv_record_tips;
      TextView tvRecordTips = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_record_tips, rootView);
      if (tvRecordTips == null) {
        break missingId;
      }

      // rootView must be a CardView, and the cast runs only after all five children are found.
      return new ChatRecorderViewBinding((CardView) rootView, cancelingTips, recordingSvga,
          recordingTips, tvRecordStatus, tvRecordTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

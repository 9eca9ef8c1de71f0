/*
 * Binds a layout rooted in a FrameLayout to typed fields for its bubble and report views. Both
 * inflate overloads end in bind, which looks up each required view by id through
 * WebViewUtils.findViewByIdRecursive. It returns a binding only when every view is found, and
 * otherwise throws a NullPointerException naming the missing id.
 */
package club.dratenia.mgvoice.ovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.R;
import com.daasuu.bl.BubbleLayout;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class OvoVideoShowcaseLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BubbleLayout bubble;

  @NonNull
  public final TextView tvReport;

  private OvoVideoShowcaseLayoutBinding(@NonNull FrameLayout rootView, @NonNull BubbleLayout bubble,
      @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvoVideoShowcaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvoVideoShowcaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned root is the layout itself; when
    // attachToParent is true it is added to parent afterwards, and parent must then not be null.
    View root = inflater.inflate(R.layout.ovo_video_showcase_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvoVideoShowcaseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out of this block leaves id on the first
    // missing view for the message below.
    missingId: {
      id = R.id.bubble;
      BubbleLayout bubble = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvReport == null) {
        break missingId;
      }

      return new OvoVideoShowcaseLayoutBinding((FrameLayout) rootView, bubble, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

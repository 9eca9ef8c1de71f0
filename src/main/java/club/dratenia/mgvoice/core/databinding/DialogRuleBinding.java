/*
 * View binding for the rule dialog layout with a LinearLayout root. inflate() inflates the layout,
 * attaches it to the parent only when asked, and passes it to bind(). bind() resolves four
 * required views in order: the content ScrollView, the confirm button, and the content and title
 * texts. A missing one raises a NullPointerException naming its id.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.DrawableButton;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class DialogRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView slContent;

  @NonNull
  public final DrawableButton tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogRuleBinding(@NonNull LinearLayout rootView, @NonNull ScrollView slContent,
      @NonNull DrawableButton tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.slContent = slContent;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // The lookup order decides which id is reported when several views are missing: the first one
    // that fails, starting with sl_content.
    missingId: {
      id = R.id.sl_content;
      ScrollView slContent = (ScrollView) WebViewUtils.findViewByIdRecursive(R.id.sl_content, rootView);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      DrawableButton tvConfirm = (DrawableButton) WebViewUtils.findViewByIdRecursive(R.id.tv_confirm, rootView);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_content, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_title, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only when every lookup succeeded; the root must be a LinearLayout, or the cast
      // throws.
      return new DialogRuleBinding((LinearLayout) rootView, slContent, tvConfirm, tvContent,
          tvTitle);
    }
    // `id` holds the view that was not found, e.g. R.id.tv_title if only the title is absent, so
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

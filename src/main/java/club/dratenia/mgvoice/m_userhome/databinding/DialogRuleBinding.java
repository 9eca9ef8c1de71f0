/*
 * Binds the rule dialog layout to typed fields for its title, its content text and its confirm
 * button. inflate always inflates without attaching, then adds the root to the parent itself when
 * asked. Both inflate paths end in bind, which looks up each required child and throws if one is
 * absent.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.core.widget.DrawableButton;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

public final class DialogRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableButton tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogRuleBinding(@NonNull LinearLayout rootView, @NonNull DrawableButton tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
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
    // With no parent the root is inflated detached, so its layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rule, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to one error path; id keeps the last id
    // tried, so the exception names the first missing view in the order confirm, content, title.
    missingId: {
      id = R.id.tv_confirm;
      DrawableButton tvConfirm = (DrawableButton) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of any other view type throws
      // ClassCastException.
      return new DialogRuleBinding((LinearLayout) rootView, tvConfirm, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

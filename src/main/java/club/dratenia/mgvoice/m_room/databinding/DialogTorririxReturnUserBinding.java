/*
 * Binds the dialog_torririx_return_user layout's children to typed fields, including a
 * RecyclerView, a ScrollView and an EditText. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each child by id in a fixed order, throws on the first
 * one missing, and otherwise returns the binding. getRoot hands back the ConstraintLayout root for
 * use as the dialog's content.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the seven views of dialog_torririx_return_user. The private constructor means every instance
 * comes from bind, so all fields are non-null.
 */
public final class DialogTorririxReturnUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final RecyclerView rvGifts;

  @NonNull
  public final ScrollView svRules;

  @NonNull
  public final TextView tvCodeLabel;

  @NonNull
  public final TextView tvRules;

  private DialogTorririxReturnUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCode, @NonNull ImageView ivBg, @NonNull ImageView ivConfirm,
      @NonNull RecyclerView rvGifts, @NonNull ScrollView svRules, @NonNull TextView tvCodeLabel,
      @NonNull TextView tvRules) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ivBg = ivBg;
    this.ivConfirm = ivConfirm;
    this.rvGifts = rvGifts;
    this.svRules = svRules;
    this.tvCodeLabel = tvCodeLabel;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTorririxReturnUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params, so layout_ attributes on the XML
    // root are dropped and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTorririxReturnUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so bind always receives the
    // layout's own root view. A true value with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_torririx_return_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTorririxReturnUserBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each step records its id before looking it up, and a null result breaks to the throw with id
    // still set. For example, if rv_gifts is missing, et_code, iv_bg and iv_confirm are found
    // first, then id holds rv_gifts and that name is reported.
    missingId: {
      id = R.id.et_code;
      EditText etCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.rv_gifts;
      // The cast throws ClassCastException if the XML declares a different view type under
      // rv_gifts. The same holds for each typed lookup in this block.
      RecyclerView rvGifts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      id = R.id.sv_rules;
      ScrollView svRules = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svRules == null) {
        break missingId;
      }

      id = R.id.tv_codeLabel;
      TextView tvCodeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLabel == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new DialogTorririxReturnUserBinding((ConstraintLayout) rootView, etCode, ivBg, ivConfirm,
          rvGifts, svRules, tvCodeLabel, tvRules);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException instead if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cp menu popup layout: a FrameLayout root holding a LinearLayout menu container and
 * four text views for bind, record, relieve and rules. inflate builds the view tree and hands it
 * to bind. bind resolves the children in a fixed order and either returns a binding holding all
 * six references or throws a NullPointerException carrying the resource name of the first id it
 * could not find. rootContainer and the private rootView refer to the same FrameLayout.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind because the constructor is private, so every public view field is
 * non-null once a binding exists.
 */
public final class PopupCpMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRelieve;

  @NonNull
  public final TextView tvRules;

  private PopupCpMenuBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout menuContainer,
      @NonNull FrameLayout rootContainer, @NonNull TextView tvBind, @NonNull TextView tvRecord,
      @NonNull TextView tvRelieve, @NonNull TextView tvRules) {
    this.rootView = rootView;
    this.menuContainer = menuContainer;
    this.rootContainer = rootContainer;
    this.tvBind = tvBind;
    this.tvRecord = tvRecord;
    this.tvRelieve = tvRelieve;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCpMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCpMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attachToRoot is false
    // so the inflater returns the popup root itself, and attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.popup_cp_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCpMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.menu_container;
      LinearLayout menuContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      // The root container needs no lookup because it is the root view. This cast throws
      // ClassCastException if the layout's root is not a FrameLayout, but only after
      // menu_container has been found.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.tv_bind;
      TextView tvBind = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_relieve;
      TextView tvRelieve = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRelieve == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      return new PopupCpMenuBinding((FrameLayout) rootView, menuContainer, rootContainer, tvBind,
          tvRecord, tvRelieve, tvRules);
    }
    // id holds whichever lookup broke out last. For example, a layout missing both tv_record and
    // tv_rules reports tv_record, because the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

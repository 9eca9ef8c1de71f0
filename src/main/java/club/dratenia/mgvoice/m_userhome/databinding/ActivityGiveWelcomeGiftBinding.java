/*
 * Gives typed access to the views of the activity_give_welcome_gift layout, so callers avoid
 * repeated id lookups. Both inflate methods create the view tree and pass its root to bind;
 * callers that already have an inflated root can call bind directly. bind looks up each required
 * child in a fixed order. It builds the holder only when every lookup succeeds, and otherwise
 * throws an exception naming the first missing id. getRoot returns the layout's top view, for
 * example to set as an activity's content.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityGiveWelcomeGiftBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the given root to ConstraintLayout, so
   * a layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etId;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BaseImageView ivCountry;

  @NonNull
  public final ImageView ivEtClear;

  @NonNull
  public final AvatarBoxView ivUserHead;

  @NonNull
  public final TabLayout tlGoods;

  @NonNull
  public final TextView tvGiftRecipientId;

  @NonNull
  public final TextView tvGiveWay;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vClear;

  @NonNull
  public final CardView vEtBG;

  @NonNull
  public final ConstraintLayout vUserField;

  @NonNull
  public final ViewPager2 vpGoods;

  /**
   * Private, so instances come only from bind, after every argument has been found in the layout
   * and none is null.
   */
  private ActivityGiveWelcomeGiftBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSearch,
      @NonNull Button btnSend, @NonNull ConstraintLayout clRoot, @NonNull EditText etId,
      @NonNull ImageView ivBack, @NonNull BaseImageView ivCountry, @NonNull ImageView ivEtClear,
      @NonNull AvatarBoxView ivUserHead, @NonNull TabLayout tlGoods,
      @NonNull TextView tvGiftRecipientId, @NonNull TextView tvGiveWay, @NonNull TextView tvId,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName, @NonNull View vClear,
      @NonNull CardView vEtBG, @NonNull ConstraintLayout vUserField, @NonNull ViewPager2 vpGoods) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnSend = btnSend;
    this.clRoot = clRoot;
    this.etId = etId;
    this.ivBack = ivBack;
    this.ivCountry = ivCountry;
    this.ivEtClear = ivEtClear;
    this.ivUserHead = ivUserHead;
    this.tlGoods = tlGoods;
    this.tvGiftRecipientId = tvGiftRecipientId;
    this.tvGiveWay = tvGiveWay;
    this.tvId = tvId;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.vClear = vClear;
    this.vEtBG = vEtBG;
    this.vUserField = vUserField;
    this.vpGoods = vpGoods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiveWelcomeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes have no container
    // to build params for until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiveWelcomeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true, so root stays the layout's
    // own top view rather than the parent; the parent is passed only so the root gets layout
    // params suited to it.
    View root = inflater.inflate(R.layout.activity_give_welcome_gift, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiveWelcomeGiftBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and the block is left, id holds exactly the
    // view that was not found.
    int id;
    // Every break jumps past the return to the throw below; the return is reached only if all
    // lookups succeed. Lookups run in the order shown, so if both btn_search and btn_send are
    // absent, only btn_search is reported.
    missingId: {
      id = R.id.btn_search;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none has this id; the cast throws ClassCastException if the view found has a
      // different type.
      Button btnSearch = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_search);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_send);
      if (btnSend == null) {
        break missingId;
      }

      // The root view itself serves as clRoot.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.et_id;
      EditText etId = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_country;
      BaseImageView ivCountry = (BaseImageView) ViewBindings.findChildViewById(rootView, R.id.iv_country);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_etClear;
      ImageView ivEtClear = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_etClear);
      if (ivEtClear == null) {
        break missingId;
      }

      id = R.id.iv_userHead;
      AvatarBoxView ivUserHead = (AvatarBoxView) ViewBindings.findChildViewById(rootView, R.id.iv_userHead);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tl_goods;
      TabLayout tlGoods = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tl_goods);
      if (tlGoods == null) {
        break missingId;
      }

      id = R.id.tv_giftRecipientId;
      TextView tvGiftRecipientId = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_giftRecipientId);
      if (tvGiftRecipientId == null) {
        break missingId;
      }

      id = R.id.tv_giveWay;
      TextView tvGiveWay = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_giveWay);
      if (tvGiveWay == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_userName);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_clear;
      // Kept as a plain View, so any view type with this id is accepted without a cast.
      View vClear = ViewBindings.findChildViewById(rootView, R.id.v_clear);
      if (vClear == null) {
        break missingId;
      }

      id = R.id.v_etBG;
      CardView vEtBG = (CardView) ViewBindings.findChildViewById(rootView, R.id.v_etBG);
      if (vEtBG == null) {
        break missingId;
      }

      id = R.id.v_userField;
      ConstraintLayout vUserField = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.v_userField);
      if (vUserField == null) {
        break missingId;
      }

      id = R.id.vp_goods;
      ViewPager2 vpGoods = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.vp_goods);
      if (vpGoods == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded; the root cast cannot fail here because the
      // clRoot cast has already checked the same object.
      return new ActivityGiveWelcomeGiftBinding((ConstraintLayout) rootView, btnSearch, btnSend,
          clRoot, etId, ivBack, ivCountry, ivEtClear, ivUserHead, tlGoods, tvGiftRecipientId,
          tvGiveWay, tvId, tvTitle, tvUserName, vClear, vEtBG, vUserField, vpGoods);
    }
    // getResourceName turns the numeric id into its full name, such as package:id/btn_send, so the
    // message is readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning a partly filled binding keeps every public field non-null
    // once an instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_ovo layout to typed references, so call-screen code can reach its views
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which hand the new root to bind, or passes an already inflated root straight to bind.
 * Bind looks up every required id under that root in a fixed order. It stops at the first id that
 * is absent and throws with its resource name; otherwise it builds one instance whose public final
 * fields point at the found views. The fields are set once in the private constructor and never
 * reassigned, so a binding stays tied to the view tree it was built from.
 */
package club.dratenia.mgvoice.ovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;
import club.dratenia.mgvoice.gift.widget.small_v2.SmallGiftLayoutV2;
import club.dratenia.mgvoice.ovo.call.ui.OvoBalanceAlertView;
import club.dratenia.mgvoice.ovo.call.ui.OvoDurationView;
import club.dratenia.mgvoice.ovo.call.ui.OvoFollowButton;
import club.dratenia.mgvoice.ovo.gift.OvoGiftVideoAnimLayout;
import club.dratenia.mgvoice.ovo.gift.fly.OvoGiftFlyView;
import club.dratenia.mgvoice.ovo.gift.guide.OvoGiftGuideAnimView;
import club.dratenia.mgvoice.ovo.gift.panel.OvoGiftPanel;

import androidx.viewbinding.ViewBindings;

public final class FragmentOvoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout btnAccept;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ConstraintLayout btnHandOff;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final ImageView btnSwitchCamera;

  @NonNull
  public final ConstraintLayout callActionContainer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final OvoBalanceAlertView containerBalanceAlert;

  /**
   * Held as a plain View with no cast in bind, so only View methods are available; switchContent
   * is the same.
   */
  @NonNull
  public final View containerBg;

  @NonNull
  public final FrameLayout flGiftContainer;

  @NonNull
  public final BaseImageView ivCallInfo;

  @NonNull
  public final BaseImageView ivCountry;

  @NonNull
  public final ImageView ivOff;

  @NonNull
  public final BaseImageView ivOn;

  @NonNull
  public final BaseImageView ivOvoFreeCountdown;

  @NonNull
  public final ConstraintLayout ivOvoFreeCountdownContainer;

  @NonNull
  public final CommonAvatarView ivUserAvatar;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final Button liveOvoAtyBtnMenuChat;

  @NonNull
  public final RecyclerView liveOvoAtyCtvChat;

  @NonNull
  public final ImageView liveOvoAtyIbMenuCharge;

  @NonNull
  public final ImageView liveOvoAtyIvBeauty;

  @NonNull
  public final ImageView liveOvoAtyIvMenuCanvas;

  @NonNull
  public final ImageView liveOvoAtyIvMenuGame;

  @NonNull
  public final ImageView liveOvoAtyIvMenuGift;

  @NonNull
  public final ConstraintLayout liveOvoAtyLlBottomActions;

  @NonNull
  public final LinearLayout llCallAction;

  @NonNull
  public final LinearLayout llIncome;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final FrameLayout localContainer;

  @NonNull
  public final BaseImageView localPreview;

  @NonNull
  public final TextView oppositeName;

  @NonNull
  public final OvoGiftFlyView ovoGiftFlyAnim;

  @NonNull
  public final OvoGiftGuideAnimView ovoGiftGuideAnimView;

  @NonNull
  public final OvoGiftPanel ovoGiftPanel;

  @NonNull
  public final SmallGiftLayoutV2 ovoGiftSmallAnim;

  @NonNull
  public final OvoGiftVideoAnimLayout ovoGiftVideoAnim;

  @NonNull
  public final ConstraintLayout preCallContainer;

  @NonNull
  public final TextView preState;

  @NonNull
  public final FrameLayout remoteContainer;

  @NonNull
  public final BaseImageView remotePreview;

  @NonNull
  public final ConstraintLayout streamControlLayout;

  @NonNull
  public final Button switchCanvasSize;

  @NonNull
  public final View switchContent;

  /**
   * Typed as OvoDurationView to match the cast in bind, so the tv_call_income view in the layout
   * must be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final OvoDurationView tvCallIncome;

  @NonNull
  public final TextView tvCallInfo;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final OvoFollowButton tvFollow;

  @NonNull
  public final BaseCoreTextView tvOvoFreeCountdown;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind is the only way to create a binding. The parameter order matches the call in
   * bind one to one, so adding a view means adding a field, a parameter, an assignment and a
   * lookup together. Keep the argument positions aligned: many parameters share a type such as
   * ConstraintLayout or ImageView, and a swap between them would still compile.
   */
  private FragmentOvoBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout btnAccept,
      @NonNull ImageButton btnClose, @NonNull ConstraintLayout btnHandOff,
      @NonNull ImageButton btnSettings, @NonNull ImageView btnSwitchCamera,
      @NonNull ConstraintLayout callActionContainer, @NonNull FrameLayout container,
      @NonNull OvoBalanceAlertView containerBalanceAlert, @NonNull View containerBg,
      @NonNull FrameLayout flGiftContainer, @NonNull BaseImageView ivCallInfo,
      @NonNull BaseImageView ivCountry, @NonNull ImageView ivOff, @NonNull BaseImageView ivOn,
      @NonNull BaseImageView ivOvoFreeCountdown,
      @NonNull ConstraintLayout ivOvoFreeCountdownContainer,
      @NonNull CommonAvatarView ivUserAvatar, @NonNull FrameLayout layoutContent,
      @NonNull Button liveOvoAtyBtnMenuChat, @NonNull RecyclerView liveOvoAtyCtvChat,
      @NonNull ImageView liveOvoAtyIbMenuCharge, @NonNull ImageView liveOvoAtyIvBeauty,
      @NonNull ImageView liveOvoAtyIvMenuCanvas, @NonNull ImageView liveOvoAtyIvMenuGame,
      @NonNull ImageView liveOvoAtyIvMenuGift,
      @NonNull ConstraintLayout liveOvoAtyLlBottomActions, @NonNull LinearLayout llCallAction,
      @NonNull LinearLayout llIncome, @NonNull LinearLayout llUserInfo,
      @NonNull FrameLayout localContainer, @NonNull BaseImageView localPreview,
      @NonNull TextView oppositeName, @NonNull OvoGiftFlyView ovoGiftFlyAnim,
      @NonNull OvoGiftGuideAnimView ovoGiftGuideAnimView, @NonNull OvoGiftPanel ovoGiftPanel,
      @NonNull SmallGiftLayoutV2 ovoGiftSmallAnim,
      @NonNull OvoGiftVideoAnimLayout ovoGiftVideoAnim,
      @NonNull ConstraintLayout preCallContainer, @NonNull TextView preState,
      @NonNull FrameLayout remoteContainer, @NonNull BaseImageView remotePreview,
      @NonNull ConstraintLayout streamControlLayout, @NonNull Button switchCanvasSize,
      @NonNull View switchContent, @NonNull OvoDurationView tvCallIncome,
      @NonNull TextView tvCallInfo, @NonNull TextView tvCountry, @NonNull OvoFollowButton tvFollow,
      @NonNull BaseCoreTextView tvOvoFreeCountdown, @NonNull TextView tvUserName) {
    // Plain assignments with no checks; non-null is guaranteed by bind, which never reaches this
    // constructor with a missing view.
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnClose = btnClose;
    this.btnHandOff = btnHandOff;
    this.btnSettings = btnSettings;
    this.btnSwitchCamera = btnSwitchCamera;
    this.callActionContainer = callActionContainer;
    this.container = container;
    this.containerBalanceAlert = containerBalanceAlert;
    this.containerBg = containerBg;
    this.flGiftContainer = flGiftContainer;
    this.ivCallInfo = ivCallInfo;
    this.ivCountry = ivCountry;
    this.ivOff = ivOff;
    this.ivOn = ivOn;
    this.ivOvoFreeCountdown = ivOvoFreeCountdown;
    this.ivOvoFreeCountdownContainer = ivOvoFreeCountdownContainer;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutContent = layoutContent;
    this.liveOvoAtyBtnMenuChat = liveOvoAtyBtnMenuChat;
    this.liveOvoAtyCtvChat = liveOvoAtyCtvChat;
    this.liveOvoAtyIbMenuCharge = liveOvoAtyIbMenuCharge;
    this.liveOvoAtyIvBeauty = liveOvoAtyIvBeauty;
    this.liveOvoAtyIvMenuCanvas = liveOvoAtyIvMenuCanvas;
    this.liveOvoAtyIvMenuGame = liveOvoAtyIvMenuGame;
    this.liveOvoAtyIvMenuGift = liveOvoAtyIvMenuGift;
    this.liveOvoAtyLlBottomActions = liveOvoAtyLlBottomActions;
    this.llCallAction = llCallAction;
    this.llIncome = llIncome;
    this.llUserInfo = llUserInfo;
    this.localContainer = localContainer;
    this.localPreview = localPreview;
    this.oppositeName = oppositeName;
    this.ovoGiftFlyAnim = ovoGiftFlyAnim;
    this.ovoGiftGuideAnimView = ovoGiftGuideAnimView;
    this.ovoGiftPanel = ovoGiftPanel;
    this.ovoGiftSmallAnim = ovoGiftSmallAnim;
    this.ovoGiftVideoAnim = ovoGiftVideoAnim;
    this.preCallContainer = preCallContainer;
    this.preState = preState;
    this.remoteContainer = remoteContainer;
    this.remotePreview = remotePreview;
    this.streamControlLayout = streamControlLayout;
    this.switchCanvasSize = switchCanvasSize;
    this.switchContent = switchContent;
    this.tvCallIncome = tvCallIncome;
    this.tvCallInfo = tvCallInfo;
    this.tvCountry = tvCountry;
    this.tvFollow = tvFollow;
    this.tvOvoFreeCountdown = tvOvoFreeCountdown;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the same root view that was passed to bind. Whether it sits in a parent depends on how
   * the binding was made, since only inflate with attachToParent true adds it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentOvoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and a false flag, so the null parent never reaches addView.
    return inflate(inflater, null, false);
  }

  /**
   * Three-argument form. The parent may be null only when attachToParent is false, because a true
   * flag calls addView on the parent directly.
   */
  @NonNull
  public static FragmentOvoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps the returned view the layout root
    // itself rather than the parent. Passing the parent still lets the inflater build the root's
    // layout params from it.
    View root = inflater.inflate(R.layout.fragment_ovo, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if a required view is missing, the root is already
      // in the parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root inflated from fragment_ovo, or any layout holding every id below with matching
   * view types. Lookups go through ViewBindings.findChildViewById, which searches beneath the
   * root. A view of the wrong class fails its cast with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static FragmentOvoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just searched.
    // Full success returns from inside, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.btn_accept;
      // Each step assigns id before searching so the error path can name it. The order follows the
      // field declarations, and it decides which id is reported when several are absent: with
      // btn_close and tv_user_name both gone, the message names btn_close.
      ConstraintLayout btnAccept = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_hand_off;
      ConstraintLayout btnHandOff = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnHandOff == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageButton btnSettings = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera;
      ImageView btnSwitchCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.call_action_container;
      ConstraintLayout callActionContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (callActionContainer == null) {
        break missingId;
      }

      // Although it is named container, this is a descendant with the id container. The search
      // covers only the root's children and their subtrees, so the root's own id is never matched.
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_balance_alert;
      OvoBalanceAlertView containerBalanceAlert = (OvoBalanceAlertView) ViewBindings.findChildViewById(rootView, id);
      if (containerBalanceAlert == null) {
        break missingId;
      }

      id = R.id.container_bg;
      // No cast is needed because the field is a plain View, so any view class with this id is
      // accepted.
      View containerBg = ViewBindings.findChildViewById(rootView, id);
      if (containerBg == null) {
        break missingId;
      }

      id = R.id.fl_gift_container;
      FrameLayout flGiftContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flGiftContainer == null) {
        break missingId;
      }

      id = R.id.iv_call_info;
      BaseImageView ivCallInfo = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCallInfo == null) {
        break missingId;
      }

      id = R.id.iv_country;
      BaseImageView ivCountry = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_off;
      ImageView ivOff = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOff == null) {
        break missingId;
      }

      id = R.id.iv_on;
      BaseImageView ivOn = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOn == null) {
        break missingId;
      }

      id = R.id.iv_ovo_free_countdown;
      BaseImageView ivOvoFreeCountdown = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOvoFreeCountdown == null) {
        break missingId;
      }

      id = R.id.iv_ovo_free_countdown_container;
      ConstraintLayout ivOvoFreeCountdownContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivOvoFreeCountdownContainer == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      CommonAvatarView ivUserAvatar = (CommonAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.live_ovo_aty_btn_menu_chat;
      Button liveOvoAtyBtnMenuChat = (Button) ViewBindings.findChildViewById(rootView, id);
      if (liveOvoAtyBtnMenuChat == null) {
        break missingId;
      }

      id = R.id.live_ovo_aty_ctv_chat;
      // The cast requires the chat list in the layout to be a RecyclerView. Only the lookup
      // happens here; no adapter or layout manager is set.
      RecyclerView liveOvoAtyCtvChat = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (liveOvoAtyCtvChat == null) {
        break missingId;
      }

      id = R.id.live_ovo_aty_ib_menu_charge;
      ImageView liveOvoAtyIbMenuCharge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveOvoAtyIbMenuCharge == null) {
        break missingId;
      }

      id = R.id.live_ovo_aty_iv_beauty;
      ImageView liveOvoAtyIvBeauty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveOvoAtyIvBeauty == null) {
        break missingId;
      }

      id = R.id.live_ovo_aty_iv_menu_canvas;
      ImageView liveOvoAtyIvMenuCanvas = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveOvoAtyIvMenuCanvas == null) {
        break missingId;
      }

      id = R.id.live_ovo_aty_iv_menu_game;
      ImageView liveOvoAtyIvMenuGame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveOvoAtyIvMenuGame == null) {
        break missingId;
      }

      id = R.id.live_ovo_aty_iv_menu_gift;
      ImageView liveOvoAtyIvMenuGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveOvoAtyIvMenuGift == null) {
        break missingId;
      }

      id = R.id.live_ovo_aty_ll_bottom_actions;
      ConstraintLayout liveOvoAtyLlBottomActions = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveOvoAtyLlBottomActions == null) {
        break missingId;
      }

      id = R.id.ll_call_action;
      LinearLayout llCallAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCallAction == null) {
        break missingId;
      }

      id = R.id.ll_income;
      LinearLayout llIncome = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIncome == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.local_container;
      FrameLayout localContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (localContainer == null) {
        break missingId;
      }

      id = R.id.local_preview;
      BaseImageView localPreview = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (localPreview == null) {
        break missingId;
      }

      id = R.id.opposite_name;
      TextView oppositeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (oppositeName == null) {
        break missingId;
      }

      id = R.id.ovo_gift_fly_anim;
      OvoGiftFlyView ovoGiftFlyAnim = (OvoGiftFlyView) ViewBindings.findChildViewById(rootView, id);
      if (ovoGiftFlyAnim == null) {
        break missingId;
      }

      id = R.id.ovo_gift_guide_anim_view;
      OvoGiftGuideAnimView ovoGiftGuideAnimView = (OvoGiftGuideAnimView) ViewBindings.findChildViewById(rootView, id);
      if (ovoGiftGuideAnimView == null) {
        break missingId;
      }

      id = R.id.ovo_gift_panel;
      // Custom views such as this gift panel are constructed during inflation, before bind runs,
      // so their setup has already happened whether or not bind later succeeds.
      OvoGiftPanel ovoGiftPanel = (OvoGiftPanel) ViewBindings.findChildViewById(rootView, id);
      if (ovoGiftPanel == null) {
        break missingId;
      }

      id = R.id.ovo_gift_small_anim;
      SmallGiftLayoutV2 ovoGiftSmallAnim = (SmallGiftLayoutV2) ViewBindings.findChildViewById(rootView, id);
      if (ovoGiftSmallAnim == null) {
        break missingId;
      }

      id = R.id.ovo_gift_video_anim;
      OvoGiftVideoAnimLayout ovoGiftVideoAnim = (OvoGiftVideoAnimLayout) ViewBindings.findChildViewById(rootView, id);
      if (ovoGiftVideoAnim == null) {
        break missingId;
      }

      id = R.id.pre_call_container;
      ConstraintLayout preCallContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (preCallContainer == null) {
        break missingId;
      }

      id = R.id.pre_state;
      TextView preState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (preState == null) {
        break missingId;
      }

      id = R.id.remote_container;
      FrameLayout remoteContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (remoteContainer == null) {
        break missingId;
      }

      id = R.id.remote_preview;
      BaseImageView remotePreview = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (remotePreview == null) {
        break missingId;
      }

      id = R.id.stream_control_layout;
      ConstraintLayout streamControlLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (streamControlLayout == null) {
        break missingId;
      }

      id = R.id.switch_canvas_size;
      Button switchCanvasSize = (Button) ViewBindings.findChildViewById(rootView, id);
      if (switchCanvasSize == null) {
        break missingId;
      }

      id = R.id.switch_content;
      // switch_content is accepted as any View, the same as container_bg.
      View switchContent = ViewBindings.findChildViewById(rootView, id);
      if (switchContent == null) {
        break missingId;
      }

      id = R.id.tv_call_income;
      OvoDurationView tvCallIncome = (OvoDurationView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallIncome == null) {
        break missingId;
      }

      id = R.id.tv_call_info;
      TextView tvCallInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallInfo == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      OvoFollowButton tvFollow = (OvoFollowButton) ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_ovo_free_countdown;
      BaseCoreTextView tvOvoFreeCountdown = (BaseCoreTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOvoFreeCountdown == null) {
        break missingId;
      }

      // Last of the 50 lookups; reaching the return below means every id resolved.
      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout happens only after every child was found. A root of
      // another type with all children present fails here with ClassCastException, while a missing
      // child is still reported first.
      return new FragmentOvoBinding((FrameLayout) rootView, btnAccept, btnClose, btnHandOff,
          btnSettings, btnSwitchCamera, callActionContainer, container, containerBalanceAlert,
          containerBg, flGiftContainer, ivCallInfo, ivCountry, ivOff, ivOn, ivOvoFreeCountdown,
          ivOvoFreeCountdownContainer, ivUserAvatar, layoutContent, liveOvoAtyBtnMenuChat,
          liveOvoAtyCtvChat, liveOvoAtyIbMenuCharge, liveOvoAtyIvBeauty, liveOvoAtyIvMenuCanvas,
          liveOvoAtyIvMenuGame, liveOvoAtyIvMenuGift, liveOvoAtyLlBottomActions, llCallAction,
          llIncome, llUserInfo, localContainer, localPreview, oppositeName, ovoGiftFlyAnim,
          ovoGiftGuideAnimView, ovoGiftPanel, ovoGiftSmallAnim, ovoGiftVideoAnim, preCallContainer,
          preState, remoteContainer, remotePreview, streamControlLayout, switchCanvasSize,
          switchContent, tvCallIncome, tvCallInfo, tvCountry, tvFollow, tvOvoFreeCountdown,
          tvUserName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, giving a
    // readable message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name. Nothing is partly
    // bound, since no instance exists until the final return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

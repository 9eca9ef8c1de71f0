/*
 * Holds typed references to the views of the dialog_room_red_packet layout, so callers reach them
 * as fields instead of looking each one up. inflate builds the view tree from the layout and hands
 * its root to bind. bind finds each of the 26 required views under that root, wraps the two
 * included sub-layouts in their own binding types, and passes everything to the private
 * constructor. A binding therefore exists only when every lookup succeeds; the first lookup that
 * returns null ends the search and raises an error naming that id.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;

import com.opensource.svgaplayer.SVGAImageView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

/**
 * All fields are final and are set once by the private constructor. The only way to get an
 * instance is through inflate or bind, and the references never change afterwards.
 */
public final class DialogRoomRedPacketBinding implements ViewBinding {
  /**
   * Same object that bind received, exposed only through getRoot as the ViewBinding root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clTask;

  @NonNull
  public final FrameLayout flRulesContainer;

  /**
   * Not a view but the binding of the included input sub-layout, built by
   * ViewRedPacketMessageInputBinding.bind on the view found at include_input; that layout's own
   * views are reached through it.
   */
  @NonNull
  public final ViewRedPacketMessageInputBinding includeInput;

  /**
   * Binding of the included task sub-layout, built from the view found at include_task in the same
   * way as includeInput.
   */
  @NonNull
  public final ViewRoomRedPacketTaskBinding includeTask;

  @NonNull
  public final ImageView ivBgBottom;

  @NonNull
  public final ImageView ivBgFrame;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivRechargeArrow;

  @NonNull
  public final LinearLayoutCompat llBalance;

  @NonNull
  public final LinearLayoutCompat llTabLayout;

  @NonNull
  public final RecyclerView rvMoneyOption;

  @NonNull
  public final RecyclerView rvRedPacketNumber;

  /**
   * Typed as SVGAImageView from the SVGA player library, so the cast in bind fails if the layout
   * puts a different view class under svga_topBannerPreview.
   */
  @NonNull
  public final SVGAImageView svgaTopBannerPreview;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNumberLabel;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTabGlobal;

  @NonNull
  public final TextView tvTabRoom;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTaskLabel;

  @NonNull
  public final View vBgCenter;

  @NonNull
  public final View vTopField;

  /**
   * Takes views that bind has already found and null-checked, and stores them without checks of
   * its own. bind is its only caller.
   */
  private DialogRoomRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clTask,
      @NonNull FrameLayout flRulesContainer, @NonNull ViewRedPacketMessageInputBinding includeInput,
      @NonNull ViewRoomRedPacketTaskBinding includeTask, @NonNull ImageView ivBgBottom,
      @NonNull ImageView ivBgFrame, @NonNull ImageView ivBgTop, @NonNull ImageView ivQuestion,
      @NonNull ImageView ivRechargeArrow, @NonNull LinearLayoutCompat llBalance,
      @NonNull LinearLayoutCompat llTabLayout, @NonNull RecyclerView rvMoneyOption,
      @NonNull RecyclerView rvRedPacketNumber, @NonNull SVGAImageView svgaTopBannerPreview,
      @NonNull TextView tvBalance, @NonNull TextView tvMessage, @NonNull TextView tvNumberLabel,
      @NonNull TextView tvRecharge, @NonNull TextView tvSend, @NonNull TextView tvTabGlobal,
      @NonNull TextView tvTabRoom, @NonNull TextView tvTask, @NonNull TextView tvTaskLabel,
      @NonNull View vBgCenter, @NonNull View vTopField) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clTask = clTask;
    this.flRulesContainer = flRulesContainer;
    this.includeInput = includeInput;
    this.includeTask = includeTask;
    this.ivBgBottom = ivBgBottom;
    this.ivBgFrame = ivBgFrame;
    this.ivBgTop = ivBgTop;
    this.ivQuestion = ivQuestion;
    this.ivRechargeArrow = ivRechargeArrow;
    this.llBalance = llBalance;
    this.llTabLayout = llTabLayout;
    this.rvMoneyOption = rvMoneyOption;
    this.rvRedPacketNumber = rvRedPacketNumber;
    this.svgaTopBannerPreview = svgaTopBannerPreview;
    this.tvBalance = tvBalance;
    this.tvMessage = tvMessage;
    this.tvNumberLabel = tvNumberLabel;
    this.tvRecharge = tvRecharge;
    this.tvSend = tvSend;
    this.tvTabGlobal = tvTabGlobal;
    this.tvTabRoom = tvTabRoom;
    this.tvTask = tvTask;
    this.tvTaskLabel = tvTaskLabel;
    this.vBgCenter = vBgCenter;
    this.vTopField = vTopField;
  }

  /**
   * Returns the view passed to bind, already cast to ConstraintLayout; after inflate this is the
   * layout's own top view, never the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must add it somewhere itself.
   */
  @NonNull
  public static DialogRoomRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static DialogRoomRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. With true, the inflater would return
    // the parent instead of the layout's root, and bind would then search and cast the wrong view.
    // A non-null parent still supplies layout params to the root here.
    View root = inflater.inflate(R.layout.dialog_room_red_packet, parent, false);
    // Adding the root afterwards gives the same tree as inflating into the parent, while root
    // still points at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout. Lookups run in field order, and each found view
   * is cast to the class the field expects; a class mismatch throws ClassCastException, not the
   * missing-view error.
   */
  @NonNull
  public static DialogRoomRedPacketBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // id is stored before each lookup, so when break leaves the block it still holds the id that
    // failed. For example, if cl_task is absent, id is R.id.cl_task and no later lookup runs.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.cl_container, rootView);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_task;
      ConstraintLayout clTask = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.cl_task, rootView);
      if (clTask == null) {
        break missingId;
      }

      id = R.id.fl_rulesContainer;
      FrameLayout flRulesContainer = (FrameLayout) WebViewUtils.findViewByIdRecursive(R.id.fl_rulesContainer, rootView);
      if (flRulesContainer == null) {
        break missingId;
      }

      // Kept as an untyped View because it is the root of an included layout, which is then handed
      // to that layout's own bind.
      id = R.id.include_input;
      View includeInput = WebViewUtils.findViewByIdRecursive(R.id.include_input, rootView);
      if (includeInput == null) {
        break missingId;
      }
      // The nested bind does its own checks, so a view missing inside the included layout throws
      // from there, before the remaining lookups here run.
      ViewRedPacketMessageInputBinding binding_includeInput = ViewRedPacketMessageInputBinding.bind(includeInput);

      id = R.id.include_task;
      View includeTask = WebViewUtils.findViewByIdRecursive(R.id.include_task, rootView);
      if (includeTask == null) {
        break missingId;
      }
      ViewRoomRedPacketTaskBinding binding_includeTask = ViewRoomRedPacketTaskBinding.bind(includeTask);

      id = R.id.iv_bgBottom;
      ImageView ivBgBottom = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_bgBottom, rootView);
      if (ivBgBottom == null) {
        break missingId;
      }

      id = R.id.iv_bgFrame;
      ImageView ivBgFrame = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_bgFrame, rootView);
      if (ivBgFrame == null) {
        break missingId;
      }

      id = R.id.iv_bgTop;
      ImageView ivBgTop = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_bgTop, rootView);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_question, rootView);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_rechargeArrow;
      ImageView ivRechargeArrow = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_rechargeArrow, rootView);
      if (ivRechargeArrow == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayoutCompat llBalance = (LinearLayoutCompat) WebViewUtils.findViewByIdRecursive(R.id.ll_balance, rootView);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_tabLayout;
      LinearLayoutCompat llTabLayout = (LinearLayoutCompat) WebViewUtils.findViewByIdRecursive(R.id.ll_tabLayout, rootView);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.rv_moneyOption;
      RecyclerView rvMoneyOption = (RecyclerView) WebViewUtils.findViewByIdRecursive(R.id.rv_moneyOption, rootView);
      if (rvMoneyOption == null) {
        break missingId;
      }

      id = R.id.rv_redPacketNumber;
      RecyclerView rvRedPacketNumber = (RecyclerView) WebViewUtils.findViewByIdRecursive(R.id.rv_redPacketNumber, rootView);
      if (rvRedPacketNumber == null) {
        break missingId;
      }

      id = R.id.svga_topBannerPreview;
      SVGAImageView svgaTopBannerPreview = (SVGAImageView) WebViewUtils.findViewByIdRecursive(R.id.svga_topBannerPreview, rootView);
      if (svgaTopBannerPreview == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_balance, rootView);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_message, rootView);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_numberLabel;
      TextView tvNumberLabel = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_numberLabel, rootView);
      if (tvNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_recharge, rootView);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_send, rootView);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_tabGlobal;
      TextView tvTabGlobal = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_tabGlobal, rootView);
      if (tvTabGlobal == null) {
        break missingId;
      }

      id = R.id.tv_tabRoom;
      TextView tvTabRoom = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_tabRoom, rootView);
      if (tvTabRoom == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_task, rootView);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_taskLabel;
      TextView tvTaskLabel = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_taskLabel, rootView);
      if (tvTaskLabel == null) {
        break missingId;
      }

      id = R.id.v_bgCenter;
      View vBgCenter = WebViewUtils.findViewByIdRecursive(R.id.v_bgCenter, rootView);
      if (vBgCenter == null) {
        break missingId;
      }

      id = R.id.v_topField;
      View vTopField = WebViewUtils.findViewByIdRecursive(R.id.v_topField, rootView);
      if (vTopField == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast means the layout's top element must be a
      // ConstraintLayout, matching the type getRoot returns.
      return new DialogRoomRedPacketBinding((ConstraintLayout) rootView, clContainer, clTask,
          flRulesContainer, binding_includeInput, binding_includeTask, ivBgBottom, ivBgFrame,
          ivBgTop, ivQuestion, ivRechargeArrow, llBalance, llTabLayout, rvMoneyOption,
          rvRedPacketNumber, svgaTopBannerPreview, tvBalance, tvMessage, tvNumberLabel, tvRecharge,
          tvSend, tvTabGlobal, tvTabRoom, tvTask, tvTaskLabel, vBgCenter, vTopField);
    }
    // getResourceName turns the int id into its full name in package:type/entry form, ending for
    // instance in id/tv_send, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

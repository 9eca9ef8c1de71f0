/*
 * Binds the chat bottom bar layout and exposes twelve typed child views under a LinearLayout root.
 * inflate inflates detached, attaches the result to parent only when asked, and hands the root to
 * bind. bind looks up each child in a fixed order and either constructs the binding or throws,
 * naming the first child it could not find. The binding only holds references and adds no behavior
 * of its own.
 */
package club.dratenia.mgvoice.m_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.AutoPauseLottieView;
import club.dratenia.mgvoice.core.widget.ImageTextViewGroup;
import club.dratenia.mgvoice.m_message.ui.widget.ChatInputView;

import androidx.viewbinding.ViewBindings;

public final class ChatBottomViewLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns the concrete type; bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatInputView bottomOriginContainerInputId;

  @NonNull
  public final AutoPauseLottieView bottomOriginGiftId;

  @NonNull
  public final ImageView bottomOriginMoreFuncId;

  @NonNull
  public final FrameLayout bottomOriginMoreFuncIdWarpper;

  @NonNull
  public final ImageView bottomOriginOvoId;

  @NonNull
  public final ImageTextViewGroup chatInviteToMine;

  @NonNull
  public final ImageView chatIvSetMode;

  @NonNull
  public final ImageTextViewGroup chatSelectImg;

  @NonNull
  public final ImageTextViewGroup chatTakePic;

  @NonNull
  public final TextView inputChatVoiceTouch;

  @NonNull
  public final RelativeLayout moreFuncContainer;

  /**
   * Declared as a plain View, so a view of any type with this ID is accepted.
   */
  @NonNull
  public final View viewRedPoint;

  /**
   * Private, because bind is the only caller and passes views it has already checked are non-null.
   */
  private ChatBottomViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ChatInputView bottomOriginContainerInputId,
      @NonNull AutoPauseLottieView bottomOriginGiftId, @NonNull ImageView bottomOriginMoreFuncId,
      @NonNull FrameLayout bottomOriginMoreFuncIdWarpper, @NonNull ImageView bottomOriginOvoId,
      @NonNull ImageTextViewGroup chatInviteToMine, @NonNull ImageView chatIvSetMode,
      @NonNull ImageTextViewGroup chatSelectImg, @NonNull ImageTextViewGroup chatTakePic,
      @NonNull TextView inputChatVoiceTouch, @NonNull RelativeLayout moreFuncContainer,
      @NonNull View viewRedPoint) {
    this.rootView = rootView;
    this.bottomOriginContainerInputId = bottomOriginContainerInputId;
    this.bottomOriginGiftId = bottomOriginGiftId;
    this.bottomOriginMoreFuncId = bottomOriginMoreFuncId;
    this.bottomOriginMoreFuncIdWarpper = bottomOriginMoreFuncIdWarpper;
    this.bottomOriginOvoId = bottomOriginOvoId;
    this.chatInviteToMine = chatInviteToMine;
    this.chatIvSetMode = chatIvSetMode;
    this.chatSelectImg = chatSelectImg;
    this.chatTakePic = chatTakePic;
    this.inputChatVoiceTouch = inputChatVoiceTouch;
    this.moreFuncContainer = moreFuncContainer;
    this.viewRedPoint = viewRedPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the result gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens only through the explicit addView below,
    // so the inflated view, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.chat_bottom_view_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id naming that view and skips the constructor
    // call.
    missingId: {
      id = R.id.bottom_origin_container_input_id;
      // Checks run top to bottom, so when several views are missing, only the first one in this
      // order is reported.
      ChatInputView bottomOriginContainerInputId = (ChatInputView) ViewBindings.findChildViewById(rootView, id);
      if (bottomOriginContainerInputId == null) {
        break missingId;
      }

      id = R.id.bottom_origin_gift_id;
      AutoPauseLottieView bottomOriginGiftId = (AutoPauseLottieView) ViewBindings.findChildViewById(rootView, id);
      if (bottomOriginGiftId == null) {
        break missingId;
      }

      id = R.id.bottom_origin_more_func_id;
      ImageView bottomOriginMoreFuncId = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomOriginMoreFuncId == null) {
        break missingId;
      }

      id = R.id.bottom_origin_more_func_id_warpper;
      // The cast requires a FrameLayout under this ID; another view type throws ClassCastException
      // rather than reaching the missing-view message.
      FrameLayout bottomOriginMoreFuncIdWarpper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomOriginMoreFuncIdWarpper == null) {
        break missingId;
      }

      id = R.id.bottom_origin_ovo_id;
      ImageView bottomOriginOvoId = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomOriginOvoId == null) {
        break missingId;
      }

      id = R.id.chat_invite_to_mine;
      ImageTextViewGroup chatInviteToMine = (ImageTextViewGroup) ViewBindings.findChildViewById(rootView, id);
      if (chatInviteToMine == null) {
        break missingId;
      }

      id = R.id.chat_iv_set_mode;
      ImageView chatIvSetMode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatIvSetMode == null) {
        break missingId;
      }

      id = R.id.chat_select_img;
      ImageTextViewGroup chatSelectImg = (ImageTextViewGroup) ViewBindings.findChildViewById(rootView, id);
      if (chatSelectImg == null) {
        break missingId;
      }

      id = R.id.chat_take_pic;
      ImageTextViewGroup chatTakePic = (ImageTextViewGroup) ViewBindings.findChildViewById(rootView, id);
      if (chatTakePic == null) {
        break missingId;
      }

      id = R.id.input_chat_voice_touch;
      TextView inputChatVoiceTouch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputChatVoiceTouch == null) {
        break missingId;
      }

      id = R.id.more_func_container;
      RelativeLayout moreFuncContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (moreFuncContainer == null) {
        break missingId;
      }

      id = R.id.view_red_point;
      // No cast here, matching the field's plain View type.
      View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewRedPoint == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have returned a view.
      return new ChatBottomViewLayoutBinding((LinearLayout) rootView, bottomOriginContainerInputId,
          bottomOriginGiftId, bottomOriginMoreFuncId, bottomOriginMoreFuncIdWarpper,
          bottomOriginOvoId, chatInviteToMine, chatIvSetMode, chatSelectImg, chatTakePic,
          inputChatVoiceTouch, moreFuncContainer, viewRedPoint);
    }
    // Example: if only chat_take_pic and view_red_point are missing, the first eight lookups pass,
    // the ninth breaks with id = R.id.chat_take_pic, and view_red_point is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

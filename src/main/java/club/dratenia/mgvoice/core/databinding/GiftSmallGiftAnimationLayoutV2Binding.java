/*
 * Holds typed references to the small gift animation layout under a RelativeLayout root: five
 * TextViews, two LinearLayouts, a FrameLayout, a nested RelativeLayout, a CommonAvatarView and a
 * BaseImageView. The inflate overloads create the layout detached, optionally add it to a parent,
 * and pass its top view to bind. bind searches eleven child IDs one after another and builds the
 * binding only when every one is found. Otherwise it throws with the name of the first ID it could
 * not find.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class GiftSmallGiftAnimationLayoutV2Binding implements ViewBinding {
    public final FrameLayout flGiftSendLayout;
    public final CommonAvatarView ivGiftAvatar;
    public final BaseImageView ivGiftStaticImage;
    public final LinearLayout liveGiftContent;
    public final LinearLayout llGiftCountContainer;
    /**
     * The top-level view passed to bind; it is a different object from rlGiftInfo, which is a
     * RelativeLayout found among the children.
     */
    private final RelativeLayout rootView;
    public final RelativeLayout rlGiftInfo;
    public final TextView tvGiftCount;
    public final TextView tvGiftCountX;
    public final TextView tvGiftOperator;
    public final TextView tvGiftReceiverUsername;
    public final TextView tvGiftSenderUsername;

    /**
     * Arguments arrive in the same order that bind looks the views up, with the root first. The
     * two RelativeLayout parameters, the two LinearLayouts and the five TextViews each share a
     * type, so an accidental swap among them still compiles and must be kept in step with the
     * assignments below.
     */
    private GiftSmallGiftAnimationLayoutV2Binding(RelativeLayout relativeLayout, FrameLayout frameLayout, CommonAvatarView commonAvatarView, BaseImageView baseImageView, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = relativeLayout;
        this.flGiftSendLayout = frameLayout;
        this.ivGiftAvatar = commonAvatarView;
        this.ivGiftStaticImage = baseImageView;
        this.liveGiftContent = linearLayout;
        this.llGiftCountContainer = linearLayout2;
        this.rlGiftInfo = relativeLayout2;
        this.tvGiftCount = textView;
        this.tvGiftCountX = textView2;
        this.tvGiftOperator = textView3;
        this.tvGiftReceiverUsername = textView4;
        this.tvGiftSenderUsername = textView5;
    }

    /**
     * Each nested check runs only if the previous view was found, and id is reassigned before each
     * search. If, say, tv_gift_count_x is missing, the chain stops there with id still set to that
     * value, and the operator and username IDs after it are never searched.
     */
    public static GiftSmallGiftAnimationLayoutV2Binding bind(View view) {
        int id = R.id.fl_gift_send_layout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.iv_gift_avatar;
            CommonAvatarView commonAvatarView = (CommonAvatarView) ViewBindings.findChildViewById(view, id);
            if (commonAvatarView != null) {
                id = R.id.iv_gift_static_image;
                BaseImageView baseImageView = (BaseImageView) ViewBindings.findChildViewById(view, id);
                if (baseImageView != null) {
                    id = R.id.live_gift_content;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.ll_gift_count_container;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout2 != null) {
                            id = R.id.rl_gift_info;
                            // This RelativeLayout is a child found by ID, distinct from the root
                            // that is cast at the end.
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                            if (relativeLayout != null) {
                                id = R.id.tv_gift_count;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = R.id.tv_gift_count_x;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = R.id.tv_gift_operator;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView3 != null) {
                                            id = R.id.tv_gift_receiver_username;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView4 != null) {
                                                id = R.id.tv_gift_sender_username;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView5 != null) {
                                                    // The root cast happens only after all eleven
                                                    // children are found, so a layout whose top view is
                                                    // not a RelativeLayout fails here with a
                                                    // ClassCastException.
                                                    return new GiftSmallGiftAnimationLayoutV2Binding((RelativeLayout) view, frameLayout, commonAvatarView, baseImageView, linearLayout, linearLayout2, relativeLayout, textView, textView2, textView3, textView4, textView5);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored integer ID back into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static GiftSmallGiftAnimationLayoutV2Binding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root has no parent layout params until it is added
        // somewhere.
        return inflate(layoutInflater, null, false);
    }

    public static GiftSmallGiftAnimationLayoutV2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout's own root, which
        // is what bind expects; viewGroup only contributes layout params. Attaching is done
        // explicitly, so passing true for attachToParent requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.gift_small_gift_animation_layout_v2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}

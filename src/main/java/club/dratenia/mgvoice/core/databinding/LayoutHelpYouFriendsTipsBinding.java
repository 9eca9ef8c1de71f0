/*
 * Binds a tips layout that is inflated directly into a caller-supplied parent, so its root is that
 * parent. The layout holds a step text, a bubble tip text, and three numbered sets of an image, a
 * description text and a number text. inflate attaches the layout to the parent and runs bind on
 * the parent, which resolves eleven required children in a fixed order and throws on the first one
 * absent.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.BubbleTextView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class LayoutHelpYouFriendsTipsBinding implements ViewBinding {
    /**
     * Fields ending in 1, 2 and 3 are resolved by separate ids, so each numbered view must exist
     * in the layout on its own.
     */
    public final ImageView ivIntiveGoldCard1;
    public final ImageView ivIntiveGoldCard2;
    public final ImageView ivIntiveGoldCard3;
    /**
     * Typed as View because it is the parent passed to bind, whatever its class.
     */
    private final View rootView;
    public final TextView tvHelpFriendStep;
    /**
     * The lookup result is cast to BubbleTextView, so a different view type under this id fails
     * with ClassCastException.
     */
    public final BubbleTextView tvHelpFriendTips;
    public final TextView tvIntiveGoldCardDesc1;
    public final TextView tvIntiveGoldCardDesc2;
    public final TextView tvIntiveGoldCardDesc3;
    public final TextView tvIntiveGoldCardNum1;
    public final TextView tvIntiveGoldCardNum2;
    public final TextView tvIntiveGoldCardNum3;

    private LayoutHelpYouFriendsTipsBinding(View rootView, ImageView ivIntiveGoldCard1, ImageView ivIntiveGoldCard2, ImageView ivIntiveGoldCard3, TextView tvHelpFriendStep, BubbleTextView tvHelpFriendTips, TextView tvIntiveGoldCardDesc1, TextView tvIntiveGoldCardDesc2, TextView tvIntiveGoldCardDesc3, TextView tvIntiveGoldCardNum1, TextView tvIntiveGoldCardNum2, TextView tvIntiveGoldCardNum3) {
        this.rootView = rootView;
        this.ivIntiveGoldCard1 = ivIntiveGoldCard1;
        this.ivIntiveGoldCard2 = ivIntiveGoldCard2;
        this.ivIntiveGoldCard3 = ivIntiveGoldCard3;
        this.tvHelpFriendStep = tvHelpFriendStep;
        this.tvHelpFriendTips = tvHelpFriendTips;
        this.tvIntiveGoldCardDesc1 = tvIntiveGoldCardDesc1;
        this.tvIntiveGoldCardDesc2 = tvIntiveGoldCardDesc2;
        this.tvIntiveGoldCardDesc3 = tvIntiveGoldCardDesc3;
        this.tvIntiveGoldCardNum1 = tvIntiveGoldCardNum1;
        this.tvIntiveGoldCardNum2 = tvIntiveGoldCardNum2;
        this.tvIntiveGoldCardNum3 = tvIntiveGoldCardNum3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static LayoutHelpYouFriendsTipsBinding bind(View view) {
        // missingId is set to the id about to be searched before every lookup, so a null at any
        // depth falls through to the single throw with the right id. For example, if all three
        // images and tv_help_friend_step are found but tv_help_friend_tips is not, the message
        // names tv_help_friend_tips.
        int missingId = R.id.iv_intive_gold_card_1;
        ImageView imageView = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_intive_gold_card_1, view);
        if (imageView != null) {
            missingId = R.id.iv_intive_gold_card_2;
            ImageView imageView2 = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_intive_gold_card_2, view);
            if (imageView2 != null) {
                missingId = R.id.iv_intive_gold_card_3;
                ImageView imageView3 = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_intive_gold_card_3, view);
                if (imageView3 != null) {
                    missingId = R.id.tv_help_friend_step;
                    TextView textView = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_help_friend_step, view);
                    if (textView != null) {
                        missingId = R.id.tv_help_friend_tips;
                        BubbleTextView bubbleTextView = (BubbleTextView) WebViewUtils.findViewByIdRecursive(R.id.tv_help_friend_tips, view);
                        if (bubbleTextView != null) {
                            missingId = R.id.tv_intive_gold_card_desc_1;
                            TextView textView2 = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_intive_gold_card_desc_1, view);
                            if (textView2 != null) {
                                missingId = R.id.tv_intive_gold_card_desc_2;
                                TextView textView3 = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_intive_gold_card_desc_2, view);
                                if (textView3 != null) {
                                    missingId = R.id.tv_intive_gold_card_desc_3;
                                    TextView textView4 = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_intive_gold_card_desc_3, view);
                                    if (textView4 != null) {
                                        missingId = R.id.tv_intive_gold_card_num_1;
                                        TextView textView5 = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_intive_gold_card_num_1, view);
                                        if (textView5 != null) {
                                            missingId = R.id.tv_intive_gold_card_num_2;
                                            TextView textView6 = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_intive_gold_card_num_2, view);
                                            if (textView6 != null) {
                                                missingId = R.id.tv_intive_gold_card_num_3;
                                                TextView textView7 = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_intive_gold_card_num_3, view);
                                                if (textView7 != null) {
                                                    // Reached only when all eleven lookups returned
                                                    // non-null; the given view itself becomes the root
                                                    // without a cast.
                                                    return new LayoutHelpYouFriendsTipsBinding(view, imageView, imageView2, imageView3, textView, bubbleTextView, textView2, textView3, textView4, textView5, textView6, textView7);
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
        // Every failed lookup ends here; getResourceName turns missingId into the full resource
        // name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * A null parent is rejected with NullPointerException before inflating, since the layout is
     * both attached to it and bound through it.
     */
    public static LayoutHelpYouFriendsTipsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate attaches the children to viewGroup, so they are then found
            // under the parent.
            layoutInflater.inflate(R.layout.layout_help_you_friends_tips, viewGroup);
            // bind receives the parent, not the inflated result, so the returned binding's root is
            // viewGroup.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}

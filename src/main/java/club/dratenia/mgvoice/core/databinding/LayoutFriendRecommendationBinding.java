/*
 * Binds a friend-recommendation item with a ConstraintLayout root holding a checkbox, an avatar, a
 * tag list and a name text. bind resolves the four children in order, stops at the first one
 * absent and names it in the exception. The inflate overloads inflate the layout detached,
 * optionally add it to the parent, and then delegate to bind.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class LayoutFriendRecommendationBinding implements ViewBinding {
    public final CheckBox cbFriendRecommendation;
    public final CommonAvatarView ivFriendIcon;
    private final ConstraintLayout rootView;
    public final TagViewRecyclerView tagViewRecycler;
    public final TextView tvFriendName;

    private LayoutFriendRecommendationBinding(ConstraintLayout rootView, CheckBox cbFriendRecommendation, CommonAvatarView ivFriendIcon, TagViewRecyclerView tagViewRecycler, TextView tvFriendName) {
        this.rootView = rootView;
        this.cbFriendRecommendation = cbFriendRecommendation;
        this.ivFriendIcon = ivFriendIcon;
        this.tagViewRecycler = tagViewRecycler;
        this.tvFriendName = tvFriendName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutFriendRecommendationBinding bind(View view) {
        // Updated before each lookup so it always names the child being searched. For example, if
        // the checkbox and avatar are found but tag_view_recycler is not, missingId is left at
        // tag_view_recycler.
        int missingId = R.id.cb_friend_recommendation;
        CheckBox checkBox = (CheckBox) WebViewUtils.findViewByIdRecursive(R.id.cb_friend_recommendation, view);
        if (checkBox != null) {
            missingId = R.id.iv_friend_icon;
            CommonAvatarView commonAvatarView = (CommonAvatarView) WebViewUtils.findViewByIdRecursive(R.id.iv_friend_icon, view);
            if (commonAvatarView != null) {
                missingId = R.id.tag_view_recycler;
                TagViewRecyclerView tagViewRecyclerView = (TagViewRecyclerView) WebViewUtils.findViewByIdRecursive(R.id.tag_view_recycler, view);
                if (tagViewRecyclerView != null) {
                    missingId = R.id.tv_friend_name;
                    TextView textView = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_friend_name, view);
                    if (textView != null) {
                        // The root is cast only after all four lookups succeed, so a missing child
                        // is reported before any cast failure.
                        return new LayoutFriendRecommendationBinding((ConstraintLayout) view, checkBox, commonAvatarView, tagViewRecyclerView, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Convenience form with no parent, so nothing is attached and the root's layout_ attributes
     * get no parent to apply to.
     */
    public static LayoutFriendRecommendationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutFriendRecommendationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // False here so that attaching is done only through addView; a true attachToParent
        // requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_friend_recommendation, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

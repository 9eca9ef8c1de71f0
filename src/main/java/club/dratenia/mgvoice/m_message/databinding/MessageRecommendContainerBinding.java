/*
 * Binds the recommend container layout, which is inflated into a required parent that becomes the
 * root. inflate attaches the views to the parent and then runs bind on that parent. bind resolves
 * a Group, an image and a text for the change control plus three IMRecommendItem slots, and throws
 * on the first missing one. Because the root is the caller's parent, it is kept as a plain View
 * and never cast.
 */
package club.dratenia.mgvoice.m_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_message.ui.widget.recommend.IMRecommendItem;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class MessageRecommendContainerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
     * toggling it shows or hides several views at once.
     */
    @NonNull
    public final Group gpChange;

    @NonNull
    public final ImageView ivChange;

    /**
     * recommend1 to recommend3 are three fixed item slots, each checked separately in bind.
     */
    @NonNull
    public final IMRecommendItem recommend1;

    @NonNull
    public final IMRecommendItem recommend2;

    @NonNull
    public final IMRecommendItem recommend3;

    @NonNull
    public final TextView tvChange;

    private MessageRecommendContainerBinding(@NonNull View rootView, @NonNull Group gpChange,
            @NonNull ImageView ivChange, @NonNull IMRecommendItem recommend1,
            @NonNull IMRecommendItem recommend2, @NonNull IMRecommendItem recommend3,
            @NonNull TextView tvChange) {
        this.rootView = rootView;
        this.gpChange = gpChange;
        this.ivChange = ivChange;
        this.recommend1 = recommend1;
        this.recommend2 = recommend2;
        this.recommend3 = recommend3;
        this.tvChange = tvChange;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageRecommendContainerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Run-time guard for the @NonNull parent, thrown before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching form of inflate: the views are added to parent here, and no separate addView
        // is done.
        inflater.inflate(R.layout.message_recommend_container, parent);
        return bind(parent);
    }

    @NonNull
    public static MessageRecommendContainerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups go gp_change, iv_change, recommend_1 to recommend_3, then tv_change. For
        // example, if recommend_2 is absent, id holds recommend_2 at the break and the message
        // names it.
        missingId: {
            id = R.id.gp_change;
            Group gpChange = ViewBindings.findChildViewById(rootView, R.id.gp_change);
            if (gpChange == null) {
                break missingId;
            }

            id = R.id.iv_change;
            ImageView ivChange = ViewBindings.findChildViewById(rootView, R.id.iv_change);
            if (ivChange == null) {
                break missingId;
            }

            id = R.id.recommend_1;
            IMRecommendItem recommend1 = ViewBindings.findChildViewById(rootView, R.id.recommend_1);
            if (recommend1 == null) {
                break missingId;
            }

            id = R.id.recommend_2;
            IMRecommendItem recommend2 = ViewBindings.findChildViewById(rootView, R.id.recommend_2);
            if (recommend2 == null) {
                break missingId;
            }

            id = R.id.recommend_3;
            IMRecommendItem recommend3 = ViewBindings.findChildViewById(rootView, R.id.recommend_3);
            if (recommend3 == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView tvChange = ViewBindings.findChildViewById(rootView, R.id.tv_change);
            if (tvChange == null) {
                break missingId;
            }

            // The uncast parent is stored as root, so any view type is accepted as long as all six
            // children exist.
            return new MessageRecommendContainerBinding(rootView, gpChange, ivChange, recommend1,
                    recommend2, recommend3, tvChange);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}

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

import app.webview.ViewLookup;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for message_recommend_container, inflated into a caller's parent, which then serves as
 * root. recommend1 to recommend3 are three fixed item slots.
 */
public final class MessageRecommendContainerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * A ConstraintLayout Group, looked up by id like any view. It is required too.
     */
    @NonNull
    public final Group gpChange;

    @NonNull
    public final ImageView ivChange;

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
        // Rejects a null parent up front with the message "parent", before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views are attached to parent, so bind searches parent rather than a separate
        // inflated root.
        inflater.inflate(R.layout.message_recommend_container, parent);
        return bind(parent);
    }

    @NonNull
    public static MessageRecommendContainerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The order gp_change, iv_change, recommend_1 to recommend_3, tv_change fixes which id is
        // reported when several views are missing.
        missingId: {
            id = R.id.gp_change;
            Group gpChange = ViewLookup.findViewByIdRecursive(R.id.gp_change, rootView);
            if (gpChange == null) {
                break missingId;
            }

            id = R.id.iv_change;
            ImageView ivChange = ViewLookup.findViewByIdRecursive(R.id.iv_change, rootView);
            if (ivChange == null) {
                break missingId;
            }

            id = R.id.recommend_1;
            IMRecommendItem recommend1 = ViewLookup.findViewByIdRecursive(R.id.recommend_1, rootView);
            if (recommend1 == null) {
                break missingId;
            }

            id = R.id.recommend_2;
            IMRecommendItem recommend2 = ViewLookup.findViewByIdRecursive(R.id.recommend_2, rootView);
            if (recommend2 == null) {
                break missingId;
            }

            id = R.id.recommend_3;
            IMRecommendItem recommend3 = ViewLookup.findViewByIdRecursive(R.id.recommend_3, rootView);
            if (recommend3 == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView tvChange = ViewLookup.findViewByIdRecursive(R.id.tv_change, rootView);
            if (tvChange == null) {
                break missingId;
            }

            // rootView is stored as a plain View, so the parent may be any ViewGroup type.
            return new MessageRecommendContainerBinding(rootView, gpChange, ivChange, recommend1,
                    recommend2, recommend3, tvChange);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}

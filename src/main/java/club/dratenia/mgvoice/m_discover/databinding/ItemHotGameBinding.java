/*
 * Binds the item_hot_game layout to typed fields for the game picture and two text views. Its
 * ConstraintLayout root doubles as the item container. The inflate overloads create the layout and
 * delegate to bind, which throws NullPointerException naming the first missing child ID.
 */
package club.dratenia.mgvoice.m_discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemHotGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as the root returned by getRoot, not a separate child.
     */
    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final BaseImageView ivGamePic;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvPlaying;

    private ItemHotGameBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout clItem, @NonNull BaseImageView ivGamePic,
                               @NonNull TextView tvGameName, @NonNull TextView tvPlaying) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.ivGamePic = ivGamePic;
        this.tvGameName = tvGameName;
        this.tvPlaying = tvPlaying;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotGameBinding bind(@NonNull View rootView) {
        int id;
        // The root cast runs before any ID is assigned, so a root that is not a ConstraintLayout
        // throws ClassCastException here instead of the missing-view error.
        missingId: {
            // The root view itself serves as the item container
            ConstraintLayout clItem = (ConstraintLayout) rootView;
            // Only three children are looked up; clItem needs no lookup because it came from the
            // root.
            id = R.id.iv_gamePic;
            BaseImageView ivGamePic = (BaseImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gamePic);
            if (ivGamePic == null) {
                break missingId;
            }
            id = R.id.tv_gameName;
            TextView tvGameName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_gameName);
            if (tvGameName == null) {
                break missingId;
            }
            id = R.id.tv_playing;
            TextView tvPlaying = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_playing);
            if (tvPlaying == null) {
                break missingId;
            }
            return new ItemHotGameBinding((ConstraintLayout) rootView, clItem, ivGamePic,
                    tvGameName, tvPlaying);
        }
        // Every path into this line passed an id assignment before its break, so id names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemHotGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotGameBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the returned view is the item root; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_hot_game, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds the game panel list item layout: a LinearLayoutCompat root holding one BaseImageView and
 * one TextView, both found by ID in bind and exposed as fields. The inflate overloads create the
 * layout detached, optionally add it to a parent, and bind the new root.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemDialogGamePanelBinding implements ViewBinding {
    public final BaseImageView ivGame;
    private final LinearLayoutCompat rootView;
    public final TextView tvGameName;

    private ItemDialogGamePanelBinding(LinearLayoutCompat linearLayoutCompat, BaseImageView baseImageView, TextView textView) {
        this.rootView = linearLayoutCompat;
        this.ivGame = baseImageView;
        this.tvGameName = textView;
    }

    /**
     * iv_game is searched first, then tv_gameName. Whichever one is missing first is named in the
     * thrown exception through the id variable.
     */
    public static ItemDialogGamePanelBinding bind(View view) {
        int id = R.id.iv_game;
        BaseImageView baseImageView = (BaseImageView) ViewBindings.findChildViewById(view, id);
        if (baseImageView != null) {
            id = R.id.tv_gameName;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new ItemDialogGamePanelBinding((LinearLayoutCompat) view, baseImageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemDialogGamePanelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemDialogGamePanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. Adding to it happens below when
        // attachToParent is true, which then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_dialog_game_panel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}

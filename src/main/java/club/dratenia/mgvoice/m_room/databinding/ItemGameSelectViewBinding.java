/*
 * Binds the game selection item layout, a ConstraintLayout containing a game icon and a title
 * text. Both inflate methods route through bind, which resolves the two children by ID and throws
 * when either is absent.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemGameSelectViewBinding implements ViewBinding {
    public final ConstraintLayout flRoomMatchGameType;
    public final BaseImageView ivRoomMatchGameIcon;
    private final ConstraintLayout rootView;
    public final TextView tvRoomMatchGameTitle;

    private ItemGameSelectViewBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, BaseImageView baseImageView, TextView textView) {
        this.rootView = constraintLayout;
        this.flRoomMatchGameType = constraintLayout2;
        this.ivRoomMatchGameIcon = baseImageView;
        this.tvRoomMatchGameTitle = textView;
    }

    public static ItemGameSelectViewBinding bind(View view) {
        // The root is cast once and reused, so rootView and flRoomMatchGameType hold the same
        // ConstraintLayout instance. A view of any other type fails here, before any lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = R.id.iv_room_match_game_icon;
        BaseImageView baseImageView = (BaseImageView) ViewBindings.findChildViewById(view, R.id.iv_room_match_game_icon);
        if (baseImageView != null) {
            i = R.id.tv_room_match_game_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_room_match_game_title);
            if (textView != null) {
                return new ItemGameSelectViewBinding(constraintLayout, constraintLayout, baseImageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemGameSelectViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
     * the view itself when z is true, so attaching needs a non-null viewGroup. The single-argument
     * overload passes null and false, which yields a detached view.
     */
    public static ItemGameSelectViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_game_select_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Gives typed access to the four views of the game_item_rank layout: an icon, a play button, a
 * count text and a horizontal list. bind looks each one up by id in a fixed order and, at the
 * first null, throws a NullPointerException naming that id. The inflate overloads inflate the
 * layout, optionally add it to a parent and then call bind.
 */
package club.dratenia.mgvoice.m_discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.webview.WebViewUtils;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.DrawableButton;
import club.dratenia.mgvoice.core.widget.HorizontalRecyclerView;

public final class GameItemRankBinding implements ViewBinding {
    public final BaseImageView gameIcon;

    public final DrawableButton gamePlay;

    public final TextView nums;

    /**
     * bind casts the lookup result to HorizontalRecyclerView, so a plain RecyclerView placed under
     * recycler_view would fail with ClassCastException.
     */
    public final HorizontalRecyclerView recyclerView;

    private final ConstraintLayout rootView;

    private GameItemRankBinding(ConstraintLayout rootView,
            BaseImageView gameIcon, DrawableButton gamePlay,
            TextView nums, HorizontalRecyclerView recyclerView) {
        this.rootView = rootView;
        this.gameIcon = gameIcon;
        this.gamePlay = gamePlay;
        this.nums = nums;
        this.recyclerView = recyclerView;
    }

    public static GameItemRankBinding bind(View rootView) {
        int id;
        // Shared failure exit: each null result breaks here with id already set. For example, a
        // missing nums view leaves id equal to R.id.nums, and the exception names it.
        missingId: {
        id = R.id.game_icon;
        BaseImageView gameIcon = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.game_icon, rootView);
        if (gameIcon == null) {
            break missingId;
        }

        id = R.id.game_play;
        DrawableButton gamePlay = (DrawableButton) WebViewUtils.findViewByIdRecursive(R.id.game_play, rootView);
        if (gamePlay == null) {
            break missingId;
        }

        id = R.id.nums;
        TextView nums = (TextView) WebViewUtils.findViewByIdRecursive(R.id.nums, rootView);
        if (nums == null) {
            break missingId;
        }

        id = R.id.recycler_view;
        HorizontalRecyclerView recyclerView = (HorizontalRecyclerView) WebViewUtils.findViewByIdRecursive(R.id.recycler_view, rootView);
        if (recyclerView == null) {
            break missingId;
        }

        // Reached only when all four children are non-null; the root is cast to ConstraintLayout
        // last.
        return new GameItemRankBinding((ConstraintLayout) rootView, gameIcon, gamePlay, nums,
                recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static GameItemRankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. bind still runs on the returned root
     * after it has been attached.
     */
    public static GameItemRankBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.game_item_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

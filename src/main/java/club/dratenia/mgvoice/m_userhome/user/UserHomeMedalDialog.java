/*
 * Bottom sheet, full width and 550 dp tall, showing a user's medals and season ranking. initViews
 * binds the views into fields, sets up the vertical medal list and the click handlers, then starts
 * loading medal data in the dialog's lifecycle scope. The user field must be set before initViews
 * runs, because a null user means nothing is loaded. The loader receives this dialog, so it can
 * reach the fields set here.
 */
package club.dratenia.mgvoice.m_userhome.user;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.DpConverter;
import app.fenrilia.listeners.PKRankClickHandler;
import app.user.FetchMedalDataCoroutineKt;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;

import app.chat.view.UiUtilsKt;

import app.wheel2.ActionPaintFactory;

public final class UserHomeMedalDialog extends BaseDialogFragment {
    public TextView durationView;
    public AvatarBoxView avatarBox;
    public ImageView closeIcon;
    public RecyclerView medalsList;
    public UserHomMedalDialogAdapter medalsAdapter;
    public TextView nickView;
    public TextView seasonRankView;
    public TextView seasonScoreView;
    /**
     * Read only once, in initViews, so assigning it later does not start a load.
     */
    public User user;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_user_home_medal;
    }

    @Override
    public final int getWidthLayout() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final int getHeightLayout() {
        return DpConverter.dpToPx(550);
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final void initViews(View view) {
        RecyclerView recyclerView;
        // Each view field is null when the root view is null or lacks that id, so later code must
        // null-check them.
        this.avatarBox = view != null ? (AvatarBoxView) view.findViewById(R.id.avatar) : null;
        this.nickView = view != null ? (TextView) view.findViewById(R.id.tv_nick) : null;
        this.durationView = view != null ? (TextView) view.findViewById(R.id.tv_duration) : null;
        this.closeIcon = view != null ? (ImageView) view.findViewById(R.id.iv_close) : null;
        this.seasonScoreView = view != null ? (TextView) view.findViewById(R.id.tv_seasonScore) : null;
        this.seasonRankView = view != null ? (TextView) view.findViewById(R.id.tv_seasonRank) : null;
        if (view != null) {
            recyclerView = (RecyclerView) view.findViewById(R.id.rv_medals);
        } else {
            recyclerView = null;
        }
        this.medalsList = recyclerView;
        if (recyclerView != null) {
            // Orientation 1 is vertical, and the list is not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        }
        // In right-to-left locales the next arrow is mirrored horizontally so it points along the
        // reading direction.
        if (UiUtilsKt.isRtlLocale(this) && view != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_seasonRankNext);
            if (imageView != null) {
                imageView.setScaleX(-1.0f);
            }
        }
        if (view != null) {
            View findViewById = view.findViewById(R.id.v_seasonRank);
            if (findViewById != null) {
                findViewById.setOnClickListener(v -> new ActionPaintFactory(1).invoke());
            }
        }
        ImageView imageView2 = this.closeIcon;
        if (imageView2 != null) {
            imageView2.setOnClickListener(new PKRankClickHandler(this, 1));
        }
        if (this.user != null) {
            // launchWhenCreated runs the block once the lifecycle is at least CREATED and cancels
            // it with the lifecycle scope when the dialog is destroyed.
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated((scope, continuation) -> FetchMedalDataCoroutineKt.fetchMedalData(this, continuation));
        }
    }
}

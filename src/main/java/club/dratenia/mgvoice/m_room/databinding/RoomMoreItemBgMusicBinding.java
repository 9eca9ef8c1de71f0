/*
 * Binds the room_more_item_bg_music layout. Its root LinearLayout also serves as the container
 * field, and it has two required children: a description TextView and a BgMusicView. bind casts
 * the root first, then looks up the two children and passes the root twice to the constructor.
 * inflate creates the view and goes through bind.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.room.bgmusic.widget.BgMusicView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomMoreItemBgMusicBinding implements ViewBinding {
    @NonNull
    public final LinearLayout moreBackgroundMusicContainer;
    @NonNull
    public final TextView moreBackgroundMusicDesc;
    @NonNull
    public final BgMusicView moreBackgroundMusicOperateId;
    @NonNull
    private final LinearLayout rootView;

    private RoomMoreItemBgMusicBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull BgMusicView bgMusicView) {
        this.rootView = linearLayout;
        this.moreBackgroundMusicContainer = linearLayout2;
        this.moreBackgroundMusicDesc = textView;
        this.moreBackgroundMusicOperateId = bgMusicView;
    }

    @NonNull
    public static RoomMoreItemBgMusicBinding bind(@NonNull View view) {
        // The cast comes before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before the missing-view check.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = R.id.more_background_music_desc;
        TextView textView = (TextView) WebViewUtils.findViewByIdRecursive(R.id.more_background_music_desc, view);
        if (textView != null) {
            i = R.id.more_background_music_operate_id;
            BgMusicView bgMusicView = (BgMusicView) WebViewUtils.findViewByIdRecursive(R.id.more_background_music_operate_id, view);
            if (bgMusicView != null) {
                // The same LinearLayout fills both rootView and moreBackgroundMusicContainer, so
                // getRoot and the container field return one object, and a change through either
                // one shows in the other.
                return new RoomMoreItemBgMusicBinding(linearLayout, linearLayout, textView, bgMusicView);
            }
        }
        // i is R.id.more_background_music_desc if the text lookup failed, or
        // R.id.more_background_music_operate_id if only the BgMusicView was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RoomMoreItemBgMusicBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RoomMoreItemBgMusicBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.room_more_item_bg_music, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

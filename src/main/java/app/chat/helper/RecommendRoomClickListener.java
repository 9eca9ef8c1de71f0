/*
 * Click listener that dispatches on type. Type 0 does for a RecommendRoomView's left room what
 * MultiActionClickListener type 0 does for its right room. Any other type retries a LoadingLayout
 * by showing progress and calling its loading click listener.
 */
package app.chat.helper;

import android.view.View;
import android.view.ViewGroup;

import club.dratenia.lib_ui.widget.LoadingLayout;
import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.core.widget.RecommendRoomView;

import app.about.handlers.RouteHelper;
import app.common.fragment.FragmentUtils;

public final class RecommendRoomClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Each branch casts this to its own view class, so the type and container must match.
     */
    public final ViewGroup container;

    public RecommendRoomClickListener(ViewGroup container, int type) {
        this.type = type;
        this.container = container;
    }

    @Override
    public final void onClick(View it) {
        switch(this.type) {
            case 0:
                RecommendRoomView roomView = (RecommendRoomView)this.container;
                // collectSelectedRooms runs even when there is no left room to open.
                roomView.collectSelectedRooms();
                BaseRoomBean leftRoom = roomView.leftRoom;
                if (leftRoom != null) {
                    // Same route, "from" value and activity lookup as the right-room click.
                    RouteHelper.buildPostcard("/room/room").withString("room_id", leftRoom.id).withString("from", "newGiftRecom").navigation(FragmentUtils.findActivity((View)roomView));
                }
                break;
            default:
                LoadingLayout loadingLayout = (LoadingLayout)this.container;
                // The click does nothing unless the layout is refreshable and has a listener. The
                // listener is checked before showProgress, so progress is only shown when a
                // listener is there to load.
                if (loadingLayout.getRefreshable()) {
                    if (loadingLayout.onLoadingClickListener != null) {
                        loadingLayout.showProgress();
                        LoadingLayout.OnLoadingClickListener listener = loadingLayout.onLoadingClickListener;
                        if (listener != null) {
                            listener.onClick();
                        }
                    }
                }
        }
    }
}

package app.room2;

import android.view.View;

import androidx.lifecycle.Observer;

import club.dratenia.mgvoice.m_room.databinding.RoomBottomOriginViewLayoutBinding;
import club.dratenia.mgvoice.m_room.room.widget.BottomViewRef;
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView;

import app.chat.view.UiUtilsKt;

public final class RoomBottomRedDotObserver implements Observer {


    public final RoomBottomView roomBottomView;

    public RoomBottomRedDotObserver(RoomBottomView bottomView) {
        this.roomBottomView = bottomView;
    }


    /**
     * obj must be a non-null Integer, because unboxing null throws NullPointerException.
     */
    @Override
    public final void onChanged(Object obj) {
        int count = (Integer) obj;
        RoomBottomView.StateHolder holder = roomBottomView.clickState;

        // The count is stored before the view check, so it is kept even when no view is attached.
        holder.pending = count;
        BottomViewRef ref = holder.viewRef;
        if (ref != null) {
            // The dot shows when enabled or when the count is positive. For example, disabled with
            // 0 hides it, and enabled with 0 shows it.
            int v = 1;
            boolean noRequest = !holder.ready;
            if (noRequest) {
                if (count <= 0) v = 0;
            }

            RoomBottomView view = ref.view;
            RoomBottomOriginViewLayoutBinding binding = view.binding;
            if (v != 0) {
                View view2 = null;
                // A null binding or dot view leaves the visibility unchanged.
                if (binding != null) {
                    view2 = binding.bottomOriginMiniGameRedDot;
                    if (view2 != null) {
                        UiUtilsKt.showView(view2);
                    }
                }
            } else {
                View view3 = null;
                if (binding != null) {
                    view3 = binding.bottomOriginMiniGameRedDot;
                    if (view3 != null) {
                        UiUtilsKt.setGone(view3);
                    }
                }
            }
        }
    }
}

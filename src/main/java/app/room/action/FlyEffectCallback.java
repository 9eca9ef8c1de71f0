/*
 * The constructor that is used fixes both mode and target, and invoke casts target according to
 * mode. The RoomBottomPresenter constructor selects mode 0. The four-argument constructor selects
 * mode 1 and keeps only the callback, discarding the view, resource and string it receives.
 */
package app.room.action;

import android.view.View;
import android.view.ViewGroup;

import club.dratenia.mgvoice.gift.widget.AbsAlphaVideoGiftView;
import club.dratenia.mgvoice.gift.widget.AbsAlphaVideoGiftView.AnimFetchResource;
import club.dratenia.mgvoice.gift.widget.small_v2.SmallGiftItemLayoutV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.room.RoomEventListener;

// mode 0 applies a fly effect level to the small gift items; mode 1 forwards a failure as null
public final class FlyEffectCallback implements Function1 {

    /**
     * Chooses the branch in invoke; it is set only by the constructors.
     */
    public final int mode;
    public final Object target;

    public FlyEffectCallback(RoomBottomPresenter roomBottomView) {
        this.mode = 0;
        this.target = roomBottomView;
    }

    /**
     * Only callback is stored; the view, the resource and s are not kept.
     */
    public FlyEffectCallback(AbsAlphaVideoGiftView view, AnimFetchResource resource, String s, Function1 callback) {
        this.mode = 1;
        this.target = callback;
    }

    @Override
    public Object invoke(Object o) {
        switch (mode) {
            case 0: {
                RoomBottomPresenter roomBottomView = (RoomBottomPresenter) target;
                // The input must be a non-null Integer; null would throw while unboxing.
                int effectLevel = (Integer) o;
                RoomEventListener listener = roomBottomView.listener;
                // Reaches the gift layout through the presenter's listener and its activity, and
                // does nothing when either is missing.
                if (null != listener && null != listener.activity.smallGiftLayout) {
                    ViewGroup viewGroup = listener.activity.smallGiftLayout;
                    // Visits at most the first five children. With 3 children, indices 3 and 4 are
                    // skipped. Children that are not SmallGiftItemLayoutV2 are left unchanged.
                    for (int i = 0; i < 5; i++) {
                        if (i < viewGroup.getChildCount()) {
                            View itemView = viewGroup.getChildAt(i);
                            SmallGiftItemLayoutV2 smallGiftItemLayoutV2 = null;
                            if (itemView instanceof SmallGiftItemLayoutV2) {
                                smallGiftItemLayoutV2 = (SmallGiftItemLayoutV2) itemView;
                            }
                            if (null != smallGiftItemLayoutV2) {
                                smallGiftItemLayoutV2.setFlyGiftAnimEffectLevel(effectLevel);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Any mode other than 0 lands here; the wrapped callback gets null and its return
            // value is ignored.
            default: {
                ((Function1) target).invoke(null);
                return Unit.INSTANCE;
            }
        }
    }
}

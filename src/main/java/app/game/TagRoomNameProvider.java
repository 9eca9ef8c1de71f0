/*
 * Chooses between two lookups by the kind fixed at construction. Kind 0 returns a tag room
 * fragment's "tag_name" argument. Any other kind returns the background child of a wheel animal
 * view.
 */
package app.game;

import android.os.BaseBundle;

import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.m_room.explore.TagRoomListFragment;
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelAnimalView;

/** Case 0: the fragment's "tag_name" argument; otherwise the wheel animal's background view. */
public final class TagRoomNameProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public TagRoomNameProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target's class must match the kind, or the cast throws. Kind 0 expects a
        // TagRoomListFragment, and everything else expects a SuperWheelAnimalView.
        switch (kind) {
            case 0:
                BaseBundle bundle = ((TagRoomListFragment) target).getArguments();
                String result = bundle != null ? bundle.getString("tag_name") : null;
                // Falls back to an empty string, where the log name provider uses "unknown"
                // instead.
                if (result == null) result = "";
                return result;
            default:
                // Returns null when the view has no child with this id.
                return (BaseImageView) ((SuperWheelAnimalView) target).findViewById(club.dratenia.mgvoice.R.id.swal_bg);
        }
    }
}

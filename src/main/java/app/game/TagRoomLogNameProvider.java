/*
 * One Function0 type is shared by two unrelated owners. The kind set at construction chooses
 * between reading a log tag string from a tag room list fragment's arguments and looking up the
 * image child of a wheel animal view.
 */
package app.game;

import android.os.BaseBundle;

import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.m_room.explore.TagRoomListFragment;
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelAnimalView;

/** Case 0: the fragment's "log_tag_name" argument; otherwise the wheel animal's image view. */
public final class TagRoomLogNameProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public TagRoomLogNameProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 requires a TagRoomListFragment target. Any other kind requires a
        // SuperWheelAnimalView, or the cast throws.
        switch (kind) {
            case 0:
                BaseBundle bundle = ((TagRoomListFragment) target).getArguments();
                String result = bundle != null ? bundle.getString("log_tag_name") : null;
                // No arguments or no stored key both give "unknown".
                if (result == null) result = "unknown";
                return result;
            default:
                // If the view has no such child, findViewById returns null and the cast passes
                // that null through.
                return (BaseImageView) ((SuperWheelAnimalView) target).findViewById(club.dratenia.mgvoice.R.id.swal_img);
        }
    }
}

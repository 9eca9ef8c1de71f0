/*
 * Click listener that closes its target: kind 0 finishes a template list activity, and any other
 * kind dismisses a PK create dialog.
 */
package app.clicks2;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.roompk.DialogRoomPKCreate;
import club.dratenia.mgvoice.store.solrator.StoreTemplateListBeautyIdActivity;

public final class DismissOrFinishClickListener implements View.OnClickListener {
    // Selects which action onClick performs on the target.
    public final int kind;
    public final Object target;

    /**
     * Kind and target must match, because onClick casts the target unchecked to the type its
     * branch expects.
     */
    public DismissOrFinishClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((StoreTemplateListBeautyIdActivity) this.target).finish();
                return;
            default:
                ((DialogRoomPKCreate) this.target).dismiss();
                return;
        }
    }
}

package room.presenter;

import app.anim.AnimPreviewUpdateAction;

import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPK;

import kotlin.jvm.functions.Function1;

public final class RoomPKCallback implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Function1 callback;

    public RoomPKCallback(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        // The callback's runtime type must match kind. 0 and any unlisted value need a
        // plain function of the value, and 1 needs an AnimPreviewUpdateAction.
        switch (this.kind) {
            case 0:
                this.callback.invoke(obj);
                return;
            case 1:
                ((AnimPreviewUpdateAction) this.callback).invoke((com.liulishuo.okdownload.DownloadTask) obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}

/*
 * Lazily builds one of three objects, chosen by the variant given at construction, and casts
 * target to the type that variant expects. It returns a ban-reason adapter for a BanUserDialog, a
 * lucky-gift coin-return handler tied to a RoomActivity's lifecycle, or a confirm dialog for
 * dismissing a family. A target that does not match its variant fails with a ClassCastException
 * when invoke runs.
 */
package app.roomdialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.family.home.FamilyMoreDialog.DismissFamilyListener;
import club.dratenia.mgvoice.family.home.FamilyMoreDialog;
import club.dratenia.mgvoice.m_room.room.RoomActivity;
import club.dratenia.mgvoice.m_room.room.super_admin.BanReasonAdapter;
import club.dratenia.mgvoice.m_room.room.super_admin.BanUserDialog;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import app.room.contract.RoomContext;
import app.room.dialogs.LuckyGiftReturnCoinsHandler;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class DialogFactorySupplier implements Function0 {
    /**
     * 0 selects the ban-reason adapter, 1 the lucky-gift handler, and any other value the family
     * dismiss dialog.
     */
    public final int variant;
    public final Object target;

    public DialogFactorySupplier(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        String string;
        switch (this.variant) {
            case 0:
                BanUserDialog banUserDialog = (BanUserDialog) this.target;
                return new BanReasonAdapter((ArrayList) banUserDialog.getReasonOptions());
            case 1:
                RoomActivity roomActivity = (RoomActivity) this.target;
                SoftReference reference;
                // The RoomContext receives the room id, the host id and the activity, both
                // directly and through a SoftReference that is created inline so it can be read
                // back below.
                LuckyGiftReturnCoinsHandler luckyGiftReturnCoinsHandler = new LuckyGiftReturnCoinsHandler(new RoomContext(roomActivity.roomId, roomActivity.getHostId(), roomActivity, reference = new SoftReference<>(roomActivity)), roomActivity.luckyGiftReturnCoinsView);
                androidx.activity.ComponentActivity activity = (androidx.appcompat.app.AppCompatActivity) reference.get();
                // The handler is registered as a lifecycle observer only if the referenced
                // activity is still reachable; otherwise it is returned unregistered.
                androidx.lifecycle.Lifecycle lifecycle = activity != null ? activity.getLifecycle() : null;
                if (lifecycle != null) {
                    lifecycle.addObserver(luckyGiftReturnCoinsHandler);
                    return luckyGiftReturnCoinsHandler;
                }
                return luckyGiftReturnCoinsHandler;
            default:
                FamilyMoreDialog familyMoreDialog = (FamilyMoreDialog) this.target;
                Context context = familyMoreDialog.getContext();
                // Without a context or resources no message string can be loaded, so the supplier
                // returns null instead of a dialog.
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        string = resources.getString(R.string.family_dismiss_confirm);
                        ConfirmDialog confirmDialog = new ConfirmDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("message", string);
                        bundle.putBoolean("more_lines", true);
                        confirmDialog.setArguments(bundle);
                        confirmDialog.listener = new DismissFamilyListener(familyMoreDialog);
                        return confirmDialog;
                    }
                }
                return null;
        }
    }
}

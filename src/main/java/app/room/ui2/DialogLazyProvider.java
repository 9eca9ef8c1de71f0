/*
 * Supplier shared by three owners, with the branch picked by the constructor's type and the owner
 * cast to match. Type 0 builds a follow-list relation request for the current user. Type 1 builds
 * the recharge return-point adapter. Any other type unwraps the IMActivityBean from an
 * ActivityPartyDialog's arguments.
 */
package app.room.ui2;

import android.os.Bundle;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.RelationShipFragment;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.m_message.message.IMActivityBean;
import club.dratenia.mgvoice.m_room.room.dialog.ActivityPartyDialog;
import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindSelectActivity;
import club.dratenia.mgvoice.store.my.RechargeReturnPointDialog;

import app.store.dialogs.RechargeItemClickListener;
import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.functions.Function0;

public final class DialogLazyProvider implements Function0 {
    public final int type;
    public final Object owner;

    public DialogLazyProvider(Object obj, int type) {
        this.type = type;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Object obj = this.owner;
        switch (type) {
            case 0:
                CpBindSelectActivity cpBindSelectActivity = (CpBindSelectActivity) obj;
                // The current user id fills the %s, so id 42 gives "/relation/list/42/follow".
                // Arrays.copyOf only copies the one-element argument array.
                String format = String.format("/relation/list/%s/follow", Arrays.copyOf(new Object[]{UserCenterManager.getId()}, 1));
                return new RelationShipFragment.UserRelationRequest(cpBindSelectActivity, format);
            case 1:
                RechargeReturnPointDialog rechargeReturnPointDialog = (RechargeReturnPointDialog) obj;
                RechargeReturnPointDialog.Adapter adapter = new RechargeReturnPointDialog.Adapter(R.layout.store_dialog_return_point_item, new ArrayList());
                // A checked position of -1 is set before any click, and it matches no row index.
                adapter.setCheckedPosition(-1);
                adapter.setOnItemClickListener(new RechargeItemClickListener(adapter, rechargeReturnPointDialog));
                return adapter;
            default:
                ActivityPartyDialog activityPartyDialog = (ActivityPartyDialog) obj;
                Bundle arguments = activityPartyDialog.getArguments();
                // With no arguments, null is passed to Parcels.unwrap. A parcel stored under
                // "activity_party" that is not an IMActivityBean throws on the cast.
                return (IMActivityBean) Parcels.unwrap(arguments == null ? null : arguments.getParcelable("activity_party"));
        }
    }
}

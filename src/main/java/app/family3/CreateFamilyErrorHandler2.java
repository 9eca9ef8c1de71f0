/*
 * Error callback for creating a family. Given a CustomHttpException, it shows the message as a
 * toast, hides the page's empty view, then reacts to the error code. Codes 9613 and 9614 refill
 * the name and announcement fields from the error payload. Codes -20, -19 and -6 send a
 * create-family stat with a result label, and -6 also opens a recharge dialog. It returns Unit, as
 * a Kotlin Function1 callback must.
 */
package app.family3;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.core.billing.RechargeConfirmDialog;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.core.widget.EmptyView;
import club.dratenia.mgvoice.family.create.CreateFamilyFragment;
import club.dratenia.mgvoice.m_family.databinding.FragmentCreateFamilyBinding;

import java.util.HashMap;

import app.image.StringFormatter;
import app.toast.ToastFactory;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class CreateFamilyErrorHandler2 implements Function1 {
    public final CreateFamilyFragment fragment;

    public CreateFamilyErrorHandler2(CreateFamilyFragment createFamilyFragment) {
        this.fragment = createFamilyFragment;
    }

    /**
     * error must be a CustomHttpException, or the cast throws.
     */
    public final Object invoke(Object error) {
        EmptyView emptyView;
        TextView nameInput;
        TextView announcementInput;
        CustomHttpException customHttpException = (CustomHttpException) error;
        CreateFamilyFragment createFamilyFragment = this.fragment;
        Context context = createFamilyFragment.getContext();
        ToastFactory.makeToast(context, customHttpException.getLocalizedMessage(), 1).show();
        FragmentCreateFamilyBinding binding = createFamilyFragment.binding;
        // The empty view is hidden whatever the code, as long as the binding still exists.
        if (!(binding == null || (emptyView = binding.emptyView) == null)) {
            emptyView.hide();
        }
        JSONObject payload = customHttpException.payload;
        Integer code = customHttpException.code;
        // code is a nullable Integer, and contains compares with equals, so a null code matches
        // neither code list.
        if (CollectionsKt.contains(CollectionsKt.listOf(new Integer[]{9613, 9614}), code)) {
            String announceTitle = null;
            String nick = payload != null ? payload.optString("nick") : null;
            // The name field is overwritten only when the payload's nick is not blank; a null
            // payload leaves it alone.
            if (!StringFormatter.isBlank(nick)) {
                binding = createFamilyFragment.binding;
                if (!(binding == null || (nameInput = binding.createRoomNameInput) == null)) {
                    nameInput.setText(nick);
                }
            }
            if (payload != null) {
                // The announcement field follows the same rule, reading announce_title.
                announceTitle = payload.optString("announce_title");
            }
            if (!StringFormatter.isBlank(announceTitle)) {
                binding = createFamilyFragment.binding;
                if (!(binding == null || (announcementInput = binding.createRoomAnnouncementInput) == null)) {
                    announcementInput.setText(announceTitle);
                }
            }
        }
        // Codes -20, -19 and -6 send the torririx_createFamily stat. familyName is always "unknown"
        // and coinNum 0.
        if (ArraysKt.contains(new Integer[]{-20, -19, -6}, code)) {
            Pair[] pairs = new Pair[3];
            Object familyName = "unknown";
            pairs[0] = new Pair("torririx_familyName_var", familyName);
            Object coinNum = 0;
            pairs[1] = new Pair("torririx_coinNum_var", coinNum);
            // Result label: -20 gives userLevelLimit and -6 gives noCoin. The one remaining
            // matched code, -19, falls through to familyNumLimit.
            pairs[2] = new Pair("torririx_operateResult_var",
                    (code != null && -20 == code.intValue()) ? "userLevelLimit" : (code != null && -6 == code.intValue()) ? "noCoin" : "familyNumLimit");
            // The three pairs become the event's parameter map.
            HashMap statParams = MapsKt.hashMapOf(pairs);
            SalamStatManager.getInstance().statEvent("torririx_createFamily", statParams);
            // Only -6 opens the recharge dialog, after the stat is sent, tagged with
            // from=createFamilyPayGuide.
            if (code != null && -6 == code.intValue()) {
                RechargeConfirmDialog rechargeDialog = new RechargeConfirmDialog();
                Bundle bundle = new Bundle();
                bundle.putString("from", "createFamilyPayGuide");
                rechargeDialog.setArguments(bundle);
                rechargeDialog.show(createFamilyFragment.getActivity());
            }
        }
        // Kotlin's no-value result, returned on every path.
        return Unit.INSTANCE;
    }
}

/*
 * Routed toolbar screen for sending a mic count. It binds the rules, remaining-times, original-id,
 * mic-type and error views into public fields and wires the confirm and cancel buttons. It then
 * starts a data fetch in the lifecycle scope. The fields and micType are left for collaborators
 * that receive this activity, such as the confirm listener and fetchSendMicCountData. They stay
 * null until initViews2 assigns them.
 */
package club.dratenia.mgvoice.m_userhome.super_admin;

import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.SendMicType;
import club.dratenia.mgvoice.m_room.room.settings.SettingsMultiClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.common.BaseToolbarActivity;

import superadmin.ui.CloseActivityClickListener;
import superadmin.ui.SendMicCountClickListener;
import superadmin.ui.SendMicCountFetchDataKt;

@Route(path = "/me/super_admin/send_mic")
public final class SuperAdminSendMicCountActivity extends BaseToolbarActivity {

    public TextView tvRules;
    public TextView tvRemainTimes;
    public EditText etOriginalId;
    public TextView tvMicType;
    public TextView tvUidErrorMsg;

    /**
     * Starts as null; nothing in this class sets it.
     */
    public SendMicType micType;

    public static final int NONE = 0;

    @Override public int getLayoutId2() {
        return R.layout.activity_super_admin_send_mic_count;
    }

    @Override public void initViews2() {
        setTitleRes(R.string.send_mic_count_title);
        // Record icon on the right of the toolbar, handled by a SettingsMultiClickListener with
        // action code 2.
        setRightImage(R.drawable.ic_record, new SettingsMultiClickListener(this, 2));
        tvRules = findViewById(R.id.tv_rules);
        tvRemainTimes = findViewById(R.id.tv_remainTimes);
        //原账号ID
        etOriginalId = findViewById(R.id.et_originalID);
        tvMicType = findViewById(R.id.tv_micType);

        TextView btnConfirm = findViewById(R.id.btn_confirm);
        if (btnConfirm != null) {
            // Confirm is wired only if the button exists in the layout.
            btnConfirm.setOnClickListener(new SendMicCountClickListener(this));
        }
        TextView btnCancel = findViewById(R.id.btn_cancel);
        if (btnCancel != null) {
            btnCancel.setOnClickListener(new CloseActivityClickListener(this));
        }

        // The error view is bound before the fetch is launched, so it is assigned before the fetch
        // block starts.
        tvUidErrorMsg = findViewById(R.id.tv_uidErrorMsg);
        // launchWhenCreated runs the block once the activity is at least CREATED, inside a scope
        // tied to this activity's lifecycle, and passes this activity and the continuation to the
        // fetch.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated((scope, continuation) -> SendMicCountFetchDataKt.fetchSendMicCountData(this, continuation));
    }
}

/*
 * Fills the userId of RoomVehicleDetailActivity from the "id" extra of its launching Intent when
 * ARouter injects it.
 */
package club.dratenia.mgvoice.m_userhome.user.vehicle;

import android.content.Intent;
import android.os.BaseBundle;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public final class RoomVehicleDetailActivity$$ARouter$$Autowired implements ISyringe {
    /**
     * Fetched from ARouter's service registry at the start of every inject call.
     */
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        RoomVehicleDetailActivity roomVehicleDetailActivity;
        // Any other target, including null, makes inject throw IllegalStateException.
        if (obj instanceof RoomVehicleDetailActivity) {
            roomVehicleDetailActivity = (RoomVehicleDetailActivity) obj;
        } else {
            roomVehicleDetailActivity = null;
        }
        if (roomVehicleDetailActivity == null) {
            throw new IllegalStateException("The target that needs to be injected must be RoomVehicleDetailActivity, please check your code!");
        }
        Intent intent = roomVehicleDetailActivity.getIntent();
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            // userId keeps its default empty string when there is no Intent, no extras, no id key,
            // or a null value.
            if (extras != null && extras.containsKey("id")) {
                String str = extras.getString("id");
                if (str != null) {
                    roomVehicleDetailActivity.userId = str;
                }
            }
        }
    }
}

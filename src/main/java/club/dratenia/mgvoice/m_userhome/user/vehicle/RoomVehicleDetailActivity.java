/*
 * Screen at the ARouter path /me/my_vehicle that shows a user's room vehicles by hosting a
 * RoomVehicleFragment. The user id is injected from the "id" extra and then passed to the fragment
 * in its arguments while the views are set up.
 */
package club.dratenia.mgvoice.m_userhome.user.vehicle;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.common.BaseToolbarActivity;
import app.common.resource.ResourceHelper;

import club.dratenia.mgvoice.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(extras = 1, path = "/me/my_vehicle")
public final class RoomVehicleDetailActivity extends BaseToolbarActivity {
    /**
     * Stays empty unless injection finds a non-null id extra.
     */
    @Autowired(name = "id")
    public String userId = "";

    @Override
    public final int getLayoutId2() {
        return R.layout.activity_room_user_home_vehicle;
    }

    @Override
    public final boolean isMainActivity() {
        return true;
    }

    @Override
    public final void initViews2() {
        setupToolbar(ResourceHelper.getString2(R.string.store_goods_room_vehicle_title), -1);
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        String str = this.userId;
        RoomVehicleFragment roomVehicleFragment = new RoomVehicleFragment();
        Bundle bundle = new Bundle();
        // Passes Integer.MAX_VALUE as the max size and turns refresh on.
        bundle.putInt("key_max_size", Integer.MAX_VALUE);
        // A null userId is sent as an empty string.
        bundle.putString("key_uid", str == null ? "" : str);
        bundle.putBoolean("key_can_refresh", true);
        roomVehicleFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.fl_vehicle_detail_container, roomVehicleFragment, null);
        // commitNow runs the replace synchronously, so the fragment is attached before initViews2
        // returns.
        fragmentTransaction.commitNow();
    }
}

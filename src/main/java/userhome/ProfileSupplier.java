/*
 * Function0 with two unrelated results chosen by mode. Mode 0 builds the MyProfileMultiAdapter for
 * a MyProfileFragment's data list and registers a layout for each item type from 3 to 9. Any other
 * mode returns a SetKickTimeDialog's host_id argument.
 */
package userhome;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.m_room.room.user_info_dialog.SetKickTimeDialog;
import club.dratenia.mgvoice.m_userhome.MyProfileFragment;
import club.dratenia.mgvoice.m_userhome.MyProfileMultiAdapter;

import kotlin.jvm.functions.Function0;

// mode 决定 fragment 的类型
public final class ProfileSupplier implements Function0 {
    public final int mode;
    public final Fragment fragment;

    public ProfileSupplier(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                {
                    MyProfileFragment fragment = (MyProfileFragment) this.fragment;
                    MyProfileMultiAdapter adapter = new MyProfileMultiAdapter(fragment.getDataList());
                    // Each addItemType pairs an item-type number carried by list items with the
                    // layout used to show them.
                    adapter.addItemType(3, club.dratenia.mgvoice.R.layout.layout_profile_setting);
                    adapter.addItemType(4, club.dratenia.mgvoice.R.layout.layout_banner_view);
                    adapter.addItemType(5, club.dratenia.mgvoice.R.layout.view_setting_item_noble);
                    adapter.addItemType(7, club.dratenia.mgvoice.R.layout.view_setting_item_recharge);
                    adapter.addItemType(6, club.dratenia.mgvoice.R.layout.view_setting_item_badge);
                    adapter.addItemType(8, club.dratenia.mgvoice.R.layout.view_setting_item_cp);
                    adapter.addItemType(9, club.dratenia.mgvoice.R.layout.view_setting_item_big_boss_club);
                    // The adapter keeps the fragment it was built for, so it can reach that
                    // fragment later.
                    adapter.fragment = fragment;
                    return adapter;
                }
            default:
                {
                    BaseBundle arguments = ((SetKickTimeDialog) this.fragment).getArguments();
                    // Missing arguments and a missing host_id key both give an empty string, so
                    // this branch never returns null.
                    if (arguments != null) {
                        String string = arguments.getString("host_id");
                        if (string != null) {
                            return string;
                        }
                    }
                    return "";
                }
        }
    }
}

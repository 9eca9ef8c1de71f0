/*
 * Routed provider contract for the user home module's dialogs. It shows recharge and user dialogs
 * on a given activity and returns bean recharge, gold recharge and visitor dialog fragment
 * instances. It also exposes a page-level MediatorLiveData and a refresh call.
 */
package club.dratenia.mgvoice.core.arouter.provider.userhome;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MediatorLiveData;

import club.dratenia.mgvoice.common.arouter.base.provider.IARouterProvider;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_userhome.VisitorDialogFragment;
import club.dratenia.mgvoice.m_userhome.recharge.BeansRechargeDialogFragment;
import club.dratenia.mgvoice.m_userhome.recharge.GoldRechargeDialogFragment;

public interface IUserHomeProvider extends IARouterProvider {

    void showRechargeDialog(FragmentActivity activity, int type);

    void showUserDialogFragment(FragmentActivity activity, int type);
    BeansRechargeDialogFragment getBeansRechargeDialog(String from, String pageTag);
    GoldRechargeDialogFragment getGoldRechargeDialog(int type, String source);
    MediatorLiveData getPageViewModel();

    void refresh();
    void showUserDialog(FragmentActivity activity, User user);
    VisitorDialogFragment getVisitorDialog();
}

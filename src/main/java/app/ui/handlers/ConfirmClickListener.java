/*
 * One click handler serves three screens, chosen by type. Type 0 runs a CP dialog's reload task
 * and closes the dialog. Type 1 subscribes or unsubscribes an activity view. Any other value pages
 * a red-packet list. In type 1, the bean's subscribed flag picks the unsubscribe or subscribe
 * path. Each path either confirms at once, when its prompt flag in the default store is false, or
 * shows a ConfirmDialog whose listener performs the change.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.roomlock.BundleUtils;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.FullPartyBean;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.core.widget.subscribe.BaseSubscribeActivityView;
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketListDialog;
import club.dratenia.mgvoice.m_userhome.cp.dialog.CpRelieveDialog;
import eltavo.CpSpaceReloadTask;
import kotlin.jvm.functions.Function2;
import app.common.resource.ResourceHelper;
import storage.KeyValueStore;
import app.subscribe.SubscribeInfo;
import app.subscribe.SubscribeListener;
import app.subscribe.SubscribeResultCallback;
import app.subscribe.SubscribeSwitchListener;
import app.subscribe.SubscribeUpdateCallback;
import app.subscribe.UnsubscribeListener;
import app.subscribe.UnsubscribeSwitchListener;
import app.common.fragment.FragmentUtils;

public final class ConfirmClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Every value other than 0 and 1 takes the default branch.
     */
    public final int type;
    /**
     * Cast in onClick to the type that the branch expects. A target that does not match its type
     * throws ClassCastException.
     */
    public final Object target;

    public ConfirmClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        // The subscribed value reported to the click callback when there is no current bean.
        boolean subscribed = false;
        Object target = this.target;
        switch (type) {
            case 0:
                CpRelieveDialog cpRelieveDialog = (CpRelieveDialog) target;
                CpSpaceReloadTask cpSpaceReloadTask = cpRelieveDialog.reloadTask;
                // The reload task is optional. The dialog is dismissed whether or not it ran.
                if (cpSpaceReloadTask != null) {
                    cpSpaceReloadTask.invoke();
                }
                // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss
                // can throw after the host has saved its state.
                cpRelieveDialog.dismissAllowingStateLoss();
                break;
            case 1:
                BaseSubscribeActivityView baseSubscribeActivityView = (BaseSubscribeActivityView) target;
                boolean blocked = baseSubscribeActivityView.isBlocked();
                SubscribeInfo subscribeInfo = baseSubscribeActivityView.getShowFromHolder();
                // A blocked view does nothing on click: no callback and no dialog.
                if (!blocked) {
                    Function2 function2 = baseSubscribeActivityView.getClickSubscribe();
                    if (function2 != null) {
                        FullPartyBean currentBean = baseSubscribeActivityView.getCurFullPartyBean();
                        // The click is reported before any dialog is shown. A null bean reports
                        // (null, false), and a subscribed bean reports (bean, true).
                        function2.invoke(currentBean, currentBean != null ? currentBean.hasSubscribed() : subscribed);
                    }
                    FullPartyBean fullPartyBean = baseSubscribeActivityView.getCurFullPartyBean();
                    // A subscribed bean leads to unsubscribe. An unsubscribed bean or a null bean
                    // leads to the subscribe branch below.
                    if (fullPartyBean != null && fullPartyBean.hasSubscribed()) {
                        // Already subscribed: offer to unsubscribe.
                        FullPartyBean fullPartyBean2 = baseSubscribeActivityView.getCurFullPartyBean();
                        if (fullPartyBean2 != null) {
                            FragmentActivity activity = FragmentUtils.findActivity(baseSubscribeActivityView);
                            SubscribeResultCallback callback = new SubscribeResultCallback(baseSubscribeActivityView);
                            // getClass acts as a null check here. A null subscribeInfo throws
                            // NullPointerException before the listener is built.
                            subscribeInfo.getClass();
                            UnsubscribeListener listener = new UnsubscribeListener(activity, subscribeInfo, fullPartyBean2, callback);
                            // The flag defaults to true, so the prompt shows until the key is
                            // stored as false. When it is false, the listener confirms at once
                            // with a new ConfirmDialog that is never shown.
                            if (!KeyValueStore.getInstance("").getBoolean("sp_show_unsubscribe_dialog", true)) {
                                listener.onConfirm(new ConfirmDialog());
                            } else {
                                String tit = ResourceHelper.getString(R.string.activity_unsubscribe_dialog_title);
                                String msg = ResourceHelper.getString(R.string.activity_unsubscribe_dialog_content);
                                ConfirmDialog dialog = new ConfirmDialog();
                                Bundle bundle = BundleUtils.createBundle("title", tit, "message", msg);
                                bundle.putBoolean("more_lines", true);
                                dialog.setArguments(bundle);
                                String switchMsg = ResourceHelper.getString(R.string.lucky_wheel_no_more_tip);
                                UnsubscribeSwitchListener switchListener = new UnsubscribeSwitchListener();
                                // The check text, the check listener and the confirm listener are
                                // set as fields, not as bundle arguments, and all of them are set
                                // before show.
                                dialog.checkText = switchMsg;
                                dialog.checkChangeListener = switchListener;
                                dialog.listener = listener;
                                dialog.show(activity);
                            }
                        }
                    } else {
                        // With a null bean this branch does nothing further, so only the click
                        // callback above has run.
                        FullPartyBean fullPartyBean3 = baseSubscribeActivityView.getCurFullPartyBean();
                        if (fullPartyBean3 != null) {
                            FragmentActivity activity = FragmentUtils.findActivity(baseSubscribeActivityView);
                            SubscribeUpdateCallback subscribeUpdateCallback = new SubscribeUpdateCallback(baseSubscribeActivityView);
                            subscribeInfo.getClass();
                            SubscribeListener listener = new SubscribeListener(activity, subscribeInfo, fullPartyBean3, subscribeUpdateCallback);
                            // This mirrors the unsubscribe path, with the subscribe key, strings,
                            // callback and switch listener.
                            if (!KeyValueStore.getInstance("").getBoolean("sp_show_subscribe_dialog", true)) {
                                listener.onConfirm(new ConfirmDialog());
                            } else {
                                String tit = ResourceHelper.getString(R.string.activity_subscribe_dialog_title);
                                String msg = ResourceHelper.getString(R.string.activity_subscribe_dialog_content);
                                ConfirmDialog dialog = new ConfirmDialog();
                                Bundle bundle = BundleUtils.createBundle("title", tit, "message", msg);
                                bundle.putBoolean("more_lines", true);
                                dialog.setArguments(bundle);
                                String switchMsg = ResourceHelper.getString(R.string.lucky_wheel_no_more_tip);
                                SubscribeSwitchListener switchListener = new SubscribeSwitchListener();
                                dialog.checkText = switchMsg;
                                dialog.checkChangeListener = switchListener;
                                dialog.listener = listener;
                                dialog.show(activity);
                            }
                        }
                    }
                }
                break;
            // Turns the red-packet list page with false. DialogDismissClickListener passes true to
            // the same method.
            default:
                ((RoomRedPacketListDialog) target).turnPage(false);
                break;
        }
    }
}

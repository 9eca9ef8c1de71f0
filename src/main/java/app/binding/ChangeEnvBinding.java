/*
 * Holds typed references to the views of activity_change_environment: a ScrollView screen with one
 * environment setting row, a SwitchCompat toggle and seventeen fields typed TextView. inflate
 * builds the layout detached, optionally adds it to a parent and passes the root to bind. bind
 * looks up all nineteen ids in declaration order and stops at the first missing one, throwing
 * NullPointerException with that view's resource name. Callers of bind get either a fully
 * populated binding or an exception, never a partial one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import club.dratenia.lib_ui.widget.SettingItem;
import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for activity_change_environment: the environment row and the debug rows below it.
 */
public final class ChangeEnvBinding implements ViewBinding {
    /**
     * The layout's root. bind casts the view it is given to ScrollView, so this field is the very
     * view inflate produced.
     */
    public final ScrollView rootView;

    public final SettingItem testEnvironment;
    public final TextView tvAppInfo;
    public final TextView testEnvironmentSave;
    public final TextView logUpload;
    public final TextView goBtn;
    public final TextView tvAppGoogleService;
    public final TextView tvAppNotificationPermission;
    public final TextView tvAppFcm;
    public final TextView tokenCopy;
    public final TextView tvAppImStatus;
    public final TextView imConnect;
    public final TextView imDisconnect;
    /**
     * The only field of switch type. bind assigns the lookup to SwitchCompat, so a view of another
     * class at image_debug throws ClassCastException rather than the missing-view exception.
     */
    public final SwitchCompat imageDebug;
    public final TextView disableFirstRecharge;
    public final TextView mockFirstRecharge;
    public final TextView tvLocaleStatus;
    public final TextView tvGiftSendChan;
    public final TextView testPartyCreate;
    public final TextView testPtrType;

    /**
     * Stores the references as given, without checks. Only bind guarantees that they are all
     * non-null and come from one inflated tree.
     */
    public ChangeEnvBinding(ScrollView rootView, SettingItem testEnvironment, TextView tvAppInfo, TextView testEnvironmentSave, TextView logUpload, TextView goBtn, TextView tvAppGoogleService, TextView tvAppNotificationPermission, TextView tvAppFcm, TextView tokenCopy, TextView tvAppImStatus, TextView imConnect, TextView imDisconnect, SwitchCompat imageDebug, TextView disableFirstRecharge, TextView mockFirstRecharge, TextView tvLocaleStatus, TextView tvGiftSendChan, TextView testPartyCreate, TextView testPtrType) {
        this.rootView = rootView;
        this.testEnvironment = testEnvironment;
        this.tvAppInfo = tvAppInfo;
        this.testEnvironmentSave = testEnvironmentSave;
        this.logUpload = logUpload;
        this.goBtn = goBtn;
        this.tvAppGoogleService = tvAppGoogleService;
        this.tvAppNotificationPermission = tvAppNotificationPermission;
        this.tvAppFcm = tvAppFcm;
        this.tokenCopy = tokenCopy;
        this.tvAppImStatus = tvAppImStatus;
        this.imConnect = imConnect;
        this.imDisconnect = imDisconnect;
        this.imageDebug = imageDebug;
        this.disableFirstRecharge = disableFirstRecharge;
        this.mockFirstRecharge = mockFirstRecharge;
        this.tvLocaleStatus = tvLocaleStatus;
        this.tvGiftSendChan = tvGiftSendChan;
        this.testPartyCreate = testPartyCreate;
        this.testPtrType = testPtrType;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut for a detached root with no parent; the caller adds getRoot to a window or
     * container itself.
     */
    public static ChangeEnvBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChangeEnvBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when attachToParent is true, so the returned view is the
        // ScrollView root and not the parent that inflate would return when attaching.
        View root = inflater.inflate(R.layout.activity_change_environment, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view of activity_change_environment that is missing.
     */
    public static ChangeEnvBinding bind(View rootView) {
        // Tracks the id currently being looked up; after a break it is the id named in the
        // exception.
        int id;
        missingId: {
            // Lookups run in the order of the constructor parameters. When several views are
            // missing, the message names the first of them, so test_environment is reported before
            // tv_app_info and so on.
            id = R.id.test_environment;
            SettingItem testEnvironment = rootView.findViewById(id);
            if (testEnvironment == null) {
                break missingId;
            }

            id = R.id.tv_app_info;
            TextView tvAppInfo = rootView.findViewById(id);
            if (tvAppInfo == null) {
                break missingId;
            }

            id = R.id.test_environment_save;
            TextView testEnvironmentSave = rootView.findViewById(id);
            if (testEnvironmentSave == null) {
                break missingId;
            }

            id = R.id.log_upload;
            TextView logUpload = rootView.findViewById(id);
            if (logUpload == null) {
                break missingId;
            }

            id = R.id.go_btn;
            TextView goBtn = rootView.findViewById(id);
            if (goBtn == null) {
                break missingId;
            }

            id = R.id.tv_app_google_service;
            TextView tvAppGoogleService = rootView.findViewById(id);
            if (tvAppGoogleService == null) {
                break missingId;
            }

            id = R.id.tv_app_notification_permission;
            TextView tvAppNotificationPermission = rootView.findViewById(id);
            if (tvAppNotificationPermission == null) {
                break missingId;
            }

            id = R.id.tv_app_fcm;
            TextView tvAppFcm = rootView.findViewById(id);
            if (tvAppFcm == null) {
                break missingId;
            }

            id = R.id.token_copy;
            TextView tokenCopy = rootView.findViewById(id);
            if (tokenCopy == null) {
                break missingId;
            }

            id = R.id.tv_app_im_status;
            TextView tvAppImStatus = rootView.findViewById(id);
            if (tvAppImStatus == null) {
                break missingId;
            }

            id = R.id.im_connect;
            TextView imConnect = rootView.findViewById(id);
            if (imConnect == null) {
                break missingId;
            }

            id = R.id.im_disconnect;
            TextView imDisconnect = rootView.findViewById(id);
            if (imDisconnect == null) {
                break missingId;
            }

            // findViewById searches the whole subtree, so image_debug may sit at any depth under
            // the ScrollView.
            id = R.id.image_debug;
            SwitchCompat imageDebug = rootView.findViewById(id);
            if (imageDebug == null) {
                break missingId;
            }

            id = R.id.disable_first_recharge;
            TextView disableFirstRecharge = rootView.findViewById(id);
            if (disableFirstRecharge == null) {
                break missingId;
            }

            id = R.id.mock_first_recharge;
            TextView mockFirstRecharge = rootView.findViewById(id);
            if (mockFirstRecharge == null) {
                break missingId;
            }

            id = R.id.tv_locale_status;
            TextView tvLocaleStatus = rootView.findViewById(id);
            if (tvLocaleStatus == null) {
                break missingId;
            }

            id = R.id.tv_gift_send_chan;
            TextView tvGiftSendChan = rootView.findViewById(id);
            if (tvGiftSendChan == null) {
                break missingId;
            }

            id = R.id.test_party_create;
            TextView testPartyCreate = rootView.findViewById(id);
            if (testPartyCreate == null) {
                break missingId;
            }

            id = R.id.test_ptr_type;
            TextView testPtrType = rootView.findViewById(id);
            if (testPtrType == null) {
                break missingId;
            }

            // All nineteen lookups succeeded. The ScrollView cast can still throw
            // ClassCastException if the layout root changes type.
            return new ChangeEnvBinding((ScrollView) rootView, testEnvironment, tvAppInfo, testEnvironmentSave, logUpload, goBtn, tvAppGoogleService, tvAppNotificationPermission, tvAppFcm, tokenCopy, tvAppImStatus, imConnect, imDisconnect, imageDebug, disableFirstRecharge, mockFirstRecharge, tvLocaleStatus, tvGiftSendChan, testPartyCreate, testPtrType);
        }
        // The id is turned into its resource name for the message. An id absent from the resources
        // would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

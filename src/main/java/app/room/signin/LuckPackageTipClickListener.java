/*
 * A click handler that passes a localized lucky-package tip string to `Logger.log` with no format
 * arguments.
 */
package app.room.signin;

import android.view.View;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.daily_sign_in.DailySignInActivity;

import app.common.resource.ResourceHelper;

import logging.Logger;

public final class LuckPackageTipClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Logger.log(ResourceHelper.getString2(R.string.luck_package_tip_toast), new Object[0]);
    }
}

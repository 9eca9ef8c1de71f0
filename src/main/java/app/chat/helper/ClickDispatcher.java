/*
 * Handles clicks for two unrelated screens, chosen by input. For 0 it opens the room that an
 * InRoomView's current user is in. For any other value it starts the find-password flow, prefilled
 * from the user of a ChangePasswordActivity.
 */
package app.chat.helper;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.widget.InRoomView;
import club.dratenia.mgvoice.m_login.ChangePasswordActivity;
import club.dratenia.mgvoice.m_login.FindPasswordActivity;
import club.dratenia.mgvoice.m_login.LoginValidator;
import club.dratenia.mgvoice.m_login.model.SMSRequest;

import app.about.handlers.RouteHelper;

import com.alibaba.android.arouter.facade.Postcard;

import kotlin.Lazy;

public final class ClickDispatcher implements View.OnClickListener {
	public final int input;
	public final Object receiver;

	public ClickDispatcher(Object receiver, int input) {
		this.input = input;
		this.receiver = receiver;
	}

	@Override
	public final void onClick(View view) {
		int type = this.input;
		String fallback = "";
		Object object = this.receiver;
		switch (type) {
		case 0:
			InRoomView inRoomView = (InRoomView) object;
			InRoomView inRoomView2 = inRoomView;
			User currentUser = inRoomView2.getCurrentUser();
			// Navigates only when a user exists and is in a room; otherwise the click is ignored.
			if (currentUser != null && currentUser.isInRoom()) {
				Postcard postcard = RouteHelper.buildPostcard("/room/room");
				String inRoomId = currentUser.getInRoomId();
				// A null room id is sent as an empty string, and the view's stat tag goes in the
				// from extra.
				postcard.withString("room_id", inRoomId != null ? inRoomId : fallback).withString("from", inRoomView2.getStatTag()).navigation();
			}
			break;
		default:
			ChangePasswordActivity activity = (ChangePasswordActivity) object;
			SMSRequest request = new SMSRequest();
			// The user is read twice from the activity's lazy holder; a Kotlin Lazy returns the
			// same value once initialised, so both reads agree.
			Lazy userInfo = activity.initLazy;
			User value = (User) userInfo.getValue();
			String phone = null;
			request.nationcode = value != null ? value.nationCode : null;
			User value1 = (User) userInfo.getValue();
			if (value1 != null) {
				phone = value1.phone;
			}
			request.tel = phone;
			// The SMS type is fixed and the short code is empty. The formatted phone and the
			// change_password source go to FindPasswordActivity along with the request.
			request.sms_type = "reset_password";
			request.shortCode = "";
			FindPasswordActivity.start(activity, request,
					LoginValidator.formatPhone(request.nationcode, phone), "change_password");
			break;
		}
	}
}

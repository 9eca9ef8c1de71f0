/*
 * LiveData observer that refreshes the auto-greeting row of the user info edit screen. On each
 * change, it makes the row visible through UiUtilsKt.showView and writes the current user's
 * greeting text into it with an arrow. A missing binding or row stops the update early.
 */
package app.user;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.widget.ItemInfoView;
import club.dratenia.mgvoice.m_userhome.databinding.ActivityUserInfoEditBinding;
import club.dratenia.mgvoice.m_userhome.user.UserInfoEditActivity;

import app.chat.view.UiUtilsKt;

public final class GreetingTextObserver implements androidx.lifecycle.Observer {
    public final UserInfoEditActivity activity;

    public GreetingTextObserver(final UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        final UserInfoEditActivity activity = this.activity;
        final ActivityUserInfoEditBinding binding = activity.getBinding();

        if (binding != null) {
            final ItemInfoView userInfoItemAutoGreet = binding.userInfoItemAutoGreet;
            if (userInfoItemAutoGreet != null) {
                final ItemInfoView showView = UiUtilsKt.showView(userInfoItemAutoGreet);
                if (showView != null) {
                    final User user = UserCenterManager.getUser();
                    String greetingText = null;
                    if (user != null) {
                        final String greetingText2 = user.greetingText;
                        if (greetingText2 != null) {
                            greetingText = greetingText2;
                        }
                    }
                    // With no user or no greeting, an empty string is used, so setValueWithArrow
                    // always receives a non-null string.
                    if (greetingText == null) {
                        greetingText = "";
                    }

                    showView.setValueWithArrow(greetingText, true);
                }
            }
        }
    }
}

/*
 * Base for lucky wheel result messages: subclasses supply the parsed payload through content() and
 * decide canShowOnScreen. The nested LuckyWheelResult holds the amounts, sender and winners read
 * from JSON. It also builds the win line for chat: getWinUser takes the first winner, and
 * getWinText puts that name into a string resource and colours it.
 */
package club.dratenia.mgvoice.m_room.model.message.game.luckywheel;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import app.common.context.AppContextHolder;
import app.common.resource.ResourceHelper;
import app.image.StringFormatter;
import app.text.SafeSpannableBuilder;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage;
import club.dratenia.mgvoice.m_room.model.message.IChatProcess;

import color.ColorResolver;

import java.util.List;

import kotlin.text.StringsKt;

@Keep
public abstract class RoomLuckyWheelResultMessage extends BaseRoomMessage implements IChatProcess {

    @Override
    public abstract boolean canShowOnScreen();

    /**
     * Returns the payload; in the subclasses shown it is null when "c" was absent, which their
     * canShowOnScreen checks.
     */
    public abstract LuckyWheelResult content();

    @Keep
    public static class LuckyWheelResult {
        @SerializedName("bean")
        private String bean;
        @SerializedName("coin")
        private String coin;
        @SerializedName("from_user")
        private User fromUser;
        /**
         * Transient, so it never comes from JSON; it stays false unless the setter is called, or a
         * subclass overrides the accessors.
         */
        private transient boolean isCoinMessgae;
        @SerializedName("to_users")
        private List<? extends User> winUsers;

        /**
         * isCoinMessgae() is a virtual call, so LuckWheelCoinResult's override makes coin payloads
         * report coin here.
         */
        public final String getBean() {
            if (isCoinMessgae()) {
                return this.coin;
            } else {
                return this.bean;
            }
        }

        public final void setBean(String bean) {
            this.bean = bean;
        }

        public final String getCoin() {
            return this.coin;
        }

        public final void setCoin(String coin) {
            this.coin = coin;
        }

        public final User getFromUser() {
            return this.fromUser;
        }

        public final void setFromUser(User fromUser) {
            this.fromUser = fromUser;
        }

        public final CharSequence getWinText() {
            User winUser = this.getWinUser();
            if (winUser != null) {
                // Puts the first winner's name into the lucky_wheel_win resource text.
                String text = StringFormatter.format(ResourceHelper.getString(R.string.lucky_wheel_win), winUser.name);
                SafeSpannableBuilder builder = new SafeSpannableBuilder(text);
                if (winUser.name != null) {
                    // Finds the first case-sensitive occurrence of the name in the formatted text.
                    int index = StringsKt.indexOf(builder, winUser.name, 0, false);
                    // Coloring needs index above zero, so it is skipped when the name is not found
                    // (-1) and also when the name starts the text (0).
                    if (index > 0) {
                        int color = ColorResolver.getColor(AppContextHolder.context, R.color.cyanText);
                        // The span covers just the name: index 4 with a 5-letter name colors
                        // characters 4 through 8. EXCLUSIVE_EXCLUSIVE stops text inserted at
                        // either edge from taking the color.
                        builder.setSpan(new ForegroundColorSpan(color), index, index + winUser.name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                return builder;
            } else {
                // With no winner there is no text, so callers get null.
                return null;
            }
        }

        public final User getWinUser() {
            List users = this.winUsers;
            // A null or empty list yields null; only the first winner counts, even when several
            // are listed.
            return users != null && !users.isEmpty() ? (User) users.get(0) : null;
        }

        public final void setWinUsers(List<? extends User> winUsers) {
            this.winUsers = winUsers;
        }

        public final List<User> getWinUsers() {
            // Unchecked cast of the wildcard list to List<User>; the field's list itself is
            // returned.
            return (List<User>) winUsers;
        }

        public boolean isCoinMessgae() {
            return isCoinMessgae;
        }

        public void setCoinMessgae(boolean coinMessgae) {
            isCoinMessgae = coinMessgae;
        }
    }

}

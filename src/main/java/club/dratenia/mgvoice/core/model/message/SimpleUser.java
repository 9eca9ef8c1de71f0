/*
 * Holds a lightweight user profile (id, name, icon, icon plus, avatar box and chat box) and
 * converts to and from the fuller User model. When built from a User, a null id or avatar becomes
 * an empty string, while name and icon plus pass through unchanged. Only simpleId is final; the
 * other fields can be changed through setters.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.StoreGoodsDetail;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class SimpleUser {
    public String iconPlus;
    public StoreGoodsDetail imAvatarBox;
    public StoreGoodsDetail imChatBox;
    public final String simpleId;
    public String simpleIcon;
    public String simpleName;

    public SimpleUser(String simpleId, String simpleIcon, String simpleName, String iconPlus, StoreGoodsDetail imAvatarBox, StoreGoodsDetail imChatBox) {
        Intrinsics.checkParameterIsNotNull(simpleId, "simpleId");
        this.simpleId = simpleId;
        this.simpleIcon = simpleIcon;
        this.simpleName = simpleName;
        this.iconPlus = iconPlus;
        this.imAvatarBox = imAvatarBox;
        this.imChatBox = imChatBox;
    }

    // Default-argument constructor: bits in mask select the default for each optional argument.
    public SimpleUser(String simpleId, String simpleIcon, String simpleName, String iconPlus, StoreGoodsDetail imAvatarBox, StoreGoodsDetail imChatBox, int mask, DefaultConstructorMarker marker) {
        // Bit 1 (simpleId) has no default. For example, mask 6 sets simpleIcon and simpleName to
        // "" and keeps the other arguments as passed.
        this(simpleId, (mask & 2) != 0 ? "" : simpleIcon, (mask & 4) != 0 ? "" : simpleName, (mask & 8) != 0 ? "" : iconPlus, (mask & 16) != 0 ? null : imAvatarBox, (mask & 32) != 0 ? null : imChatBox);
    }

    public SimpleUser(User user) {
        // requireUser runs first as an argument, so later reads of user in this call happen only
        // after the null check has passed.
        this(orEmpty(requireUser(user).id), orEmpty(user.getAvatar()), user.name, user.getIcon_plus(), user.avatarBox, user.chatBox);
    }

    // Runs the null check before the delegating constructor call.
    private static User requireUser(User user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        return user;
    }

    private static String orEmpty(String value) {
        return value != null ? value : "";
    }

    public final String getSimpleId() {
        return this.simpleId;
    }

    public final String getSimpleIcon() {
        return this.simpleIcon;
    }

    public final void setSimpleIcon(String simpleIcon) {
        this.simpleIcon = simpleIcon;
    }

    public final String getSimpleName() {
        return this.simpleName;
    }

    public final void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public final String getIconPlus() {
        return this.iconPlus;
    }

    public final StoreGoodsDetail getImAvatarBox() {
        return this.imAvatarBox;
    }

    public final void setImAvatarBox(StoreGoodsDetail imAvatarBox) {
        this.imAvatarBox = imAvatarBox;
    }

    public final StoreGoodsDetail getImChatBox() {
        return this.imChatBox;
    }

    public final void setImChatBox(StoreGoodsDetail imChatBox) {
        this.imChatBox = imChatBox;
    }

    public final void setIconPlus(String iconPlus) {
        this.iconPlus = iconPlus;
    }

    /**
     * Copies id, name, avatar, icon plus and avatar box into a new User; because the User
     * constructor turned a null id or avatar into "", a round trip gives "" rather than null.
     */
    public final User transToUser() {
        User user = new User();
        user.id = this.simpleId;
        user.name = this.simpleName;
        user.setAvatar(this.simpleIcon);
        user.setIcon_plus(this.iconPlus);
        user.avatarBox = this.imAvatarBox;
        return user;
    }
}

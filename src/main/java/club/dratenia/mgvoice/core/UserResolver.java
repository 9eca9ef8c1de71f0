/*
 * Parses one user from raw JSON for the paged loader and merges it into the shared UserCache.
 * Callers get the cached ObservableUser for that id.
 */
package club.dratenia.mgvoice.core;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

import app.chat.user.UserCache;

import app.paging.PagedDataLoader;

public final class UserResolver implements PagedDataLoader.ResponseParser<ObservableUser> {

    public final RelationShipFragment.UserRelationRequest request;

    public UserResolver(RelationShipFragment.UserRelationRequest request) {
        this.request = request;
    }

    @Override
    public final ObservableUser parse(String inRawText) {
        // Uses the request's Gson, so any type adapters registered there apply.
        User remoteUser = request.getGson().fromJson(inRawText, User.class);
        if (remoteUser != null) {
            User localUserCache = UserCache.INSTANCE.getCachedUser(remoteUser.id);
            // An ObservableUser already cached is updated in place, so holders of that instance
            // see the new data. Any other cached type is replaced by a new ObservableUser.
            if (localUserCache instanceof ObservableUser) {
                ((ObservableUser) localUserCache).copyUser(remoteUser);
            } else {
                ObservableUser newUser = new ObservableUser();
                localUserCache = newUser;
                newUser.copyUser(remoteUser);
                UserCache.INSTANCE.cacheUser(localUserCache, remoteUser.id);
            }

            return (ObservableUser) localUserCache;
        } else {
            // When Gson yields null, the page fails with an exception carrying the raw text.
            throw new IllegalStateException("user 解析出错, 数据：".concat(inRawText));
        }

    }
}

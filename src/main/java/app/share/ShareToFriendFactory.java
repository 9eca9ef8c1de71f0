/*
 * Builds a FragmentListPagerAdapter from the share-to-friend activity and its fragments list. That
 * list is read when the factory is invoked, not when it is constructed.
 */
package app.share;

import club.dratenia.mgvoice.m_room.room.share.ShareToMyFriendActivity;

import app.common.FragmentListPagerAdapter;

import kotlin.jvm.functions.Function0;

public final class ShareToFriendFactory
    implements Function0 {

    public final ShareToMyFriendActivity activity;

    public ShareToFriendFactory(ShareToMyFriendActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object invoke() {

        ShareToFriendFactory friendFactory = this;

        return new FragmentListPagerAdapter(
            friendFactory.activity,
            friendFactory.activity.fragments);
    }
}

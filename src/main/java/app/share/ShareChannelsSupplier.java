/*
 * Lazily creates a component for one of two hosts chosen by kind. For 0 it builds the share
 * dialog's channel list: seven ShareItemBean entries, each holding a localized label, a target key
 * and an icon, wrapped in a ShareRoomAdapter over the item layout. Any other value builds a
 * PagedDataLoader that pages LevelUserBean items from the rank fragment's URL.
 */
package app.share;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.LevelUserBean;
import club.dratenia.mgvoice.m_room.rank.fragment.RankInRoomFragment;
import club.dratenia.mgvoice.m_room.room.share.ShareRoomDialog;

import app.paging.PagedDataLoader;

import club.dratenia.mgvoice.core.share.ShareItemBean;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

/**
 * Creates the share channel adapter of the share dialog or the rank list loader,
 * depending on {@code kind}.
 */
public final class ShareChannelsSupplier
    implements Function0 {

    public final Fragment fragment;
    public final int kind;

    public ShareChannelsSupplier(Fragment fragment, int kind) {
        super();

        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {

        final ShareChannelsSupplier supplier = this;

        switch (supplier.kind) {
            case 0:

                ShareRoomDialog shareRoomDialog =
                    (ShareRoomDialog) supplier.fragment;

                // The array order is the order in which the channels appear in the adapter. Five
                // entries use an Android package name as the key, but the last two use
                // system_share and copy_url, so code reading the key has to handle these two
                // non-package values.
                ShareItemBean[] shareItems = new ShareItemBean[]{
                    new ShareItemBean(shareRoomDialog.getString(R.string.share_channel_torririx), "club.dratenia.mgvoice", R.drawable.ic_share_channel_torririx),
                    new ShareItemBean(shareRoomDialog.getString(R.string.share_channel_facebook), "com.facebook.katana", R.drawable.ic_share_channel_facebook),
                    new ShareItemBean(shareRoomDialog.getString(R.string.share_channel_whatsapp), "com.whatsapp", R.drawable.ic_share_channel_whatsapp),
                    new ShareItemBean(shareRoomDialog.getString(R.string.share_channel_instagram), "com.instagram.android", R.drawable.ic_share_channel_ins),
                    new ShareItemBean(shareRoomDialog.getString(R.string.share_channel_twitter), "com.twitter.android", R.drawable.ic_share_channel_twitter),
                    new ShareItemBean(shareRoomDialog.getString(R.string.share_channel_system), "system_share", R.drawable.ic_share_channel_system),
                    new ShareItemBean(shareRoomDialog.getString(R.string.share_channel_copy), "copy_url", R.drawable.ic_share_channel_copy)
                };

                // The entries are placed in a new mutable ArrayList, which is what the adapter
                // receives.
                ArrayList list = CollectionsKt.arrayListOf(shareItems);
                ShareRoomDialog.ShareRoomAdapter adapter =
                    new ShareRoomDialog.ShareRoomAdapter(R.layout.item_share_room_layout,
                        list);

                return adapter;

            default:
                RankInRoomFragment inRoomFragment =
                    (RankInRoomFragment) supplier.fragment;
                // The URL is read from the fragment when the supplier is invoked, so the loader
                // uses whatever getUrl returns at that moment.
                String url =
                    inRoomFragment.getUrl();

                // LevelUserBean.class is the item class the loader is typed with.
                return new PagedDataLoader<>(inRoomFragment, url, LevelUserBean.class);
        }
    }
}

/*
 * Gives typed access to one item_family_guild_members_item view: a ConstraintLayout root with an
 * InRoomBigView, an AvatarBoxView, name and coin text views, a TagViewRecyclerView, a tvRankList
 * text and a plain viewRankList view. bind resolves all seven by id and returns a binding only
 * when every one is found. Otherwise it throws, naming the first absent id. Passing a parent with
 * attachToParent false gives the root LayoutParams from that parent and leaves attaching to the
 * caller.
 */
package club.dratenia.mgvoice.m_family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;
import club.dratenia.mgvoice.core.widget.InRoomBigView;
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemFamilyGuildMembersItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view is cast to InRoomBigView in bind, so the layout must declare that class or a
     * subclass under in_room.
     */
    @NonNull
    public final InRoomBigView inRoom;

    @NonNull
    public final AvatarBoxView rankListAvatarId;

    @NonNull
    public final TextView rankListCoinId;

    @NonNull
    public final TextView rankListNameId;

    @NonNull
    public final TagViewRecyclerView tagViewRecycler;

    @NonNull
    public final TextView tvRankList;

    /**
     * This is typed only as View, so bind does no cast. A view of any class with id view_rank_list
     * is accepted.
     */
    @NonNull
    public final View viewRankList;

    /**
     * Only bind calls this, once all seven children are found. Each argument is stored unchanged.
     */
    private ItemFamilyGuildMembersItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull InRoomBigView inRoom, @NonNull AvatarBoxView rankListAvatarId,
            @NonNull TextView rankListCoinId, @NonNull TextView rankListNameId,
            @NonNull TagViewRecyclerView tagViewRecycler, @NonNull TextView tvRankList,
            @NonNull View viewRankList) {
        this.rootView = rootView;
        this.inRoom = inRoom;
        this.rankListAvatarId = rankListAvatarId;
        this.rankListCoinId = rankListCoinId;
        this.rankListNameId = rankListNameId;
        this.tagViewRecycler = tagViewRecycler;
        this.tvRankList = tvRankList;
        this.viewRankList = viewRankList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFamilyGuildMembersItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes are not turned into LayoutParams. The
        // caller must attach and size the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFamilyGuildMembersItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams. Attachment happens solely through addView when
        // attachToParent is true, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.item_family_guild_members_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFamilyGuildMembersItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by resource name.
        int id;
        // The first failed lookup breaks out here with id naming it. No later lookup runs.
        missingId: {
            id = R.id.in_room;
            InRoomBigView inRoom = (InRoomBigView) ViewBindings.findChildViewById(rootView, R.id.in_room);
            if (inRoom == null) {
                break missingId;
            }

            id = R.id.rank_list_avatar_id;
            AvatarBoxView rankListAvatarId = (AvatarBoxView) ViewBindings.findChildViewById(rootView, R.id.rank_list_avatar_id);
            if (rankListAvatarId == null) {
                break missingId;
            }

            id = R.id.rank_list_coin_id;
            TextView rankListCoinId = (TextView) ViewBindings.findChildViewById(rootView, R.id.rank_list_coin_id);
            if (rankListCoinId == null) {
                break missingId;
            }

            id = R.id.rank_list_name_id;
            TextView rankListNameId = (TextView) ViewBindings.findChildViewById(rootView, R.id.rank_list_name_id);
            if (rankListNameId == null) {
                break missingId;
            }

            // FamilyTopRankContainerLayoutBinding uses the same id name, tag_view_recycler. Each
            // binding searches only under its own root, so the two do not conflict.
            id = R.id.tag_view_recycler;
            TagViewRecyclerView tagViewRecycler = (TagViewRecyclerView) ViewBindings.findChildViewById(rootView, R.id.tag_view_recycler);
            if (tagViewRecycler == null) {
                break missingId;
            }

            id = R.id.tv_rank_list;
            TextView tvRankList = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_rank_list);
            if (tvRankList == null) {
                break missingId;
            }

            id = R.id.view_rank_list;
            // No cast is needed, to match the plain View field type. Only a missing view fails
            // this step.
            View viewRankList = ViewBindings.findChildViewById(rootView, R.id.view_rank_list);
            if (viewRankList == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here. A root of another type throws
            // ClassCastException even though every child was found.
            return new ItemFamilyGuildMembersItemBinding((ConstraintLayout) rootView, inRoom,
                    rankListAvatarId, rankListCoinId, rankListNameId, tagViewRecycler, tvRankList,
                    viewRankList);
        }
        // Example: if in_room is missing, id still equals R.id.in_room. The thrown message ends
        // with a name of the form package:id/in_room.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Shows up to two recommended rooms side by side, each with a checkbox, and follows the rooms the
 * user has checked when asked. bindRooms stores the first two list entries as leftRoom and
 * rightRoom. It hides the second card and the divider unless the list has at least two rooms. It
 * then fills each bound card with its image, name, tags, activity count, animated bar graph and
 * invite tag. collectCheckedRooms later reads both checkboxes, collects each checked room through
 * RoomProviderManager, sends one stat event per room and finally notifies enterRoomListener. Child
 * views are found through an id-to-view cache.
 */
package club.dratenia.mgvoice.core.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager;
import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;

import imageloader.ImageLoaderKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import k2.e_2;

import kotlin.Pair;

import club.dratenia.mgvoice.R;

import textutil.StringUtilsKt;

import u2.h_2;

import widgets.CountryTag;
import widgets.OnEnterRoomListener;
import widgets.RecommendRoomTag;
import widgets.TagItem;
import widgets.a0_2;

public final class IntiveRecommendRoomView extends ConstraintLayout {

    /**
     * Id-to-view cache used by findCachedView; entries are added only for views that were found.
     */
    public LinkedHashMap viewCache;

    /**
     * Both rooms are set by bindRooms and read by collectCheckedRooms. bindRooms only overwrites
     * them when the list is long enough, so a later, shorter list leaves the earlier room in
     * place.
     */
    public BaseRoomBean leftRoom;
    public BaseRoomBean rightRoom;
    public OnEnterRoomListener enterRoomListener;

    /**
     * Sent as torririx_collectWay_var with every collect stat event.
     */
    public String collectWayVar = "inviteCodeRecom";
    public String enterRoomFrom = "inviteCodeRecom";

    /**
     * Inflates the two-card layout into this view; the cards stay empty until bindRooms is called.
     */
    public IntiveRecommendRoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.viewCache = new LinkedHashMap();

        LayoutInflater.from(getContext())
                .inflate(R.layout.layout_new_comer_recommend_room_for_intive, this);
    }

    public IntiveRecommendRoomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both cards contain a checkbox with this same id, so the left and right cards get the same
     * shared listener through this method.
     */
    private final void setOnCheckedChangeListener(View view) {
        CompoundButton.OnCheckedChangeListener listener = a0_2.a;
        ((CheckBox) view.findViewById(R.id.cb_room_recommendation_right)).setOnCheckedChangeListener(listener);
    }

    public final void collectCheckedRooms() {
        View view = this.findCachedView(R.id.recommend_room_intive_view_1);
        CheckBox checkBox;
        boolean rightIsChecked = false;
        // A missing card or checkbox counts as unchecked, so nothing is collected for that side.
        boolean leftIsChecked = view != null && (checkBox = view.findViewById(R.id.cb_room_recommendation_right)) != null ? checkBox.isChecked() : false;
        view = this.findCachedView(R.id.recommend_room_intive_view_2);
        if (view != null) {
            CheckBox checkBox2;
            if ((checkBox2 = view.findViewById(R.id.cb_room_recommendation_right)) != null) {
                rightIsChecked = checkBox2.isChecked();
            }
        }

        // A checked card with no bound room does nothing. A bound room whose id is null is not
        // collected, but it still sends a stat event with a null room id.
        if (leftIsChecked) {
            BaseRoomBean leftRoom = this.leftRoom;
            if (leftRoom != null) {
                String roomId = leftRoom.id;
                if (roomId != null) {
                    RoomProviderManager.collectRoom(roomId);
                }
            }

            leftRoom = this.leftRoom;
            if (leftRoom != null) {
                Map<String, Object> params = new HashMap<>();
                params.put("torririx_roomId_var", leftRoom.id);
                // The room position is the same fixed value for both cards; only the collect way
                // can be changed, through setCollectWayVar.
                params.put("torririx_roomPos_var", "newGiftRecom");
                params.put("torririx_hostId_var", leftRoom.creator_id);
                params.put("torririx_collectWay_var", this.collectWayVar);
                SalamStatManager.getInstance().statEvent("torririx_collectRoom", params);
            }
        }

        if (rightIsChecked) {
            BaseRoomBean rightRoom = this.rightRoom;
            if (rightRoom != null) {
                String roomId = rightRoom.id;
                if (roomId != null) {
                    RoomProviderManager.collectRoom(roomId);
                }
            }

            rightRoom = this.rightRoom;
            if (rightRoom != null) {
                Map<String, Object> params = new HashMap<>();
                params.put("torririx_roomId_var", rightRoom.id);
                params.put("torririx_hostId_var", rightRoom.creator_id);
                params.put("torririx_roomPos_var", "newGiftRecom");
                params.put("torririx_collectWay_var", this.collectWayVar);
                SalamStatManager.getInstance().statEvent("torririx_collectRoom", params);
            }
        }

        // The listener is notified after both sides are handled, even when no room was checked or
        // collected.
        OnEnterRoomListener listener = this.enterRoomListener;
        if (listener != null) {
            listener.onEnterRoom();
        }
    }

    /**
     * Example: a one-room list sets leftRoom, hides the right card and the divider, and leaves
     * rightRoom as it was. A null or empty list changes neither room but still hides the right
     * card.
     */
    public final void bindRooms(List<? extends BaseRoomBean> rooms) {
        int roomCount;
        if (rooms != null) {
            roomCount = rooms.size();
        } else {
            roomCount = 0;
        }

        if (roomCount >= 1) {
            BaseRoomBean firstRoom;
            if (rooms != null) {
                firstRoom = (BaseRoomBean) rooms.get(0);
            } else {
                firstRoom = null;
            }

            this.leftRoom = firstRoom;
        }

        int size;
        if (rooms != null) {
            size = rooms.size();
        } else {
            size = 0;
        }

        if (size >= 2) {
            BaseRoomBean secondRoom;
            if (rooms != null) {
                secondRoom = (BaseRoomBean) rooms.get(1);
            } else {
                secondRoom = null;
            }

            this.rightRoom = secondRoom;
            // The result of findCachedView is used without a null check, so the layout must
            // contain the second card and line_view.
            this.findCachedView(R.id.recommend_room_intive_view_2).setVisibility(VISIBLE);
            this.findCachedView(R.id.line_view).setVisibility(VISIBLE);
        } else {
            this.findCachedView(R.id.recommend_room_intive_view_2).setVisibility(GONE);
            this.findCachedView(R.id.line_view).setVisibility(GONE);
        }

        // bindItem(item, view)
        BaseRoomBean left = this.leftRoom;
        if (left != null) {
            View view = this.findCachedView(R.id.recommend_room_intive_view_1);
            if (view != null) {
                TextView ctTitle;
                // Both cards reuse the same child ids, so these lookups go through the card view
                // itself rather than through this view's cache.
                BaseImageView roomImage = (BaseImageView) view.findViewById(R.id.item_room_img_id_left);
                String icon = left.getIcon();
                ImageLoaderKt.loadImage(roomImage, icon, false, null, null, 0, false, 62);
                ctTitle = (TextView) view.findViewById(R.id.item_room_text_name_id_left);
                ctTitle.setText(left.nick);
                this.bindRoomTags(view, left);
                ctTitle = (TextView) view.findViewById(R.id.item_room_text_hot_num_id);
                ctTitle.setText(String.valueOf(left.active_count));
                ImageView barGraph = (ImageView) view.findViewById(R.id.fav_bar_graph);

                // 主要作用是启动图标动画
                barGraph.setBackgroundResource(R.drawable.anim_bar_graph);
                Drawable background = barGraph.getBackground();
                AnimationDrawable leftAni = null;
                if (background instanceof AnimationDrawable) {
                    leftAni = (AnimationDrawable) background;
                }
                if (leftAni != null) {
                    leftAni.start();
                }

                this.setOnCheckedChangeListener(view);
                // The bottom cover is hidden when the invite tag is empty, but the name label's
                // text is set either way.
                view.findViewById(R.id.view_btm_cover).setVisibility(StringUtilsKt.isEmpty(left.inviteRoomTag) ? GONE : VISIBLE);
                ctTitle = (TextView) view.findViewById(R.id.tv_item_name_id);
                ctTitle.setText(left.inviteRoomTag);
            }
        }

        // bindItem(item, view)
        BaseRoomBean right = this.rightRoom;
        // Declared outside the right-card block, but it is used only inside it.
        AnimationDrawable ani = null;
        if (right != null) {
            View view = this.findCachedView(R.id.recommend_room_intive_view_2);
            if (view != null) {
                TextView ctTitle;
                BaseImageView roomImage = (BaseImageView) view.findViewById(R.id.item_room_img_id_left);
                String icon = right.getIcon();
                ImageLoaderKt.loadImage(roomImage, icon, false, null, null, 0, false, 62);
                ctTitle = (TextView) view.findViewById(R.id.item_room_text_name_id_left);
                ctTitle.setText(right.nick);
                this.bindRoomTags(view, right);
                ctTitle = (TextView) view.findViewById(R.id.item_room_text_hot_num_id);
                ctTitle.setText(String.valueOf(right.active_count));
                ImageView barGraph = (ImageView) view.findViewById(R.id.fav_bar_graph);
                barGraph.setBackgroundResource(R.drawable.anim_bar_graph);
                Drawable background = barGraph.getBackground();
                if (background instanceof AnimationDrawable) {
                    ani = (AnimationDrawable) background;
                }
                if (ani != null) {
                    ani.start();
                }

                view.findViewById(R.id.view_btm_cover).setVisibility(StringUtilsKt.isEmpty(right.inviteRoomTag) ? GONE : VISIBLE);
                ctTitle = (TextView) view.findViewById(R.id.tv_item_name_id);
                ctTitle.setText(right.inviteRoomTag);
                this.setOnCheckedChangeListener(view);
            }
        }

        // Click listeners are attached on every bind, including to a card that is hidden or has no
        // room bound.
        this.findCachedView(R.id.recommend_room_intive_view_1).setOnClickListener(new h_2(this, 3));
        this.findCachedView(R.id.recommend_room_intive_view_2).setOnClickListener(new e_2(this, 5));
    }

    /**
     * Builds exactly two tag items, a country tag first and then a recommend tag taken from
     * item.tag, and hands them to the card's TagViewRecyclerView.
     */
    public final void bindRoomTags(View view, BaseRoomBean item) {
        ArrayList<TagItem> list = new ArrayList<>();
        String text;
        countryTag:
        {
            // The badge picture wins. When it is non-empty, a CountryTag carrying the badge's
            // width and height is added, and the labelled block is left so the plain country icon
            // is skipped.
            if (!TextUtils.isEmpty(item.getCountryBadgePic())) {
                text = item.getCountryBadgePic();
                boolean isEmpty;
                if (text != null && text.length() != 0) {
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }

                if (!isEmpty) {
                    text = item.getCountryBadgePic();
                    Integer badgeWidth = item.getCountryBadgeWidth();
                    Integer badgeHeight = item.getCountryBadgeHeight();
                    Pair<Integer, Integer> badgeSize = new Pair<>(badgeWidth, badgeHeight);
                    CountryTag badgeTag = new CountryTag(text, 0, badgeSize, 2);
                    list.add(new TagItem(8, badgeTag));
                    break countryTag;
                }
            }

            // country tag
            text = item.country_icon;
            CountryTag countryIconTag = new CountryTag(text, 0, null, 6);
            list.add(new TagItem(8, countryIconTag));
        }

        // recommend tag
        text = item.tag;
        RecommendRoomTag recommendTag = new RecommendRoomTag(text);
        list.add(new TagItem(9, recommendTag));
        ((TagViewRecyclerView) view.findViewById(R.id.tag_view_recycler)).setTags(list);
    }

    /**
     * Same lookup as in the marquee view: the cache is tried first, then findViewById. Null
     * results are not stored, so a missing id is searched again on each call.
     */
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    public final String getCollectWayVar() {
        return this.collectWayVar;
    }

    public final void setCollectWayVar(String value) {
        this.collectWayVar = value;
    }

    public final String getEnterRoomFrom() {
        return this.enterRoomFrom;
    }

    public final void setEnterRoomFrom(String value) {
        this.enterRoomFrom = value;
    }

    public final OnEnterRoomListener getEnterRoooListener() {
        return this.enterRoomListener;
    }

    public final void setEnterRoooListener(OnEnterRoomListener listener) {
        this.enterRoomListener = listener;
    }

}

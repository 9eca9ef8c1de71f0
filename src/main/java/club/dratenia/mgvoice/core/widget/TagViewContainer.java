/*
 * Builds a horizontal row of user tags (beauty or noble mark, badge rows, level, family medal,
 * country flag, gender and age, sex, room text, noble icon) inflated once from a layout. Each
 * setter or static bind helper shows, sizes and fills one child view, or hides it when its input
 * is null or empty, and returns the container so calls can chain. Every child lookup goes through
 * _$_findCachedViewById, which memoizes views by id. setUser clears the tags and then rebinds the
 * ones backed by User fields in one pass. A LiveUser can be observed so that each change re-runs
 * setUser; the observer is added on attach or in observeLiveUser, and removed on detach or when
 * observeLiveUser swaps to a different LiveUser.
 */
package club.dratenia.mgvoice.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import club.dratenia.lib_ui.widget.GenderAndAgeView;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.LiveUser;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.BaseFamilyBean;

import com.growingio.android.sdk.autoburry.VdsAgent;

import app.base.core.kit.image.ImageLoader;
import app.base.core.kit.image.request.ImageRequest;
import club.dratenia.mgvoice.R;

import java.util.HashMap;
import java.util.List;

import androidx.lifecycle.Observer;
import m0.z.t;

import kotlin.Pair;

import w0.a.a.a.i.e;
import w0.a.b.c.c;

public final class TagViewContainer extends LinearLayout {

    /**
     * Map from view id to found child, created lazily on first lookup and never cleared; this
     * holds because initView inflates the children only once, in the constructors.
     */
    public HashMap _$_findViewCache;
    /**
     * The LiveUser whose changes drive setUser; when null, attach and detach skip registration
     * entirely.
     */
    public LiveUser liveUser;
    /**
     * A single observer instance for the container's whole life, so the object given to
     * observeForever is the same one later given to removeObserver.
     */
    public final Observer<LiveUser> liveUserObserver = new UserObserver<>(this);

    /**
     * Pixel width and height written into a tag's layout params; -2 is the layout-params value for
     * wrap content, which setUser uses for the level and family medal widths.
     */
    public static final class TagSize {

        public final int height;
        public final int width;

        public TagSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public boolean equals(Object obj) {
            // Identity returns true at once; otherwise equal only to another TagSize with the same
            // width and the same height.
            if (this != obj) {
                if (obj instanceof TagSize) {
                    TagSize tagSize = (TagSize) obj;
                    if (this.width != tagSize.width || this.height != tagSize.height) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: TagSize(16, 14) hashes to 16*31+14 = 510; int overflow just wraps, and
            // equal sizes still hash equal.
            return (this.width * 31) + this.height;
        }

        @Override
        public String toString() {
            return "TagSize(width=" + this.width + ", height=" + this.height + ")";
        }
    }

    /**
     * Each constructor checks context for null before any view work and inflates the child layout,
     * so every child id resolves right after construction.
     */
    public TagViewContainer(Context context) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        initView();
    }

    /**
     * The $default helpers fill omitted arguments from a bit mask: bit 2 means tagSize was left
     * out and becomes null, which tells setTagSize2 to keep the layout's own size.
     */
    public static TagViewContainer bindBadgeIcons$default(TagViewContainer tagViewContainer, List list, TagSize tagSize, int mask) {
        if ((mask & 2) != 0) {
            tagSize = null;
        }
        return tagViewContainer.setBadgeIcons(list, tagSize);
    }

    public static TagViewContainer bindBadgeList$default(TagViewContainer tagViewContainer, List list, TagSize tagSize, int mask) {
        if ((mask & 2) != 0) {
            tagSize = null;
        }
        return tagViewContainer.setVBadges(list, tagSize);
    }

    public static TagViewContainer bindCountry$default(TagViewContainer tagViewContainer, String str, TagSize tagSize, int mask) {
        if ((mask & 2) != 0) {
            tagSize = null;
        }
        return tagViewContainer.setCountry(str, tagSize);
    }

    public static TagViewContainer bindFamily$default(TagViewContainer tagViewContainer, BaseFamilyBean baseFamilyBean, TagSize tagSize, int mask) {
        if ((mask & 2) != 0) {
            tagSize = null;
        }
        return tagViewContainer.setFamilyMedal2(baseFamilyBean, tagSize);
    }

    /**
     * Bit 1 defaults gender to "U" and bit 4 drops tagSize; for example mask 5 binds gender "U"
     * with the given age at the layout's size.
     */
    public static TagViewContainer bindGenderAge$default(TagViewContainer tagViewContainer, String str, int age, TagSize tagSize, int mask) {
        if ((mask & 1) != 0) {
            str = "U";
        }
        if ((mask & 4) != 0) {
            tagSize = null;
        }
        return tagViewContainer.setGenderAndAge(str, age, tagSize);
    }

    public static TagViewContainer bindLevel$default(TagViewContainer tagViewContainer, int level, TagSize tagSize, int mask) {
        if ((mask & 2) != 0) {
            tagSize = null;
        }
        return tagViewContainer.setLevelTag(level, tagSize);
    }

    /**
     * Mask bits 2, 4, 8 and 16 default size, text color, background and text size in that order;
     * mask 30 with text "VIP" gives white text on tag_shape at qb_px_11 with the layout's size.
     */
    public static TagViewContainer bindRoomText$default(TagViewContainer tagViewContainer, String str, TagSize tagSize, int textColor, int background, int textSize, int mask) {
        TagSize size = (mask & 2) != 0 ? null : tagSize;
        int colorRes = (mask & 4) != 0 ? R.color.colorWhite : textColor;
        int backgroundRes = (mask & 8) != 0 ? R.drawable.tag_shape : background;
        int textSizeRes = (mask & 16) != 0 ? R.dimen.qb_px_11 : textSize;
        // throw null raises a NullPointerException, so a null container fails here rather than at
        // the first view lookup.
        if (tagViewContainer == null) {
            throw null;
        } else if (!(str == null || str.length() == 0)) {
            TextView textView = (TextView) tagViewContainer._$_findCachedViewById(R.id.room_text_tag_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "room_text_tag_id");
            textView.setBackground(tagViewContainer.getResources().getDrawable(backgroundRes));
            TextView textView2 = (TextView) tagViewContainer._$_findCachedViewById(R.id.room_text_tag_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView2, "room_text_tag_id");
            // After sizing, the text size is applied in raw pixels because getDimension already
            // returns pixels; using the scaled-pixel unit would convert the value a second time.
            tagViewContainer.setTagSize2(textView2, size);
            ((TextView) tagViewContainer._$_findCachedViewById(R.id.room_text_tag_id)).setTextSize(TypedValue.COMPLEX_UNIT_PX, tagViewContainer.getResources().getDimension(textSizeRes));
            ((TextView) tagViewContainer._$_findCachedViewById(R.id.room_text_tag_id)).setTextColor(tagViewContainer.getResources().getColor(colorRes));
            TextView textView3 = (TextView) tagViewContainer._$_findCachedViewById(R.id.room_text_tag_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView3, "room_text_tag_id");
            textView3.setVisibility(View.VISIBLE);
            // Each visibility change is also reported to VdsAgent with the raw value, 0 for
            // VISIBLE and 8 for GONE.
            VdsAgent.onSetViewVisibility(textView3, 0);
            TextView textView4 = (TextView) tagViewContainer._$_findCachedViewById(R.id.room_text_tag_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView4, "room_text_tag_id");
            textView4.setText(str);
        } else {
            TextView textView5 = (TextView) tagViewContainer._$_findCachedViewById(R.id.room_text_tag_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView5, "room_text_tag_id");
            textView5.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(textView5, 8);
        }
        return tagViewContainer;
    }

    /**
     * Binds the list only when it is non-null; a null list leaves the previous badges and size on
     * the view, which is then hidden. A non-null empty list is still passed to setUserBadges, but
     * the view ends up GONE.
     */
    public final TagViewContainer setBadgeIcons(List<String> list, TagSize tagSize) {
        if (list != null) {
            ((UserBadgesView) _$_findCachedViewById(R.id.user_badges)).setUserBadges(list);
            // The size is handed to UserBadgesView as a (width, height) pair instead of going
            // through setTagSize2; a null tagSize leaves the view's earlier size setting
            // untouched.
            if (tagSize != null) {
                ((UserBadgesView) _$_findCachedViewById(R.id.user_badges)).setTagSize(new Pair<>(Integer.valueOf(tagSize.width), Integer.valueOf(tagSize.height)));
            }
        }
        UserBadgesView userBadgesView = (UserBadgesView) _$_findCachedViewById(R.id.user_badges);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(userBadgesView, "user_badges");
        int visibility = (list == null || list.isEmpty()) ? View.GONE : View.VISIBLE;
        userBadgesView.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(userBadgesView, visibility);
        return this;
    }

    /**
     * Picks one icon for the shared tag_beauty_user_id view: a noble beauty id wins over a plain
     * one, and null Booleans count as false because areEqual compares against true. Example:
     * beautyId true with nobleBeautyId null shows ic_beauty_user_id.
     */
    public final TagViewContainer setBeautyTag(Boolean beautyId, TagSize tagSize, Boolean nobleBeautyId) {
        if (kotlin.jvm.internal.Intrinsics.areEqual(nobleBeautyId, true)) {
            ImageView imageView = (ImageView) _$_findCachedViewById(R.id.tag_beauty_user_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView, "tag_beauty_user_id");
            imageView.setVisibility(View.VISIBLE);
            ((ImageView) _$_findCachedViewById(R.id.tag_beauty_user_id)).setImageDrawable(e.c(R.drawable.ic_noble_tag));
            ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.tag_beauty_user_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView2, "tag_beauty_user_id");
            setTagSize2(imageView2, tagSize);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(beautyId, true)) {
            ImageView imageView3 = (ImageView) _$_findCachedViewById(R.id.tag_beauty_user_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView3, "tag_beauty_user_id");
            imageView3.setVisibility(View.VISIBLE);
            ((ImageView) _$_findCachedViewById(R.id.tag_beauty_user_id)).setImageDrawable(e.c(R.drawable.ic_beauty_user_id));
            ImageView imageView4 = (ImageView) _$_findCachedViewById(R.id.tag_beauty_user_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView4, "tag_beauty_user_id");
            setTagSize2(imageView4, tagSize);
        } else {
            ImageView imageView5 = (ImageView) _$_findCachedViewById(R.id.tag_beauty_user_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView5, "tag_beauty_user_id");
            imageView5.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Loads the flag from the string source into a request sized t.a(22) by t.a(16), with corner
     * radius qb_px_3, cornerType 1 and a common_bg_color placeholder; the view's own layout size
     * comes from tagSize when one is given.
     */
    public final TagViewContainer setCountry(String str, TagSize tagSize) {
        if (str == null || str.length() == 0) {
            BaseImageView baseImageView = (BaseImageView) _$_findCachedViewById(R.id.tag_country_img_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(baseImageView, "tag_country_img_id");
            baseImageView.setVisibility(View.GONE);
        } else {
            BaseImageView baseImageView2 = (BaseImageView) _$_findCachedViewById(R.id.tag_country_img_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(baseImageView2, "tag_country_img_id");
            setTagSize2(baseImageView2, tagSize);
            BaseImageView baseImageView3 = (BaseImageView) _$_findCachedViewById(R.id.tag_country_img_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(baseImageView3, "tag_country_img_id");
            baseImageView3.setVisibility(View.VISIBLE);
            ImageRequest.Builder builder = ImageLoader.load((BaseImageView) _$_findCachedViewById(R.id.tag_country_img_id), str);
            builder.radius(getResources().getDimensionPixelSize(R.dimen.qb_px_3));
            builder.cornerType = 1;
            builder.size(t.a(22), t.a(16));
            builder.placeholder(R.color.common_bg_color);
            builder.submit();
        }
        return this;
    }

    /**
     * Same flag request as setCountry, but the source is an integer passed to ImageLoader.load;
     * null and 0 both take the hide branch.
     */
    public static TagViewContainer bindCountryId$default(TagViewContainer tagViewContainer, Integer num, TagSize tagSize, int mask) {
        if ((mask & 2) != 0) {
            tagSize = null;
        }
        if (tagViewContainer == null) {
            throw null;
        }
        if (num != null && num.intValue() != 0) {
            BaseImageView baseImageView = (BaseImageView) tagViewContainer._$_findCachedViewById(R.id.tag_country_img_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(baseImageView, "tag_country_img_id");
            tagViewContainer.setTagSize2(baseImageView, tagSize);
            BaseImageView baseImageView2 = (BaseImageView) tagViewContainer._$_findCachedViewById(R.id.tag_country_img_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(baseImageView2, "tag_country_img_id");
            baseImageView2.setVisibility(View.VISIBLE);
            ImageRequest.Builder builder = ImageLoader.load((BaseImageView) tagViewContainer._$_findCachedViewById(R.id.tag_country_img_id), num.intValue());
            builder.radius(tagViewContainer.getResources().getDimensionPixelSize(R.dimen.qb_px_3));
            builder.cornerType = 1;
            builder.size(t.a(22), t.a(16));
            builder.placeholder(R.color.common_bg_color);
            builder.submit();
        } else {
            BaseImageView baseImageView3 = (BaseImageView) tagViewContainer._$_findCachedViewById(R.id.tag_country_img_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(baseImageView3, "tag_country_img_id");
            baseImageView3.setVisibility(View.GONE);
        }
        return tagViewContainer;
    }

    /**
     * identityRes is a drawable resource id set straight through setImageResource; 0 hides the
     * view, since 0 is not a valid resource id.
     */
    public static TagViewContainer bindFamilyIdentity$default(TagViewContainer tagViewContainer, int identityRes, TagSize tagSize, int mask) {
        if ((mask & 2) != 0) {
            tagSize = null;
        }
        if (identityRes == 0) {
            ImageView imageView = (ImageView) tagViewContainer._$_findCachedViewById(R.id.tag_family_identity_img_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView, "tag_family_identity_img_id");
            imageView.setVisibility(View.GONE);
        } else {
            ImageView imageView2 = (ImageView) tagViewContainer._$_findCachedViewById(R.id.tag_family_identity_img_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView2, "tag_family_identity_img_id");
            tagViewContainer.setTagSize2(imageView2, tagSize);
            ImageView imageView3 = (ImageView) tagViewContainer._$_findCachedViewById(R.id.tag_family_identity_img_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView3, "tag_family_identity_img_id");
            imageView3.setVisibility(View.VISIBLE);
            ((ImageView) tagViewContainer._$_findCachedViewById(R.id.tag_family_identity_img_id)).setImageResource(identityRes);
        }
        return tagViewContainer;
    }

    /**
     * Binds the bean whenever it is non-null but shows the medal only when isValid() is true, so
     * an invalid family is bound yet kept GONE; null hides the medal and leaves the old binding in
     * place.
     */
    public final TagViewContainer setFamilyMedal2(BaseFamilyBean baseFamilyBean, TagSize tagSize) {
        if (baseFamilyBean != null) {
            ((FamilyMedalView) _$_findCachedViewById(R.id.family_medal_view)).setFamilyMedal(baseFamilyBean);
            FamilyMedalView familyMedalView = (FamilyMedalView) _$_findCachedViewById(R.id.family_medal_view);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(familyMedalView, "family_medal_view");
            setTagSize2(familyMedalView, tagSize);
        }
        FamilyMedalView familyMedalView2 = (FamilyMedalView) _$_findCachedViewById(R.id.family_medal_view);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(familyMedalView2, "family_medal_view");
        int visibility = (baseFamilyBean != null && baseFamilyBean.isValid()) ? View.VISIBLE : View.GONE;
        familyMedalView2.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(familyMedalView2, visibility);
        return this;
    }

    /**
     * User.sexAndAgeNotSet decides whether the tag hides; otherwise the view is sized, shown, and
     * then bound with the gender from GenderAndAgeView.parseGender and the raw age.
     */
    public final TagViewContainer setGenderAndAge(String str, int age, TagSize tagSize) {
        if (User.sexAndAgeNotSet(str, age)) {
            GenderAndAgeView genderAndAgeView = (GenderAndAgeView) _$_findCachedViewById(R.id.tag_gender_and_age_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(genderAndAgeView, "tag_gender_and_age_id");
            genderAndAgeView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(genderAndAgeView, 8);
        } else {
            GenderAndAgeView genderAndAgeView2 = (GenderAndAgeView) _$_findCachedViewById(R.id.tag_gender_and_age_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(genderAndAgeView2, "tag_gender_and_age_id");
            setTagSize2(genderAndAgeView2, tagSize);
            GenderAndAgeView genderAndAgeView3 = (GenderAndAgeView) _$_findCachedViewById(R.id.tag_gender_and_age_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(genderAndAgeView3, "tag_gender_and_age_id");
            genderAndAgeView3.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(genderAndAgeView3, 0);
            ((GenderAndAgeView) _$_findCachedViewById(R.id.tag_gender_and_age_id)).bind(GenderAndAgeView.parseGender(str), age);
        }
        return this;
    }

    /**
     * Unlike the other setters, this skips each call when the tag_in_room lookup returns null, and
     * it never changes visibility itself.
     */
    public final TagViewContainer setInRoom(User user, String str) {
        InRoomView inRoomView = (InRoomView) _$_findCachedViewById(R.id.tag_in_room);
        if (inRoomView != null) {
            inRoomView.bindUser(user);
        }
        InRoomView inRoomView2 = (InRoomView) _$_findCachedViewById(R.id.tag_in_room);
        if (inRoomView2 != null) {
            inRoomView2.setStatTag(str);
        }
        return this;
    }

    /**
     * Has no hide path: the level tag is made visible whatever the level value, and the size is
     * applied after setLevel.
     */
    public final TagViewContainer setLevelTag(int level, TagSize tagSize) {
        RoomUserLevelView roomUserLevelView = (RoomUserLevelView) _$_findCachedViewById(R.id.tag_level_text_id);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(roomUserLevelView, "tag_level_text_id");
        roomUserLevelView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(roomUserLevelView, 0);
        ((RoomUserLevelView) _$_findCachedViewById(R.id.tag_level_text_id)).setLevel(level);
        RoomUserLevelView roomUserLevelView2 = (RoomUserLevelView) _$_findCachedViewById(R.id.tag_level_text_id);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(roomUserLevelView2, "tag_level_text_id");
        setTagSize2(roomUserLevelView2, tagSize);
        return this;
    }

    /**
     * Same flow as setBadgeIcons but for the user_v_badges view, with the same handling of null
     * and empty lists.
     */
    public final TagViewContainer setVBadges(List<String> list, TagSize tagSize) {
        if (list != null) {
            ((UserBadgesView) _$_findCachedViewById(R.id.user_v_badges)).setUserBadges(list);
            if (tagSize != null) {
                ((UserBadgesView) _$_findCachedViewById(R.id.user_v_badges)).setTagSize(new Pair<>(Integer.valueOf(tagSize.width), Integer.valueOf(tagSize.height)));
            }
        }
        UserBadgesView userBadgesView = (UserBadgesView) _$_findCachedViewById(R.id.user_v_badges);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(userBadgesView, "user_v_badges");
        int visibility = (list == null || list.isEmpty()) ? View.GONE : View.VISIBLE;
        userBadgesView.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(userBadgesView, visibility);
        return this;
    }

    /**
     * Orientation 0 is LinearLayout.HORIZONTAL; the layout is inflated with this as root, so its
     * children attach here and findViewById can reach them.
     */
    public final void initView() {
        setOrientation(0);
        LayoutInflater.from(getContext()).inflate(R.layout.tag_container_layout, this);
    }

    /**
     * Writes into the view's existing layout params, so the view must already have params from
     * inflation; a null tagSize means keep the sizes from the layout.
     */
    public final void setTagSize2(View view, TagSize tagSize) {
        if (tagSize != null) {
            view.getLayoutParams().width = tagSize.width;
            view.getLayoutParams().height = tagSize.height;
        }
    }

    /**
     * Registers the observer only when a LiveUser is set; paired with onDetachedFromWindow so a
     * detached container stops receiving updates.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LiveUser liveUser2 = this.liveUser;
        if (liveUser2 != null) {
            liveUser2.observeForever(this.liveUserObserver);
        }
    }

    /**
     * Removes the same observer instance that was registered on attach; the liveUser field is
     * kept, so reattaching subscribes again.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LiveUser liveUser2 = this.liveUser;
        if (liveUser2 != null) {
            liveUser2.removeObserver(this.liveUserObserver);
        }
    }

    /**
     * Resets the tags, then rebinds the ones backed by User fields at fixed sizes: beauty 14x14
     * and both badge rows 16x16 from qb_px dimensions, level and family medal at wrap-content
     * width (-2) with heights qb_px_14 and qb_px_20. Gender, sex, country and room text are left
     * as clearTags set them.
     */
    public final void setUser(User user) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(user, "user");
        // Clearing first keeps tags from an earlier user from staying visible when the new user
        // lacks them.
        clearTags();
        setBeautyTag(Boolean.valueOf(user.isBeautyId), new TagSize(e.b(R.dimen.qb_px_14), e.b(R.dimen.qb_px_14)), Boolean.valueOf(user.isNobleBeautyId));
        setVBadges(user.badgeVIcons, new TagSize(e.b(R.dimen.qb_px_16), e.b(R.dimen.qb_px_16)));
        setLevelTag(user.level, new TagSize(-2, e.b(R.dimen.qb_px_14)));
        setBadgeIcons(user.badgeIcon, new TagSize(e.b(R.dimen.qb_px_16), e.b(R.dimen.qb_px_16)));
        setFamilyMedal2(user.family, new TagSize(-2, e.b(R.dimen.qb_px_20)));
        // Mask 2 passes a null size, so the noble icon keeps its layout size while the URL from
        // getNobleIcon loads.
        bindNoble$default(this, user.getNobleIcon(), null, 2);
    }

    /**
     * A null or empty icon hides the view; otherwise the view is shown and the string is loaded
     * with default image options, unlike the sized, rounded country request.
     */
    public static TagViewContainer bindNoble$default(TagViewContainer tagViewContainer, String str, TagSize tagSize, int mask) {
        if ((mask & 2) != 0) {
            tagSize = null;
        }
        if (tagViewContainer == null) {
            throw null;
        }
        if (str == null || str.length() == 0) {
            BaseImageView baseImageView = (BaseImageView) tagViewContainer._$_findCachedViewById(R.id.noble_tag_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(baseImageView, "noble_tag_id");
            baseImageView.setVisibility(View.GONE);
        } else {
            BaseImageView baseImageView2 = (BaseImageView) tagViewContainer._$_findCachedViewById(R.id.noble_tag_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(baseImageView2, "noble_tag_id");
            tagViewContainer.setTagSize2(baseImageView2, tagSize);
            BaseImageView baseImageView3 = (BaseImageView) tagViewContainer._$_findCachedViewById(R.id.noble_tag_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(baseImageView3, "noble_tag_id");
            baseImageView3.setVisibility(View.VISIBLE);
            ImageLoader.load((BaseImageView) tagViewContainer._$_findCachedViewById(R.id.noble_tag_id), str).submit();
        }
        return tagViewContainer;
    }

    /**
     * Bit 1 defaults the sex string to "U", and User.sexNotSet decides whether that hides the tag.
     * A set value picks ic_sex_woman when User.isFemale is true and ic_sex_man otherwise.
     */
    public static TagViewContainer bindSex$default(TagViewContainer tagViewContainer, String str, TagSize tagSize, int mask) {
        if ((mask & 1) != 0) {
            str = "U";
        }
        if ((mask & 2) != 0) {
            tagSize = null;
        }
        if (tagViewContainer == null) {
            throw null;
        }
        if (User.sexNotSet(str)) {
            ImageView imageView = (ImageView) tagViewContainer._$_findCachedViewById(R.id.tag_sex_img_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView, "tag_sex_img_id");
            imageView.setVisibility(View.GONE);
        } else {
            ImageView imageView2 = (ImageView) tagViewContainer._$_findCachedViewById(R.id.tag_sex_img_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView2, "tag_sex_img_id");
            tagViewContainer.setTagSize2(imageView2, tagSize);
            boolean isFemale = User.isFemale(str);
            ImageView imageView3 = (ImageView) tagViewContainer._$_findCachedViewById(R.id.tag_sex_img_id);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView3, "tag_sex_img_id");
            imageView3.setVisibility(View.VISIBLE);
            ((ImageView) tagViewContainer._$_findCachedViewById(R.id.tag_sex_img_id)).setImageResource(isFemale ? R.drawable.ic_sex_woman : R.drawable.ic_sex_man);
        }
        return tagViewContainer;
    }

    /**
     * Swaps the observed LiveUser: the observer leaves the old one only when it differs, then is
     * added to the new one even if it is the same object, and null only unsubscribes. Registration
     * happens at once, whether or not the view is attached.
     */
    public final void observeLiveUser(LiveUser liveUser2) {
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.liveUser, liveUser2)) {
            LiveUser liveUser3 = this.liveUser;
            if (liveUser3 != null) {
                liveUser3.removeObserver(this.liveUserObserver);
            }
        }
        if (liveUser2 != null) {
            liveUser2.observeForever(this.liveUserObserver);
        }
        // Stored last so the removal above still sees the previous value.
        this.liveUser = liveUser2;
    }

    /**
     * Returns the cached child for id, or finds it with findViewById and caches it. A null result
     * is stored, but because get then returns null, that id is searched again on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    public final LiveUser getLiveUser() {
        return this.liveUser;
    }

    /**
     * Replaces the field only; no observer is moved, so registration follows the new value only at
     * the next attach or detach.
     */
    public final void setLiveUser(LiveUser liveUser2) {
        this.liveUser = liveUser2;
    }

    /**
     * Hides every tag view; the last three views go through c.c instead of a direct visibility
     * call. Returns this for chaining.
     */
    public final TagViewContainer clearTags() {
        BaseImageView baseImageView = (BaseImageView) _$_findCachedViewById(R.id.tag_recharge_coin);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(baseImageView, "tag_recharge_coin");
        baseImageView.setVisibility(View.GONE);
        GenderAndAgeView genderAndAgeView = (GenderAndAgeView) _$_findCachedViewById(R.id.tag_gender_and_age_id);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(genderAndAgeView, "tag_gender_and_age_id");
        genderAndAgeView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(genderAndAgeView, 8);
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.tag_sex_img_id);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView, "tag_sex_img_id");
        imageView.setVisibility(View.GONE);
        BaseImageView baseImageView2 = (BaseImageView) _$_findCachedViewById(R.id.tag_country_img_id);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(baseImageView2, "tag_country_img_id");
        baseImageView2.setVisibility(View.GONE);
        TextView textView = (TextView) _$_findCachedViewById(R.id.room_text_tag_id);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "room_text_tag_id");
        textView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(textView, 8);
        FamilyMedalView familyMedalView = (FamilyMedalView) _$_findCachedViewById(R.id.family_medal_view);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(familyMedalView, "family_medal_view");
        familyMedalView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(familyMedalView, 8);
        ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.tag_beauty_user_id);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView2, "tag_beauty_user_id");
        imageView2.setVisibility(View.GONE);
        RoomUserLevelView roomUserLevelView = (RoomUserLevelView) _$_findCachedViewById(R.id.tag_level_text_id);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(roomUserLevelView, "tag_level_text_id");
        roomUserLevelView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(roomUserLevelView, 8);
        UserBadgesView userBadgesView = (UserBadgesView) _$_findCachedViewById(R.id.user_badges);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(userBadgesView, "user_badges");
        userBadgesView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(userBadgesView, 8);
        UserBadgesView userVBadgesView = (UserBadgesView) _$_findCachedViewById(R.id.user_v_badges);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(userVBadgesView, "user_v_badges");
        userVBadgesView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(userVBadgesView, 8);
        c.c((ImageView) _$_findCachedViewById(R.id.tag_family_identity_img_id));
        c.c((BaseImageView) _$_findCachedViewById(R.id.noble_tag_id));
        c.c((InRoomView) _$_findCachedViewById(R.id.tag_in_room));
        return this;
    }

    public TagViewContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        initView();
    }

    /**
     * defStyleAttr is forwarded to LinearLayout for style resolution; inflation is the same as in
     * the other constructors.
     */
    public TagViewContainer(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        initView();
    }
}

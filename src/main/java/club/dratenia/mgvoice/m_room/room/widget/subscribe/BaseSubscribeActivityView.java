/*
 * Shows one scheduled party as a card and routes taps on it to room navigation. Subclasses decide
 * whether the card sits inside a room, and that choice turns off navigation. bindData fills the
 * cover, host, text, time, room id and type label, then calls bindSubscribeState for the booking
 * controls and the live badge. Each view lookup goes through findCachedView, which subclasses may
 * override. The source set through setFrom is mapped to a tracking name, which is then both stored
 * on the tracker and sent with room navigation.
 */
package club.dratenia.mgvoice.m_room.room.widget.subscribe;

import club.dratenia.mgvoice.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.model.ActivityTypeBean;
import club.dratenia.mgvoice.core.model.FullPartyBean;

import com.alibaba.android.arouter.facade.Postcard;

import avatarclick.HeadClickAction;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import actions.ClickAction;

import imageload.ImageLoader;

import kotlin.Unit;

import app.common.resource.ResourceHelper;

import router.AppRouter;

import timeutil.TimeFormat;

import tracking.SubscribeStat;

import clicks.ItemClickAction;

import app.chat.view.UiUtilsKt;

/**
 * Abstract because isInRoom is left to subclasses. The constructor already calls findCachedView,
 * so an override runs before the subclass's own fields are initialized.
 */
public abstract class BaseSubscribeActivityView extends ConstraintLayout {
    public static final int defaultMode = 0;
    /**
     * Last bean passed to bindData; navigateToRoom reads its room id and hands it to clickItem.
     */
    public FullPartyBean curFullPartyBean;

    public Function1<? super FullPartyBean, Unit> clickItem;

    public Function1<? super FullPartyBean, Unit> clickHead;

    public Function2<? super FullPartyBean, ? super Boolean, Unit> clickSubscribe;

    /**
     * Holds only views that findViewById found, keyed by view id.
     */
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public SubscribeStat fromTracker = new SubscribeStat();
    /**
     * Raw source key; getShowFrom maps it to the tracking name.
     */
    public String from = "unkown";

    /**
     * Inflates the card layout into this view, then attaches click handlers to the avatar, the
     * whole card and the book button; those handlers receive this view.
     */
    public BaseSubscribeActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.subscribe_activity_layout, this);
        ((BaseImageView) findCachedView(R.id.subscribe_host_avatar)).setOnClickListener(new HeadClickAction(this, context, 12));
        setOnClickListener(new ItemClickAction(this, 13));
        ((TextView)findCachedView(R.id.subscribe_book)).setOnClickListener(new ClickAction(this, 13));
    }

    public abstract boolean isInRoom();

    /**
     * Each optional part is first hidden and then shown only when the bean qualifies, so nothing
     * from an earlier bean stays on screen after a rebind. Null strings become "" before being set
     * on a view or passed to the image loader.
     */
    public final void bindData(FullPartyBean bean){
        curFullPartyBean = bean;
        UiUtilsKt.showView(this);
        String cover = bean.getCover();
        ImageLoader.Builder coverLoader = new ImageLoader.Builder((BaseImageView)findCachedView(R.id.subscribe_img_bg),
                cover == null ? "" : cover);
        coverLoader.cornerRadius(12);
        coverLoader.load();
        UiUtilsKt.setGone((BaseImageView)findCachedView(R.id.my_laybel));
        // The "mine" badge appears only when the creator id equals the current user's id; a null
        // creator id matches only a null user id.
        if (Objects.equals(bean.getCreatorId(), UserCenterManager.getId())){
            UiUtilsKt.showView((BaseImageView)findCachedView(R.id.my_laybel));
            ((BaseImageView)findCachedView(R.id.my_laybel)).setImageResource(R.drawable.ic_activity_mine);
        }

        String creatorIcon = bean.getCreator_icon();
        ImageLoader.Builder avatarLoader = new ImageLoader.Builder((BaseImageView)findCachedView(R.id.subscribe_host_avatar),
                creatorIcon == null ? "" : creatorIcon);
        avatarLoader.circle = true;
        avatarLoader.load();
        String title = bean.getTitle();
        ((TextView)findCachedView(R.id.subscribe_activity_name)).setText(title == null ? "" : title);
        String introduction = bean.getIntroduction();
        ((TextView)findCachedView(R.id.subscribe_activity_desc)).setText(introduction == null ? "" : introduction);
        ((TextView)findCachedView(R.id.subscribe_time)).setText(TimeFormat.format(bean.getStart_time()*1000L,"yyyy-MM-dd HH:mm"));
        String roomShowId = bean.getRoom_show_id();
        ((TextView)findCachedView(R.id.subscribe_room_id)).setText(roomShowId == null ? "" : roomShowId);
        UiUtilsKt.setGone((TextView)findCachedView(R.id.subscribe_label_tv));
        ActivityTypeBean type = bean.getType();
        // A null type counts as id 0, so the label shows only for a present type with a positive
        // id.
        if ((type != null ? type.getId() : 0) > 0){
            UiUtilsKt.showView((TextView)findCachedView(R.id.subscribe_label_tv));
            String labelText = "";
            ActivityTypeBean textType = bean.getType();
            if (textType != null) {
                String text = textType.getText();
                if (text != null) {
                    labelText = text;
                }
            }
            ((TextView)findCachedView(R.id.subscribe_label_tv)).setText(labelText);
            GradientDrawable shape = new GradientDrawable();
            ActivityTypeBean colorType = bean.getType();
            // A missing or malformed color string leaves the label without a fill.
            try {
                shape.setColor(Color.parseColor(colorType != null ? colorType.getColor() : null));
            } catch (Exception e) {
            }
            // The background is a new rounded drawable on every bind; if the color fails to parse,
            // only the corner radius is applied.
            shape.setCornerRadius(ResourceHelper.getDimension(R.dimen.qb_px_10));
            ((TextView)findCachedView(R.id.subscribe_label_tv)).setBackgroundDrawable(shape);
        }
        // Done last so the booking area reflects the same bean that was just stored in
        // curFullPartyBean.
        bindSubscribeState(bean);

    }

    /**
     * The steps run in order, and each later step overrides visibility set by an earlier one. The
     * count is shown only when above zero. The book button is shown, then hidden for either
     * checking state. Enabled, selected, text and color follow hasSubscribed; for a subscribed
     * bean the count is disabled, the button is not selected, and its text is activity_booked in
     * gray. Once the party has started, the button is hidden, the count is disabled and the live
     * badge appears.
     */
    public final void bindSubscribeState(FullPartyBean bean){
        UiUtilsKt.setGone((TextView)findCachedView(R.id.subscribe_book_num));
        if (bean.getSubscribe_count() > 0){
            UiUtilsKt.showView((TextView)findCachedView(R.id.subscribe_book_num));
            String subscribeCountStr = bean.getSubscribe_count_str();
            ((TextView)findCachedView(R.id.subscribe_book_num)).setText(subscribeCountStr == null ? "" : subscribeCountStr);
        }
        UiUtilsKt.showView((TextView)findCachedView(R.id.subscribe_book));
        if (bean.isChecking() || bean.isCheckingForFail()) {
            UiUtilsKt.setGone((TextView)findCachedView(R.id.subscribe_book));
            UiUtilsKt.setGone((TextView)findCachedView(R.id.subscribe_book_num));
        }
        ((TextView)findCachedView(R.id.subscribe_book_num)).setEnabled(!bean.hasSubscribed());
        ((TextView)findCachedView(R.id.subscribe_book)).setSelected(!bean.hasSubscribed());
        ((TextView)findCachedView(R.id.subscribe_book)).setText(ResourceHelper.getString(bean.hasSubscribed() ? R.string.activity_booked
                : R.string.activity_book));
        ((TextView)findCachedView(R.id.subscribe_book)).setTextColor(bean.hasSubscribed() ? Color.parseColor("#C7C9CB") : ResourceHelper.getColor(R.color.white));

        UiUtilsKt.setGone((BaseImageView)findCachedView(R.id.activity_is_live));
        if (bean.isStartAlready()){
            ((TextView)findCachedView(R.id.subscribe_book_num)).setEnabled(false);
            UiUtilsKt.setGone((TextView)findCachedView(R.id.subscribe_book));
            UiUtilsKt.showView((BaseImageView)findCachedView(R.id.activity_is_live));
            ImageLoader.Builder liveLoader = new ImageLoader.Builder((BaseImageView)findCachedView(R.id.activity_is_live),
                    R.drawable.ic_activity_is_started);
            liveLoader.scaleType = ImageView.ScaleType.CENTER_INSIDE;
            liveLoader.adjustViewBounds = true;
            liveLoader.load();
        }
    }

    /**
     * A missing view returns null and is not cached, so later calls for that id search the
     * hierarchy again.
     */
    public View findCachedView(int id){
        LinkedHashMap<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null){
            view = this.findViewById(id);
            if (view != null){
                cache.put(id,view);
            }
        }
        return view;
    }

    /**
     * Maps the raw source to a tracking name: "squareList" gives "subjectActivityPage", and any
     * unlisted value, including null, gives "unkown".
     */
    private String getShowFrom(){
        String from = getFrom();
        return Objects.equals(from, "recomList") ? "recomSubjectActivityList" :
                Objects.equals(from, "squareList") ? "subjectActivityPage" :
                Objects.equals(from,"mineList") ? "subjectActivityMinePage" :
                Objects.equals(from,"dialogCard") ? "subjectActivityUpcoming" :
                Objects.equals(from,"roomCard") ? "subjectActivityInRoom" : "unkown";
    }

    /**
     * Does nothing when the card is inside a room. Otherwise clickItem, if set, receives the
     * current bean before the router opens "/room/room" with that bean's room id (null if no bean
     * is bound) and the mapped source.
     */
    public static void navigateToRoom(BaseSubscribeActivityView subscribeView){
        if (subscribeView.isInRoom()) return;
        Function1<? super FullPartyBean, Unit> clickItem = subscribeView.clickItem;
        if (clickItem != null){
            clickItem.invoke(subscribeView.curFullPartyBean);
        }
        Postcard postcard = AppRouter.getInstance().build("/room/room");
        FullPartyBean bean = subscribeView.curFullPartyBean;
        postcard.withString("room_id", bean != null ? bean.getRoomId() : null)
                .withString("from", subscribeView.getShowFrom())
                .navigation();
    }

    /**
     * Keeps fromTracker in step with from; the null fallback never applies, because getShowFrom
     * always returns a string.
     */
    public final void setFrom(String value) {
        from = value;
        SubscribeStat tracker = this.fromTracker;
        String showFrom = getShowFrom();
        tracker.from = showFrom == null ? "unknown" : showFrom;
    }

    public BaseSubscribeActivityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The cast narrows only the generic type and does not check anything at runtime.
     */
    public final Function1<FullPartyBean, Unit> getClickHead() {
        return (Function1<FullPartyBean, Unit>) clickHead;
    }

    public final Function1<FullPartyBean, Unit> getClickItem() {
        return (Function1<FullPartyBean, Unit>) clickItem;
    }

    public final Function2<FullPartyBean, Boolean, Unit> getClickSubscribe() {
        return (Function2<FullPartyBean, Boolean, Unit>) clickSubscribe;
    }

    public final FullPartyBean getCurFullPartyBean() {
        return curFullPartyBean;
    }

    public final String getFrom() {
        return from;
    }

    public final void setClickHead(Function1<? super FullPartyBean, Unit> clickHead) {
        this.clickHead = clickHead;
    }

    public final void setClickItem(Function1<? super FullPartyBean, Unit> clickItem) {
        this.clickItem = clickItem;
    }

    public final void setClickSubscribe(Function2<? super FullPartyBean, ? super Boolean, Unit> clickSubscribe) {
        this.clickSubscribe = clickSubscribe;
    }

    public final void setCurFullPartyBean(FullPartyBean curFullPartyBean) {
        this.curFullPartyBean = curFullPartyBean;
    }
}

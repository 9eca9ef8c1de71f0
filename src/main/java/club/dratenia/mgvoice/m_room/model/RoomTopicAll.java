/*
 * Holds room topic data: topics, tabs, recommendations, a show delay and a daily close limit. It
 * decides whether the topic prompt may appear. isClose treats an empty topic list as closed and
 * also checks a per-user counter saved in key-value storage, which is stamped with the
 * server-clock date. canShowDialog needs both topics and tabs to be non-empty. The counter is only
 * read here.
 */
package club.dratenia.mgvoice.m_room.model;

import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;

import app.log.LogFormat;

import java.util.List;

import storage.KeyValueStore;

import org.json.JSONObject;

import app.util3.ServerClock;

@Keep
public final class RoomTopicAll {

    @SerializedName("objects")
    private List<RoomTopic> topics;

    @SerializedName("tabs")
    private List<RoomTopicTab> tabs;

    @SerializedName("recommend")
    private List<RoomTopic> recommend;

    /**
     * Keeps 5 when the JSON omits show_after; an explicit null makes it null.
     */
    @SerializedName("show_after")
    private Integer delay = 5;

    /**
     * Daily limit for closing the prompt, default 2 unless the server sends another value.
     */
    @SerializedName("day_close_limit")
    private Integer closeTime = 2;

    public final Integer getCloseTime() {
        return this.closeTime;
    }

    public final Integer getDelay() {
        return this.delay;
    }

    public final List<RoomTopic> getRecommend() {
        return this.recommend;
    }

    public final List<RoomTopicTab> getTabs() {
        return this.tabs;
    }

    public final List<RoomTopic> getTopics() {
        return this.topics;
    }

    public final void setCloseTime(Integer closeTime) {
        this.closeTime = closeTime;
    }

    public final void setDelay(Integer delay) {
        this.delay = delay;
    }

    public final void setRecommend(List<RoomTopic> recommend) {
        this.recommend = recommend;
    }

    public final void setTabs(List<RoomTopicTab> tabs) {
        this.tabs = tabs;
    }

    public final void setTopics(List<RoomTopic> topics) {
        this.topics = topics;
    }

    // true when the stored close count for today has reached the daily limit
    private final boolean isTodayCloseOver() {
        // A null limit falls back to 2, matching the field default.
        int limit;
        Integer closeTime = this.closeTime;
        if (closeTime != null) {
            limit = closeTime.intValue();
        } else {
            limit = 2;
        }
        try {
            // Uses server time rather than the device clock, formatted as yyyyMMdd, so the count
            // resets when the server's day changes.
            CharSequence today = DateFormat.format("yyyyMMdd",
                    ServerClock.HOLDER.getInstance().serverTime);
            JSONObject record = new JSONObject();
            try {
                // The key is built per user id, so each account keeps its own counter.
                String saved = KeyValueStore.getInstance("").getString(
                        getSpKey(),
                        "");
                record = new JSONObject(saved);
            } catch (Exception e) {
                // An unreadable or absent stored value leaves the empty record in place, so the
                // check below yields false.
                e.printStackTrace();
            }
            // Example with limit 2: a record dated today with count 2 gives true, and count 1
            // gives false. A record from an earlier day gives false whatever its count. Missing
            // keys read as "" and 0.
            if (TextUtils.equals(record.optString("date"), today) && record.optInt("count") >= limit) {
                return true;
            }
        } catch (Exception e) {
            // Any other failure counts as not closed.
            e.printStackTrace();
        }
        return false;
    }

    public final boolean isClose() {
        List<RoomTopic> topics = this.topics;
        // The prompt counts as closed when there are no topics or today's close count has reached
        // the limit.
        return topics == null || topics.isEmpty() || isTodayCloseOver();
    }

    private final String getSpKey() {
        return LogFormat.format("key_room_topic_close_time_", UserCenterManager.getId());
    }

    /**
     * Falls back to 30 only when delay is null.
     */
    public final int getDelaySeconds() {
        Integer delay = this.delay;
        if (delay != null) {
            return delay.intValue();
        }
        return 30;
    }

    /**
     * Both topics and tabs must have at least one entry; recommend is not checked.
     */
    public final boolean canShowDialog() {
        List<RoomTopic> topics = this.topics;
        if ((topics != null ? topics.size() : 0) <= 0) {
            return false;
        }
        List<RoomTopicTab> tabs = this.tabs;
        return (tabs != null ? tabs.size() : 0) > 0;
    }
}

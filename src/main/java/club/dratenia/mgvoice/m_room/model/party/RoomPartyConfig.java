/*
 * Carries the server's party application settings, read by Gson under the annotated keys, and
 * derives from them the allowed start-time window and an analytics event. The min and max start
 * times are offsets in seconds. minStartTimestamp and maxStartTimestamp convert them to
 * milliseconds and add them to the ServerClock value, with -1 meaning no bound. stat reports an
 * entry outcome chosen from the room and level flags. The nested Companion builds a sample config
 * and reports a punished outcome under the same event name.
 */
package club.dratenia.mgvoice.m_room.model.party;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;

import app.util3.ServerClock;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.HashMap;
import java.util.List;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class RoomPartyConfig
{

    /**
     * Equals one day in seconds. maxStartTimestamp treats it as seconds and scales it by 1000,
     * like the stored offsets.
     */
    public static final long minTimeDuration = 86400L;

    public static final Companion Companion = new Companion();
    
    @SerializedName("apply_desc")
    private String applyDesc;

    @SerializedName("durations")
    private List<Integer> durations;

    /**
     * These flags and numbers start at false or zero and keep those values when the JSON lacks the
     * key, because Gson runs the implicit no-argument constructor before filling fields.
     */
    @SerializedName("is_create_room")
    private Boolean isCreateRoom = false;

    @SerializedName("is_free")
    private Boolean isFree = false;

    @SerializedName("is_level_ok")
    private Boolean isLevelOk = false;

    @SerializedName("level")
    private Integer level = 0;

    @SerializedName("max_start_time")
    private Long maxStartTime = 0L;

    @SerializedName("min_start_time")
    private Long minStartTime = 0L;

    @SerializedName("room_show_id")
    private String roomShowId;

    /**
     * getTypes returns this list itself, cast to List<RoomPartyType> without copying.
     */
    @SerializedName("types")
    private List<? extends RoomPartyType> types;

    @SerializedName("user")
    private User user;

    public final String getApplyDesc()
    {
        return applyDesc;
    }

    public final List<Integer> getDurations()
    {
        return durations;
    }

    public final Integer getLevel()
    {
        return level;
    }

    public final Long getMaxStartTime()
    {
        return maxStartTime;
    }

    public final Long getMinStartTime()
    {
        return minStartTime;
    }

    public final String getRoomShowId()
    {
        return roomShowId;
    }

    public final List<RoomPartyType> getTypes()
    {
        return (List<RoomPartyType>) types;
    }

    public final User getUser()
    {
        return user;
    }

    public final Boolean isCreateRoom()
    {
        return isCreateRoom;
    }

    public final Boolean isFree()
    {
        return isFree;
    }

    public final Boolean isLevelOk()
    {
        return isLevelOk;
    }

    /**
     * Returns -1 when maxStartTime is null, zero or negative. Otherwise it converts the seconds to
     * milliseconds and adds the ServerClock value, so 3600 gives that value plus 3,600,000.
     */
    public final long maxStartTimestamp()
    {
        Long l = maxStartTime;
        long max = l != null ? l.longValue() : 0;
        if (max <= 0L) {
            return -1L;
        }
        long now = ServerClock.getInstance().getElapsedMillis();
        Long l2 = maxStartTime;
        return (l2 != null ? l2.longValue() : minTimeDuration) * 1000 + now;
    }

    /**
     * Uses the same rule as maxStartTimestamp for the lower bound: a missing or non-positive
     * minStartTime gives -1, and 600 gives the ServerClock value plus 600,000 ms.
     */
    public final long minStartTimestamp()
    {
        Long l = minStartTime;
        long start = l != null ? l.longValue() : 0;
        if (start <= 0L) {
            return -1L;
        }
        long now = ServerClock.getInstance().getElapsedMillis();
        Long l2 = minStartTime;
        return (l2 != null ? l2.longValue() : 0L) * 1000 + now;
    }

    public final void setApplyDesc(String str)
    {
        applyDesc = str;
    }

    public final void setCreateRoom(Boolean bool)
    {
        isCreateRoom = bool;
    }

    public final void setDurations(List<Integer> list)
    {
        durations = list;
    }

    public final void setFree(Boolean bool)
    {
        isFree = bool;
    }

    public final void setLevel(Integer num)
    {
        level = num;
    }

    public final void setLevelOk(Boolean bool)
    {
        isLevelOk = bool;
    }

    public final void setMaxStartTime(Long l)
    {
        maxStartTime = l;
    }

    public final void setMinStartTime(Long l)
    {
        minStartTime = l;
    }

    public final void setRoomShowId(String str)
    {
        roomShowId = str;
    }

    public final void setTypes(List<? extends RoomPartyType> types)
    {
        RoomPartyConfig.this.types = types;
    }

    public final void setUser(User user)
    {
        RoomPartyConfig.this.user = user;
    }

    public final void stat(String from)
    {
        // Throws if from is null, as a Kotlin non-null parameter check.
        Intrinsics.checkNotNullParameter(from, "from");
        // A missing room takes precedence over level: isCreateRoom false gives "noRoom" whatever
        // isLevelOk holds. Next, isLevelOk false gives "levelLimit". Anything else gives
        // "success", including null flags, since areEqual treats null as unequal to false.
        Object result = Intrinsics.areEqual(isCreateRoom, false) ? "noRoom" : Intrinsics.areEqual(isLevelOk, false) ? "levelLimit" : "success";
        // The entrance position and the chosen result go into one two-key map, which is sent as
        // the parameters of the click event.
        HashMap map = MapsKt.hashMapOf(new Pair("torririx_entrancePosition_var", from), new Pair("torririx_operateResult_var", (String) result));
        SalamStatManager.getInstance().statEvent("torririx_applySubjectActivityEnterClick", map);
    }

    public static final class Companion
    {
        private Companion() {}

        /**
         * Builds a config with only the types list set, leaving every other field at its default.
         * The first type is marked as user-created, and the second is filled with a fixed id,
         * color, key, text and image address.
         */
        public final RoomPartyConfig mock()
        {
            RoomPartyConfig config = new RoomPartyConfig();

            RoomPartyType[] types = new RoomPartyType[2];
            RoomPartyType userType = new RoomPartyType();
            userType.setUserCreate(true);
            types[0] = userType;
            RoomPartyType sampleType = new RoomPartyType();
            sampleType.setId("111");
            sampleType.setColor("#00ff00");
            sampleType.setKey("123456");
            sampleType.setText("2313123");
            sampleType.setUrl("https://oss.example/static/3JJRMTTHOM70WTI0.png?x-oss-process=image/format,webp");
            types[1] = sampleType;

            // Arrays.asList wraps the array in a fixed-size list, so add or remove calls on the
            // resulting types list would throw.
            config.setTypes(Arrays.asList(types));
            
            return config;
        }

        /**
         * Sends the same event as stat, but with the result fixed to "punish", and needs no config
         * instance.
         */
        public final void statPunish(String from)
        {
            Intrinsics.checkNotNullParameter(from, "from");
            HashMap map = MapsKt.hashMapOf(new Pair("torririx_entrancePosition_var", from), new Pair("torririx_operateResult_var", "punish"));
            SalamStatManager.getInstance().statEvent("torririx_applySubjectActivityEnterClick", map);
        }

    }

}

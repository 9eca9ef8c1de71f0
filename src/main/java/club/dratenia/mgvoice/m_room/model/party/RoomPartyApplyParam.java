/*
 * Holds the fields of a party application form and checks them in stages. Gson reads and writes
 * each field under the key in its annotation. isFirstStepEmpty and isFirstStepValid look only at
 * the first-step fields, and isAllValid adds the type and cover to those checks. startTimeString
 * turns the stored start time, read as epoch seconds, into a display string. Fields are checked
 * only for presence, never for format.
 */
package club.dratenia.mgvoice.m_room.model.party;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.google.gson.annotations.SerializedName;

public final class RoomPartyApplyParam
{

    @SerializedName("title")
    private String title;

    @SerializedName("cover")
    private String cover;

    @SerializedName("nationcode")
    private String nationCode;

    @SerializedName("tel")
    private String tel;

    /**
     * Read as seconds since the epoch, because startTimeString multiplies it by 1000 before
     * handing it to Calendar.
     */
    @SerializedName("start_time")
    private Integer startTime;

    @SerializedName("duration")
    private Integer duration;

    @SerializedName("introduction")
    private String intro;

    @SerializedName("type")
    private String type;

    public final String getCover()
    {
        return cover;
    }

    public final Integer getDuration()
    {
        return duration;
    }

    public final String getIntro()
    {
        return intro;
    }

    public final String getNationCode()
    {
        return nationCode;
    }

    public final Integer getStartTime()
    {
        return startTime;
    }

    public final String getTel()
    {
        return tel;
    }

    public final String getTitle()
    {
        return title;
    }

    public final String getType()
    {
        return type;
    }

    /**
     * Requires everything isFirstStepValid requires, plus a non-null type and cover. An empty but
     * non-null type or cover still passes, and nationCode is never checked.
     */
    public final boolean isAllValid()
    {
        return isFirstStepValid() && type != null && cover != null;
    }

    /**
     * True only when title and intro are both null or empty and startTime is null. Duration, tel
     * and the other fields do not affect the result, so a form holding only a phone number still
     * counts as empty.
     */
    public final boolean isFirstStepEmpty()
    {
        // each flag is true while the matching field is null or empty
        boolean title = true;
        boolean intro = true;
        CharSequence obj = this.title;
        if (obj != null && obj.length() != 0) {
            title = false;
        }
        // A non-empty title ends the check at once with false, so intro and startTime are read
        // only when the title is blank.
        if (title) {
            obj = this.intro;
            if (obj != null && obj.length() != 0) {
                intro = false;
            }
            if (intro && startTime == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when title, intro and tel are all non-empty and startTime and duration are both
     * non-null. Each test runs only after the one before it passed, so the first failing field
     * gives false straight away.
     */
    public final boolean isFirstStepValid()
    {
        boolean z = false;
        // each flag is true while the matching field is null or empty
        boolean title = true;
        boolean intro = true;
        boolean tel = true;
        CharSequence obj = this.title;
        if (obj != null && obj.length() != 0) {
            title = false;
        }
        if (!title) {
            obj = this.intro;
            if (obj != null && obj.length() != 0) {
                intro = false;
            }
            if (!intro && startTime != null && duration != null) {
                obj = this.tel;
                if (obj != null && obj.length() != 0) {
                    tel = false;
                }
                if (!tel) {
                    z = true;
                }
            }
        }
        return z;
    }

    public final void setCover(String str)
    {
        cover = str;
    }

    public final void setDuration(Integer num)
    {
        duration = num;
    }

    public final void setIntro(String str)
    {
        intro = str;
    }

    public final void setNationCode(String str)
    {
        nationCode = str;
    }

    public final void setStartTime(Integer num)
    {
        startTime = num;
    }

    public final void setTel(String str)
    {
        tel = str;
    }

    public final void setTitle(String str)
    {
        title = str;
    }

    public final void setType(String str)
    {
        type = str;
    }

    /**
     * Returns null when no start time is set; otherwise it passes the value to the long overload.
     */
    public final String startTimeString()
    {
        Integer i = startTime;
        return i != null ? startTimeString(i.intValue()) : null;
    }

    /**
     * Formats epoch seconds as "yyyy-MM-dd HH:mm" in the JVM's default time zone. For example, 90
     * becomes 90000 ms, one and a half minutes after the epoch, before formatting.
     */
    public final String startTimeString(long ts)
    {
        ts *= 1000;
        
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(ts);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

package club.dratenia.mgvoice.m_userhome.model;

import androidx.annotation.Keep;

import at.b_2;

/**
 * Amounts are strings; createdAt and recordType read 0 when never set.
 */
@Keep
public class DiamondRecord {

    @b_2("created_at")
    public long createdAt;
    public String desc;
    public String diamond;
    public String id;
    @b_2("record_type")
    public int recordType;
    @b_2("show_diamond")
    public String showDiamond;
    public String title;
    @b_2("user_id")
    public String userId;
}

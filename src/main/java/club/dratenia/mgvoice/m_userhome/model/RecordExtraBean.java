/*
 * Wraps the list of RecordCategory entries that come with a record listing.
 */
package club.dratenia.mgvoice.m_userhome.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class RecordExtraBean {

    public List<RecordCategory> category;
}

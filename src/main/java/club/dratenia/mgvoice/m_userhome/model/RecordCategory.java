/*
 * Pairs a numeric category with its display name.
 */
package club.dratenia.mgvoice.m_userhome.model;

import androidx.annotation.Keep;

@Keep
public class RecordCategory {

    public int category;
    public String name;
}

/*
 * Holds a list of BadgeBean items; @Keep keeps the class from being removed or renamed by
 * shrinking.
 */
package club.dratenia.mgvoice.m_userhome.model;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.model.BadgeBean;

import java.util.List;

@Keep
public class BadgeListBean {

    public List<BadgeBean> badges;
}

/*
 * Search result holding a list of level-carrying user entries in the objects field.
 */
package club.dratenia.mgvoice.m_room.model;

import club.dratenia.mgvoice.core.model.LevelUserBean;

import java.util.List;

public class SearchUserBean {

    public List<LevelUserBean> objects;

}

/*
 * Searches the users a user follows, building the relation list path from the inherited userId
 * field.
 */
package club.dratenia.mgvoice.m_userhome.ui;

import java.util.Arrays;

public final class SearchFollowFragment extends SearchRelationShipFragment {
    @Override
    public final String getRelationType() {
        return String.format("/relation/list/%s/follow", Arrays.copyOf(new Object[]{userId}, 1));
    }
}

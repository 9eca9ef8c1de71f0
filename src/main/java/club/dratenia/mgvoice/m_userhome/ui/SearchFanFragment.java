/*
 * Searches a user's fans, building the relation list path from the inherited userId field.
 */
package club.dratenia.mgvoice.m_userhome.ui;

import java.util.Arrays;

public final class SearchFanFragment extends SearchRelationShipFragment {
    @Override
    public final String getRelationType() {
        return String.format("/relation/list/%s/fan", Arrays.copyOf(new Object[]{userId}, 1));
    }
}

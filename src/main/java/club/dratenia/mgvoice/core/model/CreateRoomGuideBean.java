/*
 * A room entry type that adds nothing to BaseRoomBean.
 */
package club.dratenia.mgvoice.core.model;

import androidx.annotation.Keep;

@Keep
public final class CreateRoomGuideBean extends BaseRoomBean {

}

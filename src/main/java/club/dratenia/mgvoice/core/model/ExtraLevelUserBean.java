/*
 * Wraps a level user under the user key.
 */
package club.dratenia.mgvoice.core.model;

public class ExtraLevelUserBean {

    public LevelUserBean user;
}

/*
 * Holds the JSON key name under which IMData.dataType is declared.
 */
package club.dratenia.mgvoice.core.model.message;

public final class IMDataKt {

    public static final String DATA_TYPE = "_data_type";
}

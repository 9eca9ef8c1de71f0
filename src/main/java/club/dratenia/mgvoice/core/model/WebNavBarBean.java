/*
 * Describes a navigation bar button for a web page: its label, its type and a callback id.
 */
package club.dratenia.mgvoice.core.model;

import androidx.annotation.Keep;
import androidx.annotation.StringDef;

@Keep
public class WebNavBarBean {
    public String btn_des;
    public String type;
    public String callbackId;

    /**
     * Values annotated with NavBarType are limited by lint to "text" and "img".
     */
    @StringDef({WebNavBarBean.NavBarType.TYPE_TEXT, WebNavBarBean.NavBarType.TYPE_IMG})

    public @interface NavBarType {
        String TYPE_TEXT = "text";

        String TYPE_IMG = "img";
    }
}

/*
 * Abstract response body that holds a text value for subclasses.
 */
package app.gson;

import okhttp3.ResponseBody;

public abstract class TextResponseBody extends ResponseBody {

    public final String text;

    public TextResponseBody(String text) {
        this.text = text;
    }

}

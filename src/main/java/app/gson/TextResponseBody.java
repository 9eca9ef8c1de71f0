package app.gson;

import xx.h0_2;

/**
 * Holds fixed response text. Subclasses supply the rest of the body.
 */
public abstract class TextResponseBody extends h0_2 {

    public final String text;

    public TextResponseBody(String text) {
        this.text = text;
    }

}

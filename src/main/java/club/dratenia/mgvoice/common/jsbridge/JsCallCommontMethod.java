/*
 * Declares an empty JsBridgeObject implementation that adds no methods.
 */
package club.dratenia.mgvoice.common.jsbridge;

import app.jsbridge.JsBridgeObject;

public final class JsCallCommontMethod implements JsBridgeObject {
}

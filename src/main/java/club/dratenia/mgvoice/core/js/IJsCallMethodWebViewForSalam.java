/*
 * Public class that declares no fields or methods.
 */
package club.dratenia.mgvoice.core.js;

public class IJsCallMethodWebViewForSalam {
}

/*
 * One-method callback that receives a single String value.
 */
package app.common;

public interface StringCallback {

    void onValue(String value);

}

/*
 * Callback with two separate actions, a primary one and a secondary one.
 */
package app.chat.helper;

public interface PairCallback {
	void onPrimary();

	void onSecondary();
}

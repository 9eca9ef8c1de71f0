/*
 * Subclass of MultiDexApplication that adds no members; its multidex setup is inherited unchanged.
 */
package qsbk.app.chat.common.support.multidex;

import androidx.multidex.MultiDexApplication;

public class MultiDexApplicationWrapper extends MultiDexApplication {
}

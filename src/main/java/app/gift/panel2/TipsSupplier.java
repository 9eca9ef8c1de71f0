/*
 * Supplies the screen width from ScreenUtils, read again on each call and boxed as an Integer.
 */
package app.gift.panel2;

import kotlin.jvm.functions.Function0;

import com.blankj.utilcode.util.ScreenUtils;

public final class TipsSupplier implements Function0 {

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ScreenUtils.getScreenWidth();
    }
}

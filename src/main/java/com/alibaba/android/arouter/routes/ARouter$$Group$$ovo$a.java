/*
 * Parameter-type table for /ovo/not_disturb, declaring the single argument popup.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$ovo$a extends HashMap<String, Integer> {
  public ARouter$$Group$$ovo$a() {
    put("popup", 11);
  }
}

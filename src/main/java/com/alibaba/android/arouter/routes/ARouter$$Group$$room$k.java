/*
 * Parameter-type table whose only declared argument is from.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$room$k extends HashMap<String, Integer> {
  public ARouter$$Group$$room$k() {
    put("from", 8);
  }
}

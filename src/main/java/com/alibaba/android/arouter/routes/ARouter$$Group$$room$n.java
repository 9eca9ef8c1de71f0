/*
 * Parameter-type table whose only declared argument is userId.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$room$n extends HashMap<String, Integer> {
  public ARouter$$Group$$room$n() {
    put("userId", 8);
  }
}

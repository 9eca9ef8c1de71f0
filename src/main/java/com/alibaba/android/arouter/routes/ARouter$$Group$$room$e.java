/*
 * Parameter-type table whose only declared argument is country_list.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$room$e extends HashMap<String, Integer> {
  public ARouter$$Group$$room$e() {
    put("country_list", 9);
  }
}

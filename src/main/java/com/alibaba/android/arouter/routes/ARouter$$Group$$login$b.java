/*
 * Parameter map for /login/country_list, with the single key from at code 8.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$login$b extends HashMap<String, Integer> {
  public ARouter$$Group$$login$b() {
    this.put("from", 8);
  }
}

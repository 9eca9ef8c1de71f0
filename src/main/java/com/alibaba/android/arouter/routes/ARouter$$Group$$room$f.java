/*
 * Parameter-type table for apply_param and party_config, which share one type code.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$room$f extends HashMap<String, Integer> {
  public ARouter$$Group$$room$f() {
    put("apply_param", 11);
    put("party_config", 11);
  }
}

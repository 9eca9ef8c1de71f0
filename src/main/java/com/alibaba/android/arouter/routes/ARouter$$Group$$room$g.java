/*
 * Parameter-type table declaring only party_config, with the same code as in room$f.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$room$g extends HashMap<String, Integer> {
  public ARouter$$Group$$room$g() {
    put("party_config", 11);
  }
}

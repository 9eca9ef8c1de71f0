/*
 * Parameter map for /home/h5web: back has code 0 and url has code 8.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$home$a extends HashMap<String, Integer> {
  public ARouter$$Group$$home$a() {
    this.put("back", 0);
    this.put("url", 8);
  }
}

/*
 * Parameter map for /login/main, holding loginInterceptor with code 0.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$login$c extends HashMap<String, Integer> {
  public ARouter$$Group$$login$c() {
    this.put("loginInterceptor", 0);
  }
}

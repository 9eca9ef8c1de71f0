/*
 * Parameter map for /login/account_bind: isBindPhone and isBind have code 0, and channel has 8.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$login$a extends HashMap<String, Integer> {
  public ARouter$$Group$$login$a() {
    this.put("isBindPhone", 0);
    this.put("isBind", 0);
    this.put("channel", 8);
  }
}

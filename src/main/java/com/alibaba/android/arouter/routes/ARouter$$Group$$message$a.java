/*
 * Parameter-type table for /message/single_chat: maps each argument name to its ARouter type code,
 * and all three codes differ.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$message$a extends HashMap<String, Integer> {
  public ARouter$$Group$$message$a() {
    put("isEdit", 3);
    put("contact", 10);
    put("userId", 8);
  }
}

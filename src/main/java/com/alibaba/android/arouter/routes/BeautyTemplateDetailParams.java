/*
 * Declares route parameter types: category_beauty_template_id as int (3) and title as String (8).
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class BeautyTemplateDetailParams extends HashMap<String, Integer> {
  public BeautyTemplateDetailParams() {
    put("category_beauty_template_id", 3);
    put("title", 8);
  }
}

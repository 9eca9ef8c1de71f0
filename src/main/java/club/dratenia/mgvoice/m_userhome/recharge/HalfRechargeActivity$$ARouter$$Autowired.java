/*
 * Copies the launch intent's from, discount_id and type extras into the matching fields of a
 * HalfRechargeActivity. Each call fetches ARouter's SerializationService and then rejects any
 * other target with an IllegalStateException. Each field is read separately from the activity's
 * current intent.
 */
package club.dratenia.mgvoice.m_userhome.recharge;

import android.content.Intent;
import android.os.BaseBundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public final class HalfRechargeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HalfRechargeActivity substitute = target instanceof HalfRechargeActivity ? (HalfRechargeActivity) target : null;
    if (substitute == null) {
      throw new IllegalStateException("The target that needs to be injected must be HalfRechargeActivity, please check your code!");
    }
    Intent fromIntent = substitute.getIntent();
    if (fromIntent != null) {
      BaseBundle extras = fromIntent.getExtras();
      // from is assigned only when the key exists and its value is non-null. Otherwise the field
      // keeps its initial value.
      if (extras != null && extras.containsKey("from")) {
        String from = extras.getString("from");
        if (from != null) {
          substitute.from = from;
        }
      }
    }
    Intent discountIntent = substitute.getIntent();
    if (discountIntent != null) {
      BaseBundle extras = discountIntent.getExtras();
      // containsKey is checked first because getInt would return 0 for a missing key and overwrite
      // the field's default.
      if (extras != null && extras.containsKey("discount_id")) {
        substitute.discount = extras.getInt("discount_id");
      }
    }
    Intent typeIntent = substitute.getIntent();
    if (typeIntent != null) {
      BaseBundle extras = typeIntent.getExtras();
      if (extras != null) {
        // The current value is passed as the fallback, so a missing type keeps the activity's
        // default of 2.
        substitute.type = extras.getInt("type", substitute.type);
      }
    }
  }
}

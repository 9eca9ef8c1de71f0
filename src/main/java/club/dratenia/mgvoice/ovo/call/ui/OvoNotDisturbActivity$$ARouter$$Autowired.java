/*
 * Fills the popup field of OvoNotDisturbActivity from the "popup" string extra, parsing its JSON
 * through ARouter's SerializationService with the type from PopupTypeWrapper. If the service is
 * absent, the extra is missing or empty, or parsing gives null, the field keeps its current value.
 */
package club.dratenia.mgvoice.ovo.call.ui;

import android.content.Intent;
import android.os.BaseBundle;

import club.dratenia.mgvoice.ovo.call.model.ClosePopup;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

// Target type: club.dratenia.mgvoice.ovo.call.ui.OvoNotDisturbActivity
public final class OvoNotDisturbActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject call and also cached in the field.
    SerializationService service = serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    OvoNotDisturbActivity substitute = target instanceof OvoNotDisturbActivity ? (OvoNotDisturbActivity) target : null;
    if (substitute == null) {
      // Any other target type, including null, fails fast here.
      throw new IllegalStateException("The target that needs to be injected must be OvoNotDisturbActivity, please check your code!");
    }
    if (service != null) {
      String popupJson = null;
      Intent intent = substitute.getIntent();
      if (intent != null) {
        BaseBundle extras = intent.getExtras();
        if (extras != null) {
          popupJson = extras.getString("popup");
        }
      }
      if (popupJson != null && popupJson.length() != 0) {
        // The anonymous-free subclass fixes the generic argument, so getType yields ClosePopup for
        // the parser.
        TypeWrapper<ClosePopup> wrapper = new PopupTypeWrapper();
        // The local re-reads the cached field, which holds the same service found above.
        SerializationService serializationService = this.serializationService;
        if (serializationService != null) {
          ClosePopup popup = (ClosePopup) serializationService.parseObject(popupJson, wrapper.getType());
          if (popup != null) {
            substitute.popup = popup;
          }
        }
      }
    }
  }
}

/*
 * When ARouter injects a CountryRoomActivity, copies up to four string extras from its launch
 * intent into the activity's fields. inject looks up a SerializationService, casts the target and
 * throws if it is not a CountryRoomActivity. It then runs the same check for each key: the intent
 * and its extras exist, the key is present, and the value read is non-null. Only then is the field
 * assigned, so an absent or null extra leaves the field at its declared "" default. One local,
 * tempCountryName, holds each value in turn.
 */
package club.dratenia.mgvoice.m_room.recommend

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CountryRoomActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    var tempCountryName: String?
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // A target of any other type casts to null, and the check below turns that into an
    // IllegalStateException, so the apply block only runs on a real CountryRoomActivity.
    val substitute = target as? CountryRoomActivity
    if (null == substitute) {
      throw IllegalStateException("The target that needs to be injected must be CountryRoomActivity, please check your code!")
    }
    substitute?.apply {
      if (substitute.getIntent() != null && substitute.getIntent().extras != null) {
        if (substitute.getIntent().extras!!.containsKey("countryName")) {
          tempCountryName = substitute.getIntent().extras!!.getString("countryName")
          // getString returns null when the key maps to a non-String value; such a value is
          // skipped. Since null is excluded here, the `?: ""` fallback never takes effect.
          if (null != tempCountryName) {
            substitute.countryName = tempCountryName ?: ""
          }
        }
      }

      if (substitute.getIntent() != null && substitute.getIntent().extras != null) {
        if (substitute.getIntent().extras!!.containsKey("countryNameForStat")) {
          tempCountryName = substitute.getIntent().extras!!.getString("countryNameForStat")
          if (null != tempCountryName) {
            substitute.countryNameForStat = tempCountryName ?: ""
          }
        }
      }

      if (substitute.getIntent() != null && substitute.getIntent().extras != null) {
        // The extra named "shortCode" fills the countryCode field, following the @Autowired name
        // rather than the property name.
        if (substitute.getIntent().extras!!.containsKey("shortCode")) {
          tempCountryName = substitute.getIntent().extras!!.getString("shortCode")
          if (null != tempCountryName) {
            substitute.countryCode = tempCountryName ?: ""
          }
        }
      }

      if (substitute.getIntent() != null && substitute.getIntent().extras != null) {
        if (substitute.getIntent().extras!!.containsKey("from")) {
          tempCountryName = substitute.getIntent().extras!!.getString("from")
          if (null != tempCountryName) {
            substitute.from = tempCountryName ?: ""
          }
        }
      }
    }
  }
}

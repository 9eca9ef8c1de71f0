/*
 * When ARouter injects StoreMyGoodsActivity, copies the "type" intent extra into mCategoryType;
 * any other target type is rejected with IllegalStateException.
 */
package club.dratenia.mgvoice.store.my;

import android.content.Intent;
import android.os.BaseBundle;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

@SuppressWarnings("ALL")
public final class StoreMyGoodsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        // A null target also fails the instanceof check and ends in the exception below.
        StoreMyGoodsActivity substitute = target instanceof StoreMyGoodsActivity ? (StoreMyGoodsActivity) target : null;
        if (substitute == null) {
            throw new IllegalStateException("The target that needs to be injected must be StoreMyGoodsActivity, please check your code!");
        }
        Intent intent = substitute.getIntent();
        if (intent != null) {
            BaseBundle bundle = intent.getExtras();
            // The field is written only when the key is present and its string value is non-null,
            // so otherwise mCategoryType keeps whatever value it already had.
            if (bundle != null && bundle.containsKey("type")) {
                String s = bundle.getString("type");
                if (s != null) {
                    substitute.mCategoryType = s;
                }
            }
        }
    }
}

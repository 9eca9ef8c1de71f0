/*
 * Wraps one of two jobs in a single Function1, fixed by which constructor runs. The three-argument
 * constructor makes invoke pass the stored User to a wrapped callback. The four-argument
 * constructor makes invoke turn a map of product ids to PlatformProduct into a JSON array and hand
 * it to JsCallCommontMethodForSalam.dispatchCallback. The three Object fields hold different types
 * for each kind, and invoke casts them according to kind.
 */
package club.dratenia.mgvoice.m_room.model.message;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.js.JsCallCommontMethodForSalam;

import app.billing2.PlatformProduct;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RoomAtBeanInvoker implements Function1 {
    // 0: at-bean click callback, 1: product price result passed back to JS
    public final int kind;
    public final Object callbackOrIds;
    public final Object userOrTargetRef;
    public final Object atBeanOrParams;

    public RoomAtBeanInvoker(Function1 f1, User user, RoomAtMessage.RoomAtBean atBean) {
        kind = 0;
        callbackOrIds = f1;
        this.userOrTargetRef = user;
        this.atBeanOrParams = atBean;
    }

    @Override
    public final Object invoke(Object content) {
        try {
            switch (kind) {
                case 0:
                    // The at-name span's click: the callback gets the tapped user.
                    return ((Function1) callbackOrIds).invoke((User) this.userOrTargetRef);
                default:
                    {
                        // Ids are walked in list order, so the JSON array follows the requested
                        // order rather than the map's order. Ids absent from the map, or mapped to
                        // null, are skipped: ids [a, b, c] with only a and c priced give two
                        // entries.
                        ArrayList ids = (ArrayList) callbackOrIds;
                        WeakReference targetRef = (WeakReference) this.userOrTargetRef;
                        HashMap params = (HashMap) this.atBeanOrParams;
                        Map map = (Map) content;
                        JSONArray array = new JSONArray();
                        int size = ids.size();
                        int i = 0;
                        while (i < size) {
                            Object item = ids.get(i);
                            i++;
                            String id = (String) item;
                            if (map.containsKey(id)) {
                                PlatformProduct product = (PlatformProduct) map.get(id);
                                if (product != null) {
                                    JSONObject object = new JSONObject();
                                    object.put("app_rel_id", product.getSku());
                                    object.put("third_price", product.getFormattedPrice());
                                    array.put(object);
                                }
                            }
                        }
                        // This still runs when nothing matched, sending the empty array string
                        // "[]".
                        JsCallCommontMethodForSalam.dispatchCallback(targetRef, array.toString(), params);
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from JSONObject.put escape unwrapped; the throw keyword only
            // satisfies the compiler, because sneakyThrow throws itself.
            throw sneakyThrow(thrown);
        }
    }

    public RoomAtBeanInvoker(ArrayList ids, JsCallCommontMethodForSalam salam, WeakReference targetRef, HashMap params) {
        kind = 1;
        callbackOrIds = ids;
        this.userOrTargetRef = targetRef;
        this.atBeanOrParams = params;
    }

    // rethrows checked exceptions (e.g. from JSONObject.put) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

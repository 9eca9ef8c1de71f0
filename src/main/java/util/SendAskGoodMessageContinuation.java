package util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SendAskGoodMessageContinuation {
    /**
     * Stores list under key, then returns a new list that starts with first and second, for the
     * next step of a routing chain.
     */
    public static ArrayList putListAndCreate(Map map, String key, List list, String first, String second) {
        map.put(key, list);
        ArrayList next = new ArrayList();
        next.add(first);
        next.add(second);
        return next;
    }
}

/*
 * Value holder for one bridge method: its name, the reflective Method, a map of parameter types
 * and the JsBridgeObject it belongs to. Equality and hashing cover all four fields, so the fields
 * must be non-null; equals and hashCode dereference each one.
 */
package app.jsbridge;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class JsCallCommonMethodInfo {

    public final String methodName;

    public final Method method;

    public final HashMap paramTypeMap;

    public final JsBridgeObject iJsCallCommontMethod;

    public JsCallCommonMethodInfo(String methodName, Method method, HashMap paramTypeMap, JsBridgeObject iJsCallCommontMethod) {
        this.methodName = methodName;
        this.method = method;
        this.paramTypeMap = paramTypeMap;
        this.iJsCallCommontMethod = iJsCallCommontMethod;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof JsCallCommonMethodInfo) {
                JsCallCommonMethodInfo jsCallCommonMethodInfo = (JsCallCommonMethodInfo) obj;
                if (methodName.equals(jsCallCommonMethodInfo.methodName)
                        && method.equals(jsCallCommonMethodInfo.method)
                        && paramTypeMap.equals(jsCallCommonMethodInfo.paramTypeMap)
                        && iJsCallCommontMethod.equals(jsCallCommonMethodInfo.iJsCallCommontMethod)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the four field hashes with 31, wrapping on int overflow. Example: hashes 1, 2, 3
        // and 4 give (1*31+2)=33, then 33*31+3=1026, then 1026*31+4=31810.
        return (((((methodName.hashCode() * 31) + method.hashCode()) * 31) + paramTypeMap.hashCode()) * 31) + iJsCallCommontMethod.hashCode();
    }

    @Override
    public final String toString() {
        return "JsCallCommonMethodInfo(methodName=" + methodName + ", method=" + method + ", paramTypeMap=" + paramTypeMap + ", iJsCallCommontMethod=" + iJsCallCommontMethod + ')';
    }
}

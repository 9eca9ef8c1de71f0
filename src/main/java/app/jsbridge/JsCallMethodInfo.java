/*
 * Value holder for one bridge method: its name, the reflective Method and a map of parameter
 * types. Equality and hashing cover all three fields, so the fields must be non-null; equals and
 * hashCode dereference each one.
 */
package app.jsbridge;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class JsCallMethodInfo {

    public final String methodName;

    public final Method method;

    public final HashMap paramTypeMap;

    public JsCallMethodInfo(String methodName, Method method, HashMap paramTypeMap) {
        this.methodName = methodName;
        this.method = method;
        this.paramTypeMap = paramTypeMap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof JsCallMethodInfo) {
                JsCallMethodInfo jsCallMethodInfo = (JsCallMethodInfo) obj;
                if (methodName.equals(jsCallMethodInfo.methodName)
                        && method.equals(jsCallMethodInfo.method)
                        && paramTypeMap.equals(jsCallMethodInfo.paramTypeMap)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: hashes 1, 2 and 3 give (1*31+2)=33, then 33*31+3=1026.
        return ((((methodName.hashCode() * 31) + method.hashCode()) * 31) + paramTypeMap.hashCode());
    }

    @Override
    public final String toString() {
        return "JsCallMethodInfo(methodName=" + methodName + ", method=" + method + ", paramTypeMap=" + paramTypeMap + ')';
    }
}

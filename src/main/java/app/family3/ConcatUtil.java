/*
 * A null argument prints as "null"; for example, 3, "-", 4 gives "3-4".
 */
package app.family3;

/**
 * 连接2个整数变量
 */
public final class ConcatUtil {
    public static String concat(Integer num1, Integer num2, String splitter) {
        return num1 + splitter + num2;
    }
}

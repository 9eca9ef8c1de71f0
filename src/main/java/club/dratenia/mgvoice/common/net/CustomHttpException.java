package club.dratenia.mgvoice.common.net;

import androidx.fragment.app.FragmentActivity;

import logging.Logger;

import org.json.JSONObject;

public class CustomHttpException extends RuntimeException {

    public static final int EMPTY_CODE = 0;

    private static final int DEFAULT_CODE = -99999;

    /**
     * 当前提示文案展示样式类型;
     */
    public final Integer code;

    public final Integer fallbackCode;

    /**
     * 当前域的扩展数据;
     */
    public String detail;

    /**
     * 用于客户端进行扩展的域;
     */
    public final JSONObject payload;

    /**
     * Prefers code unless it is null or DEFAULT_CODE. It then falls back to fallbackCode, and to
     * DEFAULT_CODE again if that is null or 0. Example: code -99999 with fallbackCode 401 gives
     * 401.
     */
    public final int getCode() {
        final Integer c = code;
        if (c == null || c == DEFAULT_CODE) {
            final Integer f = fallbackCode;
            return f == null || f == 0 ? DEFAULT_CODE : f;
        }
        return c;
    }

    /**
     * @param inType   当前异常文案的现实样式类型;
     * @param inMsg    异常文本内容;
     * @param inDetail 用于补充返回的错误信息;
     * @param inCode   服务器返回的错误码;
     */
    public CustomHttpException(final Integer inType, final String inMsg, final String inDetail, final Integer inCode) {
        // Mask 16 sets only bit 0x10, so payload becomes null while the given type, code and
        // detail are kept.
        this(inMsg, inType, inCode, inDetail, null, 16);
    }

    /** A message and the server's error code; the type stays DEFAULT_CODE. */
    public CustomHttpException(final String inMsg, final Integer inCode) {
        this(inMsg, null, inCode, null, null, 2 | 8 | 0x10);
    }

    /** A message, the type and the server's error code, with no detail or payload. */
    public CustomHttpException(final String inMsg, final Integer inType, final Integer inCode) {
        this(inMsg, inType, inCode, null, null, 8 | 0x10);
    }

    /** Every field given: message, type, error code, detail and payload. */
    public CustomHttpException(final String inMsg, final Integer inType, final Integer inCode,
                               final String inDetail, final JSONObject inPayload) {
        this(inMsg, inType, inCode, inDetail, inPayload, 0);
    }

    public void logError(FragmentActivity inListener, String inRawText) {
        Logger.log(getMessage());
    }

    /**
     * @param inMsg       异常文本内容;
     * @param inType      当前异常文案的现实样式类型;
     * @param inCode      服务器返回的错误码;
     * @param inDetail    用于补充返回的错误信息;
     * @param inPayload   用于扩展的字段域;
     * @param defaultMask bit flags marking which of the arguments above fall back to their defaults
     */
    public CustomHttpException(final String inMsg, final Integer inType, final Integer inCode,
                               final String inDetail, final JSONObject inPayload, final int defaultMask) {
        super(inMsg);
        // Bit 2 puts DEFAULT_CODE in place of the type, bit 4 sets fallbackCode to 0 and bit 8
        // clears detail. Bit 1 is never read.
        code = (defaultMask & 2) != 0 ? Integer.valueOf(DEFAULT_CODE) : inType;
        fallbackCode = (defaultMask & 4) != 0 ? Integer.valueOf(0) : inCode;
        detail = (defaultMask & 8) != 0 ? null : inDetail;
        payload = (defaultMask & 0x10) != 0 ? null : inPayload;
    }
}

/*
 * Consumes code -13 responses to resync the server clock and passes every other code down the
 * chain unchanged.
 */
package app.chain;

import org.json.JSONObject;

import app.util3.ServerClock;

/**
 *  捕捉 时间校准报文 更新服务器时间
 */
public final class ServerTimeHandler implements ErrorHandler {

    @Override
    public final void handle(ChainRequest receiver) {
        int code = receiver.code;
        String message = receiver.message;
        JSONObject data = receiver.data;
        switch (code) {
            case -13:    //  -13 - 请求时间校验
                if (data != null) {
                    // A missing server_ms key yields the -1 default, which fails the positive
                    // check below, so the clock is updated only for values above zero.
                    Number time = data.optLong("server_ms", -1L);
                    if (time != null && time.longValue() > 0L) {
                        ServerClock.HOLDER.getInstance().updateServerTime(time.longValue());
                    }
                }
                break;
            default:
                // 不拦截 该错误 重新下发回去 执行给下游
                receiver.proceed(code, message, data);
                break;
        }
    }
}

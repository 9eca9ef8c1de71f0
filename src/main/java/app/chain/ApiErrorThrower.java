/*
 * Terminal error handler: it maps the response code to an exception and always throws, so it never
 * calls proceed and must sit last in the chain.
 */
package app.chain;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.core.net.exception.BeanNotEnoughException;
import club.dratenia.mgvoice.core.net.exception.CoinNotEnoughException;
import club.dratenia.mgvoice.core.net.exception.PartyCreateException;

import org.json.JSONObject;

/**
 * http请求  错误事件捕获抛出 最后一个链节点
 - 捕捉自定义错误 {@link BeanNotEnoughException} {@link PartyCreateException} {@link CoinNotEnoughException}
 - 捕捉 {@link CustomHttpException}

 * @see ChainRequest
 */
public final class ApiErrorThrower implements ErrorHandler {
    @Override
    public final void handle(ChainRequest receiver) {
        int code = receiver.code;
        String message = receiver.message;
        JSONObject data = receiver.data;

        // Example: code -18 throws BeanNotEnoughException and 15003 throws PartyCreateException.
        // Any unlisted code, such as 500, becomes a CustomHttpException, which is the only one
        // that also carries the response data.
        switch (code) {
            case -18:
                throw new BeanNotEnoughException(message);
            case -6:
                throw new CoinNotEnoughException(message);
            case 15003:
                throw new PartyCreateException(message, code, null, null, null, 28);
            default:
                throw new CustomHttpException(message, code, null, null, data, 12);
        }
    }
}

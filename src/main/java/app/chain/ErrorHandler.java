package app.chain;

/**
 * 链式回调事件 处理器接口
 *
 * 更多内容请查看 {@link ChainRequest}
 */
public interface ErrorHandler {
    /**
     * Each handler either handles the request or calls proceed to pass it on.
     */
    void handle(ChainRequest request);
}

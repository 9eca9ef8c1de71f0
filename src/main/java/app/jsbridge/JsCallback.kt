package app.jsbridge

/**
 * The page's callback name, handed to a bridge method as its last argument.
 */
class JsCallback(val callback: String)

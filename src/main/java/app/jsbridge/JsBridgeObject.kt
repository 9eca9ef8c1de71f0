package app.jsbridge

/**
 * An object whose @JsCall methods JsCallDispatcher registers for the page to call.
 */
interface JsBridgeObject

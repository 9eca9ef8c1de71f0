package app.im.publish

/**
 * The client id becomes the MQTT user name, and the token begins the password.
 */
class SessionToken(val clientId: String?, val token: String)

package app.login.social;

/**
 * Only carries the handler and adds no behaviour of its own.
 */
public final class LoginHandlerHolder {

    public final FacebookLoginHandler presenter;

    public LoginHandlerHolder(FacebookLoginHandler facebookLoginHandler) {
        this.presenter = facebookLoginHandler;
    }

}

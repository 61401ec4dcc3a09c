// Stand-in for the estate's server: the ecode values of its reply envelope.
package estate.server;

/** ecode values, as the app's ResponseStatusCode and ResponseBean read them. */
final class Codes {
    static final int SUCCESS = 0;
    /** Any refused request; msg says why. */
    static final int FAIL = 1;
    /** The sign header does not match the request. */
    static final int BAD_SIGN = 2;
    /** The data field is missing or cannot be decrypted into a JSON object. */
    static final int BAD_DATA = 3;
    static final int NO_SUCH_API = 404;
    /** ResponseBean.isPasswordInvalid. */
    static final int PASSWORD_WRONG = 97;
    /** ResponseBean.isUnregistered. */
    static final int UNREGISTERED = 98;
    /** ResponseStatusCode.NotLogin: no token, or one the server does not know (logged out, replaced). */
    static final int NOT_LOGIN = 99;
    /** ResponseStatusCode.LoginTimeOut: the token's expireTime has passed. */
    static final int LOGIN_TIMEOUT = 100;

    private Codes() {
    }
}

/*
 * Stand-in for RxHttp 2.x (not served here). Only the members the app calls, under their real
 * names.
 */
package rxhttp.wrapper.param;

/** HTTP method of a request param. */
public enum Method {
    POST
}

/*
 * Stand-in for RxHttp 2.x (not served here). Only the members the app calls, under their real
 * names.
 */
package rxhttp.wrapper.parse;

import java.lang.reflect.Type;

/** A parser for one target type, kept in {@link #mType}. */
public abstract class TypeParser<T> implements Parser<T> {

    protected Type mType;

    protected TypeParser(Type type) {
        mType = type;
    }
}

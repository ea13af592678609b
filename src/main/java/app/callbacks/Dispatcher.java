/*
 * Dispatcher is a scope that Resolver can return, taking result callbacks and composing them;
 * Key.KEY is its lookup token.
 */
package app.callbacks;

public interface Dispatcher extends Resolver.Scope {

    int START = begin();

    static int begin() {
        return 0;
    }

    void subscribe(ResultCallback<?> callback);

    <T> ResultCallback<T> compose(ResultCallback<? super T> callback);

    /** Token under which a dispatcher is resolved. */
    public static final class Key implements Resolver.Token<Dispatcher> {
        public static final Key KEY = new Key();
    }
}

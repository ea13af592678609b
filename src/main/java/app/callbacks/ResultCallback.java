/*
 * A callback that takes a result of any type and exposes a resolver.
 */
package app.callbacks;

public interface ResultCallback<T> {

    void accept(Object t);

    Resolver getContext();
}

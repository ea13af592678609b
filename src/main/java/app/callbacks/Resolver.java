/*
 * Looks up scopes by typed tokens; a token's type parameter fixes the returned scope type.
 */
package app.callbacks;

public interface Resolver {
    public interface Token<E extends Scope> {
    }

    public interface Scope extends Resolver {
    }

    <E extends Scope> E resolve(Token<E> token);
}

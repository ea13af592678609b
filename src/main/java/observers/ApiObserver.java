package observers;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of one API answer (onNext, onError, onComplete), as handed to CommonClassForAPI.
 */
public abstract class ApiObserver<T> extends DisposableObserver<T> {
}

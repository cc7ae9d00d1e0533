/*
 * Adapts an RxJava Subscriber: onNext and onCompleted forward to onSuccess and onComplete, which
 * are empty by default, while onError stays abstract, so each subclass must still implement it.
 */
package callback;

import rx.Subscriber;

/**
 * Subscriber for a remote call's result: onNext hands the data to onSuccess and onCompleted calls
 * onComplete, so a caller may override either pair.
 */
public abstract class DataCallback<T> extends Subscriber<T> {

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    public void onSuccess(T data) {
    }

    @Override
    public void onCompleted() {
        onComplete();
    }

    public void onComplete() {
    }
}

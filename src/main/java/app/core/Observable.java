package app.core;

/** A value source that observers can watch. */
public interface Observable<T> {
    interface Observer<T> {
        void onNewData(T value);

        void onError(Throwable error);
    }
}

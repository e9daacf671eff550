/*
 * Publishes results as a value-or-error pair through a LiveData holder and relays each change to
 * registered listeners on their own executors. A result counts as successful exactly when its
 * error is null, even if the value is null too. Each listener is wrapped in a ResultObserver and
 * kept in a map keyed by the listener, so each listener maps to one wrapper; the wrapper's active
 * flag starts true and every change it sees is handed to its executor as a Dispatch task.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.bridge.Dispatch;

public final class ObservableResult<T> implements Observable<T> {

  public static final class Result<T> {
    public final T value;
    public final Throwable error;

    public Result(T value, Throwable error) {
      this.value = value;
      this.error = error;
    }

    public boolean isSuccess() {
      return error == null;
    }

    @Override
    public String toString() {
      return TextJoiner.join(
          Text.builder("[Result: <"),
          isSuccess()
              ? Text.builder("Value: ").append(value).toString()
              : Text.builder("Error: ").append(error).toString(),
          ">]");
    }
  }

  public static final class ResultObserver<T> implements androidx.lifecycle.Observer<Result<T>> {

    public final Executor executor;
    public final Observable.Observer<? super T> listener;
    public final AtomicBoolean active = new AtomicBoolean(true);

    public ResultObserver(Executor executor, Observer<? super T> listener) {
      this.executor = executor;
      this.listener = listener;
    }

    @Override
    public void onChanged(Result<T> result) {
      executor.execute(new Dispatch(this, result, 8));
    }
  }

  public final androidx.lifecycle.MutableLiveData<Result<T>> resultData = new androidx.lifecycle.MutableLiveData<>();

  public final Map<Observer<? super T>, ResultObserver<T>> observers = new HashMap<>();
}

package d7;

import a7.LogEventDropped;
import e7.EventStore;

/** Uploads stored events and records client health. */
public abstract class Uploader {
    public EventStore c;
    public Health i;

    public interface Health {
        void f(int count, LogEventDropped.Reason reason, String logSource);
    }
}

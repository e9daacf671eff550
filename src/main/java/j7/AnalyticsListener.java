/*
 * Player analytics callbacks: each method takes the EventTime first, then one payload such as a
 * decoder name, decoder counters, an error or a video size. None has a default body, so an
 * implementation must supply all of them.
 */
package j7;

import b9.VideoSize;
import i7.d1_2;
import i7.n_2;
import l7.DecoderCounters;

/** Receives player analytics events, each with its event time. */
public interface AnalyticsListener {
    /** When an event happened. */
    class EventTime {
    }

    void V(EventTime eventTime, d1_2 format);

    void d(EventTime eventTime, String decoderName);

    void A(EventTime eventTime, DecoderCounters counters);

    void u(EventTime eventTime, int trackType, DecoderCounters counters);

    void g(EventTime eventTime, Exception error);

    void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize);

    /**
     * Overload that takes the size as separate numbers rather than as a VideoSize.
     */
    void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void w(EventTime eventTime, n_2 value);

    void g0(EventTime eventTime, DecoderCounters counters);

    void j(EventTime eventTime, int trackType, DecoderCounters counters);

    void M(EventTime eventTime, Exception error);
}

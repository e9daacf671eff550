package j7;

import b9.VideoSize;
import i7.d1_2;
import i7.n_2;
import l7.DecoderCounters;

/** Receives player analytics events, each with its event time. */
public interface b_2 {
    /** When an event happened. */
    class a_2 {
    }

    void V(a_2 eventTime, d1_2 format);

    void d(a_2 eventTime, String decoderName);

    void A(a_2 eventTime, DecoderCounters counters);

    void u(a_2 eventTime, int trackType, DecoderCounters counters);

    void g(a_2 eventTime, Exception error);

    void C(a_2 eventTime, VideoSize videoSize);

    void o(a_2 eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void w(a_2 eventTime, n_2 value);

    void g0(a_2 eventTime, DecoderCounters counters);

    void j(a_2 eventTime, int trackType, DecoderCounters counters);

    void M(a_2 eventTime, Exception error);
}

/*
 * Pools subtitle input and output buffers and hands out decoded subtitles only once the playback
 * position reaches their time. A caller dequeues one input buffer at a time, fills it and queues
 * it. Queued buffers wait in a priority queue ordered by TimedBuffer.compareTo.
 * dequeueOutputBuffer drains every buffer that is due, passes each to the subclass's decode, and
 * wraps createSubtitle's result in a pooled output buffer whenever hasSubtitle reports one. Input
 * buffers return to their pool through releaseBuffer; output buffers return when their own release
 * is called.
 */
package app.decoder;

import androidx.core.util.Preconditions;
import util.ResultUtils;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.PriorityQueue;

import media.decoder.DecoderException;
import media.decoder.OutputBuffer;

import subtitle.Subtitle;
import subtitle.SubtitleDecoder;
import subtitle.SubtitleDecoderException;
import subtitle.SubtitleInputBuffer;
import subtitle.SubtitleOutputBuffer;

import app.bridge.ListenerDispatcher;

public abstract class BaseDecoder implements SubtitleDecoder {
    /**
     * Ten reusable input buffers are created by the constructor; releaseBuffer puts them back here
     * after clearing them.
     */
    public final ArrayDeque<TimedBuffer> availableInputBuffers = new ArrayDeque<>();
    /**
     * Two output buffers, so callers can hold at most two results before one must be released.
     */
    public final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers;
    public TimedBuffer pendingInputBuffer;
    /**
     * Buffers waiting to be decoded, with the earliest by compareTo at the head.
     */
    public final PriorityQueue<TimedBuffer> scheduledBuffers;
    /**
     * Increasing stamp that keeps buffers with equal times in queue order; flush resets it to
     * zero.
     */
    public long sequenceCounter;
    /**
     * Playback position in microseconds; buffers whose timeUs is above it stay scheduled.
     */
    public long positionUs;

    public BaseDecoder() {
        for (int i = 0; i < 10; i++) {
            availableInputBuffers.add(new TimedBuffer());
        }
        availableOutputBuffers = new ArrayDeque<>();
        for (int i2 = 0; i2 < 2; i2++) {
            // Each output buffer's dispatcher targets this decoder, which
            // PooledInputBuffer.release reads to find the pool it returns to.
            availableOutputBuffers.add(new PooledInputBuffer(new ListenerDispatcher(this, 16)));
        }
        scheduledBuffers = new PriorityQueue<>();
    }

    @Override
    public void setPositionUs(long positionUs) {
        this.positionUs = positionUs;
    }

    @Override
    public SubtitleInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
        // Only one input buffer may be outstanding, so a second dequeue before queueInputBuffer or
        // flush fails this check.
        Preconditions.checkState(pendingInputBuffer == null);
        // Yields null once all ten buffers are out; pendingInputBuffer then stays null, so the
        // caller can retry later.
        TimedBuffer timedBuffer = availableInputBuffers.isEmpty() ? null : availableInputBuffers.pollFirst();
        pendingInputBuffer = timedBuffer;
        return timedBuffer;
    }

    @Override
    public void queueInputBuffer(SubtitleInputBuffer inputBuffer) throws SubtitleDecoderException {
        SubtitleInputBuffer subtitleInputBuffer = (SubtitleInputBuffer) inputBuffer;
        // Only the buffer last handed out may be queued.
        Preconditions.checkArgument(subtitleInputBuffer == pendingInputBuffer);
        TimedBuffer timedBuffer = (TimedBuffer) subtitleInputBuffer;
        // Decode-only buffers are recycled at once and never reach decode.
        if (timedBuffer.isDecodeOnly()) {
            releaseBuffer(timedBuffer);
        } else {
            // For example, two buffers both at timeUs 5000 queued as sequence 3 and 4 come out in
            // that order.
            timedBuffer.sequence = sequenceCounter++;
            scheduledBuffers.add(timedBuffer);
        }
        pendingInputBuffer = null;
    }

    @Override
    public void flush() {
        sequenceCounter = 0;
        positionUs = 0;
        // Every scheduled buffer returns to the input pool, while output buffers held by callers
        // come back only through their own release.
        while (!scheduledBuffers.isEmpty()) {
            int i = ResultUtils.sdkLevel;
            releaseBuffer(scheduledBuffers.poll());
        }
        // A dequeued but unqueued buffer is reclaimed too, which lets dequeueInputBuffer succeed
        // again.
        TimedBuffer timedBuffer = pendingInputBuffer;
        if (timedBuffer != null) {
            releaseBuffer(timedBuffer);
            pendingInputBuffer = null;
        }
    }

    @Override
    public void release() {
    }

    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        // With no free output buffer nothing is decoded, so due input stays scheduled instead of
        // being consumed with nowhere to put the result.
        if (availableOutputBuffers.isEmpty()) {
            return null;
        }
        while (!scheduledBuffers.isEmpty()) {
            int i = ResultUtils.sdkLevel;
            // The queue is ordered, so the first future buffer ends the scan; with positionUs 2000
            // and a head at timeUs 3000 this returns null.
            if (scheduledBuffers.peek().timeUs > positionUs) {
                break;
            }
            TimedBuffer poll = scheduledBuffers.poll();
            if (poll.isEndOfStream()) {
                SubtitleOutputBuffer pollFirst = availableOutputBuffers.pollFirst();
                // Integer.MIN_VALUE marks the end of the stream (FlagHolder.isEndOfStream)
                pollFirst.addFlags(Integer.MIN_VALUE);
                releaseBuffer(poll);
                return pollFirst;
            }
            // A buffer that yields no subtitle is recycled and the loop moves on, so one call can
            // consume several due inputs.
            decode(poll);
            if (hasSubtitle()) {
                Subtitle subtitle = createSubtitle();
                SubtitleOutputBuffer pollFirst2 = availableOutputBuffers.pollFirst();
                pollFirst2.setContent(poll.timeUs, subtitle, Long.MAX_VALUE);
                releaseBuffer(poll);
                return pollFirst2;
            } else {
                releaseBuffer(poll);
            }
        }
        return null;
    }

    public abstract Subtitle createSubtitle();

    /**
     * Called once for each due buffer that is not end-of-stream, in time order; the buffer is
     * cleared and pooled right afterwards, so it must not be kept.
     */
    public abstract void decode(SubtitleInputBuffer subtitleInputBuffer);

    /**
     * Checked right after each decode; true makes createSubtitle run for that buffer.
     */
    public abstract boolean hasSubtitle();

    /**
     * Clearing before pooling keeps old data from reaching the next caller of dequeueInputBuffer.
     */
    public final void releaseBuffer(TimedBuffer timedBuffer) {
        timedBuffer.clear2();
        availableInputBuffers.add(timedBuffer);
    }

    public static final class PooledInputBuffer extends SubtitleOutputBuffer {
        public OutputBuffer.Owner<PooledInputBuffer> releaser;

        public PooledInputBuffer(OutputBuffer.Owner<PooledInputBuffer> owner) {
            this.releaser = owner;
        }

        @Override
        public final void release() {
            // The owning decoder comes from the dispatcher target set in the constructor.
            BaseDecoder baseDecoder = (BaseDecoder) ((ListenerDispatcher) this.releaser).target;
            Objects.requireNonNull(baseDecoder);
            clear();
            baseDecoder.availableOutputBuffers.add(this);
        }
    }

    public static final class TimedBuffer extends SubtitleInputBuffer implements Comparable {
        /**
         * Set from sequenceCounter when queued and used only to break ties between equal times.
         */
        public long sequence;

        public TimedBuffer() {
        }

        // end-of-stream buffers sort last, the rest by time, then by queue order
        @Override
        public int compareTo(Object obj) {
            TimedBuffer timedBuffer = (TimedBuffer) obj;
            if (isEndOfStream() != timedBuffer.isEndOfStream()) {
                return isEndOfStream() ? 1 : -1;
            }
            long j = this.timeUs - timedBuffer.timeUs;
            if (j == 0) {
                j = this.sequence - timedBuffer.sequence;
                if (j == 0) {
                    return 0;
                }
            }
            // Only the sign counts, so times 1000 and 4000 give a difference of -3000 and thus -1.
            return j > 0 ? 1 : -1;
        }

    }
}

/*
 * Turns incoming samples into Metadata and delivers each one once playback reaches its timestamp.
 * Each call to q can add one decoded entry to a five-slot ring of Metadata and timestamps, using
 * the decoder that E creates from the first format. It then releases at most one entry whose
 * timestamp is at or before positionUs. Delivery goes through a Handler on the given looper when
 * one is supplied, and otherwise goes straight to the output dispatcher. y and v empty the ring,
 * and v also drops the decoder, so E must run again before q can decode.
 */
package app.metadata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.Arrays;

import android.support.annotation.Nullable;

import wa.s0_2;

import x8.j_2;
import x8.q_2;

public final class MetadataRenderer extends x8.b_2 implements Handler.Callback {
    /**
     * Equals the literal 5 used for the ring arrays and for the index wrap.
     */
    public static final int MAX_PENDING = 5;
    /**
     * The message code for handler posts; handleMessage accepts only 0 and throws
     * IllegalStateException for any other code.
     */
    public static final int MSG_OUTPUT = 0;
    public final DecoderFactory decoderFactory;
    public MetadataDecoder decoder;
    public final q_2 formatHolder;
    public final MetadataInputBuffer inputBuffer;
    public boolean inputEnded;
    public final Dispatcher output;

    @Nullable
    public final Handler outputHandler;
    /**
     * pendingHead is the slot of the oldest entry, and pendingCount entries follow it, wrapping
     * modulo 5.
     */
    public int pendingCount;
    public int pendingHead;
    public final Metadata[] pendingMetadata;
    public final long[] pendingTimestamps;

    @Deprecated
    public interface Listener extends Dispatcher {
    }

    /**
     * Nulling the slots keeps dropped Metadata from being held, and the ring is reset to empty.
     */
    public final void clearPending() {
        Arrays.fill(this.pendingMetadata, (Object) null);
        this.pendingHead = 0;
        this.pendingCount = 0;
    }

    public final void dispatchMetadata(Metadata metadata) {
        Handler handler = this.outputHandler;
        // With a handler, delivery is posted and runs later on the looper's thread; without one,
        // the output runs on the caller's thread inside q.
        if (handler != null) {
            handler.obtainMessage(0, metadata).sendToTarget();
        } else {
            emitMetadata(metadata);
        }
    }

    public final void emitMetadata(Metadata metadata) {
        this.output.onMetadata(metadata);
    }

    @Override
    public boolean a() {
        return this.inputEnded;
    }

    @Override
    public int b(Format format) {
        if (this.decoderFactory.supportsFormat(format)) {
            // A supported format yields 4 or 2 depending on H; an unsupported one yields 0.
            return x8.b_2.H(null, format.j) ? 4 : 2;
        }
        return 0;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 0) {
            emitMetadata((Metadata) message.obj);
            return true;
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    // Pending metadata is kept in a ring buffer of MAX_PENDING slots.
    @Override
    public void q(long positionUs, long elapsedRealtimeUs) throws j_2 {
        // Decoding pauses while all 5 slots are full; the next sample waits until a release frees
        // a slot.
        if (!this.inputEnded && this.pendingCount < 5) {
            this.inputBuffer.f();
            int result = F(this.formatHolder, this.inputBuffer, false);
            // Only a result of -4 leads on to the end-of-input check or to decoding; any other
            // result skips both for this call.
            if (result == -4) {
                if (this.inputBuffer.j()) {
                    // Once set, no further samples are read until y clears the flag.
                    this.inputEnded = true;
                } else if (!this.inputBuffer.i()) {
                    MetadataInputBuffer metadataInputBuffer = this.inputBuffer;
                    metadataInputBuffer.subsampleOffsetUs = this.formatHolder.a.k;
                    metadataInputBuffer.o();
                    // The next free slot is pendingCount past the head, wrapping: head 3 and count
                    // 4 give (3+4)%5 = 2.
                    int index = (this.pendingHead + this.pendingCount) % 5;
                    Metadata metadata = this.decoder.decode(this.inputBuffer);
                    // A null decode result uses up the sample but takes no slot.
                    if (metadata != null) {
                        this.pendingMetadata[index] = metadata;
                        this.pendingTimestamps[index] = this.inputBuffer.d;
                        this.pendingCount++;
                    }
                }
            }
        }
        if (this.pendingCount > 0) {
            long[] timestamps = this.pendingTimestamps;
            int head = this.pendingHead;
            // Only the oldest entry is checked, and at most one is released per call even when
            // later entries are also due; with a head timestamp of 1000, positionUs 1500 releases
            // it and 900 does not.
            if (timestamps[head] <= positionUs) {
                dispatchMetadata(this.pendingMetadata[head]);
                Metadata[] metadataArray = this.pendingMetadata;
                int slot = this.pendingHead;
                // Clearing the slot drops the reference, and the head wraps, for example from 4 to
                // 0.
                metadataArray[slot] = null;
                this.pendingHead = (slot + 1) % 5;
                this.pendingCount--;
            }
        }
    }

    @Override
    public void v() {
        clearPending();
        this.decoder = null;
    }

    @Override
    public void y(long positionUs, boolean joining) {
        // Drops all queued entries and clears inputEnded so that q reads samples again.
        clearPending();
        this.inputEnded = false;
    }

    public MetadataRenderer(Dispatcher dispatcher, @Nullable Looper looper) {
        this(dispatcher, looper, DecoderFactory.DEFAULT);
    }

    @Override
    public void E(Format[] formats, long offsetUs) throws j_2 {
        // The decoder is chosen from the first format only and replaces any earlier decoder.
        this.decoder = this.decoderFactory.createDecoder(formats[0]);
    }

    public MetadataRenderer(Dispatcher dispatcher, @Nullable Looper looper, DecoderFactory decoderFactory) {
        super(4);
        this.output = wa.a_2.g(dispatcher);
        // A null looper leaves outputHandler null, so metadata goes directly to output from within
        // q.
        this.outputHandler = looper == null ? null : s0_2.w(looper, this);
        this.decoderFactory = wa.a_2.g(decoderFactory);
        this.formatHolder = new q_2();
        this.inputBuffer = new MetadataInputBuffer();
        // Both arrays are sized 5 to match the ring's wrap modulus.
        this.pendingMetadata = new Metadata[5];
        this.pendingTimestamps = new long[5];
    }
}

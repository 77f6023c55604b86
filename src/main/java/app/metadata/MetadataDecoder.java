package app.metadata;

import com.google.android.exoplayer2.metadata.Metadata;

import p.g0_2;

/**
 * Decodes {@link Metadata} from a {@link MetadataInputBuffer}.
 */
public interface MetadataDecoder {

    /**
     * decode may return null; MetadataRenderer then queues nothing for that buffer.
     */
    @g0_2
    Metadata decode(MetadataInputBuffer inputBuffer);
}

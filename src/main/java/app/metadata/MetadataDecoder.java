package app.metadata;

import com.google.android.exoplayer2.metadata.Metadata;

import android.support.annotation.Nullable;

/**
 * Decodes {@link Metadata} from a {@link MetadataInputBuffer}.
 */
public interface MetadataDecoder {

    /**
     * decode may return null; MetadataRenderer then queues nothing for that buffer.
     */
    @Nullable
    Metadata decode(MetadataInputBuffer inputBuffer);
}

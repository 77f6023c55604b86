/*
 * A decoder input buffer that adds subsampleOffsetUs, which MetadataRenderer fills before each
 * decode.
 */
package app.metadata;

import b9.g_2;

public final class MetadataInputBuffer extends g_2 {
    public long subsampleOffsetUs;

    public MetadataInputBuffer() {
        super(1);
    }
}

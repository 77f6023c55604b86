/*
 * Plain holder for a count and an array of short samples. No code here ties count to
 * samples.length.
 */
package app.netcode;

public class PacketBuffer {
    public short count;
    public short[] samples;
}

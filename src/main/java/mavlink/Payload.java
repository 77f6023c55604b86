/*
 * Serves both directions: pack() appends fields with put*, which advances size, and unpack()
 * rewinds index with reset() and reads the fields back in the same order.
 */
package mavlink;

/**
 * A message payload in MAVLink's little-endian wire order. put* appends, read* reads from the read
 * index; reading past the received bytes gives zeros, as MAVLink 2 truncates trailing zero bytes.
 */
public class Payload {
    public static final int MAX_PAYLOAD_SIZE = 255;

    /**
     * Fixed 255-byte store; an add or put beyond it throws ArrayIndexOutOfBoundsException.
     */
    public final byte[] data = new byte[MAX_PAYLOAD_SIZE];
    public int size;
    /**
     * Read cursor only; reset() rewinds it but keeps size and data.
     */
    public int index;

    public int size() {
        return size;
    }

    public void reset() {
        index = 0;
    }

    public void add(byte c) {
        data[size++] = c;
    }

    public byte[] getData() {
        byte[] bytes = new byte[size];
        System.arraycopy(data, 0, bytes, 0, size);
        return bytes;
    }

    /**
     * Assembles little-endian: bytes 0x34, 0x12 give 0x1234. The index still advances past size,
     * so later fields also read as zero.
     */
    private long read(int length) {
        long value = 0;
        for (int i = 0; i < length; i++, index++) {
            long b = index < size ? data[index] & 0xFF : 0;
            value |= b << (8 * i);
        }
        return value;
    }

    /**
     * Writes the low byte first; only the low length bytes of value are kept.
     */
    private void put(long value, int length) {
        for (int i = 0; i < length; i++) {
            data[size++] = (byte) (value >> (8 * i));
        }
    }

    public byte readByte() {
        return (byte) read(1);
    }

    public short readUnsignedByte() {
        return (short) read(1);
    }

    /**
     * The cast keeps the sign: bytes 0xFF, 0xFF read as -1, while readUnsignedShort gives 65535.
     */
    public short readShort() {
        return (short) read(2);
    }

    public int readUnsignedShort() {
        return (int) read(2);
    }

    public int readInt() {
        return (int) read(4);
    }

    public long readUnsignedInt() {
        return read(4);
    }

    public long readLong() {
        return read(8);
    }

    /**
     * Returns the same 64 bits as readLong, so a value above Long.MAX_VALUE comes back negative.
     */
    public long readUnsignedLong() {
        return read(8);
    }

    public float readFloat() {
        return Float.intBitsToFloat((int) read(4));
    }

    public void putByte(byte value) {
        put(value, 1);
    }

    public void putUnsignedByte(short value) {
        put(value, 1);
    }

    public void putShort(short value) {
        put(value, 2);
    }

    public void putUnsignedShort(int value) {
        put(value, 2);
    }

    public void putInt(int value) {
        put(value, 4);
    }

    public void putUnsignedInt(long value) {
        put(value, 4);
    }

    public void putLong(long value) {
        put(value, 8);
    }

    public void putUnsignedLong(long value) {
        put(value, 8);
    }

    public void putFloat(float value) {
        put(Float.floatToIntBits(value), 4);
    }
}

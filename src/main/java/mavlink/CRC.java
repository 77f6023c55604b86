/*
 * Keeps a running 16-bit checksum fed one byte at a time; callers read its low and high bytes when
 * done.
 */
package mavlink;

/**
 * MAVLink's X.25 (CRC-16/MCRF4XX) checksum.
 */
public class CRC {
    public int crc = 0xFFFF;

    public void update_checksum(int data) {
        int tmp = (data ^ crc) & 0xFF;
        tmp ^= (tmp << 4) & 0xFF;
        crc = ((crc >> 8) ^ (tmp << 8) ^ (tmp << 3) ^ (tmp >> 4)) & 0xFFFF;
    }

    public int getLSB() {
        return crc & 0xFF;
    }

    public int getMSB() {
        return (crc >> 8) & 0xFF;
    }
}

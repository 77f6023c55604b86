/*
 * Tallies parser results and counts sequence gaps against the last number seen from each sender.
 */
package mavlink;

/**
 * Counts of good packets, CRC errors and sequence gaps per sending system and component.
 */
public class MavlinkStats {
    public int receivedPacketCount;
    public int crcErrorCount;
    public int lostPacketCount;
    /**
     * One slot per sender, keyed systemId × 256 + componentId; -1 marks that no packet has been
     * seen yet.
     */
    private final int[] lastSeq = new int[256 * 256];

    public MavlinkStats() {
        resetStats();
    }

    public void newPacket(DronePacket packet) {
        int key = (packet.systemId << 8) | packet.componentId;
        if (lastSeq[key] >= 0) {
            // The gap is taken modulo 256: last 10 and now 13 gives 2 lost; last 255 and now 0
            // gives 0.
            lostPacketCount += (packet.seq - lastSeq[key] - 1) & 0xFF;
        }
        lastSeq[key] = packet.seq;
        receivedPacketCount++;
    }

    public void crcError() {
        crcErrorCount++;
    }

    public void resetStats() {
        receivedPacketCount = 0;
        crcErrorCount = 0;
        lostPacketCount = 0;
        java.util.Arrays.fill(lastSeq, -1);
    }
}

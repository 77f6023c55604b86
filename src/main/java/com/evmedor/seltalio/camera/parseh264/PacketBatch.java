/*
 * Pairs an int index with a linked list of FrameInfo; the getter returns the held list itself, so
 * changes a caller makes to it show in the batch.
 */
package com.evmedor.seltalio.camera.parseh264;

import java.util.LinkedList;

public class PacketBatch {
    private int index;
    private LinkedList<FrameInfo> units;

    public PacketBatch(int index, LinkedList<FrameInfo> units) {
        this.index = index;
        this.units = units;
    }

    public LinkedList<FrameInfo> getUnits() {
        return units;
    }

    public int getIndex() {
        return index;
    }

    public void setUnits(LinkedList<FrameInfo> units) {
        this.units = units;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

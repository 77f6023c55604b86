package com.evmedor.seltalio.camera.parseh264;

import java.util.LinkedList;

public class PacketBatch {
    private int index;
    private LinkedList<FrameInfo> units;

    public PacketBatch(int i, LinkedList<FrameInfo> u) {
        index = i;
        units = u;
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

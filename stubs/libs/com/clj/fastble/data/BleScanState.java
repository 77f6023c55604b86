package com.clj.fastble.data;

/** Stand-in for FastBle's BleScanState: whether a scan runs. */
public enum BleScanState {
    STATE_IDLE, STATE_SCANNING
}

/*
 * Holds one frame's integer timestamp, 16-bit flags and byte payload as public fields with
 * matching accessors; setData and the constructor store the given array reference as passed.
 */
package com.evmedor.seltalio.camera.parseh264;

public class FrameInfo {

	public int timestamp;
	
	public short flags;
	
	public byte[] data;


	public FrameInfo(int timestamp, short flags, byte[] data) {
		super();
		this.timestamp = timestamp;
		this.flags = flags;
		this.data = data;
	}


	public byte[] getData() {
		return data;
	}
	
	/**
	 * The short is widened with sign extension, so a stored flags value of 0x8000 comes back as
	 * -32768 rather than 32768.
	 */
	public int getFlags() {
		return flags;
	}
	
	public int getTimestamp() {
		return timestamp;
	}
	
	public void setData(byte[] data) {
		this.data = data;
	}
	
	
	public void setFlags(short flags) {
		this.flags = flags;
	}
	
	public void setTimestamp(int timestamp) {
		this.timestamp = timestamp;
	}

	
	
}

/*
 * Declares the static native entry points of a native networking library together with two
 * protocol serialize/deserialize calls, with no Java logic of its own. NetCodeCreateClient returns
 * a long handle, and the other client methods take that handle as their first argument until
 * NetCodeDestroyClient is given it.
 */
package com.evmedor.seltalio.camera.netcode;

public class JniNetcode {
    // Add C prototypes for all the Netcode library here
    public static native long NetCodeCreateClient(String ip, long port, double timeout, int deltaTime, int packetLossTest);
    /**
     * Takes the handle from NetCodeCreateClient; connect, update, state, payload, send, disconnect
     * and destroy all use this same value to pick the client.
     */
    public static native void NetCodeClientPrepareConnect(long handle, String responseMessage);
    public static native void NetCodeUpdateClient(long handle, double deltaTime);
    public static native int NetCodeClientGetState(long handle);
    public static native String NetCodeClientGetPayloadPacketData(long handle, long packetSize);
    public static native void NetCodeSleepSeconds (double time);
    public static native void NetCodeClientDisconnect(long handle);
    public static native void NetCodeDestroyClient(long handle);
    public static native void NetCodeClientSendData(long handle, byte[] data, long length);
    public static native void NetCodeClientFreePayloadPacketData(short[] data);
    public static native byte[] ProtocolDeserializeMessage(byte[] notSureType, int anAnyValue);
    public static native int ProtocolSerializeMessage(Object messageType, byte[] byteStream, int streamLength);
}

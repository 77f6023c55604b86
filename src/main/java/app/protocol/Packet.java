/*
 * Pairs a peer address string with the raw payload bytes sent to or received from it.
 */
package app.protocol;

import android.text.TextUtils;

import app.config3.AppConfig;

public class Packet {
	
    // 地址以及数据部分
	public String address;
	public byte[] payload;

	/**
	 * Returns the text before the first colon, e.g. "hostA:9000" gives "hostA"; an empty, null or
	 * colon-free address falls back to AppConfig.DEFAULT_GATEWAY_IP.
	 */
	public String getHost()
	{
		if(TextUtils.isEmpty(address))
			return AppConfig.DEFAULT_GATEWAY_IP;
		if(address.contains(":"))
			return address.split(":")[0];
		return AppConfig.DEFAULT_GATEWAY_IP;
	}
	
	public void setAddress(String address)
    {
        // Null is stored as an empty string, so getAddress never returns null and getHost falls
        // back to the default gateway.
        if (address == null) address = "";
        this.address = address;
    }

    public String getAddress()
    {
        return address == null ? "" : address;
    }

    public void setPayload(byte[] payload) { this.payload = payload; }

    public byte[] getPayload() { return payload; }
	
}

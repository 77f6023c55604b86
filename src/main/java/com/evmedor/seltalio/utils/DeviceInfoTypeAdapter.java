/*
 * Gson adapter for ConnectRequest; write emits a single JSON object whose two fields, id then
 * address, come from the request's getters.
 */
package com.evmedor.seltalio.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import app.netcode.ConnectRequest;

import java.io.IOException;

public class DeviceInfoTypeAdapter extends TypeAdapter<ConnectRequest> {

@Override
public void write(JsonWriter out, ConnectRequest value) throws IOException {

    out.beginObject();

    out.name("id").value(value.getId());

    out.name("address").value(value.getAddress());

    out.endObject();
}

@Override
public ConnectRequest read(JsonReader in) throws IOException {

    return null;
}
}

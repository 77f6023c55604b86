package com.evmedor.seltalio.data.server.bean;

/**
 * Answer of the server-token request (UserApi.getToken); nothing reads its fields.
 */
public class TokenBean {
}

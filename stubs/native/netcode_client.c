/*
 * Stands in for the device link library libnetcode_client.so (JNI of
 * com.evmedor.seltalio.camera.netcode.JniNetcode): a UDP client link to the device, time driven.
 *
 * Framing, one packet a datagram: 4 bytes protocol id (big-endian), 1 byte type, then the payload
 * (payload packets only). Types: 0 connection request, 1 accepted, 2 denied, 3 keep-alive,
 * 4 payload, 5 disconnect. The client sends requests every 0.1 s until accepted, then a keep-alive
 * each second; 5 s without a packet from the server times it out.
 * States: -4 timed out, -2 request timed out, -1 denied, 0 disconnected, 1 sending the request,
 * 3 connected.
 */
#include <jni.h>
#include <arpa/inet.h>
#include <errno.h>
#include <netinet/in.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <time.h>
#include <unistd.h>
#include <fcntl.h>
#include <pthread.h>

#define TYPE_REQUEST 0
#define TYPE_ACCEPTED 1
#define TYPE_DENIED 2
#define TYPE_KEEPALIVE 3
#define TYPE_PAYLOAD 4
#define TYPE_DISCONNECT 5
#define HEADER 5
#define MAX_PACKET 1400
#define QUEUE 64
#define TIMEOUT 5.0

typedef struct {
    pthread_mutex_t lock;   /* the app's loop and its stop() call in from two threads */
    int sock;
    uint32_t protocol;
    struct sockaddr_in server;
    int has_server;
    int state;
    double time, started, last_recv, last_send;
    unsigned char *queue[QUEUE];
    int queue_len[QUEUE];
    int head, count;
} client_t;

static int frame(uint32_t protocol, int type, const unsigned char *payload, int len, unsigned char *out, int cap) {
    if (len < 0 || HEADER + len > cap) return -1;
    out[0] = protocol >> 24; out[1] = protocol >> 16; out[2] = protocol >> 8; out[3] = protocol;
    out[4] = (unsigned char) type;
    if (len > 0) memcpy(out + HEADER, payload, len);
    return HEADER + len;
}

static void send_packet(client_t *c, int type, const unsigned char *payload, int len) {
    unsigned char buf[MAX_PACKET];
    int n = frame(c->protocol, type, payload, len, buf, sizeof buf);
    if (n < 0 || !c->has_server) return;
    sendto(c->sock, buf, n, 0, (struct sockaddr *) &c->server, sizeof c->server);
    c->last_send = c->time;
}

static void clear_queue(client_t *c) {
    while (c->count > 0) {
        free(c->queue[c->head]);
        c->head = (c->head + 1) % QUEUE;
        c->count--;
    }
}

static void receive_all(client_t *c) {
    unsigned char buf[MAX_PACKET];
    struct sockaddr_in from;
    socklen_t fromlen = sizeof from;
    ssize_t n;
    while ((n = recvfrom(c->sock, buf, sizeof buf, 0, (struct sockaddr *) &from, &fromlen)) >= 0) {
        fromlen = sizeof from;
        if (n < HEADER || !c->has_server) continue;
        if (from.sin_addr.s_addr != c->server.sin_addr.s_addr || from.sin_port != c->server.sin_port) continue;
        uint32_t protocol = ((uint32_t) buf[0] << 24) | (buf[1] << 16) | (buf[2] << 8) | buf[3];
        if (protocol != c->protocol) continue;
        c->last_recv = c->time;
        switch (buf[4]) {
            case TYPE_ACCEPTED:
                if (c->state == 1) c->state = 3;
                break;
            case TYPE_DENIED:
                if (c->state == 1) c->state = -1;
                break;
            case TYPE_DISCONNECT:
                if (c->state == 3) c->state = 0;
                break;
            case TYPE_PAYLOAD:
                if (c->state == 3 && c->count < QUEUE) {
                    int len = (int) n - HEADER;
                    unsigned char *p = malloc(len + 1);
                    if (!p) break;
                    memcpy(p, buf + HEADER, len);
                    p[len] = 0;
                    int tail = (c->head + c->count) % QUEUE;
                    c->queue[tail] = p;
                    c->queue_len[tail] = len;
                    c->count++;
                }
                break;
        }
    }
}

JNIEXPORT jlong JNICALL Java_com_evmedor_seltalio_camera_netcode_JniNetcode_NetCodeCreateClient(
        JNIEnv *env, jclass cls, jstring ip, jlong protocol, jdouble time, jint sendBuffer, jint receiveBuffer) {
    const char *bind_ip = (*env)->GetStringUTFChars(env, ip, NULL);
    struct sockaddr_in local;
    memset(&local, 0, sizeof local);
    local.sin_family = AF_INET;
    int ok = inet_pton(AF_INET, bind_ip, &local.sin_addr) == 1;
    (*env)->ReleaseStringUTFChars(env, ip, bind_ip);
    if (!ok) return 0;
    int sock = socket(AF_INET, SOCK_DGRAM, 0);
    if (sock < 0) return 0;
    setsockopt(sock, SOL_SOCKET, SO_SNDBUF, &sendBuffer, sizeof sendBuffer);
    setsockopt(sock, SOL_SOCKET, SO_RCVBUF, &receiveBuffer, sizeof receiveBuffer);
    if (bind(sock, (struct sockaddr *) &local, sizeof local) < 0
        || fcntl(sock, F_SETFL, fcntl(sock, F_GETFL) | O_NONBLOCK) < 0) {
        close(sock);
        return 0;
    }
    client_t *c = calloc(1, sizeof *c);
    if (!c) {
        close(sock);
        return 0;
    }
    pthread_mutex_init(&c->lock, NULL);
    c->sock = sock;
    c->protocol = (uint32_t) protocol;
    c->time = time;
    return (jlong) (intptr_t) c;
}

/* address: "host:port" of the server; an address that does not parse leaves the client denied */
JNIEXPORT void JNICALL Java_com_evmedor_seltalio_camera_netcode_JniNetcode_NetCodeClientPrepareConnect(
        JNIEnv *env, jclass cls, jlong handle, jstring address) {
    client_t *c = (client_t *) (intptr_t) handle;
    if (!c) return;
    pthread_mutex_lock(&c->lock);
    const char *text = (*env)->GetStringUTFChars(env, address, NULL);
    char host[64];
    int port = 0;
    memset(&c->server, 0, sizeof c->server);
    c->server.sin_family = AF_INET;
    c->has_server = sscanf(text, "%63[^:]:%d", host, &port) == 2 && port > 0 && port < 65536
                    && inet_pton(AF_INET, host, &c->server.sin_addr) == 1;
    (*env)->ReleaseStringUTFChars(env, address, text);
    c->server.sin_port = htons((uint16_t) port);
    clear_queue(c);
    c->state = c->has_server ? 1 : -1;
    c->started = c->last_recv = c->time;
    c->last_send = c->time - 1.0;
    pthread_mutex_unlock(&c->lock);
}

JNIEXPORT void JNICALL Java_com_evmedor_seltalio_camera_netcode_JniNetcode_NetCodeUpdateClient(
        JNIEnv *env, jclass cls, jlong handle, jdouble time) {
    client_t *c = (client_t *) (intptr_t) handle;
    if (!c) return;
    pthread_mutex_lock(&c->lock);
    c->time = time;
    receive_all(c);
    if (c->state == 1) {
        if (c->time - c->started > TIMEOUT) c->state = -2;
        else if (c->time - c->last_send >= 0.1) send_packet(c, TYPE_REQUEST, NULL, 0);
    } else if (c->state == 3) {
        if (c->time - c->last_recv > TIMEOUT) c->state = -4;
        else if (c->time - c->last_send >= 1.0) send_packet(c, TYPE_KEEPALIVE, NULL, 0);
    }
    pthread_mutex_unlock(&c->lock);
}

JNIEXPORT jint JNICALL Java_com_evmedor_seltalio_camera_netcode_JniNetcode_NetCodeClientGetState(
        JNIEnv *env, jclass cls, jlong handle) {
    client_t *c = (client_t *) (intptr_t) handle;
    return c ? c->state : 0;
}

/* the next payload received as text, or null; packetSize > 0 keeps at most that many bytes */
JNIEXPORT jstring JNICALL Java_com_evmedor_seltalio_camera_netcode_JniNetcode_NetCodeClientGetPayloadPacketData(
        JNIEnv *env, jclass cls, jlong handle, jlong packetSize) {
    client_t *c = (client_t *) (intptr_t) handle;
    if (!c) return NULL;
    pthread_mutex_lock(&c->lock);
    unsigned char *p = NULL;
    if (c->count > 0) {
        p = c->queue[c->head];
        if (packetSize > 0 && packetSize < c->queue_len[c->head]) p[packetSize] = 0;
        c->head = (c->head + 1) % QUEUE;
        c->count--;
    }
    pthread_mutex_unlock(&c->lock);
    if (!p) return NULL;
    jstring text = (*env)->NewStringUTF(env, (const char *) p);
    free(p);
    return text;
}

JNIEXPORT void JNICALL Java_com_evmedor_seltalio_camera_netcode_JniNetcode_NetCodeSleepSeconds(
        JNIEnv *env, jclass cls, jdouble seconds) {
    if (seconds <= 0) return;
    struct timespec t;
    t.tv_sec = (time_t) seconds;
    t.tv_nsec = (long) ((seconds - (double) t.tv_sec) * 1e9);
    while (nanosleep(&t, &t) < 0 && errno == EINTR) {}
}

JNIEXPORT void JNICALL Java_com_evmedor_seltalio_camera_netcode_JniNetcode_NetCodeClientDisconnect(
        JNIEnv *env, jclass cls, jlong handle) {
    client_t *c = (client_t *) (intptr_t) handle;
    if (!c) return;
    pthread_mutex_lock(&c->lock);
    if (c->state == 3) {
        for (int i = 0; i < 3; i++) send_packet(c, TYPE_DISCONNECT, NULL, 0);
    }
    c->state = 0;
    clear_queue(c);
    pthread_mutex_unlock(&c->lock);
}

/*
 * The app destroys the client from one thread (App.onTerminate) while its loop may still call in
 * with the handle from another: the client is closed under its lock and kept, not freed, so such
 * calls find it closed (no socket, state 0) instead of freed memory.
 */
JNIEXPORT void JNICALL Java_com_evmedor_seltalio_camera_netcode_JniNetcode_NetCodeDestroyClient(
        JNIEnv *env, jclass cls, jlong handle) {
    client_t *c = (client_t *) (intptr_t) handle;
    if (!c) return;
    pthread_mutex_lock(&c->lock);
    if (c->state == 3) send_packet(c, TYPE_DISCONNECT, NULL, 0);
    clear_queue(c);
    close(c->sock);
    c->sock = -1;
    c->has_server = 0;
    c->state = 0;
    pthread_mutex_unlock(&c->lock);
}

JNIEXPORT void JNICALL Java_com_evmedor_seltalio_camera_netcode_JniNetcode_NetCodeClientSendData(
        JNIEnv *env, jclass cls, jlong handle, jbyteArray data, jlong length) {
    client_t *c = (client_t *) (intptr_t) handle;
    if (!c || c->state != 3 || !data) return;
    jsize size = (*env)->GetArrayLength(env, data);
    if (length > size) length = size;
    if (length <= 0 || length > MAX_PACKET - HEADER) return;
    jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
    pthread_mutex_lock(&c->lock);
    send_packet(c, TYPE_PAYLOAD, (const unsigned char *) bytes, (int) length);
    pthread_mutex_unlock(&c->lock);
    (*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
}

/* payloads are handed to Java as strings and freed here already: nothing is left to free */
JNIEXPORT void JNICALL Java_com_evmedor_seltalio_camera_netcode_JniNetcode_NetCodeClientFreePayloadPacketData(
        JNIEnv *env, jclass cls, jshortArray data) {
}

/* the payload of a payload packet (the first length bytes of packet), or null */
JNIEXPORT jbyteArray JNICALL Java_com_evmedor_seltalio_camera_netcode_JniNetcode_ProtocolDeserializeMessage(
        JNIEnv *env, jclass cls, jbyteArray packet, jint length) {
    if (!packet) return NULL;
    jsize size = (*env)->GetArrayLength(env, packet);
    if (length > size) length = size;
    if (length < HEADER) return NULL;
    jbyte header[HEADER];
    (*env)->GetByteArrayRegion(env, packet, 0, HEADER, header);
    if (header[4] != TYPE_PAYLOAD) return NULL;
    jbyteArray payload = (*env)->NewByteArray(env, length - HEADER);
    jbyte *bytes = (*env)->GetByteArrayElements(env, packet, NULL);
    (*env)->SetByteArrayRegion(env, payload, 0, length - HEADER, bytes + HEADER);
    (*env)->ReleaseByteArrayElements(env, packet, bytes, JNI_ABORT);
    return payload;
}

/*
 * Writes message (a byte[], or any object as its toString() in UTF-8) as a payload packet of
 * protocol 0x20505041 into byteStream; returns its length, or -1 when streamLength is too short.
 */
JNIEXPORT jint JNICALL Java_com_evmedor_seltalio_camera_netcode_JniNetcode_ProtocolSerializeMessage(
        JNIEnv *env, jclass cls, jobject message, jbyteArray byteStream, jint streamLength) {
    if (!message || !byteStream) return -1;
    jbyteArray bytes;
    jclass byteArrayClass = (*env)->FindClass(env, "[B");
    if ((*env)->IsInstanceOf(env, message, byteArrayClass)) {
        bytes = (jbyteArray) message;
    } else {
        jclass objectClass = (*env)->FindClass(env, "java/lang/Object");
        jmethodID toString = (*env)->GetMethodID(env, objectClass, "toString", "()Ljava/lang/String;");
        jstring text = (jstring) (*env)->CallObjectMethod(env, message, toString);
        jclass stringClass = (*env)->FindClass(env, "java/lang/String");
        jmethodID getBytes = (*env)->GetMethodID(env, stringClass, "getBytes", "(Ljava/lang/String;)[B");
        bytes = (jbyteArray) (*env)->CallObjectMethod(env, text, getBytes, (*env)->NewStringUTF(env, "UTF-8"));
        if ((*env)->ExceptionCheck(env)) return -1;
    }
    jsize len = (*env)->GetArrayLength(env, bytes);
    jsize cap = (*env)->GetArrayLength(env, byteStream);
    if (streamLength < cap) cap = streamLength;
    if (HEADER + len > cap) return -1;
    unsigned char *out = malloc(HEADER + len);
    if (!out) return -1;
    jbyte *in = (*env)->GetByteArrayElements(env, bytes, NULL);
    int n = frame(0x20505041, TYPE_PAYLOAD, (const unsigned char *) in, len, out, HEADER + len);
    (*env)->ReleaseByteArrayElements(env, bytes, in, JNI_ABORT);
    (*env)->SetByteArrayRegion(env, byteStream, 0, n, (const jbyte *) out);
    free(out);
    return n;
}

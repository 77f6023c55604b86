/*
 * Stands in for the device library libcenterlink_client.so (JNI of
 * com.evmedor.seltalio.camera.centerlink.JniCenterLink): CenterLink discovery and link over UDP,
 * the same wire as link.CenterLinkClient.
 * - Discovery: listens on UDP 8500 (system property centerlink.discovery.port); a device
 *   announcement (more than 8 bytes, byte 8 zero) calls back the JniCenterLink object
 *   (onBroadcastRevAndStartAngecy(sender, 8600)) and the presenter it was handed (onJniCallback()).
 * - Link: JSON text, one message a datagram, to address:port; the link request {"msgid":0} goes
 *   out each second until the device answers {"msgid":0,...}; every other datagram is handed to
 *   CenterLinkPresenter.onMsgReceived(String).
 */
#include <jni.h>
#include <arpa/inet.h>
#include <netinet/in.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/time.h>
#include <unistd.h>

#define PRESENTER "com/evmedor/seltalio/camera/centerlink/CenterLinkPresenter"

static JavaVM *vm;
static jobject discover_owner;   /* the JniCenterLink object */
static jclass presenter_class;
static volatile int discovering, linking;
static int discover_sock = -1, link_sock = -1;
static pthread_t discover_thread, link_thread;

static int int_property(JNIEnv *env, const char *name, int def) {
    jclass integer = (*env)->FindClass(env, "java/lang/Integer");
    jmethodID get = (*env)->GetStaticMethodID(env, integer, "getInteger", "(Ljava/lang/String;I)Ljava/lang/Integer;");
    jobject value = (*env)->CallStaticObjectMethod(env, integer, get, (*env)->NewStringUTF(env, name), def);
    return (*env)->CallIntMethod(env, value, (*env)->GetMethodID(env, integer, "intValue", "()I"));
}

static int udp_socket(int port) {
    int s = socket(AF_INET, SOCK_DGRAM, 0);
    if (s < 0) return -1;
    int one = 1;
    struct timeval tv = {0, 200000};
    setsockopt(s, SOL_SOCKET, SO_REUSEADDR, &one, sizeof one);
    setsockopt(s, SOL_SOCKET, SO_BROADCAST, &one, sizeof one);
    setsockopt(s, SOL_SOCKET, SO_RCVTIMEO, &tv, sizeof tv);
    struct sockaddr_in local;
    memset(&local, 0, sizeof local);
    local.sin_family = AF_INET;
    local.sin_addr.s_addr = htonl(INADDR_ANY);
    local.sin_port = htons((uint16_t) port);
    if (bind(s, (struct sockaddr *) &local, sizeof local) < 0) {
        close(s);
        return -1;
    }
    return s;
}

static void call_presenter(JNIEnv *env, const char *method, const char *text) {
    if (!presenter_class) return;
    if (text) {
        jmethodID m = (*env)->GetStaticMethodID(env, presenter_class, method, "(Ljava/lang/String;)V");
        jstring s = (*env)->NewStringUTF(env, text);
        (*env)->CallStaticVoidMethod(env, presenter_class, m, s);
        (*env)->DeleteLocalRef(env, s);
    } else {
        jmethodID m = (*env)->GetStaticMethodID(env, presenter_class, method, "()V");
        (*env)->CallStaticVoidMethod(env, presenter_class, m);
    }
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
}

static void *discover_loop(void *arg) {
    JNIEnv *env;
    (*vm)->AttachCurrentThread(vm, (void **) &env, NULL);
    unsigned char buf[1024];
    struct sockaddr_in from;
    while (discovering) {
        socklen_t fromlen = sizeof from;
        ssize_t n = recvfrom(discover_sock, buf, sizeof buf, 0, (struct sockaddr *) &from, &fromlen);
        if (n > 8 && buf[8] == 0) {
            char ip[INET_ADDRSTRLEN];
            inet_ntop(AF_INET, &from.sin_addr, ip, sizeof ip);
            jclass cls = (*env)->GetObjectClass(env, discover_owner);
            jmethodID m = (*env)->GetMethodID(env, cls, "onBroadcastRevAndStartAngecy", "(Ljava/lang/String;I)V");
            jstring s = (*env)->NewStringUTF(env, ip);
            (*env)->CallVoidMethod(env, discover_owner, m, s, 8600);
            if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
            (*env)->DeleteLocalRef(env, s);
            (*env)->DeleteLocalRef(env, cls);
            call_presenter(env, "onJniCallback", NULL);
        }
    }
    (*vm)->DetachCurrentThread(vm);
    return NULL;
}

static void *link_loop(void *arg) {
    JNIEnv *env;
    (*vm)->AttachCurrentThread(vm, (void **) &env, NULL);
    static const char request[] = "{\"msgid\":0}";
    char buf[4097];
    int accepted = 0;
    struct timeval last = {0, 0}, now;
    while (linking) {
        gettimeofday(&now, NULL);
        if (!accepted && now.tv_sec != last.tv_sec) {
            send(link_sock, request, sizeof request - 1, 0);
            last = now;
        }
        ssize_t n = recv(link_sock, buf, sizeof buf - 1, 0);
        if (n <= 0) continue;
        buf[n] = 0;
        /* the link answer: msgid 0 */
        const char *id = strstr(buf, "\"msgid\"");
        char *end;
        if (id && strchr(id, ':') && strtol(strchr(id, ':') + 1, &end, 10) == 0 && end != strchr(id, ':') + 1) {
            accepted = strstr(buf, "\"accepted\":true") != NULL;
            continue;
        }
        call_presenter(env, "onMsgReceived", buf);
    }
    (*vm)->DetachCurrentThread(vm);
    return NULL;
}

JNIEXPORT void JNICALL Java_com_evmedor_seltalio_camera_centerlink_JniCenterLink_JNICreateDiscover(
        JNIEnv *env, jobject thiz, jobject presenter) {
    if (discovering) return;
    (*env)->GetJavaVM(env, &vm);
    jclass owner = (*env)->GetObjectClass(env, thiz);
    (*env)->CallVoidMethod(env, thiz, (*env)->GetMethodID(env, owner, "allowMulticast", "()V"));
    if ((*env)->ExceptionCheck(env)) return;
    if (presenter && !presenter_class) {
        presenter_class = (*env)->NewGlobalRef(env, (*env)->GetObjectClass(env, presenter));
    }
    discover_sock = udp_socket(int_property(env, "centerlink.discovery.port", 8500));
    if (discover_sock < 0) return;
    discover_owner = (*env)->NewGlobalRef(env, thiz);
    discovering = 1;
    pthread_create(&discover_thread, NULL, discover_loop, NULL);
}

/* returns a nonzero handle, or 0 when the address is wrong or a link is already open */
JNIEXPORT jlong JNICALL Java_com_evmedor_seltalio_camera_centerlink_JniCenterLink_JNICreateConnection(
        JNIEnv *env, jobject thiz, jstring address, jint port) {
    if (linking) return 0;
    (*env)->GetJavaVM(env, &vm);
    if (!presenter_class) {
        jclass cls = (*env)->FindClass(env, PRESENTER);
        if (!cls) return 0;
        presenter_class = (*env)->NewGlobalRef(env, cls);
    }
    struct sockaddr_in remote;
    memset(&remote, 0, sizeof remote);
    remote.sin_family = AF_INET;
    remote.sin_port = htons((uint16_t) port);
    const char *host = (*env)->GetStringUTFChars(env, address, NULL);
    int ok = inet_pton(AF_INET, host, &remote.sin_addr) == 1;
    (*env)->ReleaseStringUTFChars(env, address, host);
    if (!ok || (link_sock = udp_socket(0)) < 0) return 0;
    if (connect(link_sock, (struct sockaddr *) &remote, sizeof remote) < 0) {
        close(link_sock);
        link_sock = -1;
        return 0;
    }
    linking = 1;
    pthread_create(&link_thread, NULL, link_loop, NULL);
    return link_sock + 1;
}

/* the winder command (msgid 10, cmdid 1280) for winder mDevice at the given power; 0 stops it */
JNIEXPORT void JNICALL Java_com_evmedor_seltalio_camera_centerlink_JniCenterLink_JNISendWinderMsg(
        JNIEnv *env, jobject thiz, jstring device, jint power) {
    if (!linking) return;
    const char *name = (*env)->GetStringUTFChars(env, device, NULL);
    char msg[256];
    int n = snprintf(msg, sizeof msg, "{\"msgid\":10,\"msg\":{\"cmdid\":1280,\"cmd\":{\"motor\":%d,\"action\":%d,\"speed\":%d}}}",
                     atoi(name), power != 0, power);
    (*env)->ReleaseStringUTFChars(env, device, name);
    send(link_sock, msg, n, 0);
}

JNIEXPORT jlong JNICALL Java_com_evmedor_seltalio_camera_centerlink_JniCenterLink_JNIDestroyCenterLinkClient(
        JNIEnv *env, jobject thiz) {
    if (discovering) {
        discovering = 0;
        pthread_join(discover_thread, NULL);
        close(discover_sock);
        discover_sock = -1;
        (*env)->DeleteGlobalRef(env, discover_owner);
        discover_owner = NULL;
    }
    if (linking) {
        linking = 0;
        pthread_join(link_thread, NULL);
        close(link_sock);
        link_sock = -1;
    }
    return 0;
}

/*
 * Stands in for the image library libauto_color_tool.so (JNI of
 * com.evmedor.seltalio.utils.autocolor.JniImageOperate and of CameraControlActivity's natives),
 * with the OpenCV natives it brought along for its callers (Mat's n_Mat/n_delete, Utils'
 * bitmapToMat/matToBitmap), as the Android OpenCV library is not loadable on this host.
 * The long arguments are OpenCV Mat native addresses (Mat.getNativeObjAddr()): a cv::Mat, read
 * through its leading fields. 8-bit Mats of 3 (BGR) or 4 (RGBA, as Utils.bitmapToMat makes them)
 * channels are handled; other Mats are left as they are. int[] pixels are Android ARGB colours.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

/* the leading fields of cv::Mat (OpenCV 3 and 4) */
typedef struct {
    int flags, dims, rows, cols;
    unsigned char *data;
    const unsigned char *datastart, *dataend, *datalimit;
    void *allocator, *u;
    int *size;
    size_t *step;
    size_t step_buf[2];
} cv_mat;

typedef struct {
    unsigned char *data;
    int rows, cols, channels, r, b;   /* r, b: index of red and blue in a pixel */
    size_t step;
} image;

static int open_mat(jlong address, image *im) {
    cv_mat *m = (cv_mat *) (intptr_t) address;
    if (!m || !m->data || m->dims != 2 || m->rows <= 0 || m->cols <= 0) return 0;
    int type = m->flags & 0xFFF;
    if ((type & 7) != 0) return 0;              /* depth CV_8U */
    im->channels = ((type >> 3) & 511) + 1;
    if (im->channels != 3 && im->channels != 4) return 0;
    im->data = m->data;
    im->rows = m->rows;
    im->cols = m->cols;
    im->step = m->step[0];
    im->r = im->channels == 4 ? 0 : 2;
    im->b = 2 - im->r;
    return 1;
}

static unsigned char *pixel(const image *im, int y, int x) {
    return im->data + (size_t) y * im->step + (size_t) x * im->channels;
}

static int is_red(const unsigned char *p, const image *im) {
    int r = p[im->r], g = p[1], b = p[im->b];
    return r >= 150 && r - g >= 60 && r - b >= 60;
}

/* min filter of radius rad over a rows x cols plane, separable */
static void min_filter(float *plane, int rows, int cols, int rad) {
    float *tmp = malloc(sizeof(float) * rows * cols);
    for (int y = 0; y < rows; y++)
        for (int x = 0; x < cols; x++) {
            float v = 1e30f;
            for (int k = x - rad; k <= x + rad; k++)
                if (k >= 0 && k < cols && plane[y * cols + k] < v) v = plane[y * cols + k];
            tmp[y * cols + x] = v;
        }
    for (int y = 0; y < rows; y++)
        for (int x = 0; x < cols; x++) {
            float v = 1e30f;
            for (int k = y - rad; k <= y + rad; k++)
                if (k >= 0 && k < rows && tmp[k * cols + x] < v) v = tmp[k * cols + x];
            plane[y * cols + x] = v;
        }
    free(tmp);
}

/*
 * Dark-channel defog (atmospheric light from the brightest 0.1% of the dark channel, transmission
 * 1 - 0.95 * dark(I / A), at least 0.1), then each colour stretched between its 1% and 99% points.
 */
static void defog(const image *src, const image *dst) {
    int rows = src->rows, cols = src->cols, n = rows * cols, rad = 7;
    float *dark = malloc(sizeof(float) * n);
    for (int y = 0; y < rows; y++)
        for (int x = 0; x < cols; x++) {
            const unsigned char *p = pixel(src, y, x);
            int m = p[0] < p[1] ? p[0] : p[1];
            dark[y * cols + x] = (float) (m < p[2] ? m : p[2]);
        }
    min_filter(dark, rows, cols, rad);

    int hist[256] = {0};
    for (int i = 0; i < n; i++) hist[(int) dark[i]]++;
    int level = 255, seen = 0, want = n / 1000 + 1;
    while (level > 0 && seen + hist[level] < want) seen += hist[level--];
    float air[3] = {1, 1, 1};
    for (int i = 0; i < n; i++)
        if (dark[i] >= level) {
            const unsigned char *p = pixel(src, i / cols, i % cols);
            for (int c = 0; c < 3; c++) if (p[c] > air[c]) air[c] = p[c];
        }

    for (int y = 0; y < rows; y++)
        for (int x = 0; x < cols; x++) {
            const unsigned char *p = pixel(src, y, x);
            float m = 1e30f;
            for (int c = 0; c < 3; c++) if (p[c] / air[c] < m) m = p[c] / air[c];
            dark[y * cols + x] = m;
        }
    min_filter(dark, rows, cols, rad);

    int chist[3][256];
    memset(chist, 0, sizeof chist);
    unsigned char *out = malloc((size_t) n * 3);
    for (int i = 0; i < n; i++) {
        const unsigned char *p = pixel(src, i / cols, i % cols);
        float t = 1.0f - 0.95f * dark[i];
        if (t < 0.1f) t = 0.1f;
        for (int c = 0; c < 3; c++) {
            float v = (p[c] - air[c]) / t + air[c];
            int q = v < 0 ? 0 : v > 255 ? 255 : (int) (v + 0.5f);
            out[i * 3 + c] = (unsigned char) q;
            chist[c][q]++;
        }
    }
    for (int c = 0; c < 3; c++) {
        int lo = 0, hi = 255, sum = 0;
        while (lo < 255 && (sum += chist[c][lo]) < n / 100) lo++;
        sum = 0;
        while (hi > 0 && (sum += chist[c][hi]) < n / 100) hi--;
        for (int i = 0; i < n; i++) {
            unsigned char *d = pixel(dst, i / cols, i % cols);
            int v = out[i * 3 + c];
            d[c] = hi <= lo ? v : v <= lo ? 0 : v >= hi ? 255 : (v - lo) * 255 / (hi - lo);
        }
    }
    free(out);
    free(dark);
}

/* defogs srcBitmap (a Mat) into dstBitmap when that is a Mat of the same size and kind, else in place */
JNIEXPORT void JNICALL Java_com_evmedor_seltalio_utils_autocolor_JniImageOperate_AutoColorDefog(
        JNIEnv *env, jclass cls, jlong srcBitmap, jlong dstBitmap) {
    image src, dst;
    if (!open_mat(srcBitmap, &src)) return;
    if (!open_mat(dstBitmap, &dst) || dst.rows != src.rows || dst.cols != src.cols || dst.channels != src.channels) {
        dst = src;
    }
    defog(&src, &dst);
    if (dst.channels == 4 && dst.data != src.data)
        for (int y = 0; y < src.rows; y++)
            for (int x = 0; x < src.cols; x++) pixel(&dst, y, x)[3] = pixel(&src, y, x)[3];
}

/* keeps the red (laser) points of the Mat and blackens the rest, in place */
JNIEXPORT void JNICALL Java_com_evmedor_seltalio_utils_autocolor_JniImageOperate_AutoRedPoint(
        JNIEnv *env, jclass cls, jlong srcBitmap) {
    image im;
    if (!open_mat(srcBitmap, &im)) return;
    for (int y = 0; y < im.rows; y++)
        for (int x = 0; x < im.cols; x++) {
            unsigned char *p = pixel(&im, y, x);
            if (!is_red(p, &im)) p[0] = p[1] = p[2] = 0;
        }
}

/*
 * A bitmap (of the given config) of the red points of the Mat at readAdress: red where the Mat is
 * red, black elsewhere. writeAdress, when a 1-channel 8-bit Mat of the same size, gets the mask
 * (255 / 0) too. Null when readAdress is not a Mat handled here.
 */
JNIEXPORT jobject JNICALL Java_com_evmedor_seltalio_camera_CameraControlActivity_getImageRedPoint(
        JNIEnv *env, jclass cls, jlong readAdress, jlong writeAdress, jobject config) {
    image im;
    if (!open_mat(readAdress, &im)) return NULL;
    cv_mat *mask = (cv_mat *) (intptr_t) writeAdress;
    int write_mask = mask && mask->data && mask->dims == 2 && mask->rows == im.rows && mask->cols == im.cols
                     && (mask->flags & 0xFFF) == 0;
    jintArray colors = (*env)->NewIntArray(env, im.rows * im.cols);
    if (!colors) return NULL;
    jint *c = (*env)->GetIntArrayElements(env, colors, NULL);
    for (int y = 0; y < im.rows; y++)
        for (int x = 0; x < im.cols; x++) {
            int red = is_red(pixel(&im, y, x), &im);
            c[y * im.cols + x] = red ? (jint) 0xFFFF0000 : (jint) 0xFF000000;
            if (write_mask) mask->data[(size_t) y * mask->step[0] + x] = red ? 255 : 0;
        }
    (*env)->ReleaseIntArrayElements(env, colors, c, 0);
    jclass bitmap = (*env)->FindClass(env, "android/graphics/Bitmap");
    jmethodID create = (*env)->GetStaticMethodID(env, bitmap, "createBitmap",
                                                 "([IIILandroid/graphics/Bitmap$Config;)Landroid/graphics/Bitmap;");
    return (*env)->CallStaticObjectMethod(env, bitmap, create, colors, im.cols, im.rows, config);
}

static int luma(jint argb) {
    return (299 * ((argb >> 16) & 0xFF) + 587 * ((argb >> 8) & 0xFF) + 114 * (argb & 0xFF)) / 1000;
}

/* pix as grey ARGB colours (alpha kept); null when pix holds fewer than width * hight colours */
JNIEXPORT jintArray JNICALL Java_com_evmedor_seltalio_camera_CameraControlActivity_gray(
        JNIEnv *env, jobject thiz, jintArray pix, jint width, jint hight) {
    jsize n = width * hight;
    if (!pix || width <= 0 || hight <= 0 || (*env)->GetArrayLength(env, pix) < n) return NULL;
    jintArray out = (*env)->NewIntArray(env, n);
    jint *in = (*env)->GetIntArrayElements(env, pix, NULL);
    jint *o = (*env)->GetIntArrayElements(env, out, NULL);
    for (jsize i = 0; i < n; i++) {
        int g = luma(in[i]);
        o[i] = (jint) (((uint32_t) in[i] & 0xFF000000u) | (uint32_t) (g << 16 | g << 8 | g));
    }
    (*env)->ReleaseIntArrayElements(env, pix, in, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, out, o, 0);
    return out;
}

/* pix as black and white, split at Otsu's threshold of its grey levels; null as for gray */
JNIEXPORT jintArray JNICALL Java_com_evmedor_seltalio_camera_CameraControlActivity_binaryzation(
        JNIEnv *env, jobject thiz, jintArray pix, jint width, jint hight) {
    jsize n = width * hight;
    if (!pix || width <= 0 || hight <= 0 || (*env)->GetArrayLength(env, pix) < n) return NULL;
    jint *in = (*env)->GetIntArrayElements(env, pix, NULL);
    double hist[256] = {0}, total = 0;
    for (jsize i = 0; i < n; i++) hist[luma(in[i])]++;
    for (int i = 0; i < 256; i++) total += i * hist[i];
    double below = 0, sum_below = 0, best = -1;
    int threshold = 0;
    for (int t = 0; t < 256; t++) {
        below += hist[t];
        sum_below += t * hist[t];
        if (below == 0 || below == n) continue;
        double m0 = sum_below / below, m1 = (total - sum_below) / (n - below);
        double between = below * (n - below) * (m0 - m1) * (m0 - m1);
        if (between > best) {
            best = between;
            threshold = t;
        }
    }
    jintArray out = (*env)->NewIntArray(env, n);
    jint *o = (*env)->GetIntArrayElements(env, out, NULL);
    for (jsize i = 0; i < n; i++) o[i] = luma(in[i]) > threshold ? (jint) 0xFFFFFFFF : (jint) 0xFF000000;
    (*env)->ReleaseIntArrayElements(env, pix, in, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, out, o, 0);
    return out;
}

/* OpenCV's Mat(): an empty Mat */
JNIEXPORT jlong JNICALL Java_org_opencv_core_Mat_n_1Mat(JNIEnv *env, jclass cls) {
    cv_mat *m = calloc(1, sizeof *m);
    if (!m) return 0;
    m->flags = 0x42FF0000;
    m->size = &m->rows;
    m->step = m->step_buf;
    return (jlong) (intptr_t) m;
}

JNIEXPORT void JNICALL Java_org_opencv_core_Mat_n_1delete(JNIEnv *env, jclass cls, jlong address) {
    cv_mat *m = (cv_mat *) (intptr_t) address;
    if (!m) return;
    free(m->data);
    free(m);
}

/* OpenCV's Utils.bitmapToMat: the bitmap's pixels into the Mat, made 8-bit RGBA of its size */
JNIEXPORT void JNICALL Java_org_opencv_android_Utils_nBitmapToMat2(
        JNIEnv *env, jclass cls, jobject bitmap, jlong address, jboolean unPremultiplyAlpha) {
    cv_mat *m = (cv_mat *) (intptr_t) address;
    jclass bc = (*env)->GetObjectClass(env, bitmap);
    jint w = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, bc, "getWidth", "()I"));
    jint h = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, bc, "getHeight", "()I"));
    jintArray pixels = (*env)->NewIntArray(env, w * h);
    if (!pixels) return;
    (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, bc, "getPixels", "([IIIIIII)V"), pixels, 0, w, 0, 0, w, h);
    if ((*env)->ExceptionCheck(env)) return;
    unsigned char *data = realloc(m->data, (size_t) w * h * 4);
    if (!data) return;
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    for (jint i = 0; i < w * h; i++) {
        uint32_t c = (uint32_t) p[i];
        data[i * 4] = c >> 16;
        data[i * 4 + 1] = c >> 8;
        data[i * 4 + 2] = c;
        data[i * 4 + 3] = c >> 24;
    }
    (*env)->ReleaseIntArrayElements(env, pixels, p, JNI_ABORT);
    m->flags = 0x42FF4000 | (3 << 3);   /* continuous CV_8UC4 */
    m->dims = 2;
    m->rows = h;
    m->cols = w;
    m->data = data;
    m->datastart = data;
    m->dataend = m->datalimit = data + (size_t) w * h * 4;
    m->size = &m->rows;
    m->step = m->step_buf;
    m->step_buf[0] = (size_t) w * 4;
    m->step_buf[1] = 4;
}

/* OpenCV's Utils.matToBitmap: an 8-bit RGBA, RGB or grey Mat of the bitmap's size into its pixels */
JNIEXPORT void JNICALL Java_org_opencv_android_Utils_nMatToBitmap2(
        JNIEnv *env, jclass cls, jlong address, jobject bitmap, jboolean premultiplyAlpha) {
    cv_mat *m = (cv_mat *) (intptr_t) address;
    jclass bc = (*env)->GetObjectClass(env, bitmap);
    jint w = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, bc, "getWidth", "()I"));
    jint h = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, bc, "getHeight", "()I"));
    int type = m->flags & 0xFFF, channels = ((type >> 3) & 511) + 1;
    if (!m->data || m->rows != h || m->cols != w || (type & 7) != 0 || channels == 2 || channels > 4) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalArgumentException"),
                         "Mat must be 8-bit, 1, 3 or 4 channels, of the bitmap's size");
        return;
    }
    /* like the real one, it writes an immutable bitmap (a decoded picture) too, through
       copyPixelsFromBuffer, which does not ask: the host's ARGB_8888 memory is ARGB ints */
    jboolean writable = (*env)->CallBooleanMethod(env, bitmap, (*env)->GetMethodID(env, bc, "isMutable", "()Z"));
    jintArray pixels = (*env)->NewIntArray(env, w * h);
    if (!pixels) return;
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    for (jint y = 0; y < h; y++)
        for (jint x = 0; x < w; x++) {
            const unsigned char *q = m->data + (size_t) y * m->step[0] + (size_t) x * channels;
            uint32_t r = q[0], g = channels == 1 ? q[0] : q[1], b = channels == 1 ? q[0] : q[2];
            uint32_t a = channels == 4 ? q[3] : 255;
            p[y * w + x] = (jint) (a << 24 | r << 16 | g << 8 | b);
        }
    (*env)->ReleaseIntArrayElements(env, pixels, p, 0);
    if (writable) {
        (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, bc, "setPixels", "([IIIIIII)V"), pixels, 0, w, 0, 0, w, h);
        return;
    }
    jclass ib = (*env)->FindClass(env, "java/nio/IntBuffer");
    jobject buffer = (*env)->CallStaticObjectMethod(env, ib, (*env)->GetStaticMethodID(env, ib, "wrap", "([I)Ljava/nio/IntBuffer;"), pixels);
    (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, bc, "copyPixelsFromBuffer", "(Ljava/nio/Buffer;)V"), buffer);
}

package glutil;

import android.opengl.Matrix;

import java.util.ArrayDeque;

/**
 * The model matrix with a push/pop stack, and the projection and eye that draw calls combine it
 * with (one GL thread draws at a time).
 */
public final class GlMatrix {
    private static final float[] projection = new float[16];
    private static final float[] view = new float[16];
    private static float[] model = new float[16];
    private static final ArrayDeque<float[]> stack = new ArrayDeque<>();

    static {
        Matrix.setIdentityM(projection, 0);
        Matrix.setIdentityM(view, 0);
        Matrix.setIdentityM(model, 0);
    }

    private GlMatrix() {
    }

    public static void setProjection(float fovy, float aspect, float near, float far) {
        Matrix.perspectiveM(projection, 0, fovy, aspect, near, far);
    }

    /** The eye on the z axis at this distance, looking at the origin. */
    public static void setCamera(float distance) {
        Matrix.setLookAtM(view, 0, 0f, 0f, distance, 0f, 0f, 0f, 0f, 1f, 0f);
    }

    public static void setIdentity() {
        Matrix.setIdentityM(model, 0);
        stack.clear();
    }

    public static void pushMatrix() {
        stack.push(model.clone());
    }

    public static void popMatrix() {
        model = stack.pop();
    }

    public static void scale(float x, float y, float z) {
        Matrix.scaleM(model, 0, x, y, z);
    }

    public static void rotate(float angle, float x, float y, float z) {
        Matrix.rotateM(model, 0, angle, x, y, z);
    }

    /** projection x view x model. */
    public static float[] getMvpMatrix() {
        float[] viewModel = new float[16];
        float[] mvp = new float[16];
        Matrix.multiplyMM(viewModel, 0, view, 0, model, 0);
        Matrix.multiplyMM(mvp, 0, projection, 0, viewModel, 0);
        return mvp;
    }
}

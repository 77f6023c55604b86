package shape;

import android.opengl.GLES20;

import com.evmedor.loadobj.gl.scene.LeGLBaseScene;

/**
 * A mesh in one colour of the palette, darker with depth so that its shape reads.
 */
public class ColorSprite extends Sprite {
    /** RGB a colour index; index -1 (no style) takes the first. */
    private static final float[][] PALETTE = {
            {0.95f, 0.75f, 0.10f}, {0.20f, 0.55f, 0.90f}, {0.85f, 0.25f, 0.20f}, {0.30f, 0.75f, 0.35f}, {0.80f, 0.80f, 0.80f}};

    private final float[] color;

    public ColorSprite(LeGLBaseScene scene, float[] vertices, short[] indices, int colorIndex, float scale) {
        super(scene, vertices, indices, scale);
        this.color = PALETTE[Math.max(colorIndex, 0) % PALETTE.length];
    }

    @Override
    protected String fragmentShader() {
        return "precision mediump float;\n"
                + "uniform vec3 uColor;\n"
                + "varying float vDepth;\n"
                + "void main() {\n"
                + "  gl_FragColor = vec4(uColor * (1.0 - 0.5 * vDepth), 1.0);\n"
                + "}\n";
    }

    @Override
    protected void bind(int program) {
        GLES20.glUniform3fv(GLES20.glGetUniformLocation(program, "uColor"), 1, color, 0);
    }
}

/*
 * Adds texture coordinates and a bitmap to Sprite. The first time bind runs, it uploads the bitmap
 * to a GL texture; on every draw it binds that texture to unit 0 and points aTexCoord at the
 * coordinate buffer. draw then disables that attribute once the parent's draw is done.
 */
package shape;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.evmedor.loadobj.gl.scene.LeGLBaseScene;

import java.nio.FloatBuffer;

/**
 * A mesh painted with a texture image at its texture coordinates (u, v a vertex); the texture is
 * uploaded at the first draw.
 */
public class TextureSprite extends Sprite {
    private final FloatBuffer texCoordBuffer;
    private final Bitmap texture;
    private int textureId;
    /**
     * Kept so that draw can disable the same attribute after super.draw.
     */
    private int texCoord;

    public TextureSprite(LeGLBaseScene scene, float[] vertices, short[] indices, float[] values, float scale, Bitmap texture) {
        super(scene, vertices, indices, scale);
        this.texCoordBuffer = floatBuffer(values);
        this.texture = texture;
    }

    @Override
    protected String fragmentShader() {
        return "precision mediump float;\n"
                + "uniform sampler2D uTexture;\n"
                + "varying vec2 vTexCoord;\n"
                + "void main() {\n"
                + "  gl_FragColor = texture2D(uTexture, vTexCoord);\n"
                + "}\n";
    }

    @Override
    protected void bind(int program) {
        // With a null bitmap, textureId stays 0, so texture name 0 is bound.
        if (textureId == 0 && texture != null) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            textureId = ids[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            // The linear min filter is needed because no mipmaps are made; GL's default min filter
            // requires them and would leave the texture incomplete.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, texture, 0);
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        GLES20.glEnableVertexAttribArray(texCoord);
        // Stride 8 is two floats, u and v.
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);
    }

    @Override
    public void draw(long gameTime) {
        super.draw(gameTime);
        // The enabled array would outlive this draw, and a later sprite's draw would read past it.
        GLES20.glDisableVertexAttribArray(texCoord);
    }
}

/*
 * Keeps a mesh's vertex and index data in native buffers and draws it each frame. draw creates the
 * program once, uploads the current GlMatrix MVP with the sprite's scale applied, points aPosition
 * at the vertex buffer, lets the subclass bind its own inputs, then draws indexed triangles. Every
 * GL call here must run on the thread that owns the GL context.
 */
package shape;

import android.opengl.GLES20;

import com.evmedor.loadobj.gl.scene.LeGLBaseScene;

import glutil.GlMatrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * A triangle mesh drawn with OpenGL ES 2 under GlMatrix's current matrix times its own scale. The
 * subclass gives the fragment shader and binds what it needs; the program is built on the GL
 * thread at the first draw.
 */
public abstract class Sprite {
    /**
     * vDepth is the vertex's normalised-device depth, -1 at the near plane to 1 at the far plane;
     * ColorSprite uses it to darken far parts.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n"
                    + "attribute vec4 aPosition;\n"
                    + "attribute vec2 aTexCoord;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "varying float vDepth;\n"
                    + "void main() {\n"
                    + "  gl_Position = uMVPMatrix * aPosition;\n"
                    + "  vTexCoord = aTexCoord;\n"
                    + "  vDepth = gl_Position.z / gl_Position.w;\n"
                    + "}\n";

    protected final LeGLBaseScene scene;
    protected final FloatBuffer vertexBuffer;
    protected final ShortBuffer indexBuffer;
    protected final int indexCount;
    protected final float scale;
    private int program;

    protected Sprite(LeGLBaseScene scene, float[] vertices, short[] indices, float scale) {
        this.scene = scene;
        this.scale = scale;
        this.vertexBuffer = floatBuffer(vertices);
        // GL reads these buffers from native code, so they are direct and in native byte order, 2
        // bytes an index and 4 bytes a float. position(0) makes GL read from the start.
        this.indexBuffer = ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        this.indexBuffer.put(indices).position(0);
        this.indexCount = indices.length;
    }

    protected static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    protected abstract String fragmentShader();

    /** Sets the program's own uniforms and attributes before the draw. */
    protected abstract void bind(int program);

    public void draw(long gameTime) {
        // A program id of 0 means none has been built yet.
        if (program == 0) {
            program = buildProgram(VERTEX_SHADER, fragmentShader());
        }
        GLES20.glUseProgram(program);
        // The scale is pushed, applied to the matrix only for the uniform upload, then popped, so
        // later sprites see the matrix unchanged.
        GlMatrix.pushMatrix();
        GlMatrix.scale(scale, scale, scale);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, GlMatrix.getMvpMatrix(), 0);
        GlMatrix.popMatrix();
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        GLES20.glEnableVertexAttribArray(position);
        // Stride 12 is three floats of 4 bytes: x, y, z packed with nothing between them.
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 12, vertexBuffer);
        // Called after aPosition is set and before the draw, so the subclass's uniforms and
        // attributes are in place for it.
        bind(program);
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indexCount, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
        GLES20.glDisableVertexAttribArray(position);
    }

    private static int buildProgram(String vertexSource, String fragmentSource) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, vertexSource));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}

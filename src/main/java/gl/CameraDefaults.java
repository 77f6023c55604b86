package gl;

/**
 * View settings of the 3-D attitude model (PrintingGLScene); the control screen sets them before
 * it loads the model.
 */
public class CameraDefaults {
    /** Scale of the whole model. */
    public static float modelScale = 1.0f;
    /** Distance of the eye from the model's centre. */
    public static float cameraDistance = 3.0f;
    /** Zoom: the field of view is 45 degrees divided by it. */
    public static float zoomFactor = 1.0f;
}

/*
 * A cache removal listener whose onRemove does nothing for any file.
 */
package app.cache;

import java.io.File;
import java.io.IOException;

public class LruListener implements CameraListener {
    @Override
    public void onRemove(File file) throws IOException {
    }
}

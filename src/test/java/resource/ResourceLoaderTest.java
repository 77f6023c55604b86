/*
 * Loads the dory.obj asset through ResourceListCache twice to check that the second load returns
 * the cached list. It then checks the sizes and leading values of the two parsed mesh items and
 * builds an AnimaSpriteGroup from them.
 */
package resource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evmedor.loadobj.gl.PrintingGLScene;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.anim.sprite.AnimaSpriteGroup;
import app.config.ResourceListCache;
import shape.ColorSprite;

/** The attitude model's mesh, loaded from the dory.obj asset as SplashActivity preloads it. */
@RunWith(RobolectricTestRunner.class)
public class ResourceLoaderTest {

    @Test
    public void modelAssetGivesOneMeshAPartAndItsSprites() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<ResourceLoader.ResourceItem> items = ResourceListCache.INSTANCE.loadCached("dory.obj", app.getResources());
        // The same list instance comes back, so the second call reads from the cache instead of
        // parsing again.
        assertSame(items, ResourceListCache.INSTANCE.loadCached("dory.obj", app.getResources()));
        assertEquals(2, items.size());
        ResourceLoader.ResourceItem hull = items.get(0);
        // Eight vertices, three coordinates each, stored flat.
        assertEquals(8 * 3, hull.vertices.length);
        assertEquals(6 * 2 * 3, hull.indices.length); // six quads cut into triangles
        // The first quad's corners 0,1,2,3 become triangles 0,1,2 and 0,2,3.
        assertArrayEquals(new short[]{0, 1, 2, 0, 2, 3}, java.util.Arrays.copyOf(hull.indices, 6));
        // The first two vertices as x, y, z triples, compared with zero tolerance.
        assertArrayEquals(new float[]{-0.5f, -0.2f, -0.8f, -0.5f, 0.2f, -0.8f}, java.util.Arrays.copyOf(hull.vertices, 6), 0f);
        assertEquals(0, hull.values.length);
        assertEquals(1, items.get(1).style.colorIndex);
        // The second item has five quads, so 30 indices, and uses colour index 1.
        assertEquals(5 * 2 * 3, items.get(1).indices.length);

        AnimaSpriteGroup model = new AnimaSpriteGroup(new PrintingGLScene(app), items);
        assertEquals(2, model.shapes.size());
        // One shape per item, and the second item is built as a ColorSprite.
        assertTrue(model.shapes.get(1) instanceof ColorSprite);
    }
}

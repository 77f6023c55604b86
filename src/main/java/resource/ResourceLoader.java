/*
 * Parses an OBJ text asset line by line into per-material Parts, then turns each non-empty Part
 * into a ResourceItem. load keeps the file-wide position and texture lists, which face corners
 * look up by 1-based index. Each Part keeps its own vertex list and triangle indices, so the
 * indices in an item refer only to that item's vertices. Parts come out in the order their
 * material first appears.
 */
package resource;

import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import res.StyleLoader;

/**
 * Reads a Wavefront OBJ model from the assets into drawable parts: one ResourceItem a material
 * (usemtl; faces before any material make a part with no style), polygons cut into triangles.
 */
public class ResourceLoader {

    public static class ResourceItem {
        public StyleLoader.SpriteStyle style;
        /** x, y, z a vertex. */
        public float[] vertices;
        /** Three vertex indices a triangle. */
        public short[] indices;
        /** Texture coordinates u, v a vertex; empty when the faces have none. */
        public float[] values;
    }

    /**
     * Throws IOException when the asset cannot be opened or read; a malformed number throws
     * NumberFormatException from parseFloat or parseInt.
     */
    public static ArrayList<ResourceItem> load(String name, Resources res) throws IOException {
        List<float[]> positions = new ArrayList<>();
        List<float[]> texCoords = new ArrayList<>();
        Map<String, Part> parts = new HashMap<>();
        List<Part> order = new ArrayList<>();
        Part part = null;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(res.getAssets().open(name), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A blank line splits to a single empty token, which falls to default and is
                // skipped, as are comment lines and unknown keywords.
                String[] f = line.trim().split("\\s+");
                switch (f[0]) {
                    case "v":
                        positions.add(new float[]{Float.parseFloat(f[1]), Float.parseFloat(f[2]), Float.parseFloat(f[3])});
                        break;
                    case "vt":
                        // Flips v, so 0.25 becomes 0.75, because the bitmap is uploaded with its
                        // top row at v = 0 while OBJ counts v from the bottom.
                        texCoords.add(new float[]{Float.parseFloat(f[1]), 1f - Float.parseFloat(f[2])});
                        break;
                    case "usemtl":
                        part = parts.get(f[1]);
                        if (part == null) {
                            // A new material gets the next colour index, 0 for the first and 1 for
                            // the second; a repeated usemtl returns to its existing Part.
                            part = new Part(new StyleLoader.SpriteStyle(parts.size(), 1.0f, ""));
                            parts.put(f[1], part);
                            order.add(part);
                        }
                        break;
                    case "f":
                        // Faces before any usemtl go into an unnamed Part with no style, which is
                        // kept in order but not in the map.
                        if (part == null) {
                            part = new Part(null);
                            order.add(part);
                        }
                        // Fans the polygon out from its first corner: "f a b c d" gives triangles
                        // a b c and a c d, and a face of fewer than three corners adds none.
                        for (int i = 2; i + 1 < f.length; i++) {
                            part.corner(f[1], positions, texCoords);
                            part.corner(f[i], positions, texCoords);
                            part.corner(f[i + 1], positions, texCoords);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        ArrayList<ResourceItem> items = new ArrayList<>();
        for (Part p : order) {
            // A material named by usemtl but given no faces yields no item.
            if (!p.indices.isEmpty()) {
                items.add(p.toItem());
            }
        }
        return items;
    }

    /** One part's vertices, each distinct position/texture pair once. */
    private static class Part {
        final StyleLoader.SpriteStyle style;
        final Map<String, Short> seen = new HashMap<>();
        final List<Float> vertices = new ArrayList<>();
        final List<Float> values = new ArrayList<>();
        final List<Short> indices = new ArrayList<>();

        Part(StyleLoader.SpriteStyle style) {
            this.style = style;
        }

        /** A face corner "v", "v/vt", "v//vn" or "v/vt/vn" (1-based). */
        void corner(String corner, List<float[]> positions, List<float[]> texCoords) {
            // The corner string is the key, so a repeated corner reuses its index and its position
            // and texture pair is stored once. A new index equals the count of distinct corners
            // seen before it.
            Short index = seen.get(corner);
            if (index == null) {
                String[] refs = corner.split("/");
                for (float c : positions.get(Integer.parseInt(refs[0]) - 1)) {
                    vertices.add(c);
                }
                if (refs.length > 1 && !refs[1].isEmpty()) {
                    for (float c : texCoords.get(Integer.parseInt(refs[1]) - 1)) {
                        values.add(c);
                    }
                }
                index = (short) seen.size();
                seen.put(corner, index);
            }
            indices.add(index);
        }

        ResourceItem toItem() {
            ResourceItem item = new ResourceItem();
            item.style = style;
            item.vertices = new float[vertices.size()];
            for (int i = 0; i < item.vertices.length; i++) item.vertices[i] = vertices.get(i);
            item.values = new float[values.size()];
            for (int i = 0; i < item.values.length; i++) item.values[i] = values.get(i);
            item.indices = new short[indices.size()];
            for (int i = 0; i < item.indices.length; i++) item.indices[i] = indices.get(i);
            return item;
        }
    }
}

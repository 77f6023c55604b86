package res;

/**
 * How a part of a model is drawn.
 */
public final class StyleLoader {
    private StyleLoader() {
    }

    public static class SpriteStyle {
        /** Colour of the part (ColorSprite's palette), -1 for the default. */
        public int colorIndex;
        public float scale;
        /** Texture image in the assets, empty for none. */
        public String texturePath;

        public SpriteStyle(int colorIndex, float scale, String texturePath) {
            this.colorIndex = colorIndex;
            this.scale = scale;
            this.texturePath = texturePath;
        }
    }
}

/*
 * Builds a list of GL shapes from loaded resource items. An item becomes a textured sprite when it
 * has texture values and a texture path, and a colored one otherwise. Each update first advances
 * the inherited effects, then draws all shapes under this sprite's scale and X, Y and Z rotations,
 * between a matrix push and pop.
 */
package app.anim.sprite;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.evmedor.loadobj.gl.scene.LeGLBaseScene;

import shape.Sprite;
import shape.ColorSprite;
import shape.TextureSprite;

import resource.ResourceLoader;
import res.StyleLoader;

import glutil.GlMatrix;
import glutil.TextureLoader;

import java.util.ArrayList;

public class AnimaSpriteGroup extends AnimaSprite {

    public ArrayList<Sprite> shapes = new ArrayList<Sprite>();
    public static final String TAG2 = "b";

    public AnimaSpriteGroup(LeGLBaseScene mScene, ArrayList<ResourceLoader.ResourceItem> mItems) {
        super(mScene);

        // The shapes list already exists here, because field initializers run after super() and
        // before the rest of the constructor body.
        buildSprites(mItems);
    }

    @Override
    public void update(long gameTime) {
        // Shapes are drawn even when there are no effects, because the early return in super only
        // leaves super.update.
        super.update(gameTime);

        GlMatrix.pushMatrix();

        GlMatrix.scale(getScale(), getScale(), getScale());
        GlMatrix.rotate(getAngleX(), 1.0f, 0.0f, 0.0f);
        GlMatrix.rotate(getAngleY(), 0.0f, 1.0f, 0.0f);
        GlMatrix.rotate(getAngleZ(), 0.0f, 0.0f, 1.0f);

        for (int i = 0; i < shapes.size(); i++) {
            shapes.get(i).draw(gameTime);
        }

        // This pop matches the push above, so the scale and rotations do not carry into whatever
        // is drawn next.
        GlMatrix.popMatrix();
    }

    /**
     * 生成一组图片资源
     *
     * @param mItems
     */
    public final void buildSprites(ArrayList<ResourceLoader.ResourceItem> mItems) {
        // Clearing first makes a rebuild replace the old shapes. A null list leaves the group with
        // no shapes.
        this.shapes.clear();
        if (mItems != null) {
            for (int i = 0; i < mItems.size(); i++) {
                Log.e("devuser: ", "i: " + i);
                ResourceLoader.ResourceItem item = mItems.get(i);
                StyleLoader.SpriteStyle mStyle = item.style;
                // A null style gives color index -1, scale 1.0 and no texture path, so that item
                // always takes the color branch.
                int colorIndex = mStyle != null ? mStyle.colorIndex : -1;
                float scale = mStyle != null ? mStyle.scale : 1.0f;
                String texturePath = mStyle != null ? mStyle.texturePath : "";

                //如果是具有坐标，并且texture有效
                if (item.values != null && item.values.length != 0 && !TextUtils.isEmpty(texturePath)) {

                    Log.e("devuser: ", "texture");
                    Bitmap texture = TextureLoader.loadBitmap(getScene().getContext(), texturePath);
                    TextureSprite rect = new TextureSprite(getScene(), item.vertices, item.indices, item.values, scale, texture);
                    shapes.add(rect);

                } else {
                    Log.e("devuser: ", "color");
                    ColorSprite shape = new ColorSprite(getScene(), item.vertices, item.indices, colorIndex, scale);
                    shapes.add(shape);
                }
            }

        }

    }
}

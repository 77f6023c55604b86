/*
 * Holds a drawable's transform state (scale, alpha and three rotation angles) and a list of Effect
 * objects that drive it. update advances each unfinished effect, drops finished ones, then asks
 * the owning scene for a new frame; renderAll renders every effect in list order and also requests
 * a render. Subclasses read the transform through the getters.
 */
package app.anim.sprite;

import com.evmedor.loadobj.gl.scene.LeGLBaseScene;

import effect.Effect;

import java.util.ArrayList;

public class AnimaSprite {
    public static final String TAG = "LeGLAnimaSprite";

    public LeGLBaseScene scene = null;
    public float scale = 0.2f;
    public float alpha = 1.0f;
    /**
     * The angles are volatile, so a value set on one thread is visible to another thread that
     * reads it.
     */
    public volatile float angleX = 0.0f;
    public volatile float angleY = 0.0f;
    public volatile float angleZ = 0.0f;


    public ArrayList<Effect> effects = new ArrayList<Effect>();
    /**
     * Scratch index for the backward walk in update. It is a field rather than a local, and it
     * ends at -1 after a full pass.
     */
    public int loopIndex = 0;

    public AnimaSprite(LeGLBaseScene scene) {
        this.scene = scene;
    }


    public void update(long gameTime) {

        // With a null or empty list the method returns before requestRender, so a sprite with no
        // effects asks for no new frame here.
        if (effects != null && effects.size() != 0) {
            // walk backwards so finished effects can be removed while iterating
            loopIndex = effects.size() - 1;
            while (loopIndex >= 0) {
                Effect effect = effects.get(loopIndex);
                // Removal by object drops the first equal entry. Walking from the end means a
                // removal shifts only entries already visited, so none is skipped. For example,
                // with size 3 the indexes 2, 1 and 0 are each checked once.
                if (effect.isFinished()) {
                    effects.remove(effect);
                } else {
                    effect.update(gameTime);
                }
                loopIndex--;
            }

        } else {
            return;
        }
        getScene().requestRender();
    }

//----------------------------------
//      Render
//----------------------------------

    public void renderAll() {

        for (int i = 0; i < effects.size(); i++) {
            effects.get(i).render();
        }

        getScene().requestRender();
    }

    public void addEffect(Effect effect) {
        if (effect != null) {
            this.effects.add(effect);
        }
    }

    public LeGLBaseScene getScene() {
        return scene;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getAngleX() {
        return angleX;
    }

    public float getAngleY() {
        return angleY;
    }

    public float getAngleZ() {
        return angleZ;
    }

    public float getScale() {
        return scale;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setAngleX(float angleX) {
        this.angleX = angleX;
    }

    public void setAngleY(float angleY) {
        this.angleY = angleY;
    }

    public void setAngleZ(float angleZ) {
        this.angleZ = angleZ;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public String toString() {
        return "LeGLAnimaSprite{" +
                "mSpriteScale=" + scale +
                ", mSpriteAlpha=" + alpha +
                ", mSpriteAngleX=" + angleX +
                ", mSpriteAngleY=" + angleY +
                ", mSpriteAngleZ=" + angleZ +
                '}';
    }


}

package effect;

/**
 * An animation applied to a sprite (AnimaSprite): updated each frame until it is finished.
 */
public interface Effect {
    boolean isFinished();

    void update(long gameTime);

    void render();
}

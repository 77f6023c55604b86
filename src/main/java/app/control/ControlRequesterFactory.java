/*
 * Dagger factory for ControlRequester. get, provideInstance and newControlRequester each return a
 * new instance, while create always hands back the one shared INSTANCE of the factory.
 */
package app.control;

import dagger.internal.Factory;

public final class ControlRequesterFactory implements Factory<ControlRequester> {
    @Override
    public ControlRequester get() {
        return provideInstance();
    }

    public static ControlRequester provideInstance() {
        return new ControlRequester();
    }

    public static ControlRequester newControlRequester() {
        return new ControlRequester();
    }

    public static ControlRequesterFactory create() {
        return INSTANCE;
    }

    public static final ControlRequesterFactory INSTANCE = new ControlRequesterFactory();
}

/*
 * Dagger component that fills a CameraControlPresenterImpl from the AppComponent given to its
 * builder. The builder must receive a non-null AppComponent before build, and the constructor
 * copies it through getInjector. injectHolder then reads three values from that AppComponent and
 * passes them, together with a new ControlRequester, to HolderMembersInjector's static setters.
 */
package app.camera.control;

import app.control.ControlRequester;
import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class HolderComponentImpl implements HolderComponent {
    public AppComponent injector;

    public HolderComponentImpl(HolderComponentBuilder builder) {
        this.initInjector(builder);
    }

    public static HolderComponentBuilder builder() {
        return new HolderComponentBuilder();
    }

    @Override
    public void inject(CameraControlPresenterImpl instance) {
        this.injectHolder(instance);
    }

    public final CameraControlPresenterImpl injectHolder(CameraControlPresenterImpl instance) {
        // Each getter result is checked for null, so a null from the app component throws
        // NullPointerException with this message instead of leaving the field null.
        HolderMembersInjector.injectModel(instance, Preconditions.checkNotNull(this.injector.getDeviceManager(), "Cannot return null from a non-@Nullable component method"));
        HolderMembersInjector.injectPresenter(instance, Preconditions.checkNotNull(this.injector.getStatusRepository(), "Cannot return null from a non-@Nullable component method"));
        HolderMembersInjector.injectEventBus(instance, Preconditions.checkNotNull(this.injector.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        // A fresh ControlRequester is created on every inject call rather than taken from the app
        // component.
        HolderMembersInjector.injectCache(instance, new ControlRequester());
        return instance;
    }

    public final void initInjector(HolderComponentBuilder builder) {
        this.injector = HolderComponentBuilder.getInjector(builder);
    }

    public static final class HolderComponentBuilder {
        public AppComponent injector;

        public HolderComponentBuilder() {
        }

        public HolderComponentBuilder injector(AppComponent injector) {
            this.injector = Preconditions.checkNotNull(injector);
            return this;
        }

        public HolderComponent build() {
            // build guards against a missing injector, since injector() checks its argument only
            // when it is called.
            if (this.injector == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new HolderComponentImpl(this);
            }
        }

        public static AppComponent getInjector(HolderComponentBuilder builder) {
            return builder.injector;
        }
    }
}

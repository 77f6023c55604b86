/*
 * Builds an EmptyComponent once an AppComponent is supplied: injector rejects null through
 * checkNotNull, and build throws IllegalStateException if injector was never called. The built
 * instance keeps nothing from the builder, and its inject(PingMonitor) sets no fields.
 */
package app.camera.control;

import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class EmptyComponentImpl implements EmptyComponent {
    public EmptyComponentImpl(EmptyComponentBuilder builder) {
    }

    public static EmptyComponentBuilder builder() {
        return new EmptyComponentBuilder();
    }

    @Override
    public void inject(PingMonitor instance) {
    }

    public static final class EmptyComponentBuilder {
        public AppComponent injector;

        public EmptyComponentBuilder() {
        }

        public EmptyComponentBuilder injector(AppComponent injector) {
            this.injector = Preconditions.checkNotNull(injector);
            return this;
        }

        public EmptyComponent build() {
            if (this.injector == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new EmptyComponentImpl(this);
            }
        }
    }
}

/*
 * Implements LiteControlActivityComponent by wiring one dependency: the station repository from
 * AppComponent is passed to the activity's helper. Callers go through builder(), then
 * appComponent(...), then build(), then inject(activity). build refuses to continue without an
 * AppComponent, and inject only forwards to injectActivity.
 */
package app.di;

import app.di2.AppComponent;
import app.lite.LiteControlActivityMembersInjector;
import com.evmedor.seltalio.lite.LiteControlActivity;
import dagger.internal.Preconditions;

public final class LiteControlActivityInjector implements LiteControlActivityComponent {
    public AppComponent appComponent;

    public LiteControlActivityInjector(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(final Builder builder) {
        this.appComponent = Builder.getAppComponent(builder);
    }

    public final LiteControlActivity injectActivity(LiteControlActivity instance) {
        // checkNotNull turns a null from getStationRepository into an immediate
        // NullPointerException with this message, so the activity is never given a null helper.
        LiteControlActivityMembersInjector.injectHelper(instance, Preconditions.checkNotNull(appComponent.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(LiteControlActivity activity) {
        injectActivity(activity);
    }

    public static final class Builder {
        public AppComponent appComponent;

        public Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public LiteControlActivityComponent build() {
            // appComponent(...) already rejects null, so this check only catches a builder on
            // which that setter was never called.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new LiteControlActivityInjector(this);
        }

        public static AppComponent getAppComponent(Builder builder) {
            return builder.appComponent;
        }
    }
}

/*
 * Builds the presenter's dependencies from an AppComponent. The Builder must receive a non-null
 * AppComponent before build. Each inject call sets the presenter's imageEngine from the app
 * component's status repository and its shareHandler to a newly created ShareController. That
 * controller is made from the main handler and then given the status repository and event bus, so
 * each injection yields a distinct ShareController.
 */
package beautify;

import app.di2.AppComponent;
import app.share2.ModuleChecks;
import app.share2.ShareController;
import app.share2.ShareControllerFactory;
import dagger.internal.Preconditions;

public final class BeautifyComponentImpl implements BeautifyComponent {
    public AppComponent appComponent;

    public final ShareController provideShareHandler() {
        // A null main handler makes checkNotNull throw NullPointerException with this message
        // instead of building a controller.
        return validateShareHandler(ShareControllerFactory.newInstance(Preconditions.checkNotNull(appComponent.getMainHandler(), "Cannot return null from a non-@Nullable component method")));
    }

    public final ShareController validateShareHandler(ShareController shareHandler) {
        // Member injection after construction: the repository and event bus are set on the same
        // instance that is then returned.
        ModuleChecks.injectRepository(shareHandler, Preconditions.checkNotNull(appComponent.getStatusRepository(), "Cannot return null from a non-@Nullable component method"));
        ModuleChecks.injectEventBus(shareHandler, Preconditions.checkNotNull(appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        return shareHandler;
    }

    public final BeautifyPresenter injectPresenter(BeautifyPresenter instance) {
        BeautifyPresenter_MembersInjector.injectImageEngine(instance, Preconditions.checkNotNull(appComponent.getStatusRepository(), "Cannot return null from a non-@Nullable component method"));
        BeautifyPresenter_MembersInjector.injectShareHandler(instance, provideShareHandler());
        return instance;
    }

    public BeautifyComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(BeautifyPresenter target) {
        injectPresenter(target);
    }

    public final void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
    }

    public static final class Builder {
        public AppComponent appComponent;

        public Builder() {
        }

        public BeautifyComponent build() {
            // Fails at build time, rather than on the first inject, if setAppComponent was never
            // called.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BeautifyComponentImpl(this);
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

/*
 * Fills a ContentPresenter's EventBus field from an AppComponent. The Builder must receive the
 * AppComponent through setModule before build, which otherwise throws IllegalStateException. The
 * constructor keeps that component, and each inject asks it for its EventBus.
 */
package app.injection4;

import app.di2.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerPresenterComponent implements PresenterComponent {

    private AppComponent appComponent;

    @Override
    public void inject(ContentPresenter contentPresenter) {
        injectPresenter(contentPresenter);
    }

    // 需使用构建起进行初始化
    private DaggerPresenterComponent(Builder builder) {
        initialize(builder);
    }

    private void initialize(final Builder builder) {
        appComponent = builder.getModule;
    }

    private ContentPresenter injectPresenter(ContentPresenter contentPresenter) {
        // A null EventBus from the app component fails here with a NullPointerException carrying
        // this message instead of being stored.
        PresenterMembersInjector.injectDataManager(contentPresenter, Preconditions.checkNotNull(appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        return contentPresenter;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent getModule;

        private Builder() {
        }

        public Builder setModule(AppComponent appComponent) {
            // setModule rejects null right away, so build's null check only catches a builder
            // whose setModule was never called.
            getModule = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public PresenterComponent build() {
            if (getModule == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerPresenterComponent(this);
            }
        }
    }
}

/*
 * Implements ShareComponent with a Builder that requires an AppComponent. Its inject method copies
 * the status repository and the event bus from that component into a ShareController through
 * ModuleChecks.
 */
package app.share2;

import app.di2.AppComponent;

import dagger.internal.Preconditions;

public final class ShareComponentImpl implements ShareComponent {

   public AppComponent appComponent;

   public ShareComponentImpl(Builder builder) {
      initialize(builder);
   }

   public static Builder builder() {
      return new Builder();
   }

   public final void initialize(final Builder builder) {
      this.appComponent = builder.appComponent;
   }

   @Override
   public void inject(ShareController controller) {
      injectShareController(controller);
   }

   public final ShareController injectShareController(ShareController instance) {
      // Each value is checked before injection, so an AppComponent that returns null throws a
      // NullPointerException carrying this message instead of leaving the field null.
      ModuleChecks.injectRepository(instance, Preconditions.checkNotNull(appComponent.getStatusRepository(),
              "Cannot return null from a non-@Nullable component method"));
      ModuleChecks.injectEventBus(instance, Preconditions.checkNotNull(appComponent.getEventBus(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
   }

   public static final class Builder {
      public AppComponent appComponent;

      public Builder() {
      }

      public ShareComponent build() {
         // build fails at once when setAppComponent was never called, since injectShareController
         // would otherwise dereference a null appComponent.
         if (appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
         }
         return new ShareComponentImpl(this);
      }

      public Builder setAppComponent(AppComponent appComponent) {
         // A null argument throws here, so build can only see a null component if this setter was
         // never called.
         this.appComponent = Preconditions.checkNotNull(appComponent);
         return this;
      }
   }
}

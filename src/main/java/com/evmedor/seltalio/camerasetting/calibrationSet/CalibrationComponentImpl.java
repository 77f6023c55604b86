/*
 * Builds the injector for CalibrationListFragment from an AppComponent. builder() returns a
 * Builder, and module() must be given a non-null AppComponent before build(), which passes the
 * Builder to the constructor so it can copy the module. inject() then fills the fragment's fields
 * through the static setters of CalibrationListFragmentMembersInjector, reading the event bus and
 * device manager from the stored module on each call.
 */
package com.evmedor.seltalio.camerasetting.calibrationSet;

import app.control.ControlRequester;
import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class CalibrationComponentImpl implements CalibrationComponent {
    public AppComponent module;
    
    public CalibrationComponentImpl(Builder builder) {
        initialize(builder);
    }
    
    public static Builder builder() {
        return new Builder();
    }
    
    @Override
    public void inject(CalibrationListFragment calibrationFragment) {
        injectCalibrationListFragment(calibrationFragment);
    }
    
    public final void initialize(final Builder builder) {
        this.module = builder.module;
    }
    
    public final CalibrationListFragment injectCalibrationListFragment(CalibrationListFragment instance) {
        // The module is read when injecting, not when building. If the module returns null, a
        // NullPointerException with this message is thrown before any field is set.
        CalibrationListFragmentMembersInjector.injectDroneManager(instance, Preconditions.checkNotNull(module.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        CalibrationListFragmentMembersInjector.injectCalibrationManager(instance,
                Preconditions.checkNotNull(module.getDeviceManager(), "Cannot return null from a non-@Nullable component method"));
        // Each injection gets a new ControlRequester rather than one taken from the module.
        CalibrationListFragmentMembersInjector.injectSettings(instance, new ControlRequester());
        return instance;
    }
    
    public static final class Builder {
        public AppComponent module;
        
        public Builder() {
        }
        
        public CalibrationComponent build() {
            // This is reached when builder() is followed by build() without a call to module().
            if (module == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new CalibrationComponentImpl(this);
        }
        
        public Builder module(AppComponent module) {
            // Null is rejected here, so build() only sees a null module when module() was never
            // called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}

/*
 * Builds EquipmentComponent instances through Builder: build() requires an AppComponent and throws
 * otherwise, and inject performs no injection on the fragment.
 */
package com.evmedor.seltalio.home.equipment;

import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class DaggerEquipmentComponent implements EquipmentComponent {
  private DaggerEquipmentComponent(Builder builder) {
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(EquipmentFragment equipmentFragment) {
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull rejects a null component here, so build() fails only when appComponent() was
      // never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public EquipmentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEquipmentComponent(this);
    }
  }
}

/*
 * Declares the scoped component that injects F1UpdataActivity using managers taken from
 * AppComponent.
 */
package com.evmedor.seltalio.data.updata;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;

import dagger.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface F1UpdataComponent {
    void inject(F1UpdataActivity f1UpdataActivity);
}

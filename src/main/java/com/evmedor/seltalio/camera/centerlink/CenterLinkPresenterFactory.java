/*
 * Dagger factory that builds a CenterLinkPresenter from a Handler provider. get and
 * provideInstance read the provider on each call, and newInstance takes a ready Handler. Every
 * call constructs a new presenter, so singleton scoping must come from the component that wraps
 * this factory.
 */
package com.evmedor.seltalio.camera.centerlink;

import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CenterLinkPresenterFactory implements Factory<CenterLinkPresenter>{

  private final Provider<Handler> provider;

  public CenterLinkPresenterFactory(Provider<Handler> provider) {
    this.provider = provider;
  }

  @Override
  public CenterLinkPresenter get() {
    return provideInstance(provider);
  }

  public static CenterLinkPresenterFactory create(Provider<Handler> provider) {
    return new CenterLinkPresenterFactory(provider);
  }

  public static CenterLinkPresenter provideInstance(Provider<Handler> provider) {
    return new CenterLinkPresenter(provider.get());
  }

  public static CenterLinkPresenter newInstance(Handler handler) {
    return new CenterLinkPresenter(handler);
  }
}

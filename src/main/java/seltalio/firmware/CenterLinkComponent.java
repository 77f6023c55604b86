package seltalio.firmware;

import app.di2.AppComponent;
import app.inject.ScopeAnnotation;
import dagger.Component;

@ScopeAnnotation
@Component(dependencies = AppComponent.class)
public interface CenterLinkComponent {
    /**
     * Sets eventBus and centerLinkPresenter on an existing StationManager.
     */
    void inject(StationManager target);
}

/*
 * Injects a StationManager and an EventBus into a SettingViewModel. hProvider feeds injectH, which
 * sets cameraRepository, and iProvider feeds injectI, which sets eventBus. injectMembers runs the
 * two setters in that order whenever it is called.
 */
package app.injection3;

import com.evmedor.seltalio.ui.control.viewmodel.SettingViewModel;

import dagger.MembersInjector;

import seltalio.firmware.StationManager;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class SettingViewModelInjector implements MembersInjector<SettingViewModel> {

    public final Provider<StationManager> hProvider;
    public final Provider<EventBus> iProvider;

    public SettingViewModelInjector(Provider<StationManager> hProvider, Provider<EventBus> iProvider) {
        this.hProvider = hProvider;
        this.iProvider = iProvider;
    }

    /**
     * cameraRepository is written before eventBus, and both providers are asked again on each
     * call.
     */
    @Override public void injectMembers(SettingViewModel settingViewModel) {
        injectH(settingViewModel, hProvider.get());
        injectI(settingViewModel, iProvider.get());
    }

    public static MembersInjector<SettingViewModel> create(Provider<StationManager> hProvider, Provider<EventBus> iProvider) {
        return new SettingViewModelInjector(hProvider, iProvider);
    }

    /**
     * The StationManager is stored in cameraRepository, so that field is typed as StationManager
     * in this view model.
     */
    public static void injectH(SettingViewModel settingViewModel, StationManager cameraRepository) {
        settingViewModel.cameraRepository = cameraRepository;
    }

    /**
     * Stores the EventBus as given. No null check is made on the value.
     */
    public static void injectI(SettingViewModel settingViewModel,EventBus eventBus) {
        settingViewModel.eventBus = eventBus;
    }
}

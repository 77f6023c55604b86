/*
 * Each static method assigns one dependency straight to a ShareController field and overwrites any
 * earlier value, with no null check.
 */
package app.share2;

import org.greenrobot.eventbus.EventBus;

import seltalio.firmware.FirmwareStatusManager;

/**
 * Sets ShareController's injected fields (its members injector).
 */
public final class ModuleChecks {
    public static void injectRepository(ShareController instance, FirmwareStatusManager repository) {
        instance.repository = repository;
    }

    public static void injectEventBus(ShareController instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}

/*
 * Binds application-wide objects derived from the App given to the constructor: the App itself,
 * its application Context, the default EventBus, a new Gson and a Handler named main.
 */
package app.di3;

import android.content.Context;
import android.os.Handler;

import com.evmedor.seltalio.App;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;
import org.greenrobot.eventbus.EventBus;

@Module
public class AppModule {

    /**
     * Set once by the constructor. provideContext dereferences it, so it must be non-null before
     * that method runs.
     */
    public App app;

    public AppModule(App app) {
        this.app = app;
    }

    @Provides
    public App provideApp() {
        return app;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return app.getApplicationContext();
    }

    @Provides
    @Singleton
    public EventBus provideImManager() {
        return EventBus.getDefault();
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    @Named("main")
    public Handler provideMainHandler(Context context) {
        // Handler() with no Looper argument binds to the Looper of the calling thread, so this
        // must run on a thread that has one.
        return new Handler();
    }
}

/*
 * Supplies application-wide data and scheduling: one shared DataManager per component instance,
 * and a new SchedulerProvider for each request.
 */
package co.norrilin.android.v2.di.module;

import javax.inject.Singleton;

import co.norrilin.android.v2.data.AppDataManager;
import co.norrilin.android.v2.data.DataManager;
import co.norrilin.android.v2.data.hawk.AppHawkHelper;
import co.norrilin.android.v2.util.rx.AppSchedulerProvider;
import co.norrilin.android.v2.util.rx.SchedulerProvider;
import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    @Provides
    @Singleton
    DataManager provideDataManager() {
        return new AppDataManager(new AppHawkHelper());
    }

    @Provides
    SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }
}

/*
 * Root injection graph: it holds application-wide singletons, the Application instance and the
 * dispatching injector maps, which are filled by the activity injector modules that
 * ActivityBuilder includes.
 */
package co.norrilin.android.v2.di.component;

import android.app.Application;

import javax.inject.Singleton;

import co.norrilin.android.Happy5Application;
import co.norrilin.android.v2.di.builder.ActivityBuilder;
import co.norrilin.android.v2.di.module.AppModule;
import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

@Singleton
@Component(modules = {AndroidInjectionModule.class, AppModule.class, ActivityBuilder.class})
public interface AppComponent {

    void inject(Happy5Application application);

    @Component.Builder
    interface Builder {

        /**
         * Must be called before build(), which otherwise fails; it binds the passed instance under
         * the Application type.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}

package co.norrilin.android.v2.di.builder;

import dagger.Module;

/**
 * Gathers the per-activity injector modules: each first-commit ActivityBuilder_Bind* module joins
 * the includes when its activity is in the build; an activity without one gets a
 * {@code @ContributesAndroidInjector} method here, whose module dagger-android-processor writes.
 */
@Module(includes = {})
public abstract class ActivityBuilder {
}

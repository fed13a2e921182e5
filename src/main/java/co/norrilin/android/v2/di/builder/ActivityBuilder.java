package co.norrilin.android.v2.di.builder;

import dagger.Module;

/**
 * Gathers the per-activity injector modules (ActivityBuilder_Bind*): each one joins the includes
 * when its activity is in the build.
 */
@Module(includes = {})
public abstract class ActivityBuilder {
}

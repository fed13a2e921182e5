package co.norrilin.android.v2.di.builder;

import dagger.Module;

/**
 * Gathers the injector modules of the fragments MainActivity hosts; the fragments find them
 * through MainActivity's fragment injector.
 */
@Module(includes = {
        MainFragmentBuilder_BindHomeFragment$app_pegadaianRelease.class,
        MainFragmentBuilder_BindListActivitiesFragment$app_pegadaianRelease.class,
        MainFragmentBuilder_BindListColleaguesFragment$app_pegadaianRelease.class,
        MainFragmentBuilder_BindLearningPageFragment$app_pegadaianRelease.class,
        MainFragmentBuilder_BindLearningFragment$app_pegadaianRelease.class,
        UserProfileFragmentBuilder.class
})
public abstract class MainFragmentBuilder {
}

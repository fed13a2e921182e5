package co.norrilin.android.v2.di.builder;

import dagger.Module;

/**
 * Gathers the injector modules of the profile page and its sections; included by the
 * subcomponent of each activity that shows a profile (UserProfileV2Activity, MainActivity).
 */
@Module(includes = {
        UserProfileFragmentBuilder_BindUserProfileV2Fragment$app_pegadaianRelease.class,
        UserProfileFragmentBuilder_BindActivitiesFragment$app_pegadaianRelease.class,
        UserProfileFragmentBuilder_BindLearningHistoryFragment$app_pegadaianRelease.class
})
public abstract class UserProfileFragmentBuilder {
}

package co.norrilin.android.v2.di.builder;

import dagger.Module;

/**
 * Gathers the per-activity injector modules (ActivityBuilder_Bind*), one for each injected activity.
 */
@Module(includes = {
        ActivityBuilder_BindActivationActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindAzureActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindAzureLogoutActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindBaseDetailActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindChangePasswordActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindConversationActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindCreatePollActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindEditProfileActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindEmailLoginActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindEmployeeFeelingActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindEmployeeRecentPostsActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindEmployeeRecognitionActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindEmployeeSavedPostActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindFeelingCustomReasonActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindFeelingDetailActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindFeelingReasonActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindFeelingStickerActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindFeelingTypeActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindFileDetailActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindGeneralFeedActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindGroupDetailActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindGroupNameActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindGroupVisibilityActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindHashtagFeedActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindLabelFeedActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindLearningDetailActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindListConversationsActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindLoginActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindMainActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindMultipleMediaPickerV2Activity$app_pegadaianRelease.class,
        ActivityBuilder_BindPostComposerV2Activity$app_pegadaianRelease.class,
        ActivityBuilder_BindPostTypeFeedActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindSelectColleagueActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindSelectGroupV2Activity$app_pegadaianRelease.class,
        ActivityBuilder_BindUserProfileV2Activity$app_pegadaianRelease.class,
        ActivityBuilder_BindVerificationCodeActivity$app_pegadaianRelease.class,
        ActivityBuilder_BindVerificationMethodActivity$app_pegadaianRelease.class
})
public abstract class ActivityBuilder {
}

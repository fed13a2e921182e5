/*
 * Fills a LearningFragment's layout manager, adapter and view model from three Providers.
 * injectMembers takes one value from each provider per call and hands it to the matching setter on
 * the fragment, in this order: layout manager, adapter, view model. The static inject methods each
 * set one member and need no injector instance, so a caller that already holds the values can use
 * them directly.
 */
package co.norrilin.android.v2.ui.learning.item;

import androidx.recyclerview.widget.LinearLayoutManager;

import co.norrilin.android.v2.ui.learning.adapter.LearningAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LearningFragment's three injected members through their setters (the Kotlin properties are
 * {@code @set:Inject}, so Dagger injects by method, not by field).
 */
public final class LearningFragment_MembersInjector implements MembersInjector<LearningFragment> {
  /**
   * Each provider is queried once per injectMembers call. Whether that yields a new object is up
   * to the provider.
   */
  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<LearningAdapter> learningAdapterProvider;

  private final Provider<LearningViewModel> viewModelProvider;

  public LearningFragment_MembersInjector(
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<LearningAdapter> learningAdapterProvider,
      Provider<LearningViewModel> viewModelProvider) {
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.learningAdapterProvider = learningAdapterProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Same as the constructor. The providers are stored and not queried until injectMembers runs.
   */
  public static MembersInjector<LearningFragment> create(
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<LearningAdapter> learningAdapterProvider,
      Provider<LearningViewModel> viewModelProvider) {
    return new LearningFragment_MembersInjector(
        linearLayoutManagerProvider, learningAdapterProvider, viewModelProvider);
  }

  /**
   * Each call overwrites whatever the fragment held in these three members before.
   */
  @Override
  public void injectMembers(LearningFragment instance) {
    injectSetLinearLayoutManager$app_pegadaianRelease(instance, linearLayoutManagerProvider.get());
    injectSetLearningAdapter$app_pegadaianRelease(instance, learningAdapterProvider.get());
    injectSetViewModel$app_pegadaianRelease(instance, viewModelProvider.get());
  }

  public static void injectSetLinearLayoutManager$app_pegadaianRelease(
      LearningFragment instance, LinearLayoutManager linearLayoutManager) {
    instance.setLinearLayoutManager$app_pegadaianRelease(linearLayoutManager);
  }

  public static void injectSetLearningAdapter$app_pegadaianRelease(
      LearningFragment instance, LearningAdapter learningAdapter) {
    instance.setLearningAdapter$app_pegadaianRelease(learningAdapter);
  }

  public static void injectSetViewModel$app_pegadaianRelease(
      LearningFragment instance, LearningViewModel viewModel) {
    instance.setViewModel$app_pegadaianRelease(viewModel);
  }
}

/*
 * Builds a LearningViewModel on each get(): it takes a DataManager and a SchedulerProvider from
 * their providers and hands both to the module's provideLearningViewModel.
 */
package co.norrilin.android.v2.ui.learning.item;

import co.norrilin.android.v2.data.DataManager;
import co.norrilin.android.v2.util.rx.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for LearningItemModule.provideLearningViewModel (the module is Kotlin, which
 * javac's Dagger does not write factories for).
 */
public final class LearningItemModule_ProvideLearningViewModelFactory implements Factory<LearningViewModel> {
  private final LearningItemModule module;

  /**
   * Queried on every get(), so these providers, not this class, decide whether the data manager
   * and schedulers are shared.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public LearningItemModule_ProvideLearningViewModelFactory(LearningItemModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LearningViewModel get() {
    return provideLearningViewModel(module, dataManagerProvider.get(), schedulerProvider.get());
  }

  public static LearningItemModule_ProvideLearningViewModelFactory create(LearningItemModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new LearningItemModule_ProvideLearningViewModelFactory(module, dataManagerProvider, schedulerProvider);
  }

  /**
   * Static form for callers that already hold the module and both dependencies. A null result from
   * the module becomes a NullPointerException carrying the message below.
   */
  public static LearningViewModel provideLearningViewModel(LearningItemModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.provideLearningViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

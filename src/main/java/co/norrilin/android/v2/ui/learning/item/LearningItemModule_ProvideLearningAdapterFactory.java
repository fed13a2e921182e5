/*
 * Provides a LearningAdapter by calling provideLearningAdapter on the module it was built with.
 */
package co.norrilin.android.v2.ui.learning.item;

import co.norrilin.android.v2.ui.learning.adapter.LearningAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger's factory for LearningItemModule.provideLearningAdapter.
 */
public final class LearningItemModule_ProvideLearningAdapterFactory implements Factory<LearningAdapter> {
  private final LearningItemModule module;

  public LearningItemModule_ProvideLearningAdapterFactory(LearningItemModule module) {
    this.module = module;
  }

  @Override
  public LearningAdapter get() {
    // Each get() calls the module again; this class caches nothing.
    return provideLearningAdapter(module);
  }

  public static LearningItemModule_ProvideLearningAdapterFactory create(LearningItemModule module) {
    return new LearningItemModule_ProvideLearningAdapterFactory(module);
  }

  public static LearningAdapter provideLearningAdapter(LearningItemModule instance) {
    // checkNotNull throws a NullPointerException with the given message if the module returns
    // null, instead of passing null on.
    return Preconditions.checkNotNull(instance.provideLearningAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a LinearLayoutManager built by the module from a LearningFragment, which is taken from
 * fragmentProvider on each get().
 */
package co.norrilin.android.v2.ui.learning.item;

import androidx.recyclerview.widget.LinearLayoutManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for LearningItemModule.provideLinearLayoutManager.
 */
public final class LearningItemModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final LearningItemModule module;

  /**
   * The module receives the fragment and builds the layout manager from it; each get() looks the
   * fragment up again.
   */
  private final Provider<LearningFragment> fragmentProvider;

  public LearningItemModule_ProvideLinearLayoutManagerFactory(LearningItemModule module,
      Provider<LearningFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideLinearLayoutManager(module, fragmentProvider.get());
  }

  public static LearningItemModule_ProvideLinearLayoutManagerFactory create(LearningItemModule module,
      Provider<LearningFragment> fragmentProvider) {
    return new LearningItemModule_ProvideLinearLayoutManagerFactory(module, fragmentProvider);
  }

  public static LinearLayoutManager provideLinearLayoutManager(LearningItemModule instance,
      LearningFragment fragment) {
    // A null layout manager from the module throws here instead of reaching the RecyclerView.
    return Preconditions.checkNotNull(instance.provideLinearLayoutManager(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}

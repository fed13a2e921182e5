package co.norrilin.android.v2.di.module;

import androidx.recyclerview.widget.GridLayoutManager;

import co.norrilin.android.v2.data.DataManager;
import co.norrilin.android.v2.ui.feed.multiplemedia.gallerypickerv2.GalleryPickerV2Adapter;
import co.norrilin.android.v2.ui.feed.multiplemedia.gallerypickerv2.GalleryPickerV2Fragment;
import co.norrilin.android.v2.ui.feed.multiplemedia.gallerypickerv2.GalleryPickerV2ViewModel;
import co.norrilin.android.v2.ui.feed.multiplemedia.picturepickerv2.PicturePickerV2Fragment;
import co.norrilin.android.v2.ui.feed.multiplemedia.picturepickerv2.PicturePickerV2ViewModel;
import co.norrilin.android.v2.ui.feed.multiplemedia.videopickerv2.VideoPickerV2Fragment;
import co.norrilin.android.v2.util.rx.SchedulerProvider;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The media picker's pages, injected through the host's fragment injector: the gallery (view
 * model, four-column grid, adapter) and the two camera pages (a camera view model each).
 */
@Module(subcomponents = {
        MultipleMediaPickerFragmentProvider.GalleryPickerV2FragmentSubcomponent.class,
        MultipleMediaPickerFragmentProvider.PicturePickerV2FragmentSubcomponent.class,
        MultipleMediaPickerFragmentProvider.VideoPickerV2FragmentSubcomponent.class})
public abstract class MultipleMediaPickerFragmentProvider {

    @Binds
    @IntoMap
    @ClassKey(GalleryPickerV2Fragment.class)
    abstract AndroidInjector.Factory<?> bindGalleryPickerV2Fragment(GalleryPickerV2FragmentSubcomponent.Builder builder);

    @Binds
    @IntoMap
    @ClassKey(PicturePickerV2Fragment.class)
    abstract AndroidInjector.Factory<?> bindPicturePickerV2Fragment(PicturePickerV2FragmentSubcomponent.Builder builder);

    @Binds
    @IntoMap
    @ClassKey(VideoPickerV2Fragment.class)
    abstract AndroidInjector.Factory<?> bindVideoPickerV2Fragment(VideoPickerV2FragmentSubcomponent.Builder builder);

    @Provides
    static PicturePickerV2ViewModel providePicturePickerV2ViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new PicturePickerV2ViewModel(dataManager, schedulerProvider);
    }

    @Module
    public static class GalleryPickerV2FragmentModule {

        @Provides
        GalleryPickerV2ViewModel provideGalleryPickerV2ViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
            return new GalleryPickerV2ViewModel(dataManager, schedulerProvider);
        }

        @Provides
        GridLayoutManager provideGridLayoutManager(GalleryPickerV2Fragment fragment) {
            return new GridLayoutManager(fragment.getActivity(), 4);
        }

        @Provides
        GalleryPickerV2Adapter provideGalleryPickerV2Adapter() {
            return new GalleryPickerV2Adapter();
        }
    }

    @Subcomponent(modules = GalleryPickerV2FragmentModule.class)
    public interface GalleryPickerV2FragmentSubcomponent extends AndroidInjector<GalleryPickerV2Fragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GalleryPickerV2Fragment> {}
    }

    @Subcomponent
    public interface PicturePickerV2FragmentSubcomponent extends AndroidInjector<PicturePickerV2Fragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PicturePickerV2Fragment> {}
    }

    @Subcomponent
    public interface VideoPickerV2FragmentSubcomponent extends AndroidInjector<VideoPickerV2Fragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VideoPickerV2Fragment> {}
    }
}

package co.norrilin.android.v2.ui.base;

import androidx.lifecycle.ViewModel;

import co.norrilin.android.util.RxBus;
import co.norrilin.android.v2.data.DataManager;
import co.norrilin.android.v2.util.ErrorUtil;
import co.norrilin.android.v2.util.rx.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The base of the v2 view models: the data manager, the schedulers, the screen as navigator, and
 * the app's RxBus events, handed to onEvent on the main thread. Declared in Java so that Kotlin
 * subclasses can use each getter both as a call and as a property.
 */
public abstract class BaseViewModel<N> extends ViewModel {

    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private N navigator;

    public BaseViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        compositeDisposable.add(RxBus.getInstance().toObservable()
                .observeOn(schedulerProvider.ui())
                .subscribe(this::onEvent, Throwable::printStackTrace));
    }

    /**
     * An event posted on RxBus while this view model lives.
     */
    public abstract void onEvent(Object event);

    /**
     * Called each time the screen comes back to the foreground.
     */
    public void onViewResumed() {
    }

    /**
     * The text to show for a failed call; "401" when the session was revoked (see ErrorUtil).
     */
    public String getErrorMessage(Throwable throwable) {
        return ErrorUtil.INSTANCE.getErrorMessage(throwable);
    }

    public int getLastUpdateVersionCode() {
        return dataManager.getLastUpdateVersionCode();
    }

    public void saveLastUpdateVersionCode(int versionCode) {
        dataManager.saveLastUpdateVersionCode(versionCode);
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public N getNavigator() {
        return navigator;
    }

    public void setNavigator(N navigator) {
        this.navigator = navigator;
    }

    @Override
    protected void onCleared() {
        compositeDisposable.dispose();
        super.onCleared();
    }
}

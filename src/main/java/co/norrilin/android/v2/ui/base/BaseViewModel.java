package co.norrilin.android.v2.ui.base;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import co.norrilin.android.model.datamodel.AwsSignDataModel;
import co.norrilin.android.model.datamodel.AwsSignVideoDataModel;

import co.norrilin.android.util.RxBus;
import co.norrilin.android.v2.data.DataManager;
import co.norrilin.android.v2.data.model.request.AwsSignMultipleRequest;
import co.norrilin.android.v2.data.model.request.AwsSignRequest;
import co.norrilin.android.v2.util.ErrorUtil;
import co.norrilin.android.v2.util.rx.SchedulerProvider;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.HttpException;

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

    /**
     * Uploads the bitmap as a JPEG to a signed address of the given type; gives the address it is
     * read from.
     */
    public Observable<String> uploadImage(String format, String type, Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return upload(new AwsSignRequest[]{new AwsSignRequest(type, format)},
                RequestBody.create(MediaType.parse("image/" + format), stream.toByteArray()))
                .map(signed -> signed.get(0).getSecureUrl());
    }

    /**
     * Uploads the file at path to an address signed for name; the format is the extension of the
     * file's own name, as name (the name shown) has none.
     */
    public Observable<String> uploadFile(String name, String type, String path) {
        String fileName = new File(path).getName();
        String format = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
        return upload(dataManager.awsSignAttachment(name + format, type).map(signed -> Collections.singletonList(signed.getData())),
                RequestBody.create(MediaType.parse("application/octet-stream"), new File(path)))
                .map(signed -> signed.get(0).getSecureUrl());
    }

    /**
     * Uploads the video file and its thumbnail (a JPEG) to two signed addresses.
     */
    public Observable<AwsSignVideoDataModel> uploadVideoFile(String format, String type, Uri uri, Bitmap thumbnail) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return upload(new AwsSignRequest[]{new AwsSignRequest(type, format), new AwsSignRequest("media-resources", "jpg")},
                RequestBody.create(MediaType.parse("video/" + format), new File(uri.getPath())),
                RequestBody.create(MediaType.parse("image/jpg"), stream.toByteArray()))
                .map(signed -> new AwsSignVideoDataModel(signed.get(0), signed.get(1)));
    }

    /**
     * Signs one address per request, then sends each body to its address, in order.
     */
    private Observable<List<AwsSignDataModel>> upload(AwsSignRequest[] requests, RequestBody... bodies) {
        ArrayList<AwsSignRequest> files = new ArrayList<>();
        for (AwsSignRequest request : requests) {
            files.add(request);
        }
        return upload(dataManager.awsSignMultipleMedia(new AwsSignMultipleRequest(files)).map(signed -> signed.getData()), bodies);
    }

    /**
     * Sends each body to its signed address, in order.
     */
    private Observable<List<AwsSignDataModel>> upload(Observable<List<AwsSignDataModel>> signing, RequestBody... bodies) {
        return signing
                .flatMap(signed -> {
                    Observable<Object> uploads = Observable.empty();
                    for (int i = 0; i < bodies.length; i++) {
                        uploads = uploads.concatWith(dataManager.uploadAws(signed.get(i).getPresignedUrl(), bodies[i])
                                .map(response -> {
                                    if (!response.isSuccessful()) {
                                        throw new HttpException(response);
                                    }
                                    return response;
                                }));
                    }
                    return uploads.ignoreElements().andThen(Observable.just(signed));
                });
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

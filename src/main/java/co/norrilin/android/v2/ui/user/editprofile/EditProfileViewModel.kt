/*
 * Fills the observable fields from the user's profile in loadProfile. In saveProfile it uploads
 * any picture whose Uri differs from the stored one, then sends names, title and the uploaded
 * addresses in one edit request. storedAvatar and storedCover are what loadProfile saw, so
 * loadProfile has to run before saveProfile for an unchanged picture to be skipped. Success
 * announces UpdateProfileEvent and closes the screen; any failure goes to onError.
 */
package co.norrilin.android.v2.ui.user.editprofile

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.databinding.ObservableField
import co.norrilin.android.model.datamodel.requestmodel.EditProfileRequestModel
import co.norrilin.android.model.datamodel.requestmodel.PictureRequestModel
import co.norrilin.android.model.datamodel.requestmodel.UserRequestModel
import co.norrilin.android.util.RxBus
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.data.event.UpdateProfileEvent
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.util.rx.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * Loads the signed-in user's names and pictures and saves them back; a picture is uploaded only
 * when it was changed here (a cropped file in place of the stored address).
 */
class EditProfileViewModel @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<EditProfileNavigator>(dataManager, schedulerProvider) {

    val firstName = ObservableField<String>()
    val lastName = ObservableField<String>()
    val title = ObservableField<String>()
    val avatarUri = ObservableField<Uri>()
    val coverUri = ObservableField<Uri>()

    private var storedAvatar: Uri? = null
    private var storedCover: Uri? = null

    override fun onEvent(event: Any) {
    }

    fun onProfilePhotoClick() {
        navigator?.showProfilePhotoOptions()
    }

    fun onCoverPhotoClick() {
        navigator?.showCoverPhotoOptions()
    }

    fun loadProfile() {
        navigator?.showProgressDialog()
        compositeDisposable.add(
            dataManager.getUserProfile(dataManager.userId, null, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(Consumer { result ->
                    result.data?.let { user ->
                        firstName.set(user.firstName)
                        lastName.set(user.lastName)
                        title.set(user.title)
                        // A null or empty secureUrl becomes a null Uri, the same value as no
                        // picture.
                        storedAvatar = user.profilePicture?.secureUrl?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
                        storedCover = user.coverPicture?.secureUrl?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
                        // The current and stored fields start equal, which is how upload later
                        // tells an untouched picture.
                        avatarUri.set(storedAvatar)
                        coverUri.set(storedCover)
                    }
                    navigator?.dismissProgressDialog()
                }, Consumer { throwable ->
                    navigator?.dismissProgressDialog()
                    navigator?.onError(getErrorMessage(throwable))
                })
        )
    }

    fun saveProfile() {
        navigator?.showProgressDialog()
        // zip waits for both uploads and combines their addresses into one UserRequestModel, and
        // only then does flatMap send editProfile. An empty address leaves that picture's
        // attributes null: with the avatar changed and the cover not, only the profile picture is
        // sent.
        compositeDisposable.add(
            Observable.zip(upload(avatarUri.get(), storedAvatar), upload(coverUri.get(), storedCover),
                BiFunction<String, String, UserRequestModel> { avatar, cover ->
                    UserRequestModel().setFirstName(firstName.get()).setLastName(lastName.get()).setTitle(title.get())
                        .setProfilePictureAttributes(if (avatar.isEmpty()) null else PictureRequestModel().setSecureUrl(avatar))
                        .setCoverPictureAttributes(if (cover.isEmpty()) null else PictureRequestModel().setSecureUrl(cover))
                })
                .flatMap { dataManager.editProfile(EditProfileRequestModel().setUser(it)) }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(Consumer {
                    navigator?.dismissProgressDialog()
                    // UpdateProfileEvent goes out before the screen closes, and only on success.
                    RxBus.getInstance().send(UpdateProfileEvent())
                    navigator?.closeScreen()
                }, Consumer { throwable ->
                    navigator?.dismissProgressDialog()
                    navigator?.onError(getErrorMessage(throwable))
                })
        )
    }

    /**
     * The uploaded picture's address, or "" when the picture is the stored one.
     */
    private fun upload(uri: Uri?, stored: Uri?): Observable<String> = Observable.defer {
        // defer moves opening and decoding the stream to subscription time, on the io scheduler,
        // rather than to when saveProfile builds the chain. A null Uri also yields an empty
        // address, and use closes the input stream once decoding ends.
        if (uri == null || uri == stored) Observable.just("")
        else uploadImage("jpg", "media-resources",
            navigator!!.getContentResolver().openInputStream(uri).use { BitmapFactory.decodeStream(it) })
    }
}

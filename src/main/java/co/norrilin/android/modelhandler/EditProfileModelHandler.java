/*
 * Reads a user's profile into a view model and saves the edited profile of the current user.
 * updateProfile fills one UserRequestModel up front, then chains three calls: profile picture
 * upload, cover picture upload, profile update. Each call waits for the one before it. The
 * doOnNext steps write the urls returned by the uploads into that shared request object before the
 * final call sends it. Each chain is subscribed on an io thread and reports on the main thread.
 */
package co.norrilin.android.modelhandler;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import co.norrilin.android.databridge.Happy5DataBridge;
import co.norrilin.android.model.datamodel.requestmodel.EditProfileRequestModel;
import co.norrilin.android.model.datamodel.requestmodel.PictureRequestModel;
import co.norrilin.android.model.datamodel.requestmodel.UserRequestModel;
import co.norrilin.android.viewmodel.UserProfileViewModel;

import com.fernandocejas.arrow.optional.Optional;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a profile and saves the current user's: names, job title, phone and, when picked, new
 * profile and cover pictures (uploaded first).
 */
public class EditProfileModelHandler extends BaseModelHandler {

    /**
     * userProvider, feedProvider and context, used below, are inherited from BaseModelHandler.
     */
    public EditProfileModelHandler(Context context) {
        super(context);
    }

    public Observable<UserProfileViewModel> getProfile(int userId) {
        // The fetch runs on an io thread, and the data of the response is turned into a
        // UserProfileViewModel before delivery on the main thread.
        return userProvider.getProfile(userId)
                .subscribeOn(Schedulers.io())
                .map(profile -> Happy5DataBridge.getUserProfileViewModel(profile.getData()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The extension and email are shown but not sent; the server keeps its own.
     */
    public Observable<Object> updateProfile(String firstName, String lastName, String jobTitle, String extension,
                                            String phone, String email, Uri profilePicture, Uri coverPicture) {
        // fullName is the first and last names joined by a space and trimmed, so "Ann" with an
        // empty last name gives "Ann" and not "Ann ".
        UserRequestModel user = new UserRequestModel()
                .setFirstName(firstName)
                .setLastName(lastName)
                .setFullName((firstName + " " + lastName).trim())
                .setTitle(jobTitle)
                .setPhone(phone);
        // Both pictures are decoded now, on the calling thread, since subscribeOn only moves the
        // subscription; a null uri or a failed decode gives a null bitmap.
        Bitmap profileBitmap = toBitmap(profilePicture);
        Bitmap coverBitmap = toBitmap(coverPicture);
        // Each doOnNext stores one url in user before the next flatMap runs, so the update carries
        // both pictures; an empty Optional sets that attribute to null through toPicture.
        return feedProvider.uploadPicture(profileBitmap, profilePicture, "picture/profile")
                .doOnNext(url -> user.setProfilePictureAttributes(toPicture(url, profileBitmap)))
                .flatMap(o -> feedProvider.uploadPicture(coverBitmap, coverPicture, "picture/cover"))
                .doOnNext(url -> user.setCoverPictureAttributes(toPicture(url, coverBitmap)))
                .flatMap(o -> userProvider.updateProfile(new EditProfileRequestModel().setUser(user)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns null instead of throwing, so an unreadable picture counts as no picture.
     */
    private Bitmap toBitmap(Uri uri) {
        try {
            return uri == null ? null : MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The size comes from the bitmap that was uploaded, so bitmap must be non-null whenever url is
     * present; a 1080×720 bitmap gives width 1080 and height 720.
     */
    private static PictureRequestModel toPicture(Optional<String> url, Bitmap bitmap) {
        return url.isPresent() ? new PictureRequestModel().setSecureUrl(url.orNull())
                .setWidth(bitmap.getWidth()).setHeight(bitmap.getHeight()) : null;
    }

    public void destroy() {
        release();
    }
}

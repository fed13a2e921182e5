/*
 * Updates a group's name, description and optional picture, then mirrors the change into the two
 * group copies held by feedProvider and raises its group-updated flag. With a bitmap, the picture
 * is uploaded first and its URL feeds the group update; without one, only name and description are
 * sent. The group id is read once from feedProvider's group data at construction, so that data
 * must be current when the handler is created.
 */
package co.norrilin.android.modelhandler.group;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import co.norrilin.android.datamodel.raw.PictureAttributes;
import co.norrilin.android.model.datamodel.DataModel;
import co.norrilin.android.model.datamodel.GroupDataModel;
import co.norrilin.android.model.datamodel.PictureDataModel;
import co.norrilin.android.model.datamodel.requestmodel.GroupItemRequestModel;
import co.norrilin.android.model.datamodel.requestmodel.GroupRequestModel;
import co.norrilin.android.model.datamodel.requestmodel.PictureRequestModel;
import co.norrilin.android.modelhandler.BaseModelHandler;

import com.crashlytics.android.Crashlytics;
import com.fernandocejas.arrow.optional.Optional;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class EditGroupInformationModelHandler extends BaseModelHandler {

    /**
     * -1 when no group data was available at construction; updates then go out with that id.
     */
    private final int groupId;

    /**
     * Written in buildGroupUpdate and set again for each upload, under the handler's lock, right
     * before onGroupPictureUpdated reads it.
     */
    private String uploadedPictureUrl;

    public EditGroupInformationModelHandler(Context context) {
        super(context);
        // Guards both a missing provider and missing group data, unlike
        // EditGroupVisibilityModelHandler, which reads the id without a check.
        if (feedProvider == null || feedProvider.getGroupData() == null) {
            groupId = -1;
        } else {
            groupId = feedProvider.getGroupData().getData().getId();
        }
    }

    /**
     * imageUri is only passed to the upload; it is not used when bitmap is null.
     */
    public Observable<Object> updateGroupInfo(final String name, final String description,
                                              final Bitmap bitmap, Uri imageUri) {
        // A bitmap is the only trigger for the upload path; a Uri alone does not start an upload.
        if (bitmap != null) {
            // Upload the picture first, then update the group with its URL
            return feedProvider
                    .uploadPicture(bitmap, imageUri, "picture/group")
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .flatMap((Function) ((Function<Optional, ObservableSource>) pictureUrl ->
                            ((Observable<Object>) buildGroupUpdate(name, description, bitmap, pictureUrl))
                                    .doOnNext(result -> {
                                        // The URL is written again and read by
                                        // onGroupPictureUpdated inside one lock on this handler,
                                        // so the value used matches this upload.
                                        synchronized (this) {
                                            uploadedPictureUrl = (String) pictureUrl.orNull();
                                            onGroupPictureUpdated(name, description, bitmap, result);
                                        }
                                    })))
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            // No picture attributes are sent, so the server-side picture is left as it is.
            GroupItemRequestModel groupItemRequestModel = new GroupItemRequestModel()
                    .setName(name);
            groupItemRequestModel.setDescription(description);
            GroupRequestModel groupRequestModel = new GroupRequestModel()
                    .setGroup(groupItemRequestModel);

            // onGroupInfoUpdated has no try/catch, so an exception there reaches the subscriber as
            // an error even though the server accepted the update.
            return feedProvider.updateGroup(groupId, groupRequestModel)
                    .doOnNext(response -> onGroupInfoUpdated(name, description, response))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

        }
    }

    private ObservableSource buildGroupUpdate(final String name, final String description, Bitmap bitmap, Optional pictureUrl) throws Exception {
        // Stores null when the upload returned no URL, which makes onGroupPictureUpdated leave the
        // local picture unchanged.
        uploadedPictureUrl = (String) pictureUrl.orNull();
        GroupRequestModel groupRequestModel = new GroupRequestModel();
        GroupItemRequestModel groupItemRequestModel = new GroupItemRequestModel();
        groupItemRequestModel.setName(name);
        groupItemRequestModel.setDescription(description);
        // Width and height come from the bitmap, not the uploaded file, e.g. a 640x480 bitmap
        // sends 640 and 480.
        if (pictureUrl.isPresent()) {
            PictureRequestModel picture = new PictureRequestModel()
                    .setSecureUrl((String) pictureUrl.orNull())
                    .setWidth(bitmap.getWidth())
                    .setHeight(bitmap.getHeight());
            groupItemRequestModel.setGroupPictureAttributes(picture);
        }

        groupRequestModel.setGroup(groupItemRequestModel);
        return feedProvider.updateGroup(groupId, groupRequestModel);
    }

    /**
     * Name, description and, when an upload URL is present, picture are copied into both the current group and the group data so
     * the two stay alike. Any failure is logged and swallowed so setGroupUpdated(true) still runs.
     */
    private void onGroupPictureUpdated(String name, String desc, Bitmap bitmap, Object result) throws Exception {
        try {
            feedProvider.getCurrentGroup().setName(name);
            feedProvider.getGroupData().getData().setName(name);

            feedProvider.getCurrentGroup().setDescription(desc);
            feedProvider.getGroupData().getData().setDescription(desc);

            if (uploadedPictureUrl != null) {
                feedProvider.getCurrentGroup().setGroupPicture(new PictureAttributes(
                        uploadedPictureUrl, bitmap.getWidth(), bitmap.getHeight()));
                // The local data model gets the uploaded URL and the bitmap's size.
                feedProvider.getGroupData().getData().setGroupPicture(new PictureDataModel(
                        0, uploadedPictureUrl, bitmap.getWidth(), bitmap.getHeight(), null));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            e.printStackTrace();
        }
        // Outside the try block, so the flag is set whether or not the local copies were updated.
        feedProvider.setGroupUpdated(true);
    }

    private void onGroupInfoUpdated(String name, String desc, Object response) throws Exception {
        // Both the current group and the group data get the same values so screens reading either
        // see the edit.
        feedProvider.getCurrentGroup().setName(name);
        feedProvider.getGroupData().getData().setName(name);

        feedProvider.getCurrentGroup().setDescription(desc);
        feedProvider.getGroupData().getData().setDescription(desc);

        feedProvider.setGroupUpdated(true);
    }

    /**
     * Returns the provider's shared object, not a copy, so the edits above show up here.
     */
    public DataModel<GroupDataModel> getGroupData() {
        return feedProvider.getGroupData();
    }
}

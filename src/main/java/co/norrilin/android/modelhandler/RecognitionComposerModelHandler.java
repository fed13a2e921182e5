/*
 * Builds and sends a recognition post. submitRecognition fills a RecognitionRequestModel from the
 * composer's selections and wraps it in a post whose type depends on whether a group was picked.
 * It then uploads the picture and, once the upload emits, creates the post with the image url and
 * size added. The upload and the creation run in that order, subscribed on an io thread, and the
 * result arrives on the main thread.
 */
package co.norrilin.android.modelhandler;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import co.norrilin.android.datamodel.raw.RecognitionEntity;
import co.norrilin.android.model.datamodel.requestmodel.PostItemRequestModel;
import co.norrilin.android.model.datamodel.requestmodel.PostRequestModel;
import co.norrilin.android.model.datamodel.requestmodel.RecognitionRequestModel;
import co.norrilin.android.provider.RecognitionProvider;
import co.norrilin.android.ui.skill.SkillSelected;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Sends a recognition: to users, or to a group when one was picked, with its value, skills,
 * comment and picture (uploaded first). It lands in the selected group.
 */
public class RecognitionComposerModelHandler extends BaseModelHandler {

    public RecognitionComposerModelHandler(Context context) {
        super(context);
    }

    public boolean getActionBarHome() {
        return true;
    }

    /**
     * The same as the inherited getGroupId(); submitRecognition places every post there, whether
     * users or a group are recognized.
     */
    public int getDestinationGroupId() {
        return getGroupId();
    }

    public Observable<Object> submitRecognition(Uri imageUri, Bitmap bitmap, String comment, RecognitionEntity entity,
                                                String parentValueName, String keyBehaviorName, String recognitionSource) {
        RecognitionRequestModel recognition = new RecognitionRequestModel().setCaption(comment);
        // A picked group wins: its id is sent and no user ids are set; otherwise the entity's user
        // ids are sent.
        if (entity.getGroupSelected() != null) {
            recognition.setGroupId(entity.getGroupSelected().getId());
        } else {
            recognition.setUserIds(entity.getUserId());
        }
        ArrayList<Integer> valueIds = new ArrayList<>();
        // Ids arrive as strings and are parsed here, before any upload, so a non-numeric id throws
        // at once; at most one value is sent, so value "12" gives [12].
        if (entity.getValueSelected() != null) {
            valueIds.add(Integer.parseInt(entity.getValueSelected().getId()));
        }
        recognition.setValueIds(valueIds);
        ArrayList<Integer> skillIds = new ArrayList<>();
        // A null skill list gives an empty list, so skillIds is always set; skills "3" and "7"
        // give [3, 7].
        if (entity.getSkillSelected() != null) {
            for (SkillSelected skill : entity.getSkillSelected()) {
                skillIds.add(Integer.parseInt(skill.getId()));
            }
        }
        recognition.setSkillIds(skillIds);
        // The post type and the attribute it fills follow the same group check as above, so a
        // group recognition carries groupId and no user ids.
        PostItemRequestModel post = new PostItemRequestModel().setGroupId(getDestinationGroupId());
        if (entity.getGroupSelected() != null) {
            post.setPostType("group_recognition").setGroupRecognitionAttributes(recognition);
        } else {
            post.setPostType("recognition").setRecognitionAttributes(recognition);
        }
        return feedProvider.uploadPicture(bitmap, imageUri, "picture/recognition")
                .flatMap(url -> {
                    // An empty Optional means no picture was uploaded, and the image fields stay
                    // unset; when a url is present, bitmap must be non-null, because its size is
                    // read.
                    if (url.isPresent()) {
                        recognition.setImageUrl(url.orNull()).setImageWidth(bitmap.getWidth()).setImageHeight(bitmap.getHeight());
                    }
                    // createRecognition is reached only after uploadPicture emits, so an upload
                    // error ends the chain and no post is created.
                    return RecognitionProvider.getInstance(context).createRecognition(new PostRequestModel().setPost(post));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

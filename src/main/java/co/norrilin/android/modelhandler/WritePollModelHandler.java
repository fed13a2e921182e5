/*
 * Builds and sends poll posts, loads the labels a poll can carry, searches hashtags and stores the
 * survey onboarding step. createPoll assembles a nested request (post, then item, then poll, then
 * options) from the composer's input, sends it through feedProvider and, on success, records the
 * group's update time and resets the chosen label. fetchPollLabels first loads the current user so
 * the label request can carry the admin flag. Every public observable delivers on the main thread.
 */
package co.norrilin.android.modelhandler;

import android.content.Context;

import co.norrilin.android.databridge.Happy5DataBridge;
import co.norrilin.android.model.datamodel.DataModel;
import co.norrilin.android.model.datamodel.requestmodel.PollOptionsRequestModel;
import co.norrilin.android.model.datamodel.requestmodel.PollRequestModel;
import co.norrilin.android.model.datamodel.requestmodel.PostItemRequestModel;
import co.norrilin.android.model.datamodel.requestmodel.PostRequestModel;
import co.norrilin.android.ui.composer.label.LabelSelected;
import co.norrilin.android.ui.selection.EmployeeSelected;
import co.norrilin.android.util.DateUtil;
import co.norrilin.android.util.Prefs;
import co.norrilin.android.viewmodel.HashtagViewModel;
import co.norrilin.android.viewmodel.LabelViewModel;
import co.norrilin.android.viewmodel.UserViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WritePollModelHandler extends BaseModelHandler {

    public WritePollModelHandler(Context context) {
        super(context);
    }

    /**
     * Nothing is sent until the returned observable is subscribed; the label is touched only after
     * the server answers.
     */
    public Observable<Object> createPoll(String question, List<String> options, EmployeeSelected[] selectedEmployees,
                                         long expDate, int groupId,
                                         LabelSelected labelSelected, boolean isAdminPost, boolean isNotify) {
        PostRequestModel postRequestModel = new PostRequestModel();
        PostItemRequestModel postItem = new PostItemRequestModel();
        postItem.setPostType("poll");
        postItem.setAdminPost(isAdminPost);

        PollRequestModel pollRequestModel = new PollRequestModel();

        // A non-empty selection makes the poll private to those users; null and an empty array
        // both give a public poll with no participation list.
        if (selectedEmployees != null && selectedEmployees.length > 0) {
            pollRequestModel.setPrivacy("selected");
            ArrayList<Integer> participation = new ArrayList<>();
            for (EmployeeSelected selectedEmployee : selectedEmployees) {
                // Ids come as strings; a non-numeric id throws NumberFormatException here, before
                // any request is built.
                int uid = Integer.parseInt(selectedEmployee.getId());
                participation.add(uid);
            }
            postItem.setParticipation(participation);
        } else {
            pollRequestModel.setPrivacy("public_post");
        }

        pollRequestModel.setQuestion(question);
        ArrayList<PollOptionsRequestModel> pollOptionsAttributes = new ArrayList<>();

        // One option entry per string, in list order; an empty list yields an empty options array
        // in the request.
        for (String optionString : options) {
            PollOptionsRequestModel pollOption = new PollOptionsRequestModel();
            pollOption.setOption(optionString);
            pollOptionsAttributes.add(pollOption);
        }

        pollRequestModel.setPollOptionsAttributes(pollOptionsAttributes);
        // expDate goes through DateUtil.toDateString, so the request carries a date string rather
        // than raw milliseconds.
        pollRequestModel.setExpiration(DateUtil.toDateString(expDate));

        postItem.setGroupId(groupId);

        postItem.setPollAttributes(pollRequestModel);
        postRequestModel.setPost(postItem);
        return feedProvider
                .createPost(postRequestModel)
                .doOnNext(response -> onPollCreated(groupId, labelSelected, response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static void onPollCreated(int groupId, LabelSelected label, Object response) throws Exception {
        // The key is "groupLastUpdate" followed by the id, e.g. group 12 gives
        // "groupLastUpdate12", the same form GroupDetailModelHandler and GeneralFeedModelHandler
        // write with post times.
        Prefs.putLong("groupLastUpdate" + groupId, System.currentTimeMillis());
        // A poll may be sent without a label, so a null label is skipped.
        if (label != null) {
            label.reset();
        }
    }

    /**
     * Loads the user, picks the label request from the admin flag, then unwraps the response list
     * into label view models on the io thread.
     */
    public Observable<ArrayList<LabelViewModel>> fetchPollLabels() {
        return loadCurrentUser()
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .flatMap((Function) ((Function<UserViewModel, ObservableSource>) this::resolveUserSource))
                .map(model -> extractLabels((DataModel) model))
                .observeOn(AndroidSchedulers.mainThread());
    }

    private ObservableSource resolveUserSource(UserViewModel userViewModel) throws Exception {
        // A null user is treated as a non-admin; the second argument is false in both branches.
        if (userViewModel == null) {
            return feedProvider.fetchLabels(false, false);
        } else {
            return feedProvider.fetchLabels(userViewModel.isAdmin(), false);
        }
    }

    private static ArrayList extractLabels(DataModel model) throws Exception {
        // The response data is taken as an untyped list and passed whole to the data bridge.
        ArrayList data = (ArrayList) model.getData();
        return Happy5DataBridge.toLabelViewModels(data);
    }

    public int getSurveyOnboardingIndex() {
        // Defaults to 0 when no step has been stored.
        return Prefs.getInt("surveyOnboardingIndex", 0);
    }

    public void setSurveyOnboardingIndex(int index) {
        Prefs.putInt("surveyOnboardingIndex", index);
    }

    public Observable<ArrayList<HashtagViewModel>> searchHashtags2(String hashTagKeyword) {
        // Only the keyword is passed; the second argument is always null from this method.
        return feedProvider.searchHashtags(hashTagKeyword, null)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .map(WritePollModelHandler::toHashtags)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static ArrayList<HashtagViewModel> toHashtags(DataModel model) throws Exception {
        return Happy5DataBridge.toHashtagViewModels((ArrayList) model.getData());
    }
}

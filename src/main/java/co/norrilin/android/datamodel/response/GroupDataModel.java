/*
 * Group record that Gson reads and writes through the JSON keys set on its fields, such as
 * "group_picture", "last_post" and "member_count". Its two converting constructors build it from
 * the other group data model or from a core group view model. The feed provider stores one of
 * these as the selected group, and HomeFragmentModelHandler stores a list of them as JSON in
 * preferences. Fields left unset stay null or zero.
 */
package co.norrilin.android.datamodel.response;

import co.norrilin.android.datamodel.raw.LastPost;
import co.norrilin.android.datamodel.raw.PictureAttributes;
import co.norrilin.android.util.DateUtil;
import co.norrilin.android.viewmodel.CoreGroupViewModel;

import com.google.gson.annotations.SerializedName;

public class GroupDataModel {

    @SerializedName(value = "group_picture")
    private PictureAttributes groupPicture;
    @SerializedName(value = "last_post")
    private LastPost lastPost;
    private String name;
    private int id;
    private String description;
    @SerializedName(value = "group_type")
    private String groupType;
    @SerializedName(value = "created_at")
    private String createdAt;
    @SerializedName(value = "member_count")
    private int memberCount;

    /**
     * Builds an empty group whose fields are filled through setters. HomeFragmentModelHandler and
     * BaseModelHandler.saveGroup build groups this way.
     */
    public GroupDataModel() {
    }

    /**
     * Copies name, id, description, type, creation time and member count. The picture is copied
     * only when the source has one, into a new PictureAttributes built from its secure URL, width
     * and height. lastPost is not copied and stays null.
     */
    public GroupDataModel(co.norrilin.android.model.datamodel.GroupDataModel groupDataModel) {
        name = groupDataModel.getName();
        id = groupDataModel.getId();
        description = groupDataModel.getDescription();
        groupType = groupDataModel.getGroupType();
        createdAt = groupDataModel.getCreatedAt();
        if (groupDataModel.getGroupPicture() != null) {
            setGroupPicture(new PictureAttributes(groupDataModel.getGroupPicture().getSecureUrl(), groupDataModel.getGroupPicture().getWidth(), groupDataModel.getGroupPicture().getHeight()));
        }
        memberCount = groupDataModel.getMemberCount();
    }

    /**
     * Fills only name, id, description, type and creation time, so the picture and last post stay
     * null and memberCount stays 0. createdAt is the view model's date, read through getTime() and
     * formatted by DateUtil.formatDate, so getCreatedAt() must not return null.
     */
    public GroupDataModel(CoreGroupViewModel coreGroupViewModel) {
        name = coreGroupViewModel.getName();
        id = coreGroupViewModel.getId();
        description = coreGroupViewModel.getDescription();
        groupType = coreGroupViewModel.getGroupType();
        createdAt = DateUtil.formatDate(coreGroupViewModel.getCreatedAt().getTime());
    }

    public LastPost getLastPost() {
        return lastPost;
    }

    public void setLastPost(LastPost lastPost) {
        this.lastPost = lastPost;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public PictureAttributes getGroupPicture() {
        return groupPicture;
    }

    public void setGroupPicture(PictureAttributes groupPicture) {
        this.groupPicture = groupPicture;
    }
}

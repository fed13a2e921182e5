/*
 * Converts data models parsed from API responses into the view models the screens bind, and
 * converts mention view models back into request models. Small converters for users, mentions,
 * labels, attributes, groups and media are reused by the larger ones. toFeedViewModel picks a feed
 * type from the post type, builds the matching content view model, then calls fillFeed for the
 * fields every feed type shares. Converters that take a List return an empty list when it is null.
 * Single-object converters differ: some return null, some return an empty view model, and some
 * need a non-null argument. Every method is static and keeps no state.
 */
package co.norrilin.android.databridge;

import co.norrilin.android.model.datamodel.AttachmentDataModel;
import co.norrilin.android.model.datamodel.CommentDataModel;
import co.norrilin.android.model.datamodel.DataModel;
import co.norrilin.android.model.datamodel.FeedDataModel;
import co.norrilin.android.model.datamodel.FeelingDataModel;
import co.norrilin.android.model.datamodel.GroupDataModel;
import co.norrilin.android.model.datamodel.HashtagDataModel;
import co.norrilin.android.model.datamodel.LabelDataModel;
import co.norrilin.android.model.datamodel.LeaderboardDataModel;
import co.norrilin.android.model.datamodel.LinkDataModel;
import co.norrilin.android.model.datamodel.MediaDataModel;
import co.norrilin.android.model.datamodel.MetaMentionDataModel;
import co.norrilin.android.model.datamodel.NotificationDataModel;
import co.norrilin.android.model.datamodel.PollDataModel;
import co.norrilin.android.model.datamodel.PollOptionDataModel;
import co.norrilin.android.model.datamodel.RecognitionDataModel;
import co.norrilin.android.model.datamodel.RecognitionGroupDataModel;
import co.norrilin.android.model.datamodel.SearchDataModel;
import co.norrilin.android.model.datamodel.SkillDataModel;
import co.norrilin.android.model.datamodel.UserDataModel;
import co.norrilin.android.model.datamodel.requestmodel.MetaMentionRequestModel;
import co.norrilin.android.util.DateUtil;
import co.norrilin.android.viewmodel.SearchMetadataViewModel;
import co.norrilin.android.viewmodel.AttributeViewModel;
import co.norrilin.android.viewmodel.BaseCommentViewModel;
import co.norrilin.android.viewmodel.BaseFeedViewModel;
import co.norrilin.android.viewmodel.CoreGroupViewModel;
import co.norrilin.android.viewmodel.FeedViewModel;
import co.norrilin.android.viewmodel.FeelingTypeViewModel;
import co.norrilin.android.viewmodel.FeelingViewModel;
import co.norrilin.android.viewmodel.FileViewModel;
import co.norrilin.android.viewmodel.GroupDetailViewModel;
import co.norrilin.android.viewmodel.GroupViewModel;
import co.norrilin.android.viewmodel.HashtagViewModel;
import co.norrilin.android.viewmodel.LabelViewModel;
import co.norrilin.android.viewmodel.LeaderboardViewModel;
import co.norrilin.android.viewmodel.LinkViewModel;
import co.norrilin.android.viewmodel.MediaViewModel;
import co.norrilin.android.viewmodel.MentionViewModel;
import co.norrilin.android.viewmodel.MultipleMediaViewModel;
import co.norrilin.android.viewmodel.NotificationViewModel;
import co.norrilin.android.viewmodel.PollOptionViewModel;
import co.norrilin.android.viewmodel.PollViewModel;
import co.norrilin.android.viewmodel.PostViewModel;
import co.norrilin.android.viewmodel.RecognitionGroupViewModel;
import co.norrilin.android.viewmodel.RecognitionViewModel;
import co.norrilin.android.viewmodel.UnknownViewModel;
import co.norrilin.android.viewmodel.UserProfileViewModel;
import co.norrilin.android.viewmodel.UserViewModel;
import co.norrilin.android.viewmodel.VideoViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Maps the API's data models to the view models the screens show.
 */
public class Happy5DataBridge {

    /**
     * Returns null for a null user, so lists built from this method can hold null entries, and
     * callers such as toFeedViewModel pass null authors through.
     */
    public static UserViewModel toUserViewModel(UserDataModel user) {
        if (user == null) {
            return null;
        }
        UserViewModel userViewModel = new UserViewModel(user.getId(), user.getFullName());
        userViewModel.setFirstName(user.getFirstName());
        userViewModel.setLastName(user.getLastName());
        userViewModel.setEmail(user.getEmail());
        userViewModel.setJobTitle(user.getJobTitle());
        userViewModel.setPhoneNumber(user.getPhone());
        userViewModel.setLayerId(user.getLayerId());
        userViewModel.setAdmin(user.isAdmin());
        // Each picture URL is set only when the nested picture object exists; otherwise its setter
        // is not called.
        if (user.getProfilePicture() != null) {
            userViewModel.setPictureUrl(user.getProfilePicture().getSecureUrl());
        }
        if (user.getCoverPicture() != null) {
            userViewModel.setCoverUrl(user.getCoverPicture().getSecureUrl());
        }
        return userViewModel;
    }

    /**
     * Each element goes through toUserViewModel, so a null element becomes a null entry at the
     * same position; a null list gives an empty list.
     */
    public static ArrayList<UserViewModel> toUserViewModelList(List<UserDataModel> users) {
        ArrayList<UserViewModel> userViewModels = new ArrayList<>();
        if (users != null) {
            for (UserDataModel user : users) {
                userViewModels.add(toUserViewModel(user));
            }
        }
        return userViewModels;
    }

    /**
     * searchDataModel itself must not be null, because getData is called on it directly; a null
     * data list still gives an empty list.
     */
    public static ArrayList<UserViewModel> toUserViewModels(SearchDataModel searchDataModel) {
        return toUserViewModelList(searchDataModel.getData());
    }

    /**
     * Unlike toUserViewModel, a null user yields an empty profile rather than null, so callers
     * always get an object back.
     */
    public static UserProfileViewModel getUserProfileViewModel(UserDataModel user) {
        UserProfileViewModel profile = new UserProfileViewModel();
        if (user != null) {
            profile.setUserId(user.getId());
            profile.setFirstName(user.getFirstName());
            profile.setLastName(user.getLastName());
            profile.setFullName(user.getFullName());
            profile.setEmail(user.getEmail());
            profile.setJobTitle(user.getJobTitle());
            profile.setPhoneNumber(user.getPhone());
            if (user.getProfilePicture() != null) {
                profile.setPictureUrl(user.getProfilePicture().getSecureUrl());
            }
            if (user.getCoverPicture() != null) {
                profile.setCoverUrl(user.getCoverPicture().getSecureUrl());
            }
        }
        return profile;
    }

    /**
     * Inverse of toMentionViewModels: each mention's user id, start index and length are copied,
     * in list order, into a request model built with chained setters.
     */
    public static ArrayList<MetaMentionRequestModel> toMetaMentions(ArrayList<MentionViewModel> mentions) {
        ArrayList<MetaMentionRequestModel> metaMentions = new ArrayList<>();
        if (mentions != null) {
            for (MentionViewModel mention : mentions) {
                metaMentions.add(new MetaMentionRequestModel()
                        .setUserId(mention.getUserId())
                        .setStartIndex(mention.getStartIndex())
                        .setLength(mention.getLength()));
            }
        }
        return metaMentions;
    }

    /**
     * Copies each metadata mention's user id, start index and length into a new view model and
     * keeps list order. A mention converted here and back through toMetaMentions keeps all three
     * values.
     */
    public static ArrayList<MentionViewModel> toMentionViewModels(List<MetaMentionDataModel> metaMentions) {
        ArrayList<MentionViewModel> mentions = new ArrayList<>();
        if (metaMentions != null) {
            for (MetaMentionDataModel metaMention : metaMentions) {
                MentionViewModel mention = new MentionViewModel();
                mention.setUserId(metaMention.getUserId());
                mention.setStartIndex(metaMention.getStartIndex());
                mention.setLength(metaMention.getLength());
                mentions.add(mention);
            }
        }
        return mentions;
    }

    /**
     * Only id and title are carried over; the title becomes the view model's name.
     */
    public static ArrayList<HashtagViewModel> toHashtagViewModels(List<HashtagDataModel> hashtags) {
        ArrayList<HashtagViewModel> hashtagViewModels = new ArrayList<>();
        if (hashtags != null) {
            for (HashtagDataModel hashtag : hashtags) {
                HashtagViewModel hashtagViewModel = new HashtagViewModel();
                hashtagViewModel.setId(hashtag.getId());
                hashtagViewModel.setName(hashtag.getTitle());
                hashtagViewModels.add(hashtagViewModel);
            }
        }
        return hashtagViewModels;
    }

    /**
     * The label type copied here is the same kind of value that fillFeed compares with
     * "announcement" on the data model.
     */
    public static ArrayList<LabelViewModel> toLabelViewModels(List<LabelDataModel> labels) {
        ArrayList<LabelViewModel> labelViewModels = new ArrayList<>();
        if (labels != null) {
            for (LabelDataModel label : labels) {
                LabelViewModel labelViewModel = new LabelViewModel();
                labelViewModel.setId(label.getId());
                labelViewModel.setName(label.getTitle());
                labelViewModel.setType(label.getLabelType());
                labelViewModel.setColor(label.getColorCode());
                labelViewModels.add(labelViewModel);
            }
        }
        return labelViewModels;
    }

    /**
     * Builds the selectable feeling types, each with id, title as name, color and sticker URL; the
     * feeling of a single post is built separately in toFeedViewModel.
     */
    public static ArrayList<FeelingTypeViewModel> toFeelingTypeViewModels(List<FeelingDataModel> feelings) {
        ArrayList<FeelingTypeViewModel> feelingTypeViewModels = new ArrayList<>();
        if (feelings != null) {
            for (FeelingDataModel feeling : feelings) {
                FeelingTypeViewModel feelingType = new FeelingTypeViewModel();
                feelingType.setId(feeling.getId());
                feelingType.setName(feeling.getTitle());
                feelingType.setColor(feeling.getColor());
                feelingType.setStickerUrl(feeling.getStickerUrl());
                feelingTypeViewModels.add(feelingType);
            }
        }
        return feelingTypeViewModels;
    }

    /**
     * Elements pass through toAttributeViewModel, so a null skill becomes a null entry.
     */
    public static ArrayList<AttributeViewModel> toAttributeViewModels(List<SkillDataModel> skills) {
        ArrayList<AttributeViewModel> attributes = new ArrayList<>();
        if (skills != null) {
            for (SkillDataModel skill : skills) {
                attributes.add(toAttributeViewModel(skill));
            }
        }
        return attributes;
    }

    /**
     * Recurses up the parent chain: each level copies its own fields, then converts getParent, and
     * the recursion stops at a null parent. For example, a skill whose parent has no parent yields
     * two nested attribute view models. The image URL is null when there is no icon image.
     */
    private static AttributeViewModel toAttributeViewModel(SkillDataModel skill) {
        if (skill == null) {
            return null;
        }
        AttributeViewModel attribute = new AttributeViewModel();
        attribute.setId(skill.getId());
        attribute.setName(skill.getTitle());
        attribute.setDescription(skill.getDescription());
        attribute.setImageUrl(skill.getIconImage() != null ? skill.getIconImage().getSecureUrl() : null);
        attribute.setParent(toAttributeViewModel(skill.getParent()));
        return attribute;
    }

    /**
     * Each comment's author goes through toUserViewModel and may be null. Mentions always come
     * back as a list, which is empty when the comment has none. The creation time is parsed by
     * DateUtil.
     */
    public static ArrayList<BaseCommentViewModel> toCommentViewModels(List<CommentDataModel> comments) {
        ArrayList<BaseCommentViewModel> commentViewModels = new ArrayList<>();
        if (comments != null) {
            for (CommentDataModel comment : comments) {
                BaseCommentViewModel commentViewModel = new BaseCommentViewModel();
                commentViewModel.setId(comment.getId());
                commentViewModel.setAuthor(toUserViewModel(comment.getUser()));
                commentViewModel.setText(comment.getContent());
                commentViewModel.setMentions(toMentionViewModels(comment.getMetaMentions()));
                commentViewModel.setCreatedAt(DateUtil.parse(comment.getCreatedAt()));
                commentViewModel.setEdited(comment.getEdited());
                commentViewModel.setEditable(comment.getEditable());
                commentViewModel.setDeletable(comment.getDeletable());
                commentViewModels.add(commentViewModel);
            }
        }
        return commentViewModels;
    }

    /**
     * Group summary used by fillFeed and by the group recognition converter. A null group gives
     * null, and the picture URL is set only when a picture exists.
     */
    public static GroupViewModel toGroupViewModel(GroupDataModel group) {
        if (group == null) {
            return null;
        }
        GroupViewModel groupViewModel = new GroupViewModel();
        groupViewModel.setId(group.getId());
        groupViewModel.setName(group.getName());
        groupViewModel.setPrivacy(group.getGroupType());
        if (group.getGroupPicture() != null) {
            groupViewModel.setPictureUrl(group.getGroupPicture().getSecureUrl());
        }
        return groupViewModel;
    }

    /**
     * Fills the fields shared by group summaries and group details into an object the caller
     * created, which lets toCoreGroupViewModels and toGroupDetailViewModel both use it. group must
     * not be null. The cover id and URL both come from the group picture and stay unset without
     * one.
     */
    private static void fillCoreGroup(CoreGroupViewModel coreGroup, GroupDataModel group) {
        coreGroup.setId(group.getId());
        coreGroup.setName(group.getName());
        coreGroup.setDescription(group.getDescription());
        coreGroup.setGroupType(group.getGroupType());
        coreGroup.setCreatedAt(DateUtil.parse(group.getCreatedAt()));
        coreGroup.setMemberCount(group.getMemberCount());
        if (group.getGroupPicture() != null) {
            coreGroup.setCoverId(group.getGroupPicture().getId());
            coreGroup.setCoverUrl(group.getGroupPicture().getSecureUrl());
        }
    }

    /**
     * One view model per group, in the order of the data.
     */
    public static ArrayList<CoreGroupViewModel> toCoreGroupViewModels(DataModel<? extends List<GroupDataModel>> groups) {
        ArrayList<CoreGroupViewModel> coreGroups = new ArrayList<>();
        // Only getData may be null here; groups itself is dereferenced.
        if (groups.getData() != null) {
            for (GroupDataModel group : groups.getData()) {
                CoreGroupViewModel coreGroup = new CoreGroupViewModel();
                fillCoreGroup(coreGroup, group);
                coreGroups.add(coreGroup);
            }
        }
        return coreGroups;
    }

    /**
     * groupData and its data must both be non-null, because fillCoreGroup and the getters below
     * read the group directly. Missing members give an empty list, and a missing creator gives
     * null.
     */
    public static GroupDetailViewModel toGroupDetailViewModel(DataModel<GroupDataModel> groupData) {
        GroupDataModel group = groupData.getData();
        GroupDetailViewModel groupDetail = new GroupDetailViewModel();
        fillCoreGroup(groupDetail, group);
        groupDetail.setMembershipStatus(group.getMembershipStatus());
        groupDetail.setMembershipType(group.getMembershipType());
        groupDetail.setAdminCount(group.getAdminCount());
        groupDetail.setAllowPost(group.getAllowPost());
        groupDetail.setNotification(group.getNotification());
        groupDetail.setAllowedDownloadableExtension(group.getAllowExtensions());
        groupDetail.setMembers(toUserViewModelList(group.getMembers()));
        groupDetail.setCreator(toUserViewModel(group.getCreator()));
        // Both the creator and its organization are checked because either may be missing; without
        // both, the logo URL stays unset.
        if (group.getCreator() != null && group.getCreator().getOrganization() != null) {
            groupDetail.setOrgLogoUrl(group.getCreator().getOrganization().getLogoUrl());
        }
        return groupDetail;
    }

    /**
     * notification must not be null. The user goes through toUserViewModel, so a notification
     * without a user carries a null user.
     */
    public static NotificationViewModel toNotificationViewModel(NotificationDataModel notification) {
        NotificationViewModel notificationViewModel = new NotificationViewModel();
        notificationViewModel.setId(notification.getId());
        notificationViewModel.setType(notification.getType());
        notificationViewModel.setObjectId(notification.getObjectId());
        notificationViewModel.setStatus(notification.getStatus());
        notificationViewModel.setMessage(notification.getMessage());
        notificationViewModel.setRead(notification.getRead());
        notificationViewModel.setCreatedAt(DateUtil.parse(notification.getCreatedAt()));
        notificationViewModel.setUser(toUserViewModel(notification.getUser()));
        return notificationViewModel;
    }

    /**
     * The feed type follows the post type: 0 thought, 1 photo, 2 link, 3 feeling, 4 recognition,
     * 5 poll, 6 leaderboard, 8 video, 9 file, 10 group recognition, 11 multiple media, -1 unknown.
     * The current user may delete their own posts.
     */
    public static FeedViewModel toFeedViewModel(FeedDataModel feed, int userId) {
        // The feed type is stored first and then read back by the switch, so the switch branches
        // on the value toFeedType chose.
        FeedViewModel feedViewModel = new FeedViewModel();
        feedViewModel.setFeedId(feed.getId());
        feedViewModel.setUser(toUserViewModel(feed.getUser()));
        feedViewModel.setFeedType(toFeedType(feed));
        if (feed.getSearchMetadata() != null) {
            SearchMetadataViewModel searchMetadata = new SearchMetadataViewModel();
            searchMetadata.setTotal(feed.getSearchMetadata().getTotal());
            feedViewModel.setSearchMetadata(searchMetadata);
        }
        // Every branch assigns content: the type-specific view model, which is also stored on
        // feedViewModel. This lets fillFeed fill the fields that all feed types share.
        BaseFeedViewModel content;
        switch (feedViewModel.getFeedType()) {
            case 0:
                PostViewModel post = new PostViewModel();
                // A thought post without its thought object still gets empty text and an empty
                // mention list instead of nulls.
                post.setText(feed.getThought() != null ? feed.getThought().getContent() : "");
                post.setMentions(feed.getThought() != null ? toMentionViewModels(feed.getThought().getMetaMentions()) : new ArrayList<>());
                if (feed.getLink() != null) {
                    post.setLink(toLinkViewModel(feed.getLink()));
                }
                feedViewModel.setPost(post);
                content = post;
                break;
            case 1:
                // toMediaViewModel always returns an object, so a photo post without media still
                // gets an empty media view model as content.
                MediaViewModel media = toMediaViewModel(feed.getMedia());
                feedViewModel.setMedia(media);
                content = media;
                break;
            case 2:
                // A link post keeps the link view model on its own here, while a thought post that
                // has a link nests it inside the post.
                LinkViewModel link = toLinkViewModel(feed.getLink());
                feedViewModel.setLink(link);
                content = link;
                break;
            case 3:
                FeelingViewModel feeling = new FeelingViewModel();
                if (feed.getFeeling() != null) {
                    feeling.setFeelingName(feed.getFeeling().getTitle());
                    feeling.setPlaceholder(feed.getFeeling().getPlaceholder());
                    feeling.setColor(feed.getFeeling().getColor());
                    feeling.setReason(feed.getFeeling().getReason());
                    feeling.setStickerUrl(feed.getFeeling().getStickerUrl());
                }
                feedViewModel.setFeeling(feeling);
                content = feeling;
                break;
            case 4:
                RecognitionViewModel recognition = toRecognitionViewModel(feed.getRecognition());
                feedViewModel.setRecognition(recognition);
                content = recognition;
                break;
            case 5:
                PollViewModel poll = toPollViewModel(feed.getPoll());
                // toPollViewModel returns an object even for a null poll, so the attachment and
                // the reaction type can be set on it directly.
                if (feed.getAttachment() != null) {
                    poll.getAttachments().add(toFileViewModel(feed.getAttachment()));
                }
                poll.setReactionType(feed.getReaction());
                feedViewModel.setPoll(poll);
                content = poll;
                break;
            case 6:
                // toLeaderboardViewModel also returns an empty object for a null leaderboard.
                LeaderboardViewModel leaderboard = toLeaderboardViewModel(feed.getLeaderboard());
                feedViewModel.setLeaderboard(leaderboard);
                content = leaderboard;
                break;
            case 8:
                VideoViewModel video = new VideoViewModel();
                // The media's secure URL becomes the thumbnail, and the nested video's secure URL
                // becomes the playback URL. Without media, none of these setters run.
                if (feed.getMedia() != null) {
                    video.setThumbnailUrl(feed.getMedia().getSecureUrl());
                    video.setCaption(feed.getMedia().getCaption());
                    video.setMentions(toMentionViewModels(feed.getMedia().getMetaMentions()));
                    if (feed.getMedia().getVideo() != null) {
                        video.setUrl(feed.getMedia().getVideo().getSecureUrl());
                    }
                }
                feedViewModel.setVideo(video);
                content = video;
                break;
            case 9:
                // File posts use the same converter as a poll's attachment; a missing attachment
                // gives an empty file view model.
                FileViewModel file = toFileViewModel(feed.getAttachment());
                feedViewModel.setFile(file);
                content = file;
                break;
            case 10:
                // A missing group recognition still yields an empty view model, so fillFeed
                // receives a non-null content.
                RecognitionGroupViewModel recognitionGroup = toRecognitionGroupViewModel(feed.getGroupRecognition());
                feedViewModel.setRecognitionGroup(recognitionGroup);
                content = recognitionGroup;
                break;
            case 11:
                MultipleMediaViewModel multipleMedia = new MultipleMediaViewModel();
                if (feed.getMultipleMedia() != null) {
                    // Each resource becomes one media entry, in order; getResources must not be
                    // null when the multiple media object exists.
                    for (MediaDataModel resource : feed.getMultipleMedia().getResources()) {
                        multipleMedia.getMedias().add(toMediaViewModel(resource));
                    }
                    multipleMedia.setCaption(feed.getMultipleMedia().getCaption());
                    multipleMedia.setMentions(toMentionViewModels(feed.getMultipleMedia().getMetaMentions()));
                }
                feedViewModel.setMultipleMedia(multipleMedia);
                content = multipleMedia;
                break;
            default:
                // Reached for -1 and any other unmatched type; for example, a post type of "story"
                // gives -1. The media caption, if there is media, becomes the text.
                UnknownViewModel unknown = new UnknownViewModel();
                unknown.setText(feed.getMedia() != null ? feed.getMedia().getCaption() : "");
                if (feed.getMedia() != null) {
                    unknown.setMedia(toMediaViewModel(feed.getMedia()));
                }
                feedViewModel.setUnknown(unknown);
                content = unknown;
                break;
        }
        // Common fields are filled last, after the type-specific object exists; userId decides
        // ownership there.
        fillFeed(content, feed, userId);
        return feedViewModel;
    }

    /**
     * Maps the API's post type string to the feed type numbers listed above. "media" and "photo"
     * become 8 when the media carries a video and 1 otherwise, so a photo post with a video object
     * gives 8. getPostType must not be null, since a switch on a null String throws
     * NullPointerException.
     */
    private static int toFeedType(FeedDataModel feed) {
        switch (feed.getPostType()) {
            case "thought":
                return 0;
            case "media":
            case "photo":
                return feed.getMedia() != null && feed.getMedia().getVideo() != null ? 8 : 1;
            case "link":
                return 2;
            case "feeling":
                return 3;
            case "recognition":
                return 4;
            case "poll":
                return 5;
            case "leaderboard":
                return 6;
            case "video":
                return 8;
            case "attachment":
            case "file":
                return 9;
            case "group_recognition":
                return 10;
            case "multiple_media":
            case "multiple_photo":
                return 11;
            default:
                return -1;
        }
    }

    /**
     * Copies the fields common to every feed type onto content. The repost, edit, save and hashtag
     * data are read without null checks, so the feed must carry those objects.
     */
    private static void fillFeed(BaseFeedViewModel content, FeedDataModel feed, int userId) {
        content.setId(feed.getId());
        content.setPostType(feed.getPostType());
        content.setAuthor(toUserViewModel(feed.getUser()));
        content.setCreatedAt(DateUtil.parse(feed.getCreatedAt()));
        content.setGroup(toGroupViewModel(feed.getGroup()));
        content.setRepost(feed.getRepostStatus().getReposted());
        content.setEdited(feed.getEdited() || feed.getEditStatus().getEdited());
        content.setLocked(feed.getLocked());
        content.setLoved(feed.getLoved());
        content.setLikeCount(feed.getLoversCount());
        content.setCommentCount(feed.getCommentsCount());
        content.setViewCount(feed.getViewersCount());
        content.setShareCount(feed.getSharesCount());
        content.setViewed(feed.getViewed());
        content.setPinned(feed.getPinned());
        content.setCanPin(feed.getPinnable());
        content.setCanRepost(feed.getRepostStatus().getRepostable());
        content.setCanSave(feed.getSaveStatus().getSaveable());
        content.setCanHighlight(feed.getHighlightable());
        content.setHighlighted(feed.getHighlighted());
        content.setSubscribed(feed.getSubscribed());
        // The original post id is the feed's own id, the same value passed to setId above.
        content.setOriginalPostId(feed.getId());
        // Only hashtag titles are kept; they are appended to the list the content already holds.
        for (HashtagDataModel hashtag : feed.getHashtags()) {
            content.getHashtags().add(hashtag.getTitle());
        }
        content.setSavedPost(feed.getSaveStatus().getSaved());
        content.setCanEdit(feed.getEditable());
        // Ownership compares the author's id with userId, and a post without an author is never
        // owned. If the author id is 42 and userId is 42, the post is owned, and so it is
        // deletable even when getDeletable is false.
        content.setOwner(feed.getUser() != null && feed.getUser().getId() == userId);
        content.setCanDelete(feed.getDeletable() || content.isOwner());
        // A post is sharable when it is outside any group or its group's type starts with "open";
        // a group post needs a non-null group type.
        content.setSharable(feed.getGroup() == null || feed.getGroup().getGroupType().startsWith("open"));
        content.setTaggedUsers(toUserViewModelList(feed.getTaggedUsers()));
        content.setComments(toCommentViewModels(feed.getComments()));
        // The label list prefers getLabels and uses the single getLabel only when that list is
        // null. A non-null but empty list therefore yields no labels, even if getLabel is set.
        ArrayList<LabelDataModel> labels = new ArrayList<>();
        if (feed.getLabels() != null) {
            labels.addAll(feed.getLabels());
        } else if (feed.getLabel() != null) {
            labels.add(feed.getLabel());
        }
        content.setLabels(toLabelViewModels(labels).toArray(new LabelViewModel[0]));
        // The single label is also converted on its own, so setLabel reflects getLabel even when
        // the labels came from getLabels.
        if (feed.getLabel() != null) {
            content.setLabel(toLabelViewModels(Collections.singletonList(feed.getLabel())).get(0));
        }
        content.setAdminPost(feed.getAdminPost());
        // Announcement becomes true if any collected label's type equals "announcement", and the
        // OR keeps it true once set. For example, labels of types "event" and "announcement" give
        // true. The loop starts from whatever isAnnouncement returns before it.
        for (LabelDataModel label : labels) {
            content.setAnnouncement(content.isAnnouncement() || "announcement".equals(label.getLabelType()));
        }
    }

    /**
     * Always returns an object; a null media gives one with no fields set.
     */
    private static MediaViewModel toMediaViewModel(MediaDataModel media) {
        MediaViewModel mediaViewModel = new MediaViewModel();
        if (media != null) {
            mediaViewModel.setUrl(media.getSecureUrl());
            mediaViewModel.setCaption(media.getCaption());
            mediaViewModel.setWidth(media.getWidth());
            mediaViewModel.setHeight(media.getHeight());
            mediaViewModel.setMentions(toMentionViewModels(media.getMetaMentions()));
        }
        return mediaViewModel;
    }

    /**
     * Follows the same null rule as toMediaViewModel: a null link gives an empty link view model.
     */
    private static LinkViewModel toLinkViewModel(LinkDataModel link) {
        LinkViewModel linkViewModel = new LinkViewModel();
        if (link != null) {
            linkViewModel.setUrl(link.getUrl());
            linkViewModel.setImageUrl(link.getImageUrl());
            linkViewModel.setTitle(link.getTitle());
            linkViewModel.setDomain(link.getDomain());
            // The caption the poster wrote is the post's text
            linkViewModel.setDescription(link.getCaption());
            linkViewModel.setMentions(toMentionViewModels(link.getMetaMentions()));
        }
        return linkViewModel;
    }

    /**
     * The file name fills both the title and the file name, and the byte count is formatted by
     * toFileSize. A null attachment gives an empty file view model.
     */
    private static FileViewModel toFileViewModel(AttachmentDataModel attachment) {
        FileViewModel file = new FileViewModel();
        if (attachment != null) {
            file.setUrl(attachment.getSecureUrl());
            file.setText(attachment.getCaption());
            file.setTitle(attachment.getFileName());
            file.setFileName(attachment.getFileName());
            file.setFileSize(toFileSize(attachment.getFileSize()));
            file.setFileType(attachment.getFileType());
            file.setMentions(toMentionViewModels(attachment.getMetaMentions()));
        }
        return file;
    }

    /**
     * "512 B", "1.5 KB", "2.0 MB".
     */
    static String toFileSize(long bytes) {
        // Uses binary units: 1023 bytes gives "1023 B", 1536 gives "1.5 KB" and 1048576 gives "1.0
        // MB". Locale.US keeps the decimal point a dot whatever the device locale. Anything from 1
        // MB up stays in MB, so a 5 GB file reads "5120.0 MB".
        if (bytes < 1024) {
            return bytes + " B";
        } else if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1f KB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0));
    }

    /**
     * Values and skills both go through toAttributeViewModels, so each keeps its parent chain; a
     * null recognition gives an empty view model.
     */
    private static RecognitionViewModel toRecognitionViewModel(RecognitionDataModel recognition) {
        RecognitionViewModel recognitionViewModel = new RecognitionViewModel();
        if (recognition != null) {
            recognitionViewModel.setUsers(toUserViewModelList(recognition.getUsers()));
            recognitionViewModel.setAttributes(toAttributeViewModels(recognition.getValues()));
            recognitionViewModel.setSkills(toAttributeViewModels(recognition.getSkills()));
            recognitionViewModel.setImageUrl(recognition.getImageUrl());
            recognitionViewModel.setComment(recognition.getComment());
            recognitionViewModel.setMentions(toMentionViewModels(recognition.getMetaMentions()));
        }
        return recognitionViewModel;
    }

    /**
     * Same shape as toRecognitionViewModel, but the target is a group summary from
     * toGroupViewModel instead of a user list.
     */
    private static RecognitionGroupViewModel toRecognitionGroupViewModel(RecognitionGroupDataModel recognition) {
        RecognitionGroupViewModel recognitionGroup = new RecognitionGroupViewModel();
        if (recognition != null) {
            recognitionGroup.setTargetGroup(toGroupViewModel(recognition.getGroup()));
            recognitionGroup.setAttributes(toAttributeViewModels(recognition.getValues()));
            recognitionGroup.setSkills(toAttributeViewModels(recognition.getSkills()));
            recognitionGroup.setImageUrl(recognition.getImageUrl());
            recognitionGroup.setComment(recognition.getComment());
            recognitionGroup.setMentions(toMentionViewModels(recognition.getMetaMentions()));
        }
        return recognitionGroup;
    }

    private static PollViewModel toPollViewModel(PollDataModel poll) {
        PollViewModel pollViewModel = new PollViewModel();
        if (poll != null) {
            // The poll screen votes and reminds with pollKind: it carries the poll's id
            pollViewModel.setPollKind(poll.getId());
            pollViewModel.setQuestion(poll.getQuestion());
            pollViewModel.setExpiresAt(DateUtil.parse(poll.getExpiration()));
            // The poll is closed when the parsed expiry is already in the past, and an expiry that
            // parses to null leaves it open. An expiry one hour ago gives closed; one tomorrow
            // gives open.
            pollViewModel.setClosed(pollViewModel.getExpiresAt() != null && pollViewModel.getExpiresAt().getTime() < System.currentTimeMillis());
            pollViewModel.setVoteCount(poll.getVoterCount());
            pollViewModel.setTotalVotes(poll.getParticipantCount());
            ArrayList<PollOptionViewModel> options = new ArrayList<>();
            // getPollOptions must not be null for a non-null poll; options keep the order of the
            // data.
            for (PollOptionDataModel option : poll.getPollOptions()) {
                PollOptionViewModel optionViewModel = new PollOptionViewModel();
                optionViewModel.setId(option.getId());
                optionViewModel.setText(option.getOption());
                optionViewModel.setVoteCount(option.getCount());
                optionViewModel.setVoted(option.getVoted());
                // The poll screen shows the option the user voted for as the one chosen
                optionViewModel.setSelected(option.getVoted());
                options.add(optionViewModel);
            }
            pollViewModel.setOptions(options);
        }
        return pollViewModel;
    }

    private static LeaderboardViewModel toLeaderboardViewModel(LeaderboardDataModel leaderboard) {
        LeaderboardViewModel leaderboardViewModel = new LeaderboardViewModel();
        if (leaderboard != null) {
            // Only "awesome" maps to type 1; any other value, including null, gives 0. The period
            // maps "year" to 2, "month" to 1 and anything else to 0.
            leaderboardViewModel.setLeaderboardType("awesome".equals(leaderboard.getLeaderboardType()) ? 1 : 0);
            leaderboardViewModel.setPeriod("year".equals(leaderboard.getPeriod()) ? 2 : "month".equals(leaderboard.getPeriod()) ? 1 : 0);
            List<UserDataModel> users = leaderboard.getUsers();
            List<Integer> totals = leaderboard.getTotals();
            // The top three slots are filled independently from users and totals. With two users
            // and one total, the third user is null and the second and third totals are 0. Both
            // lists must be non-null.
            leaderboardViewModel.setFirstUser(users.size() > 0 ? toUserViewModel(users.get(0)) : null);
            leaderboardViewModel.setSecondUser(users.size() > 1 ? toUserViewModel(users.get(1)) : null);
            leaderboardViewModel.setThirdUser(users.size() > 2 ? toUserViewModel(users.get(2)) : null);
            leaderboardViewModel.setFirstTotal(totals.size() > 0 ? totals.get(0) : 0);
            leaderboardViewModel.setSecondTotal(totals.size() > 1 ? totals.get(1) : 0);
            leaderboardViewModel.setThirdTotal(totals.size() > 2 ? totals.get(2) : 0);
        }
        return leaderboardViewModel;
    }
}

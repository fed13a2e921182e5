/*
 * Feeds a RecyclerView with a mixed feed of posts, media, links, files, feelings, polls,
 * recognitions and leaderboards. The feed sits between a pinned highlight row at position 0 and a
 * trailing load-more, loading or empty row. getItemCount and getItemViewType turn positions into
 * integer type codes, onCreateViewHolder inflates the matching holder, and onBindViewHolder calls
 * one bind method per type. Each bind method fills the author header, body, labels and repost
 * line, then counters and comments, then view tracking. Per-type maps keyed by id string keep
 * counts, loved flags and poll votes; they are seeded from the models, overridden by the public
 * setters and recordViewCount, and emptied by resetCaches. Clicks, view reports and votes leave
 * through listeners set by the owner.
 */
package co.norrilin.android.ui.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import co.norrilin.android.analytics.AnalyticProvider;
import co.norrilin.android.databinding.V2ItemLabelBinding;
import co.norrilin.android.listener.ApiListener;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.HashtagSpan;
import co.norrilin.android.ui.MentionUserSpan;
import co.norrilin.android.ui.PictureViewActivity;
import co.norrilin.android.ui.ProgressDialogFragment;
import co.norrilin.android.ui.composer.label.LabelSelected;
import co.norrilin.android.ui.poll.NewPollOptionBar;
import co.norrilin.android.ui.poll.PollDetailActivity;
import co.norrilin.android.ui.selection.EmployeeSelected;
import co.norrilin.android.ui.util.FileUtil;
import co.norrilin.android.ui.util.ImageUtils;
import co.norrilin.android.ui.widget.DefaultButton;
import co.norrilin.android.ui.widget.NewLoveButton;
import co.norrilin.android.ui.widget.PollOptionButton;
import co.norrilin.android.ui.widget.PollOptionGroup;
import co.norrilin.android.util.AppUtils;
import co.norrilin.android.util.ColorUtil;
import co.norrilin.android.util.ImageTransform;
import co.norrilin.android.util.LinkClickMovementMethod;
import co.norrilin.android.util.ObjectGetter;
import co.norrilin.android.util.Prefs;
import co.norrilin.android.util.StringHtmlUtil;
import co.norrilin.android.util.Utils;
import co.norrilin.android.util.ViewUtils;
import co.norrilin.android.v2.ui.ItemLabelV2ViewModel;
import co.norrilin.android.v2.ui.feed.multiplemedia.MultipleMediaPickerPagerAdapter;
import co.norrilin.android.v2.ui.home.adapter.HighlightAdapter;
import co.norrilin.android.v2.ui.user.profile.UserProfileV2Activity;
import co.norrilin.android.v2.util.AppLogger;
import co.norrilin.android.v2.util.TimerUtil;
import co.norrilin.android.v2.widget.WrapContentViewPager;
import co.norrilin.android.viewmodel.AttributeViewModel;
import co.norrilin.android.viewmodel.AuthoredContent;
import co.norrilin.android.viewmodel.BaseCommentViewModel;
import co.norrilin.android.viewmodel.BaseFeedViewModel;
import co.norrilin.android.viewmodel.FeedViewModel;
import co.norrilin.android.viewmodel.FeelingViewModel;
import co.norrilin.android.viewmodel.FileViewModel;
import co.norrilin.android.viewmodel.GroupViewModel;
import co.norrilin.android.viewmodel.LabelViewModel;
import co.norrilin.android.viewmodel.LeaderboardViewModel;
import co.norrilin.android.viewmodel.LinkViewModel;
import co.norrilin.android.viewmodel.MediaViewModel;
import co.norrilin.android.viewmodel.MultipleMediaViewModel;
import co.norrilin.android.viewmodel.NewLovable;
import co.norrilin.android.viewmodel.PollOptionViewModel;
import co.norrilin.android.viewmodel.PollViewModel;
import co.norrilin.android.viewmodel.PostViewModel;
import co.norrilin.android.viewmodel.RecognitionGroupViewModel;
import co.norrilin.android.viewmodel.RecognitionViewModel;
import co.norrilin.android.viewmodel.Taggable;
import co.norrilin.android.viewmodel.UnknownViewModel;
import co.norrilin.android.viewmodel.UserViewModel;
import co.norrilin.android.viewmodel.VideoViewModel;
import co.norrilin.culture.pegadaian.R;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Type codes shared by getFeedType, getItemViewType, onCreateViewHolder, onBindViewHolder and each
 * holder's getViewType: 0 post, 1 photo, 2 link, 3 feeling, 4 recognition, 5 poll, 6 leaderboard,
 * 8 video, 9 file, 10 group recognition, 11 multiple media and -1 unknown. The adapter adds 100
 * load-more, 101 loading, 102 empty and 103 pinned highlights. A new content type needs a branch
 * in onCreateViewHolder and a case in onBindViewHolder; without them its rows fall back to the
 * empty layout and are never bound.
 */
public class FeedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tag for the AppLogger messages written when a poll vote succeeds or fails.
     */
    private static final String LOG_TAG = "FeedListAdapter";

    private final Context context;
    private final LayoutInflater inflater;
    private final StringProvider stringProvider;
    private final int columns;
    /**
     * Set only by hideGroupInfo and read by AuthoredViewHolder.bindAuthor each time a row binds,
     * so it affects rows bound after the call; being private, nothing in the class sets it back to
     * false.
     */
    private boolean groupInfoHidden;
    /**
     * Backing list for the feed rows. While it is non-empty, adapter position p reads index p,
     * position 0 is taken by the highlight row, and position size is the load-more row unless all
     * items are loaded.
     */
    private ArrayList<FeedViewModel> feedItems = new ArrayList<>();
    private OnActionClickListener actionClickListener;
    /**
     * Called without a null check from every track method when a model is not yet viewed, so it
     * must be set before unviewed items are bound. The track methods pass the model's view count
     * as the third argument.
     */
    private OnEndorseListener endorseListener;
    /**
     * Called without a null check by PollViewHolder.submitVote, so it must be set before any vote
     * button can be pressed.
     */
    private OnVoteListener voteListener;
    /**
     * Handed to Utils.buildSpannable for captions, post text, poll questions and comment rows. A
     * listener set later reaches only rows that bind after it is set.
     */
    private HashtagSpan.OnClickListener hashtagClickListener;
    private MentionUserSpan.OnClickListener mentionClickListener;
    /**
     * Read by every holder constructor and by each bind method's tracking call. Holders capture
     * the mode when they are created: footers, comment lists and click listeners are set up once
     * per holder. The mode must therefore be chosen before the list creates its first rows.
     */
    private boolean savedListMode;
    /**
     * View-count caches, one per content type, keyed by the item's id string. The first bind of an
     * item copies the model's count in; later binds read the cache instead of the model, so counts
     * stored by recordViewCount survive rebinding and recycling.
     */
    private Map<String, Integer> photoViewCounts = new HashMap<>();
    private Map<String, Integer> multipleMediaViewCounts = new HashMap<>();
    private Map<String, Integer> linkViewCounts = new HashMap<>();
    private Map<String, Integer> recognitionViewCounts = new HashMap<>();
    private Map<String, Integer> recognitionGroupViewCounts = new HashMap<>();
    private Map<String, Integer> feelingViewCounts = new HashMap<>();
    private Map<String, Integer> leaderboardViewCounts = new HashMap<>();
    private Map<String, Integer> postViewCounts = new HashMap<>();
    private Map<String, Integer> pollViewCounts = new HashMap<>();
    private Map<String, Integer> videoViewCounts = new HashMap<>();
    private Map<String, Integer> unknownViewCounts = new HashMap<>();

    /**
     * Comment-count caches per content type, keyed by id string and seeded on first bind like the
     * view counts. The set*CommentCount methods overwrite entries here, and the new number appears
     * the next time that row binds.
     */
    private Map<String, Integer> photoCommentCounts = new HashMap<>();
    private Map<String, Integer> multipleMediaCommentCounts = new HashMap<>();
    private Map<String, Integer> linkCommentCounts = new HashMap<>();
    private Map<String, Integer> recognitionCommentCounts = new HashMap<>();
    private Map<String, Integer> recognitionGroupCommentCounts = new HashMap<>();
    private Map<String, Integer> feelingCommentCounts = new HashMap<>();
    private Map<String, Integer> postCommentCounts = new HashMap<>();
    private Map<String, Integer> pollCommentCounts = new HashMap<>();
    private Map<String, Integer> leaderboardCommentCounts = new HashMap<>();
    private Map<String, Integer> videoCommentCounts = new HashMap<>();
    private Map<String, Integer> unknownCommentCounts = new HashMap<>();

    /**
     * Like-count caches for the types that have a love button. updateLovedState adds or removes
     * one like locally, so the shown total follows the user's taps without reloading the model.
     */
    private Map<String, Integer> photoLikeCounts = new HashMap<>();
    private Map<String, Integer> multipleMediaLikeCounts = new HashMap<>();
    private Map<String, Integer> linkLikeCounts = new HashMap<>();
    private Map<String, Integer> recognitionLikeCounts = new HashMap<>();
    private Map<String, Integer> recognitionGroupLikeCounts = new HashMap<>();
    private Map<String, Integer> postLikeCounts = new HashMap<>();
    private Map<String, Integer> videoLikeCounts = new HashMap<>();
    private Map<String, Integer> unknownLikeCounts = new HashMap<>();

    /**
     * The option the user voted for during this adapter's lifetime, keyed by poll id string. It is
     * written on a successful vote and checked first by PollViewHolder.bindPoll, so a recycled or
     * rebound poll row still shows results instead of the voting controls.
     */
    private Map<String, PollOptionViewModel> pollOptionsByItemId = new HashMap<>();

    /**
     * Loved flags per content type, keyed by id string. bindCommonFeedInfo seeds a missing entry
     * from model.isLoved(); the set*Loved methods overwrite it. The is*Loved getters treat a
     * missing entry as not loved.
     */
    private Map<String, Boolean> photoLoved = new HashMap<>();
    private Map<String, Boolean> multipleMediaLoved = new HashMap<>();
    private Map<String, Boolean> linkLoved = new HashMap<>();
    private Map<String, Boolean> recognitionLoved = new HashMap<>();
    private Map<String, Boolean> recognitionGroupLoved = new HashMap<>();
    private Map<String, Boolean> postLoved = new HashMap<>();
    private Map<String, Boolean> videoLoved = new HashMap<>();
    private Map<String, Boolean> unknownLoved = new HashMap<>();

    /**
     * Ids whose view has already been reported through recordViewCount. The track methods skip
     * onEndorse for these ids even when the model still says it is unviewed. The key is the id
     * string alone, without the content type.
     */
    private Map<String, Boolean> trackedItems = new HashMap<>();

    /**
     * When true, getItemCount stops adding the trailing load-more row.
     */
    private boolean allItemsLoaded = false;
    /**
     * Chooses the loading placeholder (type 101) when the list is empty; appendItems, showEmpty
     * and showAllLoaded clear it.
     */
    private boolean loadingMore = false;
    /**
     * Set by showEmpty. getItemViewType returns 102 whenever the list is empty and not loading, so
     * this flag does not change the type on its own.
     */
    private boolean emptyState = false;

    /**
     * The single highlight adapter shown in the pinned row at position 0. onBindViewHolder
     * installs it into that row's RecyclerView on each bind and asks it for its first view type to
     * decide whether the row is shown. It must be non-null when that row binds.
     */
    private HighlightAdapter highlightAdapter;

    /**
     * Fills the edited marker, comment and view counters, the latest comments and the "read all"
     * link for rows without a love button (leaderboard, feeling, poll). The holder's getTotalLoves
     * and getLoveButton may return null for these rows because this method never calls them.
     * Counts come from the per-type maps passed in and fall back to the model the first time an id
     * is seen.
     */
    private void bindCounts(Context context, ReactableContentView holder, BaseFeedViewModel model, Map<String, Integer> commentCountsMap, Map<String, Integer> viewCountsMap) {
        StringProvider stringProvider = StringProvider.getInstance();
        if (model.isEdited()) {
            holder.getEditedIcon().setVisibility(View.VISIBLE);
        } else {
            holder.getEditedIcon().setVisibility(View.GONE);
        }

        // The cache wins over the model. After setPollCommentCount("7", 4), a poll whose model
        // still says 2 shows 4.
        Integer commentCount = commentCountsMap.get(model.getIdString());
        if (commentCount == null) {
            commentCount = model.getCommentCount();
            commentCountsMap.put(model.getIdString(), commentCount);
        }
        // Text depends on the count: 1 uses the singular format, 2 or more the plural format, and
        // 0 or a negative value hides the counter.
        if (commentCount == 1) {
            holder.getTotalComments().setVisibility(View.VISIBLE);
            holder.getTotalComments().setText(String.format(
                    StringProvider.getInstance().getString("TotalCommentAndroid"), commentCount));
        } else if (commentCount > 1) {
            holder.getTotalComments().setVisibility(View.VISIBLE);
            holder.getTotalComments().setText(String.format(
                    StringProvider.getInstance().getString("TotalCommentPluralAndroid"), commentCount));
        } else {
            holder.getTotalComments().setVisibility(View.GONE);
        }

        // for totalViewerButton
        Integer viewCount = viewCountsMap.get(model.getIdString());
        // A missing entry is filled from the model and stored, so later binds of this id keep
        // showing this value until recordViewCount or resetCaches changes the map.
        if (viewCount == null) {
            viewCount = model.getViewCount();
            viewCountsMap.put(model.getIdString(), viewCount);
        }

        // Same rule as comments: 1 uses the singular format, more than 1 the plural format, and
        // anything else hides the viewers counter.
        if (viewCount > 1) {
            holder.getTotalViewers().setVisibility(View.VISIBLE);
            holder.getTotalViewers().setText(String.format(
                    StringProvider.getInstance().getString("TotalViewPluralAndroid"), viewCount));
        } else if (viewCount == 1) {
            holder.getTotalViewers().setVisibility(View.VISIBLE);
            holder.getTotalViewers().setText(String.format(
                    StringProvider.getInstance().getString("TotalViewAndroid"), viewCount));
        } else {
            holder.getTotalViewers().setVisibility(View.GONE);
        }

        // Comment rows are rebuilt on every bind from the model's list. The cached comment count
        // does not change which comments appear, only the counters and the "read all" link.
        List<BaseCommentViewModel> comments = model.getComments();
        ViewGroup commentsContainer = holder.getCommentsContainer();
        // The container is emptied first because the holder may be recycled from another item;
        // without this, rows would pile up across binds.
        commentsContainer.removeAllViews();
        if (comments != null) {
            // Show only last 2 comments
            if (comments.size() > 3) {
                // Only lists longer than three are cut. Five comments leave indices 3 and 4, while
                // lists of one to three comments are shown whole.
                comments = comments.subList(comments.size() - 2, comments.size());
            }

            for (int i = 0; i < comments.size(); i++) {
                BaseCommentViewModel comment = comments.get(i);
                // Each row is inflated with no parent and then added with explicit match-parent
                // width below, since a row inflated without a parent gets no layout params from
                // its XML.
                View rowView = View.inflate(context, R.layout.row_comment, null);
                UserViewModel user = comment.getAuthor();
                ImageView authorPictureView = rowView.findViewById(co.norrilin.android.R.id.author_picture);
                ViewUtils.loadAvatar(user.getName(), user.getPictureUrl(), authorPictureView);
                TextView authorNameView = rowView.findViewById(co.norrilin.android.R.id.name);
                authorNameView.setText(user.getName());
                TextView commentText = rowView.findViewById(co.norrilin.android.R.id.text);
                // Hashtags and mentions become clickable spans wired to the adapter's listeners.
                // The movement method set next lets the TextView pass taps on those spans.
                commentText.setText(Utils.buildSpannable(comment.getText(), hashtagClickListener, comment.getMentions(), mentionClickListener));
                commentText.setMovementMethod(LinkClickMovementMethod.getInstance());
                TextView createdAt = rowView.findViewById(co.norrilin.android.R.id.created_at);
                createdAt.setText(Utils.getRelativeTime(comment.getCreatedAt()));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                commentsContainer.addView(rowView, params);
            }
        }

        // The "read all" view appears only when the cached total is above three, with the total in
        // its text. Four comments show it; three do not.
        if (commentCount > 3) {
            holder.getMoreCommentsView().setVisibility(View.VISIBLE);
            holder.getCommentsInfo().setText(String.format(stringProvider.getString("ReadAllCommentAndroid"), commentCount));
        } else {
            holder.getMoreCommentsView().setVisibility(View.GONE);
        }
    }

    /**
     * Every cache map ends up empty: counts, loved flags, poll votes and tracked ids. The next
     * bind of each row therefore reseeds from the model, and polls fall back to the models'
     * isVoted flags. Items, listeners and the loading flags are untouched and nothing is notified,
     * so the caller must refresh the list to redraw.
     */
    public void resetCaches() {
        trackedItems.clear();
        this.pollOptionsByItemId.clear();
        this.photoLoved.clear();
        this.multipleMediaLoved.clear();
        this.linkLoved.clear();
        this.recognitionLoved.clear();
        this.recognitionGroupLoved.clear();
        this.postLoved.clear();
        this.videoLoved.clear();
        this.unknownLoved.clear();
        // The loved maps and a few others are both cleared and then replaced with new instances;
        // the rest are only replaced. Either way each field holds an empty map afterwards, and
        // bind methods read the fields afresh on each call.
        this.postLoved = new HashMap<>();
        this.multipleMediaLoved = new HashMap<>();
        this.linkLoved = new HashMap<>();
        this.photoLoved = new HashMap<>();
        this.recognitionLoved = new HashMap<>();
        this.recognitionGroupLoved = new HashMap<>();
        this.videoLoved = new HashMap<>();
        this.unknownLoved = new HashMap<>();
        this.linkLikeCounts = new HashMap<>();
        this.linkCommentCounts = new HashMap<>();
        this.linkViewCounts = new HashMap<>();
        this.photoLikeCounts = new HashMap<>();
        this.photoCommentCounts = new HashMap<>();
        this.photoViewCounts = new HashMap<>();
        this.multipleMediaLikeCounts = new HashMap<>();
        this.multipleMediaCommentCounts = new HashMap<>();
        this.multipleMediaViewCounts = new HashMap<>();
        this.postLikeCounts = new HashMap<>();
        this.postCommentCounts = new HashMap<>();
        this.postViewCounts = new HashMap<>();
        this.recognitionLikeCounts = new HashMap<>();
        this.recognitionGroupLikeCounts = new HashMap<>();
        this.recognitionCommentCounts = new HashMap<>();
        this.recognitionGroupCommentCounts = new HashMap<>();
        this.recognitionViewCounts = new HashMap<>();
        this.recognitionGroupViewCounts = new HashMap<>();
        this.videoLikeCounts = new HashMap<>();
        this.videoCommentCounts = new HashMap<>();
        this.videoViewCounts = new HashMap<>();
        this.unknownLikeCounts = new HashMap<>();
        this.unknownCommentCounts = new HashMap<>();
        this.unknownViewCounts = new HashMap<>();
        this.feelingCommentCounts = new HashMap<>();
        this.feelingViewCounts = new HashMap<>();
        this.pollCommentCounts = new HashMap<>();
        this.pollViewCounts = new HashMap<>();
        this.leaderboardCommentCounts = new HashMap<>();
        this.leaderboardViewCounts = new HashMap<>();
        this.pollOptionsByItemId = new HashMap<>();
        this.trackedItems = new HashMap<>();
    }

    /**
     * Overwrites the comment count shown for a video id. The value is used the next time that row
     * binds, so the caller must also notify the adapter for it to appear.
     */
    public void setVideoCommentCount(String id, int commentCount) {
        videoCommentCounts.put(id, commentCount);
    }

    /**
     * Same as the other comment-count setters, for photo rows.
     */
    public void setPhotoCommentCount(String id, int commentCount) {
        this.photoCommentCounts.put(id, commentCount);
    }

    public void setMultipleMediaCommentCount(String id, int commentCount) {
        this.multipleMediaCommentCounts.put(id, commentCount);
    }

    public void setLinkCommentCount(String id, int commentCount) {
        this.linkCommentCounts.put(id, commentCount);
    }

    public void setRecognitionCommentCount(String id, int commentCount) {
        this.recognitionCommentCounts.put(id, commentCount);
    }

    public void setRecognitionGroupCommentCount(String id, int commentCount) {
        this.recognitionGroupCommentCounts.put(id, commentCount);
    }

    public void setFeelingCommentCount(String id, int commentCount) {
        this.feelingCommentCounts.put(id, commentCount);
    }

    public void setPostCommentCount(String id, int commentCount) {
        this.postCommentCounts.put(id, commentCount);
    }

    /**
     * A poll's comment count set here is read by bindCounts through PollViewHolder.bindReactions.
     */
    public void setPollCommentCount(String id, int commentCount) {
        this.pollCommentCounts.put(id, commentCount);
    }

    public void setLeaderboardCommentCount(String id, int commentCount) {
        this.leaderboardCommentCounts.put(id, commentCount);
    }

    /**
     * Entries for unknown-type rows are read by UnknownViewHolder.bindReactions.
     */
    public void setUnknownCommentCount(String id, int commentCount) {
        this.unknownCommentCounts.put(id, commentCount);
    }

    /**
     * A missing entry counts as not loved, so an item never passed to setUnknownLoved reads false
     * even if its model says it is loved.
     */
    public boolean isUnknownLoved(String contentId) {
        Boolean loved = unknownLoved.get(contentId);
        return loved != null && loved;
    }

    /**
     * Passes -1 as the type code and FeedViewModel::getUnknown as the getter; these only matter
     * the first time an id's like count is cached.
     */
    public void setUnknownLoved(String contentId, boolean loved) {
        updateLovedState(contentId, loved, -1, unknownLoved, unknownLikeCounts, FeedViewModel::getUnknown);
    }

    public boolean isVideoLoved(String contentId) {
        Boolean loved = videoLoved.get(contentId);
        return loved != null && loved;
    }

    public void setVideoLoved(String contentId, boolean loved) {
        // Matches feed items with type code 8 and reads the seed like count through
        // FeedViewModel::getMedia.
        updateLovedState(contentId, loved, 8, videoLoved, videoLikeCounts, FeedViewModel::getMedia);
    }

    public boolean isPhotoLoved(String contentId) {
        Boolean loved = photoLoved.get(contentId);
        return loved != null && loved;
    }

    public void setPhotoLoved(String contentId, boolean loved) {
        // Matches type code 1 and seeds the like count through getMedia.
        updateLovedState(contentId, loved, 1, photoLoved, photoLikeCounts, FeedViewModel::getMedia);
    }

    public boolean isMultipleMediaLoved(String contentId) {
        Boolean loved = multipleMediaLoved.get(contentId);
        return loved != null && loved;
    }

    public void setMultipleMediaLoved(String contentId, boolean loved) {
        // Matches type code 11 and seeds through getMultipleMedia.
        updateLovedState(contentId, loved, 11, multipleMediaLoved, multipleMediaLikeCounts, FeedViewModel::getMultipleMedia);
    }

    public boolean isLinkLoved(String contentId) {
        Boolean loved = linkLoved.get(contentId);
        return loved != null && loved;
    }

    public void setLinkLoved(String contentId, boolean loved) {
        // Matches type code 2 and seeds through getLink.
        updateLovedState(contentId, loved, 2, linkLoved, linkLikeCounts, FeedViewModel::getLink);
    }

    public boolean isRecognitionLoved(String contentId) {
        Boolean loved = recognitionLoved.get(contentId);
        return loved != null && loved;
    }

    public boolean isRecognitionGroupLoved(String contentId) {
        Boolean loved = recognitionGroupLoved.get(contentId);
        return loved != null && loved;
    }

    public void setRecognitionLoved(String contentId, boolean loved) {
        // Matches type code 4 and seeds through getRecognition.
        updateLovedState(contentId, loved, 4, recognitionLoved, recognitionLikeCounts, FeedViewModel::getRecognition);
    }

    public void setRecognitionGroupLoved(String contentId, boolean loved) {
        // Matches type code 10 and seeds through getRecognitionGroup.
        updateLovedState(contentId, loved, 10, recognitionGroupLoved, recognitionGroupLikeCounts, FeedViewModel::getRecognitionGroup);
    }

    public boolean isPostLoved(String contentId) {
        Boolean loved = postLoved.get(contentId);
        return loved != null && loved;
    }

    public void setPostLoved(String contentId, boolean loved) {
        // Matches type code 0 and seeds through getPost.
        updateLovedState(contentId, loved, 0, postLoved, postLikeCounts, FeedViewModel::getPost);
    }

    /**
     * Records a love or unlove and adjusts the cached like count by one. The loved flag is always
     * stored. The count is either adjusted in the cache or, on first use, derived from the
     * matching model. Nothing is redrawn here; the change shows when the row next binds.
     */
    private <T extends NewLovable> void updateLovedState(String contentId, boolean loved,
                                                         int contentType,
                                                         Map<String, Boolean> lovedStateMap,
                                                         Map<String, Integer> likeCounts, ObjectGetter<T, FeedViewModel> lovableGetter) {
        lovedStateMap.put(contentId, loved);

        Integer likeCount = likeCounts.get(contentId);
        // No cached count yet means this row has not bound since the last reset, so the starting
        // value has to come from the model.
        if (likeCount == null) {
            /*
             * If the like count is not yet shown in the list, we need to grab the original value
             * from the original object
             */
            FeedViewModel feedItemModel = null;
            // Linear scan of the whole feed, comparing both the type code and the feed id written
            // as a string. Feed id 42 matches contentId "42".
            for (FeedViewModel feedItem : feedItems) {
                if (feedItem.getFeedType() == contentType) {
                    if (String.valueOf(feedItem.getFeedId()).equals(contentId)) {
                        feedItemModel = feedItem;
                        break;
                    }
                }
            }

            // If no item matches, nothing is cached and only the loved flag changes; the next bind
            // then seeds the count from the model.
            if (feedItemModel != null) {
                T object  = lovableGetter.get(feedItemModel);

                if (object != null) {
                    // First use adds one only for a love. With a model count of 5, loving gives 6;
                    // unloving on first use stores 5 unchanged.
                    likeCount = object.getLikeCount() + (loved ? 1 : 0);
                    likeCounts.put(contentId, likeCount);
                } else {
                    // The getter returned no sub-model, so the count starts from zero: 1 when
                    // loved, 0 otherwise.
                    likeCount = loved ? 1 : 0;
                    likeCounts.put(contentId, likeCount);
                }
            }
        } else {
            // Cached path: each call moves the count by exactly one. From a cache of 5, true gives
            // 6 and false gives 4. Calling with the same flag twice moves it twice.
            if (loved) {
                likeCounts.put(contentId, likeCount + 1);
            } else {
                likeCounts.put(contentId, likeCount - 1);
            }
        }
    }

    /**
     * Empties the backing list without notifying the RecyclerView; the caller must notify, or the
     * view may ask for positions that no longer exist.
     */
    public void clearItems() {
        feedItems.clear();
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        actionClickListener = listener;
    }

    public void setOnEndorseListener(OnEndorseListener listener) {
        endorseListener = listener;
    }

    public void setOnVoteListener(OnVoteListener voteListener) {
        this.voteListener = voteListener;
    }

    public void setOnHashtagClickListener(HashtagSpan.OnClickListener hashtagClickListener) {
        this.hashtagClickListener = hashtagClickListener;
    }

    public void setOnMentionClickListener(MentionUserSpan.OnClickListener mentionClickListener) {
        this.mentionClickListener = mentionClickListener;
    }

    /**
     * Ignores positions at or past the end but does not guard against negative ones. It does not
     * notify, so the caller has to call notifyItemRemoved or similar.
     */
    public void removeItem(int position) {
        if (position < feedItems.size()) {
            feedItems.remove(position);
        }
    }

    /**
     * Whether to use the list in saved list mode
     */
    public void setSavedListMode(boolean savedListMode) {
        this.savedListMode = savedListMode;
    }

    /**
     * Reports that an item's row was shown and not yet counted. The track methods send the model
     * id, the holder (so the receiver can update the counter views) and the model's view count;
     * the receiver can hand the new count back through recordViewCount.
     */
    public static interface OnEndorseListener {
        public void onEndorse(int threadId, ReactableContentView view, int viewType);
    }

    /**
     * Sends a vote for a poll id and option id. The callback's onSuccess updates the row to
     * results and stores the choice; onFailure only dismisses the progress dialog and shows a
     * toast.
     */
    public static interface OnVoteListener {
        public void onVote(int threadId, int itemId, ApiListener callback);
    }

    /**
     * Receives the tapped view, the holder's last bound position and the holder's type code, so
     * one listener can tell which part of which row was tapped.
     */
    public static interface OnActionClickListener {
        public void onAction(View v, int position, int viewType);
    }

    /**
     * Views shared by bindCounts and bindCommonFeedInfo. The rows without a love button return
     * null from getTotalLoves and getLoveButton, and PinPostViewHolder also returns null for the
     * comments container, more-comments view and comments info. Each holder may only be passed to
     * the bind method that does not use its null views.
     */
    public interface ReactableContentView {
        TextView getTotalComments();

        LinearLayout getCommentsContainer();

        TextView getTotalLoves();

        View getEditedIcon();

        NewLoveButton getLoveButton();

        TextView getTotalViewers();

        View getMoreCommentsView();

        TextView getCommentsInfo();
    }


    /**
     * Takes the highlight adapter for the pinned row and an inflater for skill chips. The context
     * is also cast to Activity in recordViewCount and to FragmentActivity when voting, so it must
     * be an activity of that kind.
     */
    public FeedListAdapter(Context context, int columns, HighlightAdapter highlightAdapter) {
        this.context = context;
        stringProvider = StringProvider.getInstance();
        this.columns = columns;
        this.inflater = LayoutInflater.from(context);
        this.highlightAdapter = highlightAdapter;
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it bypass the
     * notifications this adapter sends.
     */
    public List<FeedViewModel> getItems() {
        return feedItems;
    }

    /**
     * Writes the same element back and asks the RecyclerView to rebind that row, which reruns its
     * bind method with the current caches.
     */
    public void refreshItem(int position) {
        feedItems.set(position, feedItems.get(position));
        notifyItemChanged(position);
    }

    /**
     * Adds the models at the end of the list
     */
    public void appendItems(ArrayList<FeedViewModel> newModels) {
        // New models go to the end, loading and empty states are dropped, and the whole list is
        // redrawn rather than only the inserted range.
        feedItems.addAll(newModels);
        loadingMore = false;
        emptyState = false;
        notifyDataSetChanged();
    }

    /**
     * Returns null for positions at or past the end, such as the trailing load-more row.
     */
    public FeedViewModel getItem(int position) {
        return position < feedItems.size() ? feedItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Calls getFeedId on getItem's result, so it must only be asked about positions backed by
        // an item; the load-more row's position gives null there.
        return getItem(position).getFeedId();
    }

    @Override
    public int getItemCount() {
        // With 10 items and more to load the count is 11: position 10 is the load-more row. Once
        // allItemsLoaded is set the count is 10. An empty list still reports one row, the loading
        // or empty placeholder.
        if (!feedItems.isEmpty()) {
            if (allItemsLoaded) {
                return feedItems.size();
            }

            return feedItems.size() + 1;
        }
        return 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
        // Inflates one layout per type code and wraps it in the matching holder. Holder
        // constructors read savedListMode, so the mode in force at this moment decides the row's
        // footer and listeners.
        if (viewType == 6) {
            View rowView = LayoutInflater.from(parentView.getContext()).inflate(
                    R.layout.row_hr_leaderboard, parentView, false);
            return new LeaderboardViewHolder(rowView);
        }

        if (viewType == 1) {
            View rowView = LayoutInflater.from(parentView.getContext()).inflate(
                    R.layout.row_feed_photo, parentView, false);
            return new PhotoViewHolder(rowView);
        }

        if (viewType == 11) {
            View rowView = LayoutInflater.from(parentView.getContext()).inflate(
                    R.layout.row_feed_multiple_media, parentView, false);
            return new MultipleMediaViewHolder(rowView);
        }

        if (viewType == 2) {
            View rowView = LayoutInflater.from(parentView.getContext()).inflate(
                    R.layout.row_feed_link, parentView, false);
            return new LinkViewHolder(rowView);
        }

        if (viewType == 3) {
            View rowView = LayoutInflater.from(parentView.getContext()).inflate(
                    R.layout.row_feed_feeling, parentView, false);
            return new FeelingViewHolder(rowView);
        }

        if (viewType == 5) {
            View rowView = LayoutInflater.from(parentView.getContext()).inflate(
                    R.layout.row_feed_poll, parentView, false);
            return new PollViewHolder(rowView);
        }

        if (viewType == 0) {
            View rowView = LayoutInflater.from(parentView.getContext()).inflate(
                    R.layout.row_feed_thought, parentView, false);
            return new PostViewHolder(rowView);
        }

        if (viewType == 8) {
            View rowView = LayoutInflater.from(parentView.getContext()).inflate(
                    R.layout.row_feed_video, parentView, false);
            return new VideoViewHolder(rowView);
        }

        if (viewType == 4) {
            View rowView = LayoutInflater.from(parentView.getContext()).inflate(
                    R.layout.row_feed_recognition, parentView, false);
            return new RecognitionViewHolder(rowView);
        }

        if (viewType == 10) {
            View rowView = LayoutInflater.from(parentView.getContext()).inflate(
                    R.layout.row_feed_recognition_group, parentView, false);
            return new RecognitionGroupViewHolder(rowView);
        }

        if (viewType == 9) {
            View rowView = LayoutInflater.from(parentView.getContext()).inflate(
                    R.layout.row_feed_file, parentView, false);
            return new FileViewHolder(rowView);
        }

        if (viewType == -1) {
            View rowView = LayoutInflater.from(parentView.getContext()).inflate(
                    R.layout.row_feed_unknown, parentView, false);
            return new UnknownViewHolder(rowView);
        }

        if (viewType == 100) {
            View rowView = LayoutInflater.from(parentView.getContext()).inflate(
                    R.layout.item_load_more, parentView, false);
            return new LoadMoreViewHolder(rowView);
        }

        if (viewType == 101) {
            View rowView = LayoutInflater.from(parentView.getContext()).inflate(
                    R.layout.item_loading, parentView, false);

            return new LoadingViewHolder(rowView);
        }

        if (viewType == 102) {
            View rowView = LayoutInflater.from(parentView.getContext()).inflate(
                    R.layout.item_empty, parentView, false);

            return new EmptyViewHolder(rowView);
        }

        if (viewType == 103) {
            View rowView = LayoutInflater.from(parentView.getContext()).inflate(
                    R.layout.item_recycler, parentView, false);

            return new MultiplePinViewHolder(rowView);
        }

        // Any code without a branch, including 7 and values not listed, gets the empty-state
        // layout; onBindViewHolder leaves such rows untouched except for 102.
        View rowView = LayoutInflater.from(parentView.getContext()).inflate(
                R.layout.item_empty, parentView, false);
        return new EmptyViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The type is recomputed from the position, so the cast in each case below relies on
        // onCreateViewHolder having built the holder for the same code.
        int type = getItemViewType(position);
        switch (type) {
            case 6:
                LeaderboardViewHolder leaderboardViewHolder = (LeaderboardViewHolder) viewHolder;
                // Feed cases only occur for positions below the item count, so getItem is non-null
                // here. The sub-model getter must return a non-null model for that type, because
                // every bind method dereferences it.
                bindLeaderboard(leaderboardViewHolder, getItem(position).getLeaderboard());
                // The position is stored for later clicks: onClick sends it to the action
                // listener. It is refreshed on every bind, so a recycled holder reports its
                // current row.
                leaderboardViewHolder.position = position;
                break;
            case 1:
                PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
                bindPhoto(photoViewHolder, getItem(position).getMedia());
                photoViewHolder.position = position;
                break;
            case 11:
                MultipleMediaViewHolder multipleMediaViewHolder = (MultipleMediaViewHolder) viewHolder;
                bindMultipleMedia(multipleMediaViewHolder, getItem(position).getMultipleMedia());
                multipleMediaViewHolder.position = position;
                break;
            case 2:
                LinkViewHolder linkViewHolder = (LinkViewHolder) viewHolder;
                bindLink(linkViewHolder, getItem(position).getLink());
                linkViewHolder.position = position;
                break;
            case 3:
                FeelingViewHolder feelingViewHolder = (FeelingViewHolder) viewHolder;
                bindFeeling(feelingViewHolder, getItem(position).getFeeling());
                feelingViewHolder.position = position;
                break;
            case 4:
                RecognitionViewHolder recognitionViewHolder = (RecognitionViewHolder) viewHolder;
                bindRecognition(recognitionViewHolder, getItem(position).getRecognition());
                recognitionViewHolder.position = position;
                break;
            case 5:
                PollViewHolder pollViewHolder = (PollViewHolder) viewHolder;
                bindPoll(pollViewHolder, getItem(position).getPoll());
                pollViewHolder.position = position;
                break;
            case 0:
                PostViewHolder postViewHolder = (PostViewHolder) viewHolder;
                bindPost(postViewHolder, getItem(position).getPost());
                postViewHolder.position = position;
                break;
            case 8:
                VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
                bindVideo(videoViewHolder, getItem(position).getVideo());
                videoViewHolder.position = position;
                break;
            case -1:
                UnknownViewHolder unknownViewHolder = (UnknownViewHolder) viewHolder;
                bindUnknown(unknownViewHolder, getItem(position).getUnknown());
                unknownViewHolder.position = position;
                break;
            case 9:
                FileViewHolder fileViewHolder = (FileViewHolder) viewHolder;
                bindFile(fileViewHolder, getItem(position).getFile());
                fileViewHolder.position = position;
                break;
            case 10:
                RecognitionGroupViewHolder recognitionGroupViewHolder = (RecognitionGroupViewHolder) viewHolder;
                bindRecognitionGroup(recognitionGroupViewHolder, getItem(position).getRecognitionGroup());
                recognitionGroupViewHolder.position = position;
                break;
            // The empty row only gets its title here; its message view is left as inflated.
            case 102:
                ((EmptyViewHolder) viewHolder).textViewTitle.setText(StringProvider.getInstance().getString("NoFeedYet"));
                break;
            case 103: {
                // The pinned row gets a new horizontal layout manager and the shared highlight
                // adapter each time it binds.
                MultiplePinViewHolder MPPVH = (MultiplePinViewHolder) viewHolder;

                RecyclerView recyclerView = MPPVH.recyclerView;
                TextView tvHeader = MPPVH.tvHeader;
                TextView tvFooter = MPPVH.tvFooter;

                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(highlightAdapter);

                // When the highlight adapter reports type 11 at its first position, the code
                // treats this as the empty/error case and hides the list and both captions.
                boolean isEmptyError = highlightAdapter.getItemViewType(0) == 11;

                if (isEmptyError) {
                    recyclerView.setVisibility(View.GONE);
                    tvHeader.setVisibility(View.GONE);
                    tvFooter.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    tvHeader.setVisibility(View.VISIBLE);
                    tvFooter.setVisibility(View.VISIBLE);
                }
            }
            break;
            default:
                // do nothing
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // While items exist, position 0 is always the pinned row (103), so the entry at index 0 of
        // feedItems is not rendered as a feed row. Positions 1 to size-1 use their item's feed
        // type, and position size gives 100.
        if (!feedItems.isEmpty()) {
            if (position == 0) {
                return 103;
            } else if (position < feedItems.size()) {
                return getItem(position).getFeedType();
            } else {
                return 100;
            }
        } else {
            // An empty list shows the loading row (101) while loadingMore is set and the empty row
            // (102) otherwise; both remaining branches return 102.
            if (loadingMore) {
                return 101;
            } else if (emptyState) {
                return 102;
            } else {
                return 102;
            }
        }
    }

    /**
     * Drops every item, then switches to the loading placeholder and forgets that the list was
     * fully loaded, so the next appendItems brings back the load-more row.
     */
    public void showLoading() {
        removeAllItems();

        emptyState = false;
        loadingMore = true;
        allItemsLoaded = false;
        notifyDataSetChanged();
    }

    /**
     * Only changes flags. The empty row appears if the list is already empty; with items present,
     * nothing visible changes.
     */
    public void showEmpty() {
        loadingMore = false;
        emptyState = true;
        notifyDataSetChanged();
    }

    /**
     * Removes the trailing load-more row from the count so the list ends with its last item.
     */
    public void showAllLoaded() {
        loadingMore = false;
        emptyState = false;
        allItemsLoaded = true;

        notifyDataSetChanged();
    }

    /**
     * Clears the items and redraws; the placeholder shown afterwards depends on loadingMore.
     */
    public void removeAllItems() {
        feedItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Row for type 100; it has no bind step and shows its layout as inflated.
     */
    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Base holder: ButterKnife binds the annotated fields of the runtime subclass in this
     * constructor, so subclasses can use their bound views right after super(). Bound fields must
     * not be given initializers, because subclass initializers run after super() and would
     * overwrite the bound views.
     */
    static abstract class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.label_container)
        LinearLayout mLabelContainer;
        @BindView(R.id.more_comments_view)
        View mMoreCommentsView;
        @BindView(R.id.comments_info)
        TextView mCommentsInfo;

        /**
         * Adapter position recorded by onBindViewHolder and sent with click events.
         */
        int position;

        public ViewHolder(View rowView) {
            super(rowView);
            ButterKnife.bind(this, rowView);
        }

        /**
         * Returns the holder's type code, passed to OnActionClickListener with each click.
         */
        abstract int getViewType();
    }

    /**
     * Leaderboard row: the top three users with avatars, names and totals. It has no love button
     * and shows comment and view counters through bindCounts.
     */
    class LeaderboardViewHolder extends AuthoredViewHolder implements ReactableContentView {
        @BindView(R.id.content_frame)
        ViewGroup mContentFrame;

        @BindView(R.id.period_text_view)
        TextView periodTextView;
        @BindView(R.id.first_image_view)
        ImageView firstImageView;
        @BindView(R.id.second_image_view)
        ImageView secondImageView;
        @BindView(R.id.third_image_view)
        ImageView thirdImageView;
        @BindView(R.id.name1st_text_view)
        TextView name1stTextView;
        @BindView(R.id.name2nd_text_view)
        TextView name2ndTextView;
        @BindView(R.id.name3rd_text_view)
        TextView name3rdTextView;
        @BindView(R.id.total_recognition1st_text_view)
        TextView totalRecognition1stTextView;
        @BindView(R.id.total_recognition2nd_text_view)
        TextView totalRecognition2ndTextView;
        @BindView(R.id.total_recognition3rd_text_view)
        TextView totalRecognition3rdTextView;
        @BindView(R.id.type_text_view)
        TextView typeTextView;
        @BindView(R.id.second_frame)
        View secondFrame;
        @BindView(R.id.third_frame)
        View thirdFrame;
        @BindView(R.id.edited_icon)
        View editedIcon;
        @BindView(R.id.total_bar)
        View totalBar;
        @BindView(R.id.total_comments)
        TextView totalComments;
        @BindView(R.id.total_viewers)
        TextView totalViewers;
        @BindView(R.id.row_footer)
        View rowFooter;
        @BindView(R.id.comment_button)
        LinearLayout commentButton;
        @BindView(R.id.share_button)
        LinearLayout shareButton;
        @BindView(R.id.comments)
        LinearLayout comments;
        @BindView(R.id.text_view_repost)
        TextView textViewRepost;


        /**
         * In saved-list mode the comment list and footer are hidden and no click listeners are
         * attached, so taps on this row do nothing there. Otherwise buttons, avatars, the viewers
         * counter and the repost line send clicks to the adapter's action listener.
         */
        private LeaderboardViewHolder(View rowView) {
            super(rowView);
            if (savedListMode) {
                comments.setVisibility(View.GONE);
                rowFooter.setVisibility(View.GONE);
            } else {
                comments.setVisibility(View.VISIBLE);
                rowFooter.setVisibility(View.VISIBLE);
                commentButton.setOnClickListener(this);
                shareButton.setOnClickListener(this);
                firstImageView.setOnClickListener(this);
                secondImageView.setOnClickListener(this);
                thirdImageView.setOnClickListener(this);
                totalViewers.setOnClickListener(this);
                textViewRepost.setOnClickListener(this);
            }

        }

        @Override
        public TextView getTotalComments() {
            return totalComments;
        }

        /**
         * Returns null because leaderboards have no love counter; only bindCounts, which never
         * asks for it, is used for this holder.
         */
        @Override
        public TextView getTotalLoves() {
            return null;
        }

        @Override
        public LinearLayout getCommentsContainer() {
            return comments;
        }

        @Override
        public NewLoveButton getLoveButton() {
            return null;
        }

        public void bindReactions(Context context, BaseFeedViewModel model) {
            // Uses the leaderboard comment and view caches.
            bindCounts(context, this, model, leaderboardCommentCounts, leaderboardViewCounts);
        }

        @Override
        public View getEditedIcon() {
            return editedIcon;
        }

        @Override
        public TextView getTotalViewers() {
            return totalViewers;
        }

        @Override
        public View getMoreCommentsView() {
            return mMoreCommentsView;
        }

        @Override
        public TextView getCommentsInfo() {
            return mCommentsInfo;
        }

        @Override
        int getViewType() {
            return 6;
        }
    }

    /**
     * Pinned row at position 0 holding a horizontal list of highlights and header and footer
     * captions.
     */
    public class MultiplePinViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view)
        public RecyclerView recyclerView;
        @BindView(R.id.tv_header)
        public TextView tvHeader;
        @BindView(R.id.tv_footer)
        public TextView tvFooter;

        @BindView(R.id.container)
        public View container;

        public MultiplePinViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Reports type code 7 and returns null for the comments container, more-comments view and
     * comments info, so it cannot go through bindCounts or bindCommonFeedInfo, which use those
     * views without checks. Its onClick sends clicks through its own adapter field rather than the
     * enclosing adapter.
     */
    class PinPostViewHolder extends AuthoredViewHolder implements View.OnClickListener, ReactableContentView {
        FeedListAdapter adapter;

        @Override
        public void onClick(View v) {
            if (adapter.actionClickListener != null && position < adapter.getItemCount()) {
                adapter.actionClickListener.onAction(v, position, getViewType());
            }
        }

        @BindView(R.id.image_view_pin)
        ImageView imageViewPin;

        @BindView(R.id.content_container_frame)
        ViewGroup contentContainerFrame;

        @BindView(R.id.see_more_text_view)
        TextView seeMoreTextView;

        @BindView(R.id.edited_icon)
        View editedIcon;

        @BindView(R.id.total_bar)
        View totalBar;

        @BindView(R.id.total_loves)
        TextView totalLoves;

        @BindView(R.id.total_comments)
        TextView totalComments;

        @BindView(R.id.total_votes)
        TextView totalVotes;

        @BindView(R.id.total_viewers)
        TextView totalViewers;

        protected PinPostViewHolder() {
            super((View) null);
        }

        @Override
        public View getEditedIcon() {
            return editedIcon;
        }

        @Override
        public TextView getTotalComments() {
            return totalComments;
        }

        @Override
        public TextView getTotalLoves() {
            return totalLoves;
        }

        @Override
        public LinearLayout getCommentsContainer() {
            return null;
        }

        @Override
        public NewLoveButton getLoveButton() {
            return null;
        }

        @Override
        public TextView getTotalViewers() {
            return totalViewers;
        }

        @Override
        public View getMoreCommentsView() {
            return null;
        }

        @Override
        public TextView getCommentsInfo() {
            return null;
        }

        @Override
        int getViewType() {
            return 7;
        }
    }

    /**
     * Row for the empty state (102) and the fallback layout for unmapped type codes.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_title)
        public TextView textViewTitle;

        @BindView(R.id.text_view_message)
        public TextView textViewMessage;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Binds a leaderboard: author header, up to three ranked users, title and subtitle by
     * leaderboard type and period, totals, labels, share visibility, repost line, counters, then
     * tracking. Second and third places hide their whole frame when missing; first place only
     * shows a dash.
     */
    private void bindLeaderboard(LeaderboardViewHolder holder, final LeaderboardViewModel model) {
        // bind author info
        holder.bindAuthor(context, model, model.isLocked());

        // bind 1st user
        if (model.getFirstUser() != null) {
            holder.name1stTextView.setText(model.getFirstUser().getName());
            ViewUtils.loadLeaderboardAvatar(model.getFirstUser().getName(),
                    model.getFirstUser().getPictureUrl(), holder.firstImageView, 1,
                    model.getLeaderboardType());

            // This replaces the action listener set in the holder constructor, so a tap on the
            // avatar opens the user's profile instead of reaching OnActionClickListener.
            holder.firstImageView.setOnClickListener((v) -> openFirstUserProfile(model, v));
        } else {
            // A missing first user shows "-" as the name; the avatar and click handler from an
            // earlier bind of this holder are not reset.
            holder.name1stTextView.setText("-");
        }

        // bind 2nd user
        if (model.getSecondUser() != null) {
            // The frame is made visible again explicitly because a recycled holder may have hidden
            // it for a leaderboard with fewer users.
            holder.secondFrame.setVisibility(View.VISIBLE);
            holder.name2ndTextView.setText(model.getSecondUser().getName());
            ViewUtils.loadLeaderboardAvatar(model.getSecondUser().getName(), model.getSecondUser().getPictureUrl(), holder.secondImageView, 2,
                    model.getLeaderboardType());

            holder.secondImageView.setOnClickListener((v) -> openSecondUserProfile(model, v));
        } else {
            holder.name2ndTextView.setText("-");
            holder.secondFrame.setVisibility(View.GONE);
        }

        // bind 3rd user
        if (model.getThirdUser() != null) {
            holder.thirdFrame.setVisibility(View.VISIBLE);
            holder.name3rdTextView.setText(model.getThirdUser().getName());
            ViewUtils.loadLeaderboardAvatar(model.getThirdUser().getName(), model.getThirdUser().getPictureUrl(), holder.thirdImageView, 3,
                    model.getLeaderboardType());

            holder.thirdImageView.setOnClickListener((v) -> openThirdUserProfile(model, v));
        } else {
            holder.name3rdTextView.setText("-");
            holder.thirdFrame.setVisibility(View.GONE);
        }

        // Stays empty for any type other than 0 or 1, so the title then starts with a space, such
        // as " OfTheWeek" followed by its text.
        String awesomeOrGenerous = "";

        // bind leaderboard's type
        if (model.getLeaderboardType() == 1) {
            awesomeOrGenerous = stringProvider.getString("The most awesome");
            holder.periodTextView.setText(stringProvider.getString("Users with the most recognitions earned"));
            // Type 1 uses the "most awesome" wording and background; type 0 below uses the "most
            // generous" one.
            holder.mContentFrame.setBackgroundResource(R.drawable.bg_awesome_leaderboard);

        } else if (model.getLeaderboardType() == 0) {
            awesomeOrGenerous = stringProvider.getString("The most generous");
            holder.periodTextView.setText(stringProvider.getString("Users with the most recognitions given"));
            holder.mContentFrame.setBackgroundResource(R.drawable.bg_generous_leaderboard);

        }
        // Period 0 is weekly, 1 monthly and 2 yearly; any other value leaves the title text from
        // the holder's previous bind.
        switch (model.getPeriod()) {
            case 0:
                holder.typeTextView.setText(String.format(Locale.getDefault(), "%s %s", awesomeOrGenerous, stringProvider.getString("OfTheWeek")));
                break;
            case 1:
                holder.typeTextView.setText(String.format(Locale.getDefault(), "%s %s", awesomeOrGenerous, stringProvider.getString("OfTheMonth")));
                break;
            case 2:
                holder.typeTextView.setText(String.format(Locale.getDefault(), "%s %s", awesomeOrGenerous, stringProvider.getString("OfTheYear")));
                break;
        }

        // bind total recognitions
        if (model.getFirstTotal() > 1) {
            // Totals above 1 use the plural word and everything else the singular, so 0 is shown
            // with the singular word, like 1.
            holder.totalRecognition1stTextView.setText(String.format(Locale.getDefault(), "%d %s", model.getFirstTotal(), stringProvider.getString("Recognitions")));
        } else {
            holder.totalRecognition1stTextView.setText(String.format(Locale.getDefault(), "%d %s", model.getFirstTotal(), stringProvider.getString("Recognition")));
        }

        if (model.getSecondTotal() > 1) {
            holder.totalRecognition2ndTextView.setText(String.format(Locale.getDefault(), "%d %s", model.getSecondTotal(), stringProvider.getString("Recognitions")));
        } else {
            holder.totalRecognition2ndTextView.setText(String.format(Locale.getDefault(), "%d %s", model.getSecondTotal(), stringProvider.getString("Recognition")));
        }

        if (model.getThirdTotal() > 1) {
            holder.totalRecognition3rdTextView.setText(String.format(Locale.getDefault(), "%d %s", model.getThirdTotal(), stringProvider.getString("Recognitions")));
        } else {
            holder.totalRecognition3rdTextView.setText(String.format(Locale.getDefault(), "%d %s", model.getThirdTotal(), stringProvider.getString("Recognition")));
        }

        // Labels are rebuilt when present; otherwise the container is hidden so a recycled row
        // does not show another item's labels.
        if (model.getLabels() != null) {
            bindLabels(holder, model.getLabels());
        } else if (holder.mLabelContainer != null) {
            holder.mLabelContainer.setVisibility(View.GONE);
        }

        // hide share button for posts in non-open groups
        if (model.getGroup().getId() == -1
                || (model.getGroup().getPrivacy().equals("open") || model.getGroup().getPrivacy().equals("open_moderated"))) {
            // The share button shows when the group id is -1 or the group's privacy is "open" or
            // "open_moderated". Privacy must be non-null whenever the id is not -1, since equals
            // is called on it. With share visible the comment button is centred; without it the
            // button aligns to the start.
            holder.shareButton.setVisibility(View.VISIBLE);
            holder.commentButton.setGravity(Gravity.CENTER);
        } else {
            holder.shareButton.setVisibility(View.GONE);
            holder.commentButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }

        if (model.isRepost()) {
            // The repost line is built as underlined HTML from the original author's and original
            // group's names, so getOriginalGroup must be non-null on reposts.
            String strHtml = String.format("<u>%s '%s' %s '%s'</u>", "Original post by", model.getOriginalAuthorName(), "from", model.getOriginalGroup().getName());
            holder.textViewRepost.setText(StringHtmlUtil.fromHtml(strHtml));
            holder.textViewRepost.setVisibility(View.VISIBLE);
        } else {
            holder.textViewRepost.setVisibility(View.GONE);
        }
        // Counters and comments are bound before tracking, so the holder passed to onEndorse
        // already shows the cached counts.
        holder.bindReactions(context, model);
        // The list type sent to analytics is "saved list" in saved-list mode and "direct"
        // otherwise; every bind method follows this pattern.
        if (savedListMode) {
            trackLeaderboardView(model, holder, "saved list");
        } else {
            trackLeaderboardView(model, holder, "direct");
        }

    }

    private void openFirstUserProfile(LeaderboardViewModel model, View v) {
        // Builds the profile intent from the first user's id converted with Integer.valueOf and
        // starts it from the adapter's context.
        Intent intent = UserProfileV2Activity.Companion.newIntent(context,
                Integer.valueOf(model.getFirstUser().getId()));
        context.startActivity(intent);
    }

    private void openSecondUserProfile(LeaderboardViewModel model, View v) {
        // Same as the first-user handler, for the second-place user.
        Intent intent = UserProfileV2Activity.Companion.newIntent(context,
                Integer.valueOf(model.getSecondUser().getId()));
        context.startActivity(intent);
    }

    private void openThirdUserProfile(LeaderboardViewModel model, View v) {
        // Same as the first-user handler, for the third-place user.
        Intent intent = UserProfileV2Activity.Companion.newIntent(context,
                Integer.valueOf(model.getThirdUser().getId()));
        context.startActivity(intent);
    }

    /**
     * Photo row: picture with retry button and progress bar, caption with read-more, love button
     * and counters.
     */
    class PhotoViewHolder extends AuthoredViewHolder implements ReactableContentView {
        @BindView(R.id.picture)
        ImageView picture;
        @BindView(R.id.caption)
        TextView caption;
        @BindView(R.id.refresh_button)
        View refreshButton;
        @BindView(R.id.read_more)
        TextView readMore;
        @BindView(R.id.love_button)
        NewLoveButton loveButton;
        @BindView(R.id.love_button_icon)
        View loveButtonIcon;
        @BindView(R.id.total_bar)
        View totalBar;
        @BindView(R.id.text_view_repost)
        TextView textViewRepost;
        @BindView(R.id.total_loves)
        TextView totalLoves;
        @BindView(R.id.total_comments)
        TextView totalComments;
        @BindView(R.id.total_viewers)
        TextView totalViewers;
        @BindView(R.id.comment_button)
        LinearLayout commentButton;
        @BindView(R.id.share_button)
        LinearLayout shareButton;
        @BindView(R.id.comments)
        LinearLayout comments;
        @BindView(R.id.row_footer_loveable)
        View rowFooterLoveable;
        @BindView(R.id.edited_icon)
        View editedIcon;
        @BindView(R.id.photo_progress_bar)
        ProgressBar photoProgressBar;

        /**
         * Outside saved-list mode every interactive view sends clicks to the adapter's action
         * listener, and the caption's link colour and the read-more text use the stored primary
         * colour. Color.parseColor throws if the stored value is not a valid colour string.
         */
        public PhotoViewHolder(View view) {
            super(view);
            if (savedListMode) {
                comments.setVisibility(View.GONE);
                rowFooterLoveable.setVisibility(View.GONE);
            } else {
                comments.setVisibility(View.VISIBLE);
                rowFooterLoveable.setVisibility(View.VISIBLE);

                textViewRepost.setOnClickListener(this);
                picture.setOnClickListener(this);
                totalLoves.setOnClickListener(this);
                totalViewers.setOnClickListener(this);
                totalComments.setOnClickListener(this);
                loveButton.setOnClickListener(this);
                commentButton.setOnClickListener(this);
                shareButton.setOnClickListener(this);
                caption.setOnClickListener(this);
                caption.setLinkTextColor(Color.parseColor(
                        Prefs.getString("primaryColor", context.getString(R.string.primary_color))));
                readMore.setTextColor(Color.parseColor(
                        Prefs.getString("primaryColor", context.getString(R.string.primary_color))));
                // The read-more toggle is handled inside the holder and is not sent to the action
                // listener.
                readMore.setOnClickListener(v -> toggleReadMore(v));
            }
        }

        /**
         * The current label is the only state: if it reads ReadMore the caption expands to
         * unlimited lines and the label switches to ViewLess; any other label collapses to five
         * lines.
         */
        private void toggleReadMore(View v) {
            String label = readMore.getText().toString();
            if (label.equals(stringProvider.getString("ReadMore"))) {
                caption.setMaxLines(Integer.MAX_VALUE);
                readMore.setText(stringProvider.getString("ViewLess"));
            } else {
                // Five lines matches the threshold in updatePhotoReadMore, which shows the toggle
                // only for captions over five lines.
                caption.setMaxLines(5);
                readMore.setText(stringProvider.getString("ReadMore"));
            }
        }

        public void bindReactions(Context context, BaseFeedViewModel model) {
            // Photos use the photo loved, like, comment and view caches.
            bindCommonFeedInfo(context, this, model, photoLoved, photoLikeCounts, photoCommentCounts,
                    photoViewCounts);
        }

        @Override
        public TextView getTotalComments() {
            return totalComments;
        }

        @Override
        public TextView getTotalLoves() {
            return totalLoves;
        }

        @Override
        public View getEditedIcon() {
            return editedIcon;
        }

        @Override
        public NewLoveButton getLoveButton() {
            return loveButton;
        }

        @Override
        public LinearLayout getCommentsContainer() {
            return comments;
        }

        @Override
        public TextView getTotalViewers() {
            return totalViewers;
        }

        @Override
        public View getMoreCommentsView() {
            return mMoreCommentsView;
        }

        @Override
        public TextView getCommentsInfo() {
            return mCommentsInfo;
        }

        @Override
        int getViewType() {
            return 1;
        }
    }

    /**
     * Multi-image row: a swipeable slider with a dot indicator and an "n/total" counter that hides
     * itself after a delay, plus caption, love button and counters.
     */
    class MultipleMediaViewHolder extends AuthoredViewHolder implements ReactableContentView {

        @BindView(R.id.vp_slider)
        WrapContentViewPager vpSlider;
        @BindView(R.id.indicator)
        CircleIndicator indicator;
        @BindView(R.id.caption)
        TextView caption;
        @BindView(R.id.read_more)
        TextView readMore;
        @BindView(R.id.love_button)
        NewLoveButton loveButton;
        @BindView(R.id.love_button_icon)
        View loveButtonIcon;
        @BindView(R.id.total_bar)
        View totalBar;
        @BindView(R.id.text_view_repost)
        TextView textViewRepost;
        @BindView(R.id.total_loves)
        TextView totalLoves;
        @BindView(R.id.total_comments)
        TextView totalComments;
        @BindView(R.id.total_viewers)
        TextView totalViewers;
        @BindView(R.id.comment_button)
        LinearLayout commentButton;
        @BindView(R.id.share_button)
        LinearLayout shareButton;
        @BindView(R.id.comments)
        LinearLayout comments;
        @BindView(R.id.row_footer_loveable)
        View rowFooterLoveable;
        @BindView(R.id.edited_icon)
        View editedIcon;
        @BindView(R.id.tv_image_counter)
        TextView tvImageCounter;

        /**
         * The slider itself gets no click listener here; image taps arrive through the pager
         * adapter callback set in bindMultipleMedia.
         */
        public MultipleMediaViewHolder(View view) {
            super(view);
            if (savedListMode) {
                comments.setVisibility(View.GONE);
                rowFooterLoveable.setVisibility(View.GONE);
            } else {
                comments.setVisibility(View.VISIBLE);
                rowFooterLoveable.setVisibility(View.VISIBLE);

                textViewRepost.setOnClickListener(this);
                totalLoves.setOnClickListener(this);
                totalViewers.setOnClickListener(this);
                totalComments.setOnClickListener(this);
                loveButton.setOnClickListener(this);
                commentButton.setOnClickListener(this);
                shareButton.setOnClickListener(this);
                caption.setOnClickListener(this);
                caption.setLinkTextColor(Color.parseColor(
                        Prefs.getString("primaryColor", context.getString(R.string.primary_color))));
                readMore.setTextColor(Color.parseColor(
                        Prefs.getString("primaryColor", context.getString(R.string.primary_color))));
                readMore.setOnClickListener(v -> toggleReadMore(v));
            }
        }

        /**
         * Same toggle as the photo row: ReadMore expands the caption fully, any other label
         * collapses it to five lines.
         */
        private void toggleReadMore(View v) {
            String label = readMore.getText().toString();
            if (label.equals(stringProvider.getString("ReadMore"))) {
                caption.setMaxLines(Integer.MAX_VALUE);
                readMore.setText(stringProvider.getString("ViewLess"));
            } else {
                caption.setMaxLines(5);
                readMore.setText(stringProvider.getString("ReadMore"));
            }
        }

        public void bindReactions(Context context, BaseFeedViewModel model) {
            // Multi-image rows use their own loved, like, comment and view caches.
            bindCommonFeedInfo(context, this, model, multipleMediaLoved, multipleMediaLikeCounts, multipleMediaCommentCounts,
                    multipleMediaViewCounts);
        }

        @Override
        public TextView getTotalComments() {
            return totalComments;
        }

        @Override
        public TextView getTotalLoves() {
            return totalLoves;
        }

        @Override
        public View getEditedIcon() {
            return editedIcon;
        }

        @Override
        public NewLoveButton getLoveButton() {
            return loveButton;
        }

        @Override
        public LinearLayout getCommentsContainer() {
            return comments;
        }

        @Override
        public TextView getTotalViewers() {
            return totalViewers;
        }

        @Override
        public View getMoreCommentsView() {
            return mMoreCommentsView;
        }

        @Override
        public TextView getCommentsInfo() {
            return mCommentsInfo;
        }

        @Override
        int getViewType() {
            return 11;
        }
    }

    /**
     * Video row: thumbnail with play button, caption with read-more, love button and counters.
     */
    class VideoViewHolder extends AuthoredViewHolder implements ReactableContentView {
        @BindView(R.id.picture)
        ImageView picture;

        @BindView(R.id.play_button)
        ImageView playButton;
        @BindView(R.id.caption)
        TextView caption;
        @BindView(R.id.read_more)
        TextView readMore;
        @BindView(R.id.love_button)
        NewLoveButton loveButton;
        @BindView(R.id.love_button_icon)
        View loveButtonIcon;
        @BindView(R.id.total_bar)
        View totalBar;
        @BindView(R.id.text_view_repost)
        TextView textViewRepost;
        @BindView(R.id.total_loves)
        TextView totalLoves;
        @BindView(R.id.total_comments)
        TextView totalComments;
        @BindView(R.id.total_viewers)
        TextView totalViewers;
        @BindView(R.id.comment_button)
        LinearLayout commentButton;
        @BindView(R.id.share_button)
        LinearLayout shareButton;
        @BindView(R.id.comments)
        LinearLayout comments;
        @BindView(R.id.row_footer_loveable)
        View rowFooterLoveable;
        @BindView(R.id.edited_icon)
        View editedIcon;

        public VideoViewHolder(View view) {
            super(view);
            if (savedListMode) {
                comments.setVisibility(View.GONE);
                rowFooterLoveable.setVisibility(View.GONE);
            } else {
                comments.setVisibility(View.VISIBLE);
                rowFooterLoveable.setVisibility(View.VISIBLE);

                picture.setOnClickListener(this);
                totalLoves.setOnClickListener(this);
                totalViewers.setOnClickListener(this);
                totalComments.setOnClickListener(this);
                textViewRepost.setOnClickListener(this);
                loveButton.setOnClickListener(this);
                commentButton.setOnClickListener(this);
                shareButton.setOnClickListener(this);
                caption.setOnClickListener(this);
                caption.setLinkTextColor(Color.parseColor(
                        Prefs.getString("primaryColor", context.getString(R.string.primary_color))));
                // The play button, like the thumbnail, only sends the click to the action
                // listener; playback is left to that listener.
                playButton.setOnClickListener(this);
                readMore.setTextColor(Color.parseColor(
                        Prefs.getString("primaryColor", context.getString(R.string.primary_color))));
                readMore.setOnClickListener(v -> toggleReadMore(v));
            }
        }

        /**
         * Same toggle as the photo row, on the video caption.
         */
        private void toggleReadMore(View v) {
            String label = readMore.getText().toString();
            if (label.equals(stringProvider.getString("ReadMore"))) {
                caption.setMaxLines(Integer.MAX_VALUE);
                readMore.setText(stringProvider.getString("ViewLess"));
            } else {
                caption.setMaxLines(5);
                readMore.setText(stringProvider.getString("ReadMore"));
            }
        }

        public void bindReactions(Context context, BaseFeedViewModel model) {
            // Videos use the video loved, like, comment and view caches.
            bindCommonFeedInfo(context, this, model, videoLoved, videoLikeCounts, videoCommentCounts,
                    videoViewCounts);
        }

        @Override
        public TextView getTotalComments() {
            return totalComments;
        }

        @Override
        public TextView getTotalLoves() {
            return totalLoves;
        }

        @Override
        public View getEditedIcon() {
            return editedIcon;
        }

        @Override
        public NewLoveButton getLoveButton() {
            return loveButton;
        }

        @Override
        public LinearLayout getCommentsContainer() {
            return comments;
        }

        @Override
        public TextView getTotalViewers() {
            return totalViewers;
        }

        @Override
        public View getMoreCommentsView() {
            return mMoreCommentsView;
        }

        @Override
        public TextView getCommentsInfo() {
            return mCommentsInfo;
        }

        @Override
        int getViewType() {
            return 8;
        }
    }

    /**
     * Binds a photo: header, picture, share visibility, repost line, caption with tags, labels,
     * counters, then tracking.
     */
    private void bindPhoto(PhotoViewHolder holder, MediaViewModel model) {
        holder.bindAuthor(context, model, model.isLocked());

        // The picture's tag is compared with the URL so a rebind of the same photo skips
        // reloading. A null URL skips image handling entirely, leaving the previous picture.
        if (model.getUrl() != null && !model.getUrl().equals(holder.picture.getTag())) {
            if (!TextUtils.isEmpty(model.getUrl())) {
                // The indeterminate spinner is tinted with the primary colour before being shown
                // for the load.
                holder.photoProgressBar.getIndeterminateDrawable()
                        .setColorFilter(Color.parseColor(
                                Prefs.getString("primaryColor",
                                        context.getString(R.string.primary_color))), PorterDuff.Mode.MULTIPLY);
                holder.photoProgressBar.setVisibility(View.VISIBLE);
                // ImageUtils receives the refresh button and progress bar along with the target
                // view, so it can switch them when the load ends.
                ImageUtils.loadImage(context, model.getUrl(), holder.picture, holder.refreshButton, holder.photoProgressBar);
            } else {
                // An empty URL cannot be loaded, so only the retry button is shown.
                holder.refreshButton.setVisibility(View.VISIBLE); // show refresh
            }
        }

        // hide share button for posts in non-open groups
        if (model.getGroup().getId() == -1
                || (model.getGroup().getPrivacy().equals("open") || model.getGroup().getPrivacy().equals("open_moderated"))) {
            holder.shareButton.setVisibility(View.VISIBLE);
            // For loveable rows the love button aligns to the start when the share button is
            // visible and centres when it is hidden.
            holder.loveButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            holder.shareButton.setVisibility(View.GONE);
            holder.loveButton.setGravity(Gravity.CENTER);
        }

        if (model.isRepost()) {
            String strHtml = String.format("<u>%s '%s' %s '%s'</u>", "Original post by", model.getOriginalAuthorName(), "from", model.getOriginalGroup().getName());
            holder.textViewRepost.setText(StringHtmlUtil.fromHtml(strHtml));
            holder.textViewRepost.setVisibility(View.VISIBLE);
        } else {
            holder.textViewRepost.setVisibility(View.GONE);
        }


        // The retry button reloads the same URL through refreshPhotoImage.
        holder.refreshButton.setOnClickListener((v) -> refreshPhotoImage(model, holder, v));
        // The caption block is shown when there is caption text or at least one tagged user. The
        // branches combine them as "caption — tagged names", tagged names alone, or caption alone.
        if (!TextUtils.isEmpty(model.getCaption())
                || (model.getTaggedUsers() != null && model.getTaggedUsers().size() > 0)) {

            // Both present: caption "Hi" with two tagged users becomes "Hi — " followed by the
            // tagged-names text from AppUtils.buildTaggedNames.
            if (model.getTaggedUsers() != null && !model.getTaggedUsers().isEmpty() && !TextUtils.isEmpty(model.getCaption())) {
                EmployeeSelected[] employeeSelecteds = AppUtils.toEmployeeSelected(model.getTaggedUsers());
                Spannable messageSpannable =
                        Utils.buildSpannable(model.getCaption(),
                                hashtagClickListener, model.getMentions(),
                                mentionClickListener);
                CharSequence text = AppUtils.buildTaggedNames(
                        context,
                        employeeSelecteds, 3,
                        AppUtils.getTagColor(context),
                        AppUtils.getTagLinkColor(context));
                holder.caption.setText(TextUtils.concat(messageSpannable, " — ", text));
            } else if (model.getTaggedUsers() != null && !model.getTaggedUsers().isEmpty() && TextUtils.isEmpty(model.getCaption())) {
                // No caption text: only the tagged names are shown.
                EmployeeSelected[] employeeSelecteds = AppUtils.toEmployeeSelected(model.getTaggedUsers());
                CharSequence text = AppUtils.buildTaggedNames(
                        context,
                        employeeSelecteds, 3,
                        AppUtils.getTagColor(context),
                        AppUtils.getTagLinkColor(context));
                holder.caption.setText(text);
            } else if (!TextUtils.isEmpty(model.getCaption())) {
                // No tagged users: only the caption, with hashtag and mention spans.
                Spannable messageSpannable =
                        Utils.buildSpannable(model.getCaption(),
                                hashtagClickListener, model.getMentions(),
                                mentionClickListener);
                holder.caption.setText(messageSpannable);
            } else {
                holder.caption.setText("");
                holder.caption.setVisibility(View.GONE);
                holder.readMore.setVisibility(View.GONE);
            }

            // A movement method is needed for the hashtag, mention and tag spans to receive taps.
            holder.caption.setMovementMethod(LinkClickMovementMethod.getInstance());
            // The read-more check is posted because getLineCount returns 0 until the TextView has
            // been laid out with its new text.
            holder.caption.post(() -> updatePhotoReadMore(holder));
            holder.caption.setVisibility(View.VISIBLE);
        } else {
            holder.caption.setVisibility(View.GONE);
            holder.readMore.setVisibility(View.GONE);
        }

        // Labels are rebuilt when present; otherwise the container is hidden so a recycled row
        // does not keep another item's labels.
        if (model.getLabels() != null) {
            bindLabels(holder, model.getLabels());
        } else if (holder.mLabelContainer != null) {
            holder.mLabelContainer.setVisibility(View.GONE);
        }
        // Counters, love state and comments are bound before tracking.
        holder.bindReactions(context, model);
        if (savedListMode) {
            trackPhotoView(model, holder, "saved list");
        } else {
            trackPhotoView(model, holder, "direct");
        }
    }

    /**
     * Retry handler: with a URL it swaps the retry button for the spinner and reloads; without one
     * it keeps the retry button showing.
     */
    private void refreshPhotoImage(MediaViewModel model, PhotoViewHolder holder, View v) {
        if (!TextUtils.isEmpty(model.getUrl())) {
            holder.refreshButton.setVisibility(View.GONE); // hide refresh
            holder.photoProgressBar.setVisibility(View.VISIBLE); // show progress

            ImageUtils.loadImage(context, model.getUrl(), holder.picture, holder.refreshButton, holder.photoProgressBar);
        } else {
            holder.refreshButton.setVisibility(View.VISIBLE); // show refresh
        }
    }

    /**
     * Runs after layout. Six or more lines show the read-more toggle, five or fewer hide it.
     */
    private static void updatePhotoReadMore(PhotoViewHolder holder) {
        if (holder.caption.getLineCount() > 5) {
            holder.readMore.setVisibility(View.VISIBLE);
        } else {
            holder.readMore.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a multi-image post: header, share visibility, repost line, a new pager adapter over
     * the image URLs, counter and indicator, caption with tags, labels, counters, then tracking.
     */
    private void bindMultipleMedia(MultipleMediaViewHolder holder, final MultipleMediaViewModel model) {
        holder.bindAuthor(context, model, model.isLocked());

        // hide share button for posts in non-open groups
        if (model.getGroup().getId() == -1
                || (model.getGroup().getPrivacy().equals("open") || model.getGroup().getPrivacy().equals("open_moderated"))) {
            holder.shareButton.setVisibility(View.VISIBLE);
            holder.loveButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            holder.shareButton.setVisibility(View.GONE);
            holder.loveButton.setGravity(Gravity.CENTER);
        }

        if (model.isRepost()) {
            String strHtml = String.format("<u>%s '%s' %s '%s'</u>", "Original post by", model.getOriginalAuthorName(), "from", model.getOriginalGroup().getName());
            holder.textViewRepost.setText(StringHtmlUtil.fromHtml(strHtml));
            holder.textViewRepost.setVisibility(View.VISIBLE);
        } else {
            holder.textViewRepost.setVisibility(View.GONE);
        }


        // The counter starts at page 1 of the URL count; with three images it reads "1/3".
        holder.tvImageCounter.setText(String.format(Locale.getDefault(), "%d/%d", 1, getImageUrls(model.getMediaList()).size()));
        // A new adapter is built on every bind, so slider position and pages always come from the
        // current model.
        MultipleMediaPickerPagerAdapter adapter = new MultipleMediaPickerPagerAdapter(getImageUrls(model.getMediaList()), true);
        adapter.setCallback(new MultipleMediaPickerPagerAdapter.Callback() {
            @Override
            public void onPageChanged(int position, int itemCount) {
                // Pages are zero-based, so the third of four pages shows "3/4".
                holder.tvImageCounter.setText(String.format(Locale.getDefault(), "%d/%d", position + 1, itemCount));
            }

            @Override
            public void onSliderTouched() {
                // Any touch on the slider shows the counter again and schedules it to hide after
                // the delay.
                holder.tvImageCounter.setVisibility(View.VISIBLE);
                hideCounterAfterDelay(holder.tvImageCounter);
            }

            @Override
            public void onImageClick(int position) {
                // A tapped image opens the full-screen picture view with that image's URL, the
                // author's name and the relative post time.
                PictureViewActivity.start(context, model.getMediaList().get(position).getUrl(), model.getAuthor().getName(),
                        Utils.getRelativeTime(model.getCreatedAt()));
            }
        });

        // Old listeners are removed first because the pager adapter is also the page-change
        // listener; a recycled holder would otherwise keep updating the counter from an earlier
        // post's adapter.
        holder.vpSlider.clearOnPageChangeListeners();
        holder.vpSlider.addOnPageChangeListener(adapter);
        // The offscreen limit equals the image count, so every page stays created while the user
        // swipes.
        holder.vpSlider.setOffscreenPageLimit(getImageUrls(model.getMediaList()).size());
        holder.vpSlider.setAdapter(adapter);

        // setup indicator
        holder.indicator.setViewPager(holder.vpSlider);
        // The indicator observes the adapter so its dots follow changes to the adapter's data.
        adapter.registerDataSetObserver(holder.indicator.getDataSetObserver());

        // The counter is shown initially and hidden after the delay, as after a touch.
        hideCounterAfterDelay(holder.tvImageCounter);

        // Same caption rules as the photo row: caption and tagged names joined with " — ", tagged
        // names alone, or caption alone.
        if (!TextUtils.isEmpty(model.getCaption())
                || (model.getTaggedUsers() != null && model.getTaggedUsers().size() > 0)) {

            if (model.getTaggedUsers() != null && !model.getTaggedUsers().isEmpty() && !TextUtils.isEmpty(model.getCaption())) {
                EmployeeSelected[] employeeSelecteds = AppUtils.toEmployeeSelected(model.getTaggedUsers());
                Spannable messageSpannable =
                        Utils.buildSpannable(model.getCaption(),
                                hashtagClickListener, model.getMentions(),
                                mentionClickListener);
                CharSequence text = AppUtils.buildTaggedNames(
                        context,
                        employeeSelecteds, 3,
                        AppUtils.getTagColor(context),
                        AppUtils.getTagLinkColor(context));
                holder.caption.setText(TextUtils.concat(messageSpannable, " — ", text));
            } else if (model.getTaggedUsers() != null && !model.getTaggedUsers().isEmpty() && TextUtils.isEmpty(model.getCaption())) {
                EmployeeSelected[] employeeSelecteds = AppUtils.toEmployeeSelected(model.getTaggedUsers());
                CharSequence text = AppUtils.buildTaggedNames(
                        context,
                        employeeSelecteds, 3,
                        AppUtils.getTagColor(context),
                        AppUtils.getTagLinkColor(context));
                holder.caption.setText(text);
            } else if (!TextUtils.isEmpty(model.getCaption())) {
                Spannable messageSpannable =
                        Utils.buildSpannable(model.getCaption(),
                                hashtagClickListener, model.getMentions(),
                                mentionClickListener);
                holder.caption.setText(messageSpannable);
            } else {
                holder.caption.setText("");
                holder.caption.setVisibility(View.GONE);
                holder.readMore.setVisibility(View.GONE);
            }

            holder.caption.setMovementMethod(LinkClickMovementMethod.getInstance());
            // Posted so the line count is read after layout.
            holder.caption.post(() -> updateMultipleMediaReadMore(holder));
            holder.caption.setVisibility(View.VISIBLE);
        } else {
            holder.caption.setVisibility(View.GONE);
            holder.readMore.setVisibility(View.GONE);
        }

        if (model.getLabels() != null) {
            bindLabels(holder, model.getLabels());
        } else if (holder.mLabelContainer != null) {
            holder.mLabelContainer.setVisibility(View.GONE);
        }
        holder.bindReactions(context, model);
        if (savedListMode) {
            trackMultipleMediaView(model, holder, "saved list");
        } else {
            trackMultipleMediaView(model, holder, "direct");
        }
    }

    /**
     * Six or more caption lines show the read-more toggle.
     */
    private static void updateMultipleMediaReadMore(MultipleMediaViewHolder holder) {
        if (holder.caption.getLineCount() > 5) {
            holder.readMore.setVisibility(View.VISIBLE);
        } else {
            holder.readMore.setVisibility(View.GONE);
        }
    }

    /**
     * Collects each media item's URL in list order; a null list would throw.
     */
    public ArrayList<String> getImageUrls(ArrayList<MediaViewModel> madels) {
        ArrayList<String> arrImages = new ArrayList<>();
        for (int i = 0; i < madels.size(); i++) {
            arrImages.add(madels.get(i).getUrl());
        }

        return arrImages;
    }

    /**
     * Hides the counter 8000 ms (8 s) after this call, scheduled through TimerUtil against the
     * counter view.
     */
    public void hideCounterAfterDelay(TextView tvImageCounter) {
        long delay = 8000L;

        TimerUtil.Companion.runAfter(tvImageCounter, delay, () -> {
            hideView(tvImageCounter);
        });
    }

    /**
     * Null-safe because the delayed callback may run after the view is gone.
     */
    private static void hideView(TextView view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a video: header, thumbnail, share visibility, caption with tags, repost line, labels,
     * counters, then tracking.
     */
    private void bindVideo(VideoViewHolder holder, final VideoViewModel model) {
        holder.bindAuthor(context, model, model.isLocked());
        // The thumbnail URL is compared with the picture's tag to skip reloading the same image.
        // getThumbnailUrl must be non-null, since equals is called on it.
        if (model != null && !model.getThumbnailUrl().equals(holder.picture.getTag())) {
            if (!TextUtils.isEmpty(model.getThumbnailUrl())) {
                ImageUtils.loadImage(context, model.getThumbnailUrl(), holder.picture, null, null);
            } else {
                // With no thumbnail URL the picture is filled with black.
                holder.picture.setImageResource(R.color.black);
            }
        }

        // hide share button for posts in non-open groups
        if (model.getGroup().getId() == -1
                || (model.getGroup().getPrivacy().equals("open") || model.getGroup().getPrivacy().equals("open_moderated"))) {
            holder.shareButton.setVisibility(View.VISIBLE);
            holder.loveButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            holder.shareButton.setVisibility(View.GONE);
            holder.loveButton.setGravity(Gravity.CENTER);
        }

        // Same caption rules as the photo row.
        if (!TextUtils.isEmpty(model.getCaption())
                || (model.getTaggedUsers() != null && model.getTaggedUsers().size() > 0)) {

            if (model.getTaggedUsers() != null && !model.getTaggedUsers().isEmpty() && !TextUtils.isEmpty(model.getCaption())) {
                EmployeeSelected[] employeeSelecteds = AppUtils.toEmployeeSelected(model.getTaggedUsers());
                Spannable messageSpannable =
                        Utils.buildSpannable(model.getCaption(),
                                hashtagClickListener, model.getMentions(),
                                mentionClickListener);
                CharSequence text = AppUtils.buildTaggedNames(
                        context,
                        employeeSelecteds, 3,
                        AppUtils.getTagColor(context),
                        AppUtils.getTagLinkColor(context));
                holder.caption.setText(TextUtils.concat(messageSpannable, " — ", text));
            } else if (model.getTaggedUsers() != null && !model.getTaggedUsers().isEmpty() && TextUtils.isEmpty(model.getCaption())) {
                EmployeeSelected[] employeeSelecteds = AppUtils.toEmployeeSelected(model.getTaggedUsers());
                CharSequence text = AppUtils.buildTaggedNames(
                        context,
                        employeeSelecteds, 3,
                        AppUtils.getTagColor(context),
                        AppUtils.getTagLinkColor(context));
                holder.caption.setText(text);
            } else if (!TextUtils.isEmpty(model.getCaption())) {
                Spannable messageSpannable =
                        Utils.buildSpannable(model.getCaption(),
                                hashtagClickListener, model.getMentions(),
                                mentionClickListener);
                holder.caption.setText(messageSpannable);
            } else {
                holder.caption.setText("");
                holder.caption.setVisibility(View.GONE);
                holder.readMore.setVisibility(View.GONE);
            }

            holder.caption.setMovementMethod(LinkClickMovementMethod.getInstance());
            // Posted so the line count is read after layout.
            holder.caption.post(() -> updateVideoReadMore(holder));
            holder.caption.setVisibility(View.VISIBLE);
        } else {
            holder.caption.setVisibility(View.GONE);
            holder.readMore.setVisibility(View.GONE);
        }

        // This repost line has the same words as the other rows, without the quotes around the
        // names.
        if (model.isRepost()) {
            String strHtml = String.format("<u>%s %s %s %s</u>", "Original post by", model.getOriginalAuthorName(), "from", model.getOriginalGroup().getName());
            holder.textViewRepost.setText(StringHtmlUtil.fromHtml(strHtml));
            holder.textViewRepost.setVisibility(View.VISIBLE);
        } else {
            holder.textViewRepost.setVisibility(View.GONE);
        }

        if (model.getLabels() != null) {
            bindLabels(holder, model.getLabels());
        } else if (holder.mLabelContainer != null) {
            holder.mLabelContainer.setVisibility(View.GONE);
        }
        holder.bindReactions(context, model);
        if (savedListMode) {
            trackVideoView(model, holder, "saved list");
        } else {
            trackVideoView(model, holder, "direct");
        }
    }

    /**
     * Six or more caption lines show the read-more toggle.
     */
    private static void updateVideoReadMore(VideoViewHolder holder) {
        if (holder.caption.getLineCount() > 5) {
            holder.readMore.setVisibility(View.VISIBLE);
        } else {
            holder.readMore.setVisibility(View.GONE);
        }
    }

    /**
     * Link-preview row: image, title, domain, description with read-more, love button and
     * counters.
     */
    class LinkViewHolder extends AuthoredViewHolder implements ReactableContentView {
        @BindView(R.id.picture)
        ImageView picture;
        @BindView(R.id.link_info)
        View linkInfo;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.domain)
        TextView domain;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.read_more)
        TextView readMore;
        @BindView(R.id.link_description_frame)
        ViewGroup linkDescriptionFrame;
        @BindView(R.id.love_button)
        NewLoveButton loveButton;
        @BindView(R.id.love_button_icon)
        View loveButtonIcon;
        @BindView(R.id.total_bar)
        View totalBar;
        @BindView(R.id.text_view_repost)
        TextView textViewRepost;
        @BindView(R.id.total_loves)
        TextView totalLoves;
        @BindView(R.id.total_comments)
        TextView totalComments;
        @BindView(R.id.total_viewers)
        TextView totalViewers;
        @BindView(R.id.comment_button)
        LinearLayout commentButton;
        @BindView(R.id.share_button)
        LinearLayout shareButton;
        @BindView(R.id.comments)
        LinearLayout comments;
        @BindView(R.id.link_image_divider)
        View linkImageDivider;
        @BindView(R.id.row_footer_loveable)
        View rowFooterLoveable;
        @BindView(R.id.edited_icon)
        View editedIcon;

        /**
         * Outside saved-list mode the image and the title/domain block send taps to the action
         * listener, as do the counters, buttons and description.
         */
        public LinkViewHolder(View view) {
            super(view);
            if (savedListMode) {
                comments.setVisibility(View.GONE);
                rowFooterLoveable.setVisibility(View.GONE);
            } else {
                comments.setVisibility(View.VISIBLE);
                rowFooterLoveable.setVisibility(View.VISIBLE);

                picture.setOnClickListener(this);
                linkInfo.setOnClickListener(this);
                textViewRepost.setOnClickListener(this);
                totalLoves.setOnClickListener(this);
                totalComments.setOnClickListener(this);
                loveButton.setOnClickListener(this);
                commentButton.setOnClickListener(this);
                shareButton.setOnClickListener(this);
                description.setOnClickListener(this);
                totalViewers.setOnClickListener(this);
                description.setLinkTextColor(Color.parseColor(
                        Prefs.getString("primaryColor", context.getString(R.string.primary_color))));
                readMore.setTextColor(Color.parseColor(
                        Prefs.getString("primaryColor", context.getString(R.string.primary_color))));
                readMore.setOnClickListener(v -> toggleReadMore(v));
            }
        }

        /**
         * Same toggle as the photo row, applied to the description.
         */
        private void toggleReadMore(View v) {
            String label = readMore.getText().toString();
            if (label.equals(stringProvider.getString("ReadMore"))) {
                description.setMaxLines(Integer.MAX_VALUE);
                readMore.setText(stringProvider.getString("ViewLess"));
            } else {
                description.setMaxLines(5);
                readMore.setText(stringProvider.getString("ReadMore"));
            }
        }

        public void bindReactions(Context context, BaseFeedViewModel model) {
            // Links use the link loved, like, comment and view caches.
            bindCommonFeedInfo(context, this, model, linkLoved, linkLikeCounts, linkCommentCounts, linkViewCounts);
        }

        @Override
        public TextView getTotalComments() {
            return totalComments;
        }

        @Override
        public TextView getTotalLoves() {
            return totalLoves;
        }

        @Override
        public View getEditedIcon() {
            return editedIcon;
        }

        @Override
        public NewLoveButton getLoveButton() {
            return loveButton;
        }

        @Override
        public LinearLayout getCommentsContainer() {
            return comments;
        }

        @Override
        public TextView getTotalViewers() {
            return totalViewers;
        }

        @Override
        public View getMoreCommentsView() {
            return mMoreCommentsView;
        }

        @Override
        public TextView getCommentsInfo() {
            return mCommentsInfo;
        }

        @Override
        int getViewType() {
            return 2;
        }
    }

    /**
     * Binds a link preview: header, optional image, title and domain, share visibility, repost
     * line, description with tags, labels, counters, then tracking.
     */
    private void bindLink(LinkViewHolder holder, final LinkViewModel model) {
        holder.bindAuthor(context, model, model.isLocked());
        if (!TextUtils.isEmpty(model.getImageUrl())) {
            holder.picture.setVisibility(View.VISIBLE);
            holder.linkImageDivider.setVisibility(View.VISIBLE);
            // The image is requested only when the tag differs from the URL. Both Picasso
            // callbacks store the URL as the tag, so a failed image is not requested again on
            // rebind.
            if (!model.getImageUrl().equals(holder.picture.getTag())) {
                // Scaled to the shared maximum size and centre-cropped, with the link thumbnail
                // drawable as placeholder and error image.
                Picasso.get().load(model.getImageUrl())
                        .resize(ImageTransform.getMaxSize(), ImageTransform.getMaxSize())
                        .centerCrop()
                        .placeholder(R.drawable.ic_url_thumbnail)
                        .error(R.drawable.ic_url_thumbnail)
                        .into(holder.picture, new Callback() {
                            @Override
                            public void onSuccess() {
                                holder.picture.setTag(model.getImageUrl());
                            }

                            @Override
                            public void onError(Exception e) {
                                holder.picture.setTag(model.getImageUrl());
                                // On error the fallback thumbnail is set explicitly as well.
                                holder.picture.setImageResource(R.drawable.ic_url_thumbnail);
                            }
                        });
            }
        } else {
            holder.picture.setVisibility(View.GONE);
            holder.linkImageDivider.setVisibility(View.GONE);
        }
        // Title and domain are plain text without spans.
        holder.title.setText(model.getTitle());
        holder.domain.setText(model.getDomain());

        // hide share button for posts in non-open groups
        if (model.getGroup().getId() == -1
                || (model.getGroup().getPrivacy().equals("open") || model.getGroup().getPrivacy().equals("open_moderated"))) {
            holder.shareButton.setVisibility(View.VISIBLE);
            holder.loveButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            holder.shareButton.setVisibility(View.GONE);
            holder.loveButton.setGravity(Gravity.CENTER);
        }

        if (model.isRepost()) {
            String strHtml = String.format("<u>%s '%s' %s '%s'</u>", "Original post by", model.getOriginalAuthorName(), "from", model.getOriginalGroup().getName());
            holder.textViewRepost.setText(StringHtmlUtil.fromHtml(strHtml));
            holder.textViewRepost.setVisibility(View.VISIBLE);
        } else {
            holder.textViewRepost.setVisibility(View.GONE);
        }

        // The description frame appears when there is description text or at least one tagged
        // user, with the same combining rules as photo captions.
        if (!TextUtils.isEmpty(model.getDescription()) || (model.getTaggedUsers() != null && model.getTaggedUsers().size() > 0)) {

            if (model.getTaggedUsers() != null && !model.getTaggedUsers().isEmpty() && !TextUtils.isEmpty(model.getDescription())) {
                EmployeeSelected[] employeeSelecteds = AppUtils.toEmployeeSelected(model.getTaggedUsers());
                Spannable messageSpannable =
                        Utils.buildSpannable(model.getDescription(),
                                hashtagClickListener, model.getMentions(),
                                mentionClickListener);
                CharSequence text = AppUtils.buildTaggedNames(
                        context,
                        employeeSelecteds, 3,
                        AppUtils.getTagColor(context),
                        AppUtils.getTagLinkColor(context));
                holder.description.setText(TextUtils.concat(messageSpannable, " — ", text));
            } else if (model.getTaggedUsers() != null && !model.getTaggedUsers().isEmpty() && TextUtils.isEmpty(model.getDescription())) {
                EmployeeSelected[] employeeSelecteds = AppUtils.toEmployeeSelected(model.getTaggedUsers());
                CharSequence text = AppUtils.buildTaggedNames(
                        context,
                        employeeSelecteds, 3,
                        AppUtils.getTagColor(context),
                        AppUtils.getTagLinkColor(context));
                holder.description.setText(text);
            } else if (!TextUtils.isEmpty(model.getDescription())) {
                Spannable messageSpannable =
                        Utils.buildSpannable(model.getDescription(),
                                hashtagClickListener, model.getMentions(),
                                mentionClickListener);
                holder.description.setText(messageSpannable);
            } else {
                holder.description.setText("");
            }

            // link clicks get a listener that does nothing
            holder.description.setMovementMethod(LinkClickMovementMethod.getInstance(() -> noOp()));
            // Posted so the line count is read after layout.
            holder.description.post(() -> updateLinkReadMore(holder));
            holder.linkDescriptionFrame.setVisibility(View.VISIBLE);
        } else {
            // With no description and no tags the whole frame, including read-more, is hidden.
            holder.linkDescriptionFrame.setVisibility(View.GONE);
        }

        if (model.getLabels() != null) {
            bindLabels(holder, model.getLabels());
        } else if (holder.mLabelContainer != null) {
            holder.mLabelContainer.setVisibility(View.GONE);
        }
        holder.bindReactions(context, model);
        if (savedListMode) {
            trackLinkView(model, holder, "saved list");
        } else {
            trackLinkView(model, holder, "direct");
        }
    }

    /**
     * Six or more description lines show the read-more toggle.
     */
    private static void updateLinkReadMore(LinkViewHolder holder) {
        if (holder.description.getLineCount() > 5) {
            holder.readMore.setVisibility(View.VISIBLE);
        } else {
            holder.readMore.setVisibility(View.GONE);
        }
    }

    /**
     * Row for content types the app cannot display. It carries an update button, love button and
     * counters but no body text binding.
     */
    class UnknownViewHolder extends AuthoredViewHolder implements ReactableContentView {
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.comment_button)
        LinearLayout commentButton;
        @BindView(R.id.text_view_repost)
        TextView textViewRepost;
        @BindView(R.id.button_update)
        DefaultButton buttonUpdate;
        @BindView(R.id.total_loves)
        TextView totalLoves;
        @BindView(R.id.love_button)
        NewLoveButton loveButton;
        @BindView(R.id.love_button_icon)
        View loveButtonIcon;
        @BindView(R.id.share_button)
        LinearLayout shareButton;
        @BindView(R.id.total_comments)
        TextView totalComments;
        @BindView(R.id.total_viewers)
        TextView totalViewers;
        @BindView(R.id.comments)
        LinearLayout comments;
        @BindView(R.id.total_bar)
        View totalBar;
        @BindView(R.id.row_footer_loveable)
        View rowFooterLoveable;
        @BindView(R.id.frame_unknown_container)
        LinearLayout frameUnknownContainer;
        @BindView(R.id.edited_icon)
        View editedIcon;

        @BindView(R.id.read_more)
        TextView readMore;

        public UnknownViewHolder(View view) {
            super(view);
            // The read-more colour is set in both modes, unlike the other rows where it is set
            // only outside saved-list mode.
            readMore.setTextColor(Color.parseColor(
                    Prefs.getString("primaryColor", context.getString(R.string.primary_color))));

            if (savedListMode) {
                comments.setVisibility(View.GONE);
                rowFooterLoveable.setVisibility(View.GONE);
            } else {
                comments.setVisibility(View.VISIBLE);
                rowFooterLoveable.setVisibility(View.VISIBLE);

                totalComments.setOnClickListener(this);
                loveButton.setOnClickListener(this);
                commentButton.setOnClickListener(this);
                shareButton.setOnClickListener(this);
                totalLoves.setOnClickListener(this);
                textViewRepost.setOnClickListener(this);
                totalViewers.setOnClickListener(this);
                // The update button only sends the click to the action listener.
                buttonUpdate.setOnClickListener(this);
            }
        }

        public void bindReactions(Context context, BaseFeedViewModel model) {
            // Unknown rows use the unknown-type loved, like, comment and view caches.
            bindCommonFeedInfo(context, this, model, unknownLoved, unknownLikeCounts, unknownCommentCounts,
                    unknownViewCounts);
        }

        @Override
        public TextView getTotalComments() {
            return totalComments;
        }

        @Override
        public TextView getTotalLoves() {
            return totalLoves;
        }

        @Override
        public View getEditedIcon() {
            return editedIcon;
        }

        @Override
        public NewLoveButton getLoveButton() {
            return loveButton;
        }

        @Override
        public LinearLayout getCommentsContainer() {
            return comments;
        }

        @Override
        public TextView getTotalViewers() {
            return totalViewers;
        }

        @Override
        public View getMoreCommentsView() {
            return mMoreCommentsView;
        }

        @Override
        public TextView getCommentsInfo() {
            return mCommentsInfo;
        }

        @Override
        int getViewType() {
            return -1;
        }
    }

    /**
     * Binds an unknown-type row: header, labels, repost line, share visibility, counters, then
     * tracking.
     */
    private void bindUnknown(UnknownViewHolder holder, final UnknownViewModel model) {
        holder.bindAuthor(context, model, model.isLocked());
        if (model.getLabels() != null) {
            bindLabels(holder, model.getLabels());
        } else if (holder.mLabelContainer != null) {
            holder.mLabelContainer.setVisibility(View.GONE);
        }

        if (model.isRepost()) {
            String strHtml = String.format("<u>%s '%s' %s '%s'</u>", "Original post by", model.getOriginalAuthorName(), "from", model.getOriginalGroup().getName());
            holder.textViewRepost.setText(StringHtmlUtil.fromHtml(strHtml));
            holder.textViewRepost.setVisibility(View.VISIBLE);
        } else {
            holder.textViewRepost.setVisibility(View.GONE);
        }

        // hide share button for posts in non-open groups
        if (model.getGroup().getId() == -1
                || (model.getGroup().getPrivacy().equals("open") || model.getGroup().getPrivacy().equals("open_moderated"))) {
            holder.shareButton.setVisibility(View.VISIBLE);
            holder.loveButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            holder.shareButton.setVisibility(View.GONE);
            holder.loveButton.setGravity(Gravity.CENTER);
        }

        holder.bindReactions(context, model);
        if (savedListMode) {
            trackUnknownView(model, holder, "saved list");
        } else {
            trackUnknownView(model, holder, "direct");
        }
    }

    /**
     * File row: file icon, name, size and an action word, post text with read-more, love button
     * and counters.
     */
    class FileViewHolder extends AuthoredViewHolder implements ReactableContentView {
        @BindView(R.id.img_file)
        ImageView imgFile;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.read_more)
        TextView readMore;
        @BindView(R.id.love_button)
        NewLoveButton loveButton;
        @BindView(R.id.love_button_icon)
        View loveButtonIcon;
        @BindView(R.id.total_bar)
        View totalBar;
        @BindView(R.id.text_view_repost)
        TextView textViewRepost;
        @BindView(R.id.total_loves)
        TextView totalLoves;
        @BindView(R.id.total_comments)
        TextView totalComments;
        @BindView(R.id.total_viewers)
        TextView totalViewers;
        @BindView(R.id.comment_button)
        LinearLayout commentButton;
        @BindView(R.id.share_button)
        LinearLayout shareButton;
        @BindView(R.id.comments)
        LinearLayout comments;
        @BindView(R.id.row_footer_loveable)
        View rowFooterLoveable;
        @BindView(R.id.edited_icon)
        View editedIcon;
        @BindView(R.id.text_file_name)
        TextView textFileName;
        @BindView(R.id.text_file_size)
        TextView textFileSize;
        @BindView(R.id.text_file_action)
        TextView textFileAction;
        @BindView(R.id.frame_file_container)
        LinearLayout frameFileContainer;

        public FileViewHolder(View view) {
            super(view);
            // The file icon is tinted with the primary colour in both modes.
            imgFile.setColorFilter(Color.parseColor(
                    Prefs.getString("primaryColor", context.getString(R.string.primary_color))));

            if (savedListMode) {
                comments.setVisibility(View.GONE);
                rowFooterLoveable.setVisibility(View.GONE);
            } else {
                comments.setVisibility(View.VISIBLE);
                rowFooterLoveable.setVisibility(View.VISIBLE);

                totalComments.setOnClickListener(this);
                loveButton.setOnClickListener(this);
                commentButton.setOnClickListener(this);
                shareButton.setOnClickListener(this);
                totalLoves.setOnClickListener(this);
                totalViewers.setOnClickListener(this);
                // Taps on the file block are sent to the action listener with this row's position.
                frameFileContainer.setOnClickListener(this);
                textViewRepost.setOnClickListener(this);
                readMore.setTextColor(Color.parseColor(
                        Prefs.getString("primaryColor", context.getString(R.string.primary_color))));
                readMore.setOnClickListener(v -> toggleReadMore(v));
            }
        }

        /**
         * Same toggle as the photo row, on the post text.
         */
        private void toggleReadMore(View v) {
            String label = readMore.getText().toString();
            if (label.equals(stringProvider.getString("ReadMore"))) {
                text.setMaxLines(Integer.MAX_VALUE);
                readMore.setText(stringProvider.getString("ViewLess"));
            } else {
                text.setMaxLines(5);
                readMore.setText(stringProvider.getString("ReadMore"));
            }
        }

        public void bindReactions(Context context, BaseFeedViewModel model) {
            // File rows read and write the post loved, like, comment and view caches.
            bindCommonFeedInfo(context, this, model, postLoved, postLikeCounts, postCommentCounts,
                    postViewCounts);
        }

        @Override
        public TextView getTotalComments() {
            return totalComments;
        }

        @Override
        public TextView getTotalLoves() {
            return totalLoves;
        }

        @Override
        public View getEditedIcon() {
            return editedIcon;
        }

        @Override
        public NewLoveButton getLoveButton() {
            return loveButton;
        }

        @Override
        public LinearLayout getCommentsContainer() {
            return comments;
        }

        @Override
        public TextView getTotalViewers() {
            return totalViewers;
        }

        @Override
        public View getMoreCommentsView() {
            return mMoreCommentsView;
        }

        @Override
        public TextView getCommentsInfo() {
            return mCommentsInfo;
        }

        @Override
        int getViewType() {
            return 9;
        }
    }

    /**
     * Binds a file post: header, labels, share visibility, repost line, text with tags, file name
     * and size, action word, counters, then tracking.
     */
    private void bindFile(FileViewHolder holder, final FileViewModel model) {
        holder.bindAuthor(context, model, model.isLocked());
        if (model.getLabels() != null) {
            bindLabels(holder, model.getLabels());
        } else if (holder.mLabelContainer != null) {
            holder.mLabelContainer.setVisibility(View.GONE);
        }

        // hide share button for posts in non-open groups
        if (model.getGroup().getId() == -1
                || (model.getGroup().getPrivacy().equals("open") || model.getGroup().getPrivacy().equals("open_moderated"))) {
            holder.shareButton.setVisibility(View.VISIBLE);
            holder.loveButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            holder.shareButton.setVisibility(View.GONE);
            holder.loveButton.setGravity(Gravity.CENTER);
        }

        if (model.isRepost()) {
            String strHtml = String.format("<u>%s '%s' %s '%s'</u>", "Original post by", model.getOriginalAuthorName(), "from", model.getOriginalGroup().getName());
            holder.textViewRepost.setText(StringHtmlUtil.fromHtml(strHtml));
            holder.textViewRepost.setVisibility(View.VISIBLE);
        } else {
            holder.textViewRepost.setVisibility(View.GONE);
        }

        // Text and tagged names are joined with " — "; tags alone replace the text; otherwise the
        // text alone is shown, even when empty.
        if (model.getTaggedUsers() != null && !model.getTaggedUsers().isEmpty() && !TextUtils.isEmpty(model.getText())) {
            EmployeeSelected[] employeeSelecteds = AppUtils.toEmployeeSelected(model.getTaggedUsers());
            Spannable messageSpannable =
                    Utils.buildSpannable(model.getText(),
                            hashtagClickListener, model.getMentions(),
                            mentionClickListener);
            CharSequence text = AppUtils.buildTaggedNames(
                    context,
                    employeeSelecteds, 3,
                    AppUtils.getTagColor(context),
                    AppUtils.getTagLinkColor(context));
            holder.text.setText(TextUtils.concat(messageSpannable, " — ", text));
        } else if (model.getTaggedUsers() != null && !model.getTaggedUsers().isEmpty() && TextUtils.isEmpty(model.getText())) {
            EmployeeSelected[] employeeSelecteds = AppUtils.toEmployeeSelected(model.getTaggedUsers());
            CharSequence text = AppUtils.buildTaggedNames(
                    context,
                    employeeSelecteds, 3,
                    AppUtils.getTagColor(context),
                    AppUtils.getTagLinkColor(context));
            holder.text.setText(text);
        } else {
            Spannable messageSpannable =
                    Utils.buildSpannable(model.getText(),
                            hashtagClickListener, model.getMentions(),
                            mentionClickListener);

            holder.text.setText(messageSpannable);
        }
        holder.text.setMovementMethod(LinkClickMovementMethod.getInstance());
        // Posted so the line count is read after layout.
        holder.text.post(() -> updateFileReadMore(holder));
        holder.textFileName.setText(model.getFileName());
        holder.textFileSize.setText(model.getFileSize());
        // The action word is Download when FileUtil says the file type is downloadable and View
        // otherwise.
        if (FileUtil.Companion.isDownloadable(model.getFileType())) {
            holder.textFileAction.setText(StringProvider.getInstance().getString("Download"));
        } else {
            holder.textFileAction.setText(StringProvider.getInstance().getString("View"));
        }

        holder.bindReactions(context, model);
        if (savedListMode) {
            trackFileView(model, holder, "saved list");
        } else {
            trackFileView(model, holder, "direct");
        }
    }

    /**
     * Six or more lines of text show the read-more toggle.
     */
    private static void updateFileReadMore(FileViewHolder holder) {
        if (holder.text.getLineCount() > 5) {
            holder.readMore.setVisibility(View.VISIBLE);
        } else {
            holder.readMore.setVisibility(View.GONE);
        }
    }

    /**
     * Group-recognition row: the target group's avatar and name, the value or behaviour, an
     * optional image and comment, skills, love button and counters.
     */
    class RecognitionGroupViewHolder extends AuthoredViewHolder implements ReactableContentView {
        @BindView(R.id.cl_image_recognition_container)
        RelativeLayout clImageRecognitionContainer;
        @BindView(R.id.iv_recognition)
        ImageView ivRecognition;
        @BindView(R.id.iv_refresh_image_recognition)
        ImageView ivRefreshImageRecognition;
        @BindView(R.id.iv_target_profile_picture)
        ImageView ivTargetProfilePicture;
        @BindView(R.id.tv_target_names)
        TextView tvTargetNames;
        @BindView(R.id.fl_skills)
        FlowLayout flSkills;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.total_bar)
        View totalBar;
        @BindView(R.id.row_footer_loveable)
        View rowFooterLoveable;
        @BindView(R.id.text_view_repost)
        TextView textViewRepost;
        @BindView(R.id.total_loves)
        TextView totalLoves;
        @BindView(R.id.total_comments)
        TextView totalComments;
        @BindView(R.id.total_viewers)
        TextView totalViewers;
        @BindView(R.id.comment_button)
        LinearLayout commentButton;
        @BindView(R.id.share_button)
        LinearLayout shareButton;
        @BindView(R.id.comments)
        LinearLayout comments;
        @BindView(R.id.love_button)
        NewLoveButton loveButton;
        @BindView(R.id.love_button_icon)
        View loveButtonIcon;
        @BindView(R.id.edited_icon)
        View editedIcon;
        @BindView(R.id.ll_container_specific_contribution)
        LinearLayout llContainerSpecificContribution;
        @BindView(R.id.ll_container_skills)
        LinearLayout llContainerSkills;
        @BindView(R.id.iv_value_icon)
        ImageView ivValueIcon;
        @BindView(R.id.tv_value_name)
        TextView tvValueName;
        @BindView(R.id.pb_image_recognition)
        ProgressBar pbImageRecognition;
        @BindView(R.id.tv_key_behaviour)
        TextView tvKeyBehaviour;

        RecognitionGroupViewHolder(View view) {
            super(view);
            if (savedListMode) {
                comments.setVisibility(View.GONE);
                rowFooterLoveable.setVisibility(View.GONE);
            } else {
                comments.setVisibility(View.VISIBLE);
                rowFooterLoveable.setVisibility(View.VISIBLE);

                textViewRepost.setOnClickListener(this);
                totalLoves.setOnClickListener(this);
                totalViewers.setOnClickListener(this);
                totalComments.setOnClickListener(this);
                loveButton.setOnClickListener(this);
                commentButton.setOnClickListener(this);
                shareButton.setOnClickListener(this);
                ivRecognition.setOnClickListener(this);
            }

        }

        public void bindReactions(Context context, BaseFeedViewModel model) {
            // Group recognitions use their own loved, like, comment and view caches.
            bindCommonFeedInfo(context, this, model, recognitionGroupLoved, recognitionGroupLikeCounts,
                    recognitionGroupCommentCounts, recognitionGroupViewCounts);
        }

        @Override
        public TextView getTotalComments() {
            return totalComments;
        }

        @Override
        public TextView getTotalLoves() {
            return totalLoves;
        }

        @Override
        public View getEditedIcon() {
            return editedIcon;
        }

        @Override
        public NewLoveButton getLoveButton() {
            return loveButton;
        }

        @Override
        public LinearLayout getCommentsContainer() {
            return comments;
        }

        @Override
        public TextView getTotalViewers() {
            return totalViewers;
        }

        @Override
        public View getMoreCommentsView() {
            return mMoreCommentsView;
        }

        @Override
        public TextView getCommentsInfo() {
            return mCommentsInfo;
        }

        @Override
        int getViewType() {
            return 10;
        }
    }

    /**
     * Recognition row for one to five target users. Each group size has its own set of avatar
     * views in the layout.
     */
    class RecognitionViewHolder extends AuthoredViewHolder implements ReactableContentView {
        /**
         * Avatar slots for two, three, four and five targets. bindRecognition shows only the set
         * matching the target count and hides the rest.
         */
        @BindViews({R.id.iv_target_profile_picture2_1, R.id.iv_target_profile_picture2_2})
        List<ImageView> ivTargetProfilePicture2;
        @BindViews({R.id.iv_target_profile_picture3_1, R.id.iv_target_profile_picture3_2, R.id.iv_target_profile_picture3_3})
        List<ImageView> ivTargetProfilePicture3;
        @BindViews({R.id.iv_target_profile_picture4_1, R.id.iv_target_profile_picture4_2, R.id.iv_target_profile_picture4_3, R.id.iv_target_profile_picture4_4})
        List<ImageView> ivTargetProfilePicture4;
        @BindViews({R.id.iv_target_profile_picture5_1, R.id.iv_target_profile_picture5_2, R.id.iv_target_profile_picture5_3, R.id.iv_target_profile_picture5_4, R.id.iv_target_profile_picture5_5})
        List<ImageView> ivTargetProfilePicture5;
        @BindView(R.id.cl_image_recognition_container)
        RelativeLayout clImageRecognitionContainer;
        @BindView(R.id.iv_recognition)
        ImageView ivRecognition;
        @BindView(R.id.iv_refresh_image_recognition)
        ImageView ivRefreshImageRecognition;
        @BindView(R.id.iv_target_profile_picture)
        ImageView ivTargetProfilePicture;
        @BindView(R.id.tv_target_names)
        TextView tvTargetNames;
        @BindView(R.id.fl_skills)
        FlowLayout flSkills;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.text_view_repost)
        TextView textViewRepost;
        @BindView(R.id.total_bar)
        View totalBar;
        @BindView(R.id.row_footer_loveable)
        View rowFooterLoveable;
        @BindView(R.id.total_loves)
        TextView totalLoves;
        @BindView(R.id.total_comments)
        TextView totalComments;
        @BindView(R.id.total_viewers)
        TextView totalViewers;
        @BindView(R.id.comment_button)
        LinearLayout commentButton;
        @BindView(R.id.share_button)
        LinearLayout shareButton;
        @BindView(R.id.comments)
        LinearLayout comments;
        @BindView(R.id.love_button)
        NewLoveButton loveButton;
        @BindView(R.id.love_button_icon)
        View loveButtonIcon;
        @BindView(R.id.edited_icon)
        View editedIcon;
        @BindView(R.id.ll_container_specific_contribution)
        LinearLayout llContainerSpecificContribution;
        @BindView(R.id.ll_container_skills)
        LinearLayout llContainerSkills;
        @BindView(R.id.iv_value_icon)
        ImageView ivValueIcon;
        @BindView(R.id.tv_value_name)
        TextView tvValueName;
        @BindView(R.id.pb_image_recognition)
        ProgressBar pbImageRecognition;
        @BindView(R.id.tv_key_behaviour)
        TextView tvKeyBehaviour;

        RecognitionViewHolder(View view) {
            super(view);
            if (savedListMode) {
                comments.setVisibility(View.GONE);
                rowFooterLoveable.setVisibility(View.GONE);
            } else {
                comments.setVisibility(View.VISIBLE);
                rowFooterLoveable.setVisibility(View.VISIBLE);

                textViewRepost.setOnClickListener(this);
                totalLoves.setOnClickListener(this);
                totalViewers.setOnClickListener(this);
                totalComments.setOnClickListener(this);
                loveButton.setOnClickListener(this);
                commentButton.setOnClickListener(this);
                shareButton.setOnClickListener(this);
                ivRecognition.setOnClickListener(this);
            }

        }

        public void bindReactions(Context context, BaseFeedViewModel model) {
            // Recognitions use the recognition loved, like, comment and view caches.
            bindCommonFeedInfo(context, this, model, recognitionLoved, recognitionLikeCounts, recognitionCommentCounts
                    , recognitionViewCounts);
        }

        @Override
        public TextView getTotalComments() {
            return totalComments;
        }

        @Override
        public TextView getTotalLoves() {
            return totalLoves;
        }

        @Override
        public View getEditedIcon() {
            return editedIcon;
        }

        @Override
        public NewLoveButton getLoveButton() {
            return loveButton;
        }

        @Override
        public LinearLayout getCommentsContainer() {
            return comments;
        }

        @Override
        public TextView getTotalViewers() {
            return totalViewers;
        }

        @Override
        public View getMoreCommentsView() {
            return mMoreCommentsView;
        }

        @Override
        public TextView getCommentsInfo() {
            return mCommentsInfo;
        }

        @Override
        int getViewType() {
            return 4;
        }
    }

    /**
     * Binds a recognition: header, target avatars and names, first value or behaviour, share
     * visibility, optional image and comment, skill chips, counters, tracking, then the repost
     * line.
     */
    private void bindRecognition(RecognitionViewHolder holder, final RecognitionViewModel model) {
        holder.bindAuthor(context, model, model.isLocked());

        // reset all target pictures before showing the ones for this recognition
        holder.ivTargetProfilePicture.setVisibility(View.GONE);
        // Every avatar slot is hidden first, so a recycled row never keeps avatars from a
        // recognition with a different number of targets.
        for (int i = 0; i < 2; i++) {
            holder.ivTargetProfilePicture2.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < 3; i++) {
            holder.ivTargetProfilePicture3.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < 4; i++) {
            holder.ivTargetProfilePicture4.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < 5; i++) {
            holder.ivTargetProfilePicture5.get(i).setVisibility(View.GONE);
        }

        // Names are joined with commas and a final " and ": one target gives "A", two give "A and
        // B", three give "A, B and C".
        if (model.getTargets() != null && model.getTargets().size() > 0) {
            int size = model.getTargets().size();
            StringBuilder targetNames = new StringBuilder();
            for (int i = 0; i < size; i++) {
                // For size 3, index 1 gets ", " and index 2 gets " and ", giving "A, B and C".
                if (i != 0 && i != size - 1) {
                    targetNames.append(", ");
                } else if (i != 0 && i == size - 1) {
                    targetNames.append(" and ");
                }
                targetNames.append(ViewUtils.formatName(model.getTargets().get(i).getName()));
            }
            holder.tvTargetNames.setText(targetNames.toString());

            // Avatars are shown only for one to five targets; with six or more, only the names
            // appear.
            if (size == 1) {
                UserViewModel target = model.getTargets().get(0);
                holder.ivTargetProfilePicture.setVisibility(View.VISIBLE);
                ViewUtils.loadAvatar(target.getName(), target.getPictureUrl(), holder.ivTargetProfilePicture);
            } else if (size == 2) {
                for (int i = 0; i < size; i++) {
                    UserViewModel target = model.getTargets().get(i);
                    holder.ivTargetProfilePicture2.get(i).setVisibility(View.VISIBLE);
                    ViewUtils.loadAvatar(target.getName(), target.getPictureUrl(), holder.ivTargetProfilePicture2.get(i));
                }
            } else if (size == 3) {
                for (int i = 0; i < size; i++) {
                    UserViewModel target = model.getTargets().get(i);
                    holder.ivTargetProfilePicture3.get(i).setVisibility(View.VISIBLE);
                    ViewUtils.loadAvatar(target.getName(), target.getPictureUrl(), holder.ivTargetProfilePicture3.get(i));
                }
            } else if (size == 4) {
                for (int i = 0; i < size; i++) {
                    UserViewModel target = model.getTargets().get(i);
                    holder.ivTargetProfilePicture4.get(i).setVisibility(View.VISIBLE);
                    ViewUtils.loadAvatar(target.getName(), target.getPictureUrl(), holder.ivTargetProfilePicture4.get(i));
                }
            } else if (size == 5) {
                for (int i = 0; i < size; i++) {
                    UserViewModel target = model.getTargets().get(i);
                    holder.ivTargetProfilePicture5.get(i).setVisibility(View.VISIBLE);
                    ViewUtils.loadAvatar(target.getName(), target.getPictureUrl(), holder.ivTargetProfilePicture5.get(i));
                }
            }
        }

        // Only the first value is shown. Without a parent its own icon and name appear and the
        // behaviour line is hidden; with a parent, the parent's icon and name appear and this
        // value's name goes in the behaviour line.
        if (model.getValues() != null && model.getValues().size() > 0) {
            AttributeViewModel value = model.getValues().get(0);
            if (value != null) {
                if (value.getParent() == null) {
                    Picasso.get().load(value.getIconUrl())
                            .placeholder(R.drawable.gray_circle)
                            .error(R.drawable.gray_circle)
                            .into(holder.ivValueIcon);
                    holder.tvValueName.setText(value.getName());
                    holder.tvKeyBehaviour.setVisibility(View.GONE);
                } else {
                    Picasso.get().load(value.getParent().getIconUrl())
                            .placeholder(R.drawable.gray_circle)
                            .error(R.drawable.gray_circle)
                            .into(holder.ivValueIcon);
                    holder.tvValueName.setText(value.getParent().getName());
                    holder.tvKeyBehaviour.setVisibility(View.VISIBLE);
                    holder.tvKeyBehaviour.setText(value.getName());
                }
            }
        }

        // hide share button for posts in non-open groups
        if (model.getGroup().getId() == -1
                || (model.getGroup().getPrivacy().equals("open") || model.getGroup().getPrivacy().equals("open_moderated"))) {
            holder.shareButton.setVisibility(View.VISIBLE);
            holder.loveButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            holder.shareButton.setVisibility(View.GONE);
            holder.loveButton.setGravity(Gravity.CENTER);
        }

        // The contribution block starts hidden and is shown if there is an image or a comment, so
        // a recycled row does not keep it visible for a recognition with neither.
        holder.llContainerSpecificContribution.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(model.getImageUrl())) {
            holder.llContainerSpecificContribution.setVisibility(View.VISIBLE);
            holder.clImageRecognitionContainer.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(context, model.getImageUrl(), holder.ivRecognition, holder.ivRefreshImageRecognition,
                    holder.pbImageRecognition);
            // Tapping the image opens the full-screen picture view instead of the action listener
            // set in the constructor.
            holder.ivRecognition.setOnClickListener((v) -> openRecognitionImage(model, v));
        } else {
            holder.clImageRecognitionContainer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(model.getComment())) {
            holder.llContainerSpecificContribution.setVisibility(View.VISIBLE);
            holder.tvComment.setVisibility(View.VISIBLE);
            holder.tvComment.setText(model.getComment());
        } else {
            holder.tvComment.setVisibility(View.GONE);
        }

        // Skill chips are rebuilt from scratch on each bind, one inflated item per skill.
        if (model.getSkills() != null && model.getSkills().size() > 0) {
            holder.llContainerSkills.setVisibility(View.VISIBLE);
            holder.flSkills.removeAllViews();
            for (AttributeViewModel skill : model.getSkills()) {
                ViewGroup skillView = (ViewGroup) inflater.inflate(R.layout.item_skill,
                        holder.flSkills, false);
                ((TextView) skillView.findViewById(co.norrilin.android.R.id.name)).setText(skill.getName());
                holder.flSkills.addView(skillView);
            }
            // The relayout is posted with a Handler on the binding thread's looper, so the
            // FlowLayout measures again after the new chips are attached.
            new Handler().post(() -> relayoutRecognitionSkills(holder));
        } else {
            holder.llContainerSkills.setVisibility(View.GONE);
        }

        holder.bindReactions(context, model);
        if (savedListMode) {
            trackRecognitionView(model, holder, "saved list");
        } else {
            trackRecognitionView(model, holder, "direct");
        }

        // The repost line is bound after tracking here; the order does not matter because tracking
        // does not touch it.
        if (model.isRepost()) {
            String strHtml = String.format("<u>%s '%s' %s '%s'</u>", "Original post by", model.getOriginalAuthorName(), "from", model.getOriginalGroup().getName());
            holder.textViewRepost.setText(StringHtmlUtil.fromHtml(strHtml));
            holder.textViewRepost.setVisibility(View.VISIBLE);
        } else {
            holder.textViewRepost.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the recognition image full screen with the author's name and relative time.
     */
    private void openRecognitionImage(RecognitionViewModel model, View v) {
        PictureViewActivity.start(context, model.getImageUrl(),
                model.getAuthor().getName(), Utils.getRelativeTime(model.getCreatedAt()));
    }

    /**
     * Asks the skill FlowLayout to measure and lay out again.
     */
    private static void relayoutRecognitionSkills(RecognitionViewHolder holder) {
        holder.flSkills.requestLayout();
    }

    /**
     * Binds a group recognition: header, target group, first value or behaviour, share visibility,
     * optional image and comment, skill chips, counters, tracking, then repost line.
     */
    private void bindRecognitionGroup(RecognitionGroupViewHolder holder, final RecognitionGroupViewModel model) {
        holder.bindAuthor(context, model, model.isLocked());
        // The container's tag is set to the item's id string.
        holder.container.setTag(model.getIdString());

        // Without a target group the avatar and name keep whatever the holder showed before.
        if (model.getTargetGroup() != null) {
            GroupViewModel targetGroup = model.getTargetGroup();
            ViewUtils.loadGroupAvatar(targetGroup.getName(), targetGroup.getPictureUrl(), holder.ivTargetProfilePicture);
            holder.tvTargetNames.setText(targetGroup.getName());
        }

        // Same value rule as bindRecognition: a parent value supplies icon and name, and the value
        // itself becomes the behaviour line.
        if (model.getValues() != null && model.getValues().size() > 0) {
            AttributeViewModel value = model.getValues().get(0);
            if (value != null) {
                if (value.getParent() == null) {
                    Picasso.get().load(value.getIconUrl())
                            .placeholder(R.drawable.gray_circle)
                            .error(R.drawable.gray_circle)
                            .into(holder.ivValueIcon);
                    holder.tvValueName.setText(value.getName());
                    holder.tvKeyBehaviour.setVisibility(View.GONE);
                } else {
                    Picasso.get().load(value.getParent().getIconUrl())
                            .placeholder(R.drawable.gray_circle)
                            .error(R.drawable.gray_circle)
                            .into(holder.ivValueIcon);
                    holder.tvValueName.setText(value.getParent().getName());
                    holder.tvKeyBehaviour.setVisibility(View.VISIBLE);
                    holder.tvKeyBehaviour.setText(value.getName());
                }
            }
        }

        // hide share button for posts in non-open groups
        if (model.getGroup().getId() == -1
                || (model.getGroup().getPrivacy().equals("open") || model.getGroup().getPrivacy().equals("open_moderated"))) {
            holder.shareButton.setVisibility(View.VISIBLE);
            holder.loveButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            holder.shareButton.setVisibility(View.GONE);
            holder.loveButton.setGravity(Gravity.CENTER);
        }

        // Hidden first and shown again only if there is an image or comment.
        holder.llContainerSpecificContribution.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(model.getImageUrl())) {
            holder.llContainerSpecificContribution.setVisibility(View.VISIBLE);
            holder.clImageRecognitionContainer.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(context, model.getImageUrl(), holder.ivRecognition, holder.ivRefreshImageRecognition,
                    holder.pbImageRecognition);
            holder.ivRecognition.setOnClickListener((v) -> openRecognitionGroupImage(model, v));
        } else {
            holder.clImageRecognitionContainer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(model.getComment())) {
            holder.llContainerSpecificContribution.setVisibility(View.VISIBLE);
            holder.tvComment.setVisibility(View.VISIBLE);
            holder.tvComment.setText(model.getComment());
        } else {
            holder.tvComment.setVisibility(View.GONE);
        }

        if (model.getSkills() != null && model.getSkills().size() > 0) {
            holder.llContainerSkills.setVisibility(View.VISIBLE);
            holder.flSkills.removeAllViews();
            for (AttributeViewModel skill : model.getSkills()) {
                ViewGroup skillView = (ViewGroup) inflater.inflate(R.layout.item_skill,
                        holder.flSkills, false);
                ((TextView) skillView.findViewById(co.norrilin.android.R.id.name)).setText(skill.getName());
                holder.flSkills.addView(skillView);
            }
            // Posted relayout so the FlowLayout measures after the new chips are attached.
            new Handler().post(() -> relayoutRecognitionGroupSkills(holder));
        } else {
            holder.llContainerSkills.setVisibility(View.GONE);
        }

        holder.bindReactions(context, model);
        if (savedListMode) {
            trackRecognitionGroupView(model, holder, "saved list");
        } else {
            trackRecognitionGroupView(model, holder, "direct");
        }

        if (model.isRepost()) {
            String strHtml = String.format("<u>%s '%s' %s '%s'</u>", "Original post by", model.getOriginalAuthorName(), "from", model.getOriginalGroup().getName());
            holder.textViewRepost.setText(StringHtmlUtil.fromHtml(strHtml));
            holder.textViewRepost.setVisibility(View.VISIBLE);
        } else {
            holder.textViewRepost.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the group recognition image full screen with the author's name and relative time.
     */
    private void openRecognitionGroupImage(RecognitionGroupViewModel model, View v) {
        PictureViewActivity.start(context, model.getImageUrl(),
                model.getAuthor().getName(), Utils.getRelativeTime(model.getCreatedAt()));
    }

    /**
     * Asks the skill FlowLayout to measure and lay out again.
     */
    private static void relayoutRecognitionGroupSkills(RecognitionGroupViewHolder holder) {
        holder.flSkills.requestLayout();
    }

    /**
     * Feeling row: coloured card with sticker, feeling name and reason, or a prompt to share a
     * feeling when the model is a placeholder. It has no love button.
     */
    class FeelingViewHolder extends AuthoredViewHolder implements ReactableContentView {
        @BindView(R.id.reason_text)
        TextView reasonText;
        @BindView(R.id.sticker)
        ImageView sticker;
        @BindView(R.id.container)
        View container;
        @BindView(R.id.feeling_name)
        TextView feelingName;
        @BindView(R.id.comment_button)
        LinearLayout commentButton;
        @BindView(R.id.text_view_repost)
        TextView textViewRepost;
        @BindView(R.id.tap_to_share_feeling_button)
        Button tapToShareFeelingButton;
        @BindView(R.id.tap_to_share_feeling_container)
        ViewGroup tapToShareFeelingContainer;
        @BindView(R.id.total_bar)
        View totalBar;
        @BindView(R.id.total_comments)
        TextView totalComments;
        @BindView(R.id.total_viewers)
        TextView totalViewers;
        @BindView(R.id.comments)
        LinearLayout comments;
        @BindView(R.id.share_button)
        LinearLayout shareButton;
        @BindView(R.id.row_footer)
        View rowFooter;
        @BindView(R.id.edited_icon)
        View editedIcon;

        public FeelingViewHolder(View view) {
            super(view);
            // The share-feeling button gets the primary colour in both modes.
            ColorUtil.applyPrimaryColor((View) tapToShareFeelingButton);
            if (savedListMode) {
                comments.setVisibility(View.GONE);
                rowFooter.setVisibility(View.GONE);
            } else {
                comments.setVisibility(View.VISIBLE);
                rowFooter.setVisibility(View.VISIBLE);

                commentButton.setOnClickListener(this);
                shareButton.setOnClickListener(this);
                textViewRepost.setOnClickListener(this);
                tapToShareFeelingContainer.setOnClickListener(this);
                tapToShareFeelingButton.setOnClickListener(this);
                totalViewers.setOnClickListener(this);
            }
        }

        @Override
        public TextView getTotalComments() {
            return totalComments;
        }

        @Override
        public TextView getTotalLoves() {
            return null;
        }

        @Override
        public LinearLayout getCommentsContainer() {
            return comments;
        }

        @Override
        public NewLoveButton getLoveButton() {
            return null;
        }

        public void bindReactions(Context context, BaseFeedViewModel model) {
            // Feelings use only the feeling comment and view caches.
            bindCounts(context, this, model, feelingCommentCounts, feelingViewCounts);

        }

        @Override
        public View getEditedIcon() {
            return editedIcon;
        }

        @Override
        public TextView getTotalViewers() {
            return totalViewers;
        }

        @Override
        public View getMoreCommentsView() {
            return mMoreCommentsView;
        }

        @Override
        public TextView getCommentsInfo() {
            return mCommentsInfo;
        }

        @Override
        int getViewType() {
            return 3;
        }
    }

    /**
     * Binds a feeling: header, either the prompt or the coloured card, share visibility, repost
     * line, counters, then tracking.
     */
    private void bindFeeling(FeelingViewHolder holder, final FeelingViewModel model) {
        holder.bindAuthor(context, model, model.isLocked());
        String feelingName = model.getFeelingName();
        // Placeholder models show only the share-feeling prompt, with the card hidden.
        if (model.isPlaceholder()) {
            holder.container.setVisibility(View.GONE);
            holder.tapToShareFeelingContainer.setVisibility(View.VISIBLE);
        } else {
            holder.container.setVisibility(View.VISIBLE);
            holder.tapToShareFeelingContainer.setVisibility(View.GONE);
            // The rounded shape is set again before its colour changes, so each bind tints a fresh
            // background. The cast requires that drawable to be a GradientDrawable, and the model
            // colour must be hex digits without "#": "FF8800" becomes "#FF8800".
            holder.container.setBackgroundResource(R.drawable.shape_feeling_rounded);
            ((GradientDrawable) holder.container.getBackground()).setColor(Color.parseColor("#" + model.getColor()));
            // Upper-cased in the default locale; a null name would throw here.
            holder.feelingName.setText(feelingName.toUpperCase());
            holder.reasonText.setText(model.getReason());
            holder.tapToShareFeelingButton.setText(stringProvider.getString("ShareYourFeelings"));
            String stickerUrl = model.getStickerUrl();
            // The sticker is scaled to the shared maximum size and kept whole with centerInside,
            // with a fallback sticker as placeholder and error image.
            Picasso.get().load(stickerUrl)
                    .resize(ImageTransform.getMaxSize(), ImageTransform.getMaxSize())
                    .centerInside()
                    .placeholder(R.drawable.ic_fallback_sticker)
                    .error(R.drawable.ic_fallback_sticker)
                    .into(holder.sticker);
        }

        // hide share button for posts in non-open groups
        if (model.getGroup().getId() == -1
                || (model.getGroup().getPrivacy().equals("open") || model.getGroup().getPrivacy().equals("open_moderated"))) {
            holder.shareButton.setVisibility(View.VISIBLE);
            // Rows without a love button centre the comment button when share is visible and align
            // it to the start when share is hidden.
            holder.commentButton.setGravity(Gravity.CENTER);
        } else {
            holder.shareButton.setVisibility(View.GONE);
            holder.commentButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }

        if (model.isRepost()) {
            String strHtml = String.format("<u>%s '%s' %s '%s'</u>", "Original post by", model.getOriginalAuthorName(), "from", model.getOriginalGroup().getName());
            holder.textViewRepost.setText(StringHtmlUtil.fromHtml(strHtml));
            holder.textViewRepost.setVisibility(View.VISIBLE);
        } else {
            holder.textViewRepost.setVisibility(View.GONE);
        }

        holder.bindReactions(context, model);
        if (savedListMode) {
            trackFeelingView(model, holder, "saved list");
        } else {
            trackFeelingView(model, holder, "direct");
        }
    }

    /**
     * Poll row with two modes: radio buttons with a vote button while the user can vote, and
     * result bars once they have voted or the poll has closed. The view state lives in the fields
     * below. The only state kept outside the holder is the adapter's pollOptionsByItemId, which
     * survives recycling.
     */
    class PollViewHolder extends AuthoredViewHolder implements View.OnClickListener, ReactableContentView {
        /**
         * The option the user picked or had voted for. It comes from a checked radio's tag or from
         * the voted option in the model, and it marks the highlighted bar.
         */
        private PollOptionViewModel selectedOption;
        @BindView(R.id.radio_group)
        RadioGroup mRadioGroup;
        @BindView(R.id.poll_title)
        TextView pollTitle;
        @BindView(R.id.due_date)
        TextView dueDate;
        @BindView(R.id.options)
        PollOptionGroup mOptions;
        @BindView(R.id.comment_button)
        LinearLayout commentButton;
        @BindView(R.id.text_view_repost)
        TextView textViewRepost;
        @BindView(R.id.total_comments)
        TextView totalComments;
        @BindView(R.id.total_viewers)
        TextView totalViewers;
        @BindView(R.id.vote_button)
        Button mVoteButton;
        @BindView(R.id.total_voters_frame)
        ViewGroup totalVotersFrame;
        @BindView(R.id.total_voters_view)
        TextView mTotalVotersView;
        @BindView(R.id.total_bar)
        View totalBar;
        @BindView(R.id.comments)
        LinearLayout comments;
        @BindView(R.id.share_button)
        LinearLayout shareButton;
        @BindView(R.id.row_footer)
        View rowFooter;
        @BindView(R.id.edited_icon)
        View editedIcon;
        @BindView(R.id.iv_clock_poll)
        ImageView ivClockPoll;


        /**
         * The poll last bound to this holder; vote callbacks read it when the server answers.
         */
        private PollViewModel pollModel;
        /**
         * Sum of all options' vote counts, recomputed on each bind and raised by one after a
         * successful vote. It is the divisor for every bar value.
         */
        private int totalVotes;
        private boolean votable = true;
        /**
         * True when this session's vote is cached or an option in the model is marked voted.
         * Together with pollClosed it chooses between voting and results.
         */
        private boolean hasVoted = false;
        /**
         * Set by bindPollView from the expiry date, so it must be computed before showOptions
         * reads it.
         */
        private boolean pollClosed = false;
        /**
         * Result bar per option, keyed by option key, rebuilt on each bind and after a vote;
         * updateBars turns their counts into percentages.
         */
        private HashMap<String, NewPollOptionBar> optionBars = new HashMap<>();
        /**
         * Keeps the results option group so the vote callback can find the buttons by index.
         */
        private PollDetailActivity.VoteState voteState;

        /**
         * Outside saved-list mode the vote button and radio group get their handlers; in
         * saved-list mode they get none and the poll cannot be voted from this row. The field
         * initializers above run after this constructor's super call, which leaves the bound views
         * untouched.
         */
        public PollViewHolder(View view) {
            super(view);
            voteState = new PollDetailActivity.VoteState();
            if (savedListMode) {
                comments.setVisibility(View.GONE);
                rowFooter.setVisibility(View.GONE);
            } else {
                ColorUtil.applyPrimaryButtonColor(mVoteButton);
                comments.setVisibility(View.VISIBLE);
                rowFooter.setVisibility(View.VISIBLE);

                textViewRepost.setOnClickListener(this);
                commentButton.setOnClickListener(this);
                shareButton.setOnClickListener(this);
                totalComments.setOnClickListener(this);
                totalViewers.setOnClickListener(this);
                mVoteButton.setOnClickListener((v) -> onVoteClick(v));
                mRadioGroup.setOnCheckedChangeListener((r, c) -> onOptionChecked(r, c));
            }
        }

        /**
         * Takes the option model stored as the checked radio's tag. If no radio is checked,
         * selectedOption keeps its earlier value. The vote button stays disabled until
         * onOptionChecked runs, so normally a radio is checked.
         */
        private void onVoteClick(View v) {
            RadioButton rb = mRadioGroup.findViewById(
                    mRadioGroup.getCheckedRadioButtonId());
            if (rb != null) {
                this.selectedOption = (PollOptionViewModel) rb.getTag();
            }

            submitVote();
        }

        /**
         * Restyles every radio on each change: the checked one gets the tinted check icon and the
         * others the default selection drawable. Any check enables the vote button.
         */
        private void onOptionChecked(RadioGroup r, int checked) {
            for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
                View view = mRadioGroup.getChildAt(i);
                if (view instanceof RadioButton) {
                    RadioButton rb = (RadioButton) view;
                    if (rb.isChecked()) {
                        rb.setButtonDrawable(createCheckIcon(R.drawable.ic_check_accent_24dp));
                    } else {
                        rb.setButtonDrawable(R.drawable.ic_poll_selection);
                    }
                }
            }
            mVoteButton.setEnabled(true);
        }

        /**
         * Loads the vector and tints it with the primary colour using SRC_ATOP. It returns null if
         * the vector cannot be created, and setButtonDrawable then receives null.
         */
        public VectorDrawableCompat createCheckIcon(int drawableRes) {
            VectorDrawableCompat drawable =
                    VectorDrawableCompat.create(context.getResources(), drawableRes, context.getTheme());
            if (drawable != null) {
                drawable.setColorFilter(
                        Color.parseColor(
                                Prefs.getString("primaryColor",
                                        context.getString(R.string.primary_color))),
                        PorterDuff.Mode.SRC_ATOP);
            }

            return drawable;
        }

        /**
         * Disables the first given number of children of the option group and skips missing
         * children, so the result bars cannot be tapped.
         */
        public void disableOptions(PollOptionGroup optionGroup, int children) {
            for (int i = 0; i < children; i++) {
                PollOptionButton pOV = (PollOptionButton) optionGroup.getChildAt(i);
                if (pOV != null) {
                    pOV.setEnabled(false);
                }
            }
        }

        @Override
        public TextView getTotalComments() {
            return totalComments;
        }

        @Override
        public TextView getTotalLoves() {
            return null;
        }

        @Override
        public LinearLayout getCommentsContainer() {
            return comments;
        }

        @Override
        public NewLoveButton getLoveButton() {
            return null;
        }

        public void bindTaggable(Context context, Taggable model) {
        }

        public void bindReactions(Context context, BaseFeedViewModel model) {
            bindCounts(context, this, model, pollCommentCounts, pollViewCounts);
        }

        @Override
        public View getEditedIcon() {
            return editedIcon;
        }

        /**
         * Converts each bar's count into a percentage of totalVotes: 3 of 12 gives 25.0 for the
         * bar and 25 for the label. With no votes, 0f/0 is NaN, which the int cast turns into 0.
         */
        private void updateBars() {
            for (NewPollOptionBar optionBar : optionBars.values()) {
                PollOptionButton pollOptionBar = optionBar.getButton();
                float value =
                        (float) optionBar.getValue() / this.totalVotes * 100f;
                pollOptionBar.setBarValue(value);
                pollOptionBar.setTotalVote((int) value);
            }
        }

        @Override
        public TextView getTotalViewers() {
            return totalViewers;
        }

        @Override
        public View getMoreCommentsView() {
            return mMoreCommentsView;
        }

        @Override
        public TextView getCommentsInfo() {
            return mCommentsInfo;
        }

        /**
         * Decides whether the user has voted, then fills the question, expiry and result bars
         * through bindPollView, then builds the radios or shows results through showOptions.
         * bindPollView must run first because it sets pollClosed.
         */
        public void bindPoll(Context context, PollViewModel model) {
            this.pollModel = model;
            // A vote made in this session wins over the model, so a rebound row shows results even
            // if its model was not updated.
            final PollOptionViewModel option = pollOptionsByItemId.get(
                    model.getIdString());
            if (option != null) {
                this.hasVoted = true;
                this.selectedOption = option;
                showResults();
            } else {
                // Otherwise the model's isVoted flags decide.
                findSelectedOption();
            }
            computeTotalVotes(model.getOptions());
            bindPollView();

            showOptions(model);
        }


        /**
         * The first option marked voted becomes the selection. If none is marked, hasVoted becomes
         * false and selectedOption keeps its earlier value.
         */
        private void findSelectedOption() {
            this.hasVoted = false;

            for (int i = 0; i < this.pollModel.getOptions().size(); i++) {
                if (this.pollModel.getOptions().get(i).isVoted()) {
                    this.hasVoted = true;
                    this.selectedOption = this.pollModel.getOptions().get(i);
                    break;
                }
            }
        }

        /**
         * Always starts from zero, so repeated calls give the same sum. Counts 2, 3 and 7 give 12.
         */
        private void computeTotalVotes(List<PollOptionViewModel> options) {
            this.totalVotes = 0;
            for (int i = 0; i < options.size(); i++) {
                PollOptionViewModel pollOption = options.get(i);
                this.totalVotes += pollOption.getVoteCount();
            }
        }


        /**
         * Voting is offered only when the user has not voted and the poll is open. Otherwise the
         * result bars from bindPollView are shown.
         */
        private void showOptions(PollViewModel model) {
            // The option group is recorded so the vote callback can walk its children in option
            // order.
            voteState.setOptionGroup(mOptions);

            LayoutInflater inflater =
                    LayoutInflater.from(context);
            // Radios are rebuilt from the model on each bind, each tagged with its option model.
            // onVoteClick relies on that tag.
            if (!this.hasVoted && !this.pollClosed) {
                showVoteControls();
                mRadioGroup.removeAllViews();
                for (int i = 0; i < model.getOptions().size(); i++) {
                    RadioButton rb =
                            (RadioButton) inflater.inflate(
                                    R.layout.item_poll_option, mRadioGroup, false);
                    rb.setText("  " + model.getOptions().get(i).getText());
                    rb.setButtonDrawable(R.drawable.ic_poll_selection);
                    rb.setTag(model.getOptions().get(i));
                    // RadioGroup tracks the checked button by id, so each radio gets a freshly
                    // generated id to keep single selection working.
                    rb.setId(ViewUtils.generateViewId());
                    mRadioGroup.addView(rb);
                }
            } else {
                showResults();
            }
        }

        /**
         * The vote button starts disabled and is enabled by onOptionChecked, which keeps a vote
         * from going out before a choice is made.
         */
        private void showVoteControls() {
            this.mRadioGroup.setVisibility(View.VISIBLE);
            this.mVoteButton.setVisibility(View.VISIBLE);
            this.dueDate.setVisibility(View.VISIBLE);
            this.mOptions.setVisibility(View.GONE);
            this.mVoteButton.setEnabled(false);
        }

        /**
         * The due-date line stays visible in results mode; only the radios and vote button are
         * hidden.
         */
        private void showResults() {
            this.mRadioGroup.setVisibility(View.GONE);
            this.mVoteButton.setVisibility(View.GONE);
            this.mOptions.setVisibility(View.VISIBLE);
        }

        /**
         * Empties the bar map and zeroes the vote total. The caller must recompute the total
         * before dividing by it.
         */
        private void resetBars() {
            this.optionBars.clear();
            this.totalVotes = 0;
            this.optionBars = new HashMap<>();
        }

        /**
         * Fills the question, the due-date line and pollClosed, then rebuilds one result button
         * per option with a highlight on the selected one. For voted or closed polls it switches
         * to results and disables the buttons, and it finishes with the voter text and
         * percentages.
         */
        protected void bindPollView() {
            computeTotalVotes(this.pollModel.getOptions());

            this.pollModel.getAuthor();

            pollTitle.setText(
                    Utils.buildHashtagSpannable(this.pollModel.getQuestion(),
                            hashtagClickListener));
            pollTitle.setMovementMethod(LinkClickMovementMethod.getInstance());

            // The clock icon and due-date text are reset to the primary colour on each bind,
            // because a recycled holder may still carry the gray used for closed polls.
            ivClockPoll.setColorFilter(
                    Color.parseColor(
                            Prefs.getString("primaryColor",
                                    context.getString(R.string.primary_color))));

            dueDate.setTextColor(
                    Color.parseColor(
                            Prefs.getString("primaryColor",
                                    context.getString(R.string.primary_color))));

            // Remaining time is split into whole days with integer division by 86,400,000 ms.
            if (this.pollModel.getExpiresAt() != null) {
                // 2.5 days left gives 2, so the first branch shows 2. Five hours left gives 0 days
                // with time remaining, so the "today" text is used. A past expiry gives a negative
                // value and the poll is closed.
                long dueDateMs =
                        this.pollModel.getExpiresAt().getTime() - System.currentTimeMillis();
                long dayInMs = 24 * 60 * 60 * 1000;

                // One or more whole days left: the poll is open and the day count fills the bold
                // expiry format parsed as HTML.
                if (dueDateMs / dayInMs > 0) {
                    this.pollClosed = false;
                    this.dueDate.setText(Html.fromHtml(
                            String.format(stringProvider.getString("PollExpiryAndroidBold"),
                                    dueDateMs / dayInMs)
                    ));
                } else if (dueDateMs / dayInMs == 0 && dueDateMs > 0) {
                    // Less than a day but still in the future: open, with the word Today in the
                    // expiry format.
                    this.pollClosed = false;
                    this.dueDate.setText(Html.fromHtml(
                            String.format(stringProvider.getString("PollExpiredOnAndroidBold"),
                                    stringProvider.getString("Today"))
                    ));
                } else {
                    // Expired: the poll is closed and the due date turns gray with the closed
                    // text.
                    this.pollClosed = true;
                    this.dueDate.setTextColor(
                            context.getResources().getColor(R.color.secondary_feed_gray));
                    this.dueDate.setText(stringProvider.getString("PollingClosed"));
                }
            } else {
                // No expiry date: the poll stays open indefinitely.
                this.pollClosed = false;
                this.dueDate.setText(stringProvider.getString("PollingOpened"));
            }

            // Result buttons are rebuilt from scratch so a recycled row never shows another poll's
            // options.
            mOptions.removeAllViews();
            // Ten density-independent pixels converted to pixels; at density 2.0 this is 20 px. It
            // is used as the top margin between options.
            int padding = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10,
                    context.getResources().getDisplayMetrics()
            );
            // resetBars zeroes totalVotes, so the total is computed again right after it.
            resetBars();

            List<PollOptionViewModel> options = this.pollModel.getOptions();
            int numberOfOptions = options.size();

            computeTotalVotes(options);

            for (int i = 0; i < numberOfOptions; i++) {
                PollOptionViewModel option = options.get(i);
                PollOptionButton pOV =
                        new PollOptionButton(mOptions.getContext());
                pOV.setText(option.getText());
                try {
                    // Integer division gives 0 for any option below the total and 1 for an option
                    // holding every vote. A zero total throws ArithmeticException, caught to give
                    // 0. updateBars later replaces this with a percentage for each option in
                    // optionBars.
                    pOV.setTotalVote(option.getVoteCount() / this.totalVotes);
                } catch (ArithmeticException e) {
                    pOV.setTotalVote(0);
                }
                pOV.setBarValue(pOV.getTotalVote());
                pOV.setFocusableInTouchMode(false);
                pOV.setFocusable(false);
                pOV.setPollOptionViewModel(option);
                // Options are matched by id against the selection, so the highlight works even
                // when the selection came from a different model instance.
                if (this.selectedOption != null && option.getId() == this.selectedOption.getId()) {
                    pOV.setIsPink(true);
                } else {
                    pOV.setIsPink(false);
                }

                // Bars are keyed by option key; options sharing a key would keep only the last
                // bar.
                NewPollOptionBar newPOB = new NewPollOptionBar(pOV, option, option.getVoteCount());
                optionBars.put(option.getKey(), newPOB);


                PollOptionGroup.LayoutParams optionLayoutParams
                        = new PollOptionGroup.LayoutParams(
                        PollOptionGroup.LayoutParams.MATCH_PARENT,
                        PollOptionGroup.LayoutParams.WRAP_CONTENT);

                // Every option after the first gets the top margin.
                if (i != 0) {
                    optionLayoutParams.setMargins(0, padding, 0, 0);
                }

                this.mOptions.addView(pOV, optionLayoutParams);
            }

            // Voted or closed polls switch to results and their buttons are disabled.
            if (this.hasVoted || this.pollClosed) {
                showResults();
                disableOptions(this.mOptions, numberOfOptions);
            }

            updateTotalVotersView();
            // Runs last so each bar's integer starting value is replaced by its percentage.
            updateBars();
        }

        /**
         * Formats the voter text with two numbers: the sum of option votes and the poll's own
         * total from the model, parsed as HTML.
         */
        private void updateTotalVotersView() {
            Spanned votersText = Html.fromHtml(
                    String.format(
                            stringProvider.getString("TotalVotersAndroid"),
                            this.totalVotes,
                            this.pollModel.getTotalVotes()));
            this.mTotalVotersView.setText(votersText);
        }

        /**
         * Shows a progress dialog tagged "votePoll" and sends the vote. This needs a
         * FragmentActivity context, a set vote listener and a non-null selectedOption. On success
         * the row switches to results locally without rebinding; on failure only the dialog is
         * dismissed and a toast shown, and the voting controls stay.
         */
        private void submitVote() {
            ProgressDialogFragment
                    .newInstance(stringProvider.getString("MessageSubmitting"))
                    .show(((FragmentActivity) context).getSupportFragmentManager(), "votePoll");

            voteListener.onVote(this.pollModel.getId(), this.selectedOption.getId(),
                    new ApiListener() {

                        @Override
                        public void onSuccess(Object data) {
                            // The choice is stored in the adapter-level map first, so later binds
                            // of this poll, even in another holder, show results.
                            pollOptionsByItemId.put(pollModel.getIdString(), selectedOption);
                            hasVoted = true;
                            // The total is raised before the bars are computed, so the new vote
                            // counts in every percentage. With 9 votes before, the divisor becomes
                            // 10.
                            ++totalVotes; // increase totalVotes

                            showResults();
                            updateTotalVotersView();
                            // Buttons are found by index in the option group, which matches
                            // because bindPollView added them in the order of the model's options.
                            PollOptionGroup pollOptionGroup = voteState.getOptionGroup();
                            int length = pollModel.getOptions().size();
                            for (int i = 0; i < length; i++) {
                                PollOptionViewModel pOV = pollModel.getOptions().get(i);
                                PollOptionButton pOB = (PollOptionButton) pollOptionGroup.getChildAt(i);
                                // Compared by reference. The selection is the radio tag taken from
                                // the same option list that bindPollView handed to the buttons, so
                                // the chosen button matches.
                                if (selectedOption == pOB.getPollOptionViewModel()) {
                                    pOB.setIsPink(true);
                                    // increase total selected option's votes
                                    pollModel.getOptions().get(i).incrementVoteCount();
                                    // The model itself is updated, adding one vote and marking the
                                    // option voted, so findSelectedOption finds it on a later
                                    // bind.
                                    pollModel.getOptions().get(i).setVoted(true);
                                    // totalVotes is at least 1 after the increment, so this
                                    // division cannot throw.
                                    pOB.setTotalVote(pOV.getVoteCount() / totalVotes);
                                } else {
                                    pOB.setIsPink(false);
                                    try {
                                        pOB.setTotalVote(pOV.getVoteCount() / totalVotes);
                                    } catch (ArithmeticException e) {
                                        pOB.setTotalVote(0);
                                    }
                                }

                                // Bars are rebuilt from the updated counts. An option with 3 of 9
                                // votes becomes 4 of 10 when chosen, and updateBars shows 40.
                                NewPollOptionBar newPOB = new NewPollOptionBar(pOB, pOV, pOV.getVoteCount());
                                pOB.setEnabled(false);
                                optionBars.put(pOV.getKey(), newPOB);
                            }
                            updateBars();
                            ProgressDialogFragment
                                    .dismissByTag(((FragmentActivity) context).getSupportFragmentManager(), "votePoll");
                            Toast.makeText(context,
                                    stringProvider.getString("Voted"),
                                    Toast.LENGTH_SHORT).show();
                            AppLogger.Companion.debug(LOG_TAG, "Vote submitted");
                        }

                        // Nothing in the holder changes, so the user can pick and vote again.
                        @Override
                        public void onFailure(String message) {
                            ProgressDialogFragment
                                    .dismissByTag(((FragmentActivity) context).getSupportFragmentManager(), "votePoll");
                            Toast.makeText(context,
                                    stringProvider.getString("MessageSometingWrong"),
                                    Toast.LENGTH_SHORT).show();
                            AppLogger.Companion.error(LOG_TAG, "Failed voting for poll");
                        }
                    });
        }

        @Override
        int getViewType() {
            return 5;
        }
    }

    /**
     * Binds a poll: header, labels, repost line, share visibility, then the poll body, counters
     * and tracking.
     */
    private void bindPoll(PollViewHolder holder, final PollViewModel model) {
        holder.bindAuthor(context, model, model.isLocked());
        if (model.getLabels() != null) {
            bindLabels(holder, model.getLabels());
        } else if (holder.mLabelContainer != null) {
            holder.mLabelContainer.setVisibility(View.GONE);
        }

        if (model.isRepost()) {
            String strHtml = String.format("<u>%s '%s' %s '%s'</u>", "Original post by", model.getOriginalAuthorName(), "from", model.getOriginalGroup().getName());
            holder.textViewRepost.setText(StringHtmlUtil.fromHtml(strHtml));
            holder.textViewRepost.setVisibility(View.VISIBLE);
        } else {
            holder.textViewRepost.setVisibility(View.GONE);
        }

        // hide share button for posts in non-open groups
        if (model.getGroup().getId() == -1
                || (model.getGroup().getPrivacy().equals("open") || model.getGroup().getPrivacy().equals("open_moderated"))) {
            holder.shareButton.setVisibility(View.VISIBLE);
            holder.commentButton.setGravity(Gravity.CENTER);
        } else {
            holder.shareButton.setVisibility(View.GONE);
            holder.commentButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }

        // The poll body binds before the counters; bindTaggable has an empty body, so it adds
        // nothing.
        holder.bindPoll(context, model);
        holder.bindTaggable(context, model);
        holder.bindReactions(context, model);

        if (savedListMode) {
            trackPollView(model, holder, "saved list");
        } else {
            trackPollView(model, holder, "direct");
        }

    }

    /**
     * Text-post row: text with read-more, love button and counters.
     */
    class PostViewHolder extends AuthoredViewHolder implements ReactableContentView {
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.read_more)
        TextView readMore;
        @BindView(R.id.comment_button)
        LinearLayout commentButton;
        @BindView(R.id.text_view_repost)
        TextView textViewRepost;
        @BindView(R.id.total_loves)
        TextView totalLoves;
        @BindView(R.id.love_button)
        NewLoveButton loveButton;
        @BindView(R.id.love_button_icon)
        View loveButtonIcon;
        @BindView(R.id.share_button)
        LinearLayout shareButton;
        @BindView(R.id.total_comments)
        TextView totalComments;
        @BindView(R.id.total_viewers)
        TextView totalViewers;
        @BindView(R.id.comments)
        LinearLayout comments;
        @BindView(R.id.total_bar)
        View totalBar;
        @BindView(R.id.row_footer_loveable)
        View rowFooterLoveable;
        @BindView(R.id.edited_icon)
        View editedIcon;

        /**
         * Outside saved-list mode the text's link colour and read-more colour use the primary
         * colour, and buttons and counters send clicks to the action listener.
         */
        public PostViewHolder(View view) {
            super(view);
            if (savedListMode) {
                comments.setVisibility(View.GONE);
                rowFooterLoveable.setVisibility(View.GONE);
            } else {
                comments.setVisibility(View.VISIBLE);
                rowFooterLoveable.setVisibility(View.VISIBLE);

                totalComments.setOnClickListener(this);
                loveButton.setOnClickListener(this);
                commentButton.setOnClickListener(this);
                shareButton.setOnClickListener(this);
                totalLoves.setOnClickListener(this);
                textViewRepost.setOnClickListener(this);
                text.setLinkTextColor(Color.parseColor(
                        Prefs.getString("primaryColor", context.getString(R.string.primary_color))));
                totalViewers.setOnClickListener(this);
                readMore.setTextColor(Color.parseColor(
                        Prefs.getString("primaryColor", context.getString(R.string.primary_color))));
                readMore.setOnClickListener(v -> toggleReadMore(v));
            }
        }

        /**
         * Same toggle as the photo row, on the post text.
         */
        private void toggleReadMore(View v) {
            String label = readMore.getText().toString();
            if (label.equals(stringProvider.getString("ReadMore"))) {
                text.setMaxLines(Integer.MAX_VALUE);
                readMore.setText(stringProvider.getString("ViewLess"));
            } else {
                text.setMaxLines(5);
                readMore.setText(stringProvider.getString("ReadMore"));
            }
        }

        public void bindReactions(Context context, BaseFeedViewModel model) {
            // Posts use the post loved, like, comment and view caches.
            bindCommonFeedInfo(context, this, model, postLoved, postLikeCounts, postCommentCounts,
                    postViewCounts);
        }

        @Override
        public TextView getTotalComments() {
            return totalComments;
        }

        @Override
        public TextView getTotalLoves() {
            return totalLoves;
        }

        @Override
        public View getEditedIcon() {
            return editedIcon;
        }

        @Override
        public NewLoveButton getLoveButton() {
            return loveButton;
        }

        @Override
        public LinearLayout getCommentsContainer() {
            return comments;
        }

        @Override
        public TextView getTotalViewers() {
            return totalViewers;
        }

        @Override
        public View getMoreCommentsView() {
            return mMoreCommentsView;
        }

        @Override
        public TextView getCommentsInfo() {
            return mCommentsInfo;
        }

        @Override
        int getViewType() {
            return 0;
        }
    }

    /**
     * Binds a text post: header, labels, repost line, share visibility, text with tags, counters,
     * then tracking.
     */
    private void bindPost(PostViewHolder holder, final PostViewModel model) {
        holder.bindAuthor(context, model, model.isLocked());
        if (model.getLabels() != null) {
            bindLabels(holder, model.getLabels());
        } else if (holder.mLabelContainer != null) {
            holder.mLabelContainer.setVisibility(View.GONE);
        }

        if (model.isRepost()) {
            String strHtml = String.format("<u>%s '%s' %s '%s'</u>", "Original post by", model.getOriginalAuthorName(), "from", model.getOriginalGroup().getName());
            holder.textViewRepost.setText(StringHtmlUtil.fromHtml(strHtml));
            holder.textViewRepost.setVisibility(View.VISIBLE);
        } else {
            holder.textViewRepost.setVisibility(View.GONE);
        }

        // hide share button for posts in non-open groups
        if (model.getGroup().getId() == -1
                || (model.getGroup().getPrivacy().equals("open") || model.getGroup().getPrivacy().equals("open_moderated"))) {
            holder.shareButton.setVisibility(View.VISIBLE);
            holder.loveButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            holder.shareButton.setVisibility(View.GONE);
            holder.loveButton.setGravity(Gravity.CENTER);
        }

        // Text and tagged names are joined with " — "; tags alone replace the text. Otherwise the
        // text alone is shown as spans, even when it is empty.
        if (model.getTaggedUsers() != null && !model.getTaggedUsers().isEmpty() && !TextUtils.isEmpty(model.getText())) {
            EmployeeSelected[] employeeSelecteds = AppUtils.toEmployeeSelected(model.getTaggedUsers());
            Spannable messageSpannable =
                    Utils.buildSpannable(model.getText(),
                            hashtagClickListener, model.getMentions(),
                            mentionClickListener);
            CharSequence text = AppUtils.buildTaggedNames(
                    context,
                    employeeSelecteds, 3,
                    AppUtils.getTagColor(context),
                    AppUtils.getTagLinkColor(context));
            holder.text.setText(TextUtils.concat(messageSpannable, " — ", text));
        } else if (model.getTaggedUsers() != null && !model.getTaggedUsers().isEmpty() && TextUtils.isEmpty(model.getText())) {
            EmployeeSelected[] employeeSelecteds = AppUtils.toEmployeeSelected(model.getTaggedUsers());
            CharSequence text = AppUtils.buildTaggedNames(
                    context,
                    employeeSelecteds, 3,
                    AppUtils.getTagColor(context),
                    AppUtils.getTagLinkColor(context));
            holder.text.setText(text);
        } else {
            Spannable messageSpannable =
                    Utils.buildSpannable(model.getText(),
                            hashtagClickListener, model.getMentions(),
                            mentionClickListener);

            holder.text.setText(messageSpannable);
        }
        holder.text.setMovementMethod(LinkClickMovementMethod.getInstance());
        // Posted so the line count is read after layout.
        holder.text.post(() -> updatePostReadMore(holder));
        holder.bindReactions(context, model);
        if (savedListMode) {
            trackPostView(model, holder, "saved list");
        } else {
            trackPostView(model, holder, "direct");
        }
    }

    /**
     * Six or more lines show the read-more toggle.
     */
    private static void updatePostReadMore(PostViewHolder holder) {
        if (holder.text.getLineCount() > 5) {
            holder.readMore.setVisibility(View.VISIBLE);
        } else {
            holder.readMore.setVisibility(View.GONE);
        }
    }

    /**
     * Base for rows with an author header. It binds the header views, hides the content behind a
     * locked-row view for locked items, and sends every click to the adapter's action listener
     * with the holder's position and type.
     */
    abstract class AuthoredViewHolder extends ViewHolder implements View.OnClickListener {

        @BindView(R.id.container)
        View container;
        @BindView(R.id.row_feed_unlocked)
        View rowFeedUnlocked;
        @BindView(R.id.row_locked_content)
        View rowLockedContent;
        @BindView(R.id.button_delete_locked_post)
        Button buttonDeleteLockedPost;
        @BindView(R.id.group_info_container)
        View groupInfoContainer;
        @BindView(R.id.group_name)
        TextView groupName;
        @BindView(R.id.author_picture)
        ImageView authorPicture;
        @BindView(R.id.author_name)
        TextView authorName;
        @BindView(R.id.job_title)
        TextView jobTitle;
        @BindView(R.id.dot)
        TextView dot;
        @BindView(R.id.created_at)
        TextView createdAt;
        @BindView(R.id.more_dialog_button)
        View moreDialogButton;
        @BindView(R.id.image_view_remove)
        ImageView imageViewRemove;

        @BindView(R.id.divider_thick)
        View dividerThick;

        /**
         * The container and locked-row delete button are optional in layouts and checked for null.
         * In saved-list mode the remove icon is shown and clickable; it must exist there, because
         * its click listener is set without a check.
         */
        public AuthoredViewHolder(View view) {
            super(view);
            if (container != null) {
                container.setOnClickListener(this);
            }
            if (buttonDeleteLockedPost != null) {
                buttonDeleteLockedPost.setOnClickListener(this);
            }

            if (savedListMode) {
                if (imageViewRemove != null) {
                    imageViewRemove.setVisibility(View.VISIBLE);
                }
                if (dividerThick != null) {
                    dividerThick.setVisibility(View.GONE);
                }
                imageViewRemove.setOnClickListener(this);
            } else {
                if (imageViewRemove != null) {
                    imageViewRemove.setVisibility(View.GONE);
                }
                // Outside saved-list mode the group name and author picture send taps to the
                // action listener.
                groupInfoContainer.setOnClickListener(this);
                authorPicture.setOnClickListener(this);
            }
        }

        /**
         * For a locked item it hides the content container, shows the locked view and returns
         * without binding the author. For an unlocked item it restores the content, then fills
         * avatar, name, job title, relative time, the more-options button and group name.
         */
        public void bindAuthor(Context context, AuthoredContent model, Boolean isLockedPost) {
            if (isLockedPost != null && isLockedPost) {
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                if (rowFeedUnlocked != null) {
                    rowFeedUnlocked.setVisibility(View.VISIBLE);
                }

                // Returns early, but the type-specific bind method continues with the row's other
                // views after this call.
                return;
            } else if (model != null) {
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
                if (rowFeedUnlocked != null) {
                    rowFeedUnlocked.setVisibility(View.GONE);
                }

                // The author must be non-null for unlocked items.
                UserViewModel userModel = model.getAuthor();
                ViewUtils.loadAvatar(userModel.getName(), userModel.getPictureUrl(),
                        authorPicture);

                authorName.setText(userModel.getName());
                jobTitle.setText(userModel.getJobTitle());
                // An empty job title hides both the title and the separating dot.
                if (TextUtils.isEmpty(userModel.getJobTitle())) {
                    dot.setVisibility(View.GONE);
                    jobTitle.setVisibility(View.GONE);
                } else {
                    dot.setVisibility(View.VISIBLE);
                    jobTitle.setVisibility(View.VISIBLE);
                }
                createdAt.setText(Utils.getRelativeTime(model.getCreatedAt()));

                // The more-options button is made visible and clickable on every bind, in both
                // modes.
                if (moreDialogButton != null) {
                    moreDialogButton.setVisibility(View.VISIBLE);
                    moreDialogButton.setOnClickListener(this);
                }

                // The group name appears unless hideGroupInfo was called or the item has no group.
                if (!groupInfoHidden && model.getGroup() != null) {
                    groupName.setText(model.getGroup().getName());
                    groupInfoContainer.setVisibility(View.VISIBLE);
                } else {
                    groupInfoContainer.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Ignores clicks without a listener or with a stored position past the current item
            // count, such as after items were removed and the holder not rebound.
            if (actionClickListener != null && position < getItemCount()) {
                actionClickListener.onAction(v, position, getViewType());
            }
        }
    }

    /**
     * Like bindCounts, and also fills the like counter and love button and marks edited comments.
     * It serves every row with a love button, so the holder must return non-null views from all
     * its getters. Each count or flag is read from its cache, seeded from the model when missing.
     */
    private void bindCommonFeedInfo(Context context, ReactableContentView holder, BaseFeedViewModel model, Map<String, Boolean> viewLovedMap, Map<String, Integer> likeCountsMap, Map<String, Integer> commentCountsMap, Map<String, Integer> viewCountsMap) {
        if (model.isEdited()) {
            holder.getEditedIcon().setVisibility(View.VISIBLE);
        } else {
            holder.getEditedIcon().setVisibility(View.GONE);
        }

        // The cache wins over the model; a count set by a set*CommentCount method shows here on
        // the next bind.
        Integer commentCount = commentCountsMap.get(model.getIdString());
        StringProvider stringProvider = StringProvider.getInstance();
        if (commentCount == null) {
            commentCount = model.getCommentCount();
            commentCountsMap.put(model.getIdString(), model.getCommentCount());
        }
        if (commentCount > 1) {
            holder.getTotalComments().setVisibility(View.VISIBLE);
            holder.getTotalComments().setText(String.format(
                    stringProvider.getString("TotalCommentPluralAndroid"), commentCount));
        } else if (commentCount == 1) {
            holder.getTotalComments().setVisibility(View.VISIBLE);
            holder.getTotalComments().setText(String.format(
                    stringProvider.getString("TotalCommentAndroid"), commentCount));
        } else {
            holder.getTotalComments().setVisibility(View.GONE);
        }

        // for totalViewerButton
        Integer viewCount = viewCountsMap.get(model.getIdString());
        // A missing entry is seeded from the model; counts stored by recordViewCount replace it.
        if (viewCount == null) {
            viewCount = model.getViewCount();
            viewCountsMap.put(model.getIdString(), model.getViewCount());
        }

        if (viewCount > 1) {
            holder.getTotalViewers().setVisibility(View.VISIBLE);
            holder.getTotalViewers().setText(
                    String.format(stringProvider.getString("TotalViewPluralAndroid"), viewCount));
        } else if (viewCount == 1) {
            holder.getTotalViewers().setVisibility(View.VISIBLE);
            holder.getTotalViewers().setText(
                    String.format(stringProvider.getString("TotalViewAndroid"), viewCount));
        } else {
            holder.getTotalViewers().setVisibility(View.GONE);
        }


        // for totallove button
        Integer likeCount = likeCountsMap.get(model.getIdString());
        // Seeded from the model the first time; after that updateLovedState adjusts it by one per
        // call.
        if (likeCount == null) {
            likeCount = model.getLikeCount();
            likeCountsMap.put(model.getIdString(), model.getLikeCount());
        }

        // A cached count of 5 shows the plural format with 5, 1 shows the singular format, and 0
        // hides the counter.
        if (likeCount > 1) {
            holder.getTotalLoves().setText(String.format(stringProvider.getString("TotalLikePluralAndroid"),
                    likeCount));
            holder.getTotalLoves().setVisibility(View.VISIBLE);
        } else if (likeCount == 1) {
            holder.getTotalLoves().setText(String.format(stringProvider.getString("TotalLikeAndroid"),
                    likeCount));
            holder.getTotalLoves().setVisibility(View.VISIBLE);
        } else {
            holder.getTotalLoves().setVisibility(View.GONE);
        }

        // The flag set by the set*Loved methods wins over model.isLoved(), so a tap stays visible
        // after recycling.
        Boolean isLoved = viewLovedMap.get(model.getIdString());
        if (isLoved == null) {
            isLoved = model.isLoved();
            viewLovedMap.put(model.getIdString(), isLoved);
        }

        holder.getLoveButton().setLoved(isLoved);
        List<BaseCommentViewModel> comments = model.getComments();
        ViewGroup commentsContainer = holder.getCommentsContainer();
        // Comment rows are cleared and rebuilt on each bind so a recycled holder does not keep
        // another item's comments.
        commentsContainer.removeAllViews();
        if (comments != null) {
            // Show only last 2 comments
            if (comments.size() > 3) {
                // Lists longer than three are cut to their last two; three or fewer are shown
                // whole.
                comments = comments.subList(comments.size() - 2, comments.size());
            }

            for (int i = 0; i < comments.size(); i++) {
                BaseCommentViewModel comment = comments.get(i);
                View rowView = View.inflate(context, R.layout.row_comment, null);
                UserViewModel user = comment.getAuthor();
                ImageView authorPictureView = rowView.findViewById(co.norrilin.android.R.id.author_picture);
                ViewUtils.loadAvatar(user.getName(), user.getPictureUrl(), authorPictureView);
                TextView authorNameView = rowView.findViewById(co.norrilin.android.R.id.name);
                authorNameView.setText(user.getName());
                TextView commentText = rowView.findViewById(co.norrilin.android.R.id.text);
                commentText.setText(Utils.buildSpannable(comment.getText(),
                        hashtagClickListener, comment.getMentions(), mentionClickListener));
                commentText.setMovementMethod(LinkClickMovementMethod.getInstance());
                TextView createdAt = rowView.findViewById(co.norrilin.android.R.id.created_at);
                createdAt.setText(Utils.getRelativeTime(comment.getCreatedAt()));
                View dot = rowView.findViewById(co.norrilin.android.R.id.dot);
                View edited = rowView.findViewById(co.norrilin.android.R.id.edited);
                // Edited comments show the dot and the edited marker; others hide both, since each
                // row is inflated fresh.
                if (comment.isEdited()) {
                    dot.setVisibility(View.VISIBLE);
                    edited.setVisibility(View.VISIBLE);
                } else {
                    dot.setVisibility(View.GONE);
                    edited.setVisibility(View.GONE);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                commentsContainer.addView(rowView, params);
            }
        }
        // The "read all" link appears for more than three comments, with the cached total in its
        // text.
        if (commentCount > 3) {
            holder.getMoreCommentsView().setVisibility(View.VISIBLE);
            holder.getCommentsInfo().setText(String.format(StringProvider.getInstance().getString("ReadAllCommentAndroid"), commentCount));
        } else {
            holder.getMoreCommentsView().setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing; given to the link description's movement method as its link-click callback.
     */
    private static void noOp() {

    }

    /**
     * View tracking for one item, in two independent steps. First, an analytics event is sent once
     * per model object, guarded by the model's tracked flag; the first-time argument is the
     * reverse of isViewed. Second, onEndorse fires for an unviewed model whose id is not in
     * trackedItems, after the model is marked viewed so a rebind during the call does not fire it
     * again.
     */
    private void trackLeaderboardView(LeaderboardViewModel model, ReactableContentView holder, String listType) {
        Boolean alreadyTracked = trackedItems.get(model.getIdString());
        // The tracked flag lives on the model, so a fresh model from a reload is reported to
        // analytics again, while this object is reported only once.
        if (!model.isTracked()) {
            AnalyticProvider.trackContentView("leaderboard",
                    model.getId(),
                    model.getGroup().getName(),
                    model.getGroup().getPrivacy(),
                    model.isViewed() ? false : true,
                    listType);
            model.setTracked(true);
            AppLogger.Companion.debug("Track", "Track Leaderboard:" + model.getId() + ",firs time:" + (model.isViewed() ? false : true));
        }

        // trackedItems blocks a second report for an id already recorded by recordViewCount, even
        // when a reloaded model still says it is unviewed.
        if (!model.isViewed() && (alreadyTracked == null || !alreadyTracked)) {
            model.setViewed(true);
            endorseListener.onEndorse(model.getId(), holder, model.getViewCount());
        }
    }

    /**
     * Same two steps as trackLeaderboardView, sending analytics with the content label
     * "recognition".
     */
    private void trackRecognitionView(RecognitionViewModel model, ReactableContentView holder, String listType) {
        Boolean alreadyTracked = trackedItems.get(model.getIdString());
        if (!model.isTracked()) {
            AnalyticProvider.trackContentView("recognition",
                    model.getId(),
                    model.getGroup().getName(),
                    model.getGroup().getPrivacy(),
                    model.isViewed() ? false : true,
                    listType);
            model.setTracked(true);
            AppLogger.Companion.debug("Track", "Track recog:" + model.getId() + ",first time:" + (model.isViewed() ? false : true));
        }

        if (!model.isViewed() && (alreadyTracked == null || !alreadyTracked)) {
            model.setViewed(true);
            endorseListener.onEndorse(model.getId(), holder, model.getViewCount());
        }
    }

    /**
     * Same two steps, also labelled "recognition" for analytics.
     */
    private void trackRecognitionGroupView(RecognitionGroupViewModel model, ReactableContentView holder, String listType) {
        Boolean alreadyTracked = trackedItems.get(model.getIdString());
        if (!model.isTracked()) {
            AnalyticProvider.trackContentView("recognition",
                    model.getId(),
                    model.getGroup().getName(),
                    model.getGroup().getPrivacy(),
                    model.isViewed() ? false : true,
                    listType);
            model.setTracked(true);
            AppLogger.Companion.debug("Track", "Track recog:" + model.getId() + ",first time:" + (model.isViewed() ? false : true));
        }

        if (!model.isViewed() && (alreadyTracked == null || !alreadyTracked)) {
            model.setViewed(true);
            endorseListener.onEndorse(model.getId(), holder, model.getViewCount());
        }
    }

    /**
     * Same two steps, with the analytics label "poll".
     */
    private void trackPollView(PollViewModel model, ReactableContentView holder, String listType) {
        Boolean alreadyTracked = trackedItems.get(model.getIdString());
        if (!model.isTracked()) {
            AnalyticProvider.trackContentView("poll",
                    model.getId(),
                    model.getGroup().getName(),
                    model.getGroup().getPrivacy(),
                    model.isViewed() ? false : true,
                    listType);
            model.setTracked(true);
            AppLogger.Companion.debug("Track", "Track poll:" + model.getId() + ",first time:" + (model.isViewed() ? false : true));
        }

        if (!model.isViewed() && (alreadyTracked == null || !alreadyTracked)) {
            model.setViewed(true);
            endorseListener.onEndorse(model.getId(), holder, model.getViewCount());
        }
    }

    /**
     * Same two steps, with the analytics label "feeling".
     */
    private void trackFeelingView(FeelingViewModel model, ReactableContentView holder, String listType) {
        Boolean alreadyTracked = trackedItems.get(model.getIdString());
        if (!model.isTracked()) {
            AnalyticProvider.trackContentView("feeling",
                    model.getId(),
                    model.getGroup().getName(),
                    model.getGroup().getPrivacy(),
                    model.isViewed() ? false : true,
                    listType);
            model.setTracked(true);
            AppLogger.Companion.debug("Track", "Track feeling:" + model.getIdString() + ",first time:" + (model.isViewed() ? false : true));
        }

        if (!model.isViewed() && (alreadyTracked == null || !alreadyTracked)) {
            model.setViewed(true);
            endorseListener.onEndorse(model.getId(), holder, model.getViewCount());
        }
    }

    /**
     * Same two steps, with the analytics label "media".
     */
    private void trackPhotoView(MediaViewModel model, ReactableContentView holder, String listType) {
        Boolean alreadyTracked = trackedItems.get(model.getIdString());
        if (!model.isTracked()) {
            AnalyticProvider.trackContentView("media",
                    model.getId(),
                    model.getGroup().getName(),
                    model.getGroup().getPrivacy(),
                    model.isViewed() ? false : true,
                    listType);
            model.setTracked(true);
            AppLogger.Companion.debug("Track", "Track photo:" + model.getId() + ",first time:" + (model.isViewed() ? false : true));
        }

        if (!model.isViewed() && (alreadyTracked == null || !alreadyTracked)) {
            model.setViewed(true);
            endorseListener.onEndorse(model.getId(), holder, model.getViewCount());
        }
    }

    // track the view for a media
    private void trackMultipleMediaView(MultipleMediaViewModel model, ReactableContentView holder, String listType) {
        // Same two steps, with the analytics label "multiple_media".
        Boolean alreadyTracked = trackedItems.get(model.getIdString());
        if (!model.isTracked()) {
            AnalyticProvider.trackContentView("multiple_media",
                    model.getId(),
                    model.getGroup().getName(),
                    model.getGroup().getPrivacy(),
                    model.isViewed() ? false : true,
                    listType);
            model.setTracked(true);
            AppLogger.Companion.debug("Track", "Track photo:" + model.getId() + ",first time:" + (model.isViewed() ? false : true));
        }

        if (!model.isViewed() && (alreadyTracked == null || !alreadyTracked)) {
            model.setViewed(true);
            endorseListener.onEndorse(model.getId(), holder, model.getViewCount());
        }
    }

    /**
     * Same two steps; videos share the analytics label "media" with photos.
     */
    private void trackVideoView(VideoViewModel model, ReactableContentView holder, String listType) {
        Boolean alreadyTracked = trackedItems.get(model.getIdString());
        if (!model.isTracked()) {
            AnalyticProvider.trackContentView("media",
                    model.getId(),
                    model.getGroup().getName(),
                    model.getGroup().getPrivacy(),
                    model.isViewed() ? false : true,
                    listType);
            model.setTracked(true);
            AppLogger.Companion.debug("Track", "Track video:" + model.getId() + ",first time:" + (model.isViewed() ? false : true));
        }

        if (!model.isViewed() && (alreadyTracked == null || !alreadyTracked)) {
            model.setViewed(true);
            endorseListener.onEndorse(model.getId(), holder, model.getViewCount());
        }
    }

    /**
     * Same two steps, with the analytics label "link".
     */
    private void trackLinkView(LinkViewModel model, ReactableContentView holder, String listType) {
        Boolean alreadyTracked = trackedItems.get(model.getIdString());
        if (!model.isTracked()) {
            AnalyticProvider.trackContentView("link",
                    model.getId(),
                    model.getGroup().getName(),
                    model.getGroup().getPrivacy(),
                    model.isViewed() ? false : true,
                    listType);
            model.setTracked(true);
            AppLogger.Companion.debug("Track", "Track link:" + model.getId() + ",first time:" + (model.isViewed() ? false : true));
        }

        if (!model.isViewed() && (alreadyTracked == null || !alreadyTracked)) {
            model.setViewed(true);
            endorseListener.onEndorse(model.getId(), holder, model.getViewCount());
        }
    }

    /**
     * Same two steps, with the analytics label "thought".
     */
    private void trackPostView(PostViewModel model, ReactableContentView holder, String listType) {
        Boolean alreadyTracked = trackedItems.get(model.getIdString());
        if (!model.isTracked()) {
            AnalyticProvider.trackContentView("thought",
                    model.getId(),
                    model.getGroup().getName(),
                    model.getGroup().getPrivacy(),
                    model.isViewed() ? false : true,
                    listType);
            model.setTracked(true);
            AppLogger.Companion.debug("Track", "Track thought:" + model.getId() + ",first time:" + (model.isViewed() ? false : true));
        }

        if (!model.isViewed() && (alreadyTracked == null || !alreadyTracked)) {
            model.setViewed(true);
            endorseListener.onEndorse(model.getId(), holder, model.getViewCount());
        }
    }

    /**
     * Same two steps; unknown rows are labelled "thought" like text posts.
     */
    private void trackUnknownView(UnknownViewModel model, ReactableContentView holder, String listType) {
        Boolean alreadyTracked = trackedItems.get(model.getIdString());
        if (!model.isTracked()) {
            AnalyticProvider.trackContentView("thought",
                    model.getId(),
                    model.getGroup().getName(),
                    model.getGroup().getPrivacy(),
                    model.isViewed() ? false : true,
                    listType);
            model.setTracked(true);
            AppLogger.Companion.debug("Track", "Track Unknown:" + model.getId() + ",first time:" + (model.isViewed() ? false : true));
        }

        if (!model.isViewed() && (alreadyTracked == null || !alreadyTracked)) {
            model.setViewed(true);
            endorseListener.onEndorse(model.getId(), holder, model.getViewCount());
        }
    }

    /**
     * Same two steps, with the analytics label "attachment".
     */
    private void trackFileView(FileViewModel model, ReactableContentView holder, String listType) {
        Boolean alreadyTracked = trackedItems.get(model.getIdString());
        if (!model.isTracked()) {
            AnalyticProvider.trackContentView("attachment",
                    model.getId(),
                    model.getGroup().getName(),
                    model.getGroup().getPrivacy(),
                    model.isViewed() ? false : true,
                    listType);
            model.setTracked(true);
            AppLogger.Companion.debug("Track", "Track thought:" + model.getId() + ",first time:" + (model.isViewed() ? false : true));
        }

        if (!model.isViewed() && (alreadyTracked == null || !alreadyTracked)) {
            model.setViewed(true);
            endorseListener.onEndorse(model.getId(), holder, model.getViewCount());
        }
    }

    /**
     * Stores a reported view count for an id and marks the id as tracked, so later binds show this
     * count and the track methods skip onEndorse for it. The context must be an Activity, because
     * it is cast to check whether it is finishing. The caller must notify the adapter for the new
     * count to appear.
     */
    public void recordViewCount(int id, ReactableContentView holder, int viewCount) {
        // Don't record the view when the activity is finishing
        if (((Activity) context).isFinishing()) {
            // Nothing is recorded while the activity is finishing.
            return;
        }

        // The id goes into trackedItems before the holder type is checked, so it is marked for
        // every holder type.
        trackedItems.put(String.valueOf(id), true);
        // The holder's class picks the view-count cache. Holders not listed, file and unknown
        // rows, get no cache entry, so their next bind still reads the model's count.
        if (holder instanceof PostViewHolder) {
            postViewCounts.put(String.valueOf(id), viewCount);
        } else if (holder instanceof PhotoViewHolder) {
            photoViewCounts.put(String.valueOf(id), viewCount);
        } else if (holder instanceof MultipleMediaViewHolder) {
            multipleMediaViewCounts.put(String.valueOf(id), viewCount);
        } else if (holder instanceof LinkViewHolder) {
            linkViewCounts.put(String.valueOf(id), viewCount);
        } else if (holder instanceof PollViewHolder) {
            pollViewCounts.put(String.valueOf(id), viewCount);
        } else if (holder instanceof RecognitionViewHolder) {
            recognitionViewCounts.put(String.valueOf(id), viewCount);
        } else if (holder instanceof RecognitionGroupViewHolder) {
            recognitionGroupViewCounts.put(String.valueOf(id), viewCount);
        } else if (holder instanceof LeaderboardViewHolder) {
            leaderboardViewCounts.put(String.valueOf(id), viewCount);
        } else if (holder instanceof FeelingViewHolder) {
            feelingViewCounts.put(String.valueOf(id), viewCount);
        } else if (holder instanceof VideoViewHolder) {
            videoViewCounts.put(String.valueOf(id), viewCount);
        }
    }

    /**
     * Rebuilds the label chips: the container is emptied, then each label is inflated, given its
     * name, announcement flag, icon, size, margin and tint, and added with a click handler. When
     * the holder has no container, the chips are built but not shown.
     */
    private void bindLabels(ViewHolder holder, LabelViewModel[] labels) {
        if (holder.mLabelContainer != null) {
            // Emptied first so a recycled row does not keep another item's labels.
            holder.mLabelContainer.removeAllViews();
        }
        for (LabelViewModel label : labels) {
            V2ItemLabelBinding v2ItemLabelBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.v2_item_label,
                    null,
                    true);
            ItemLabelV2ViewModel itemLabelV2ViewModel = new ItemLabelV2ViewModel();
            itemLabelV2ViewModel.getTitle().set(label.getName());
            // A label counts as an announcement when its type equals the text StringProvider
            // returns for the key "announcement"; getType must be non-null.
            itemLabelV2ViewModel.isAnnouncement().set(label.getType().equals(
                    StringProvider.getInstance().getString("Announcement".toLowerCase())));

            // Every chip gets the same announcement icon; the view model's announcement flag is
            // passed along with it.
            v2ItemLabelBinding.labelIcon.setImageDrawable(VectorDrawableCompat.create(
                    context.getResources(),
                    R.drawable.ic_announcement_active, context.getTheme()));
            v2ItemLabelBinding.setViewModel(itemLabelV2ViewModel);
            // Each chip is 28 dp tall with an 8 dp right margin, both converted to pixels through
            // the v2 ViewUtils.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    co.norrilin.android.v2.util.ViewUtils.Companion.dpToPx(28));

            layoutParams.setMargins(0,
                    0,
                    co.norrilin.android.v2.util.ViewUtils.Companion.dpToPx(8),
                    0);

            v2ItemLabelBinding.labelContainer.setLayoutParams(layoutParams);
            // The chip is tinted with the label's colour string, which must be valid for
            // Color.parseColor or the bind throws.
            ColorUtil.setBackgroundTint(v2ItemLabelBinding.labelContainer, Color.parseColor(label.getColor()));
            if (holder.mLabelContainer != null) {
                // Tapping a chip opens the feed for that label.
                v2ItemLabelBinding.labelContainer.setOnClickListener((v) -> openLabelFeed(label, v));
                holder.mLabelContainer.addView(v2ItemLabelBinding.getRoot());
            }
        }
    }

    /**
     * Starts LabelFeedActivity with the label wrapped in LabelSelected under the extra key
     * "EXTRA_LABEL_SELECTED".
     */
    private void openLabelFeed(LabelViewModel label, View v) {
        LabelSelected labelSelected = new LabelSelected(label);
        Intent i = new Intent(context, LabelFeedActivity.class);
        i.putExtra("EXTRA_LABEL_SELECTED", labelSelected);
        context.startActivity(i);
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their group line until
     * they rebind.
     */
    public void hideGroupInfo() {
        groupInfoHidden = true;
    }
}

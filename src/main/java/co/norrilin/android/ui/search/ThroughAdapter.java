/*
 * Shows post search results in a ListView with four row kinds, chosen per item: feeling, poll, a
 * fallback that offers an app update, and an authored post row for all other content. Each row
 * kind has its own layout, with a holder stored as the view's tag, so recycled rows reuse their
 * lookups. Counts and loves are patched in place by matching a content id string, and the list is
 * then redrawn. Poll picks and votes made in rows live in two maps keyed by poll id, which outlast
 * row recycling; vote and update taps go to one listener with the row position and an action id.
 */
package co.norrilin.android.ui.search;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.widget.PollOptionGroup;
import co.norrilin.android.util.ViewUtils;
import co.norrilin.android.viewmodel.BaseFeedViewModel;
import co.norrilin.android.viewmodel.FeedViewModel;
import co.norrilin.android.viewmodel.PollOptionViewModel;
import co.norrilin.android.viewmodel.PollViewModel;
import co.norrilin.culture.pegadaian.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Rows of the post search results: feelings and polls have their own rows, posts of an unknown
 * type offer an app update, every other post shows its author, time and text. Rows are looked up
 * by the post's id (the "id" a detail screen sends back) to patch counts and loves.
 */
public class ThroughAdapter extends BaseAdapter {

    /**
     * These four values are the row view types. They must stay within 0 to getViewTypeCount() - 1,
     * which ListView needs in order to hand back recycled rows of the same kind.
     */
    private static final int TYPE_POST = 0;
    private static final int TYPE_FEELING = 1;
    private static final int TYPE_POLL = 2;
    private static final int TYPE_UNKNOWN = 3;

    /**
     * Kept for building the poll's radio buttons and result lines in code.
     */
    private final Context context;
    private final LayoutInflater inflater;
    private final ArrayList<FeedViewModel> items = new ArrayList<>();
    /** The option checked in an open poll's row, by poll id. */
    private final Map<String, Integer> pollSelections = new HashMap<>();
    /** The option voted for from a poll's row, by poll id. */
    private final Map<String, Integer> pollVotes = new HashMap<>();
    /**
     * One listener for vote and update taps; while it is null, those taps do nothing.
     */
    private OnActionClickListener onActionClickListener;

    public ThroughAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.onActionClickListener = listener;
    }

    /**
     * Returns null for a position out of range, where getItem would throw.
     */
    public FeedViewModel getFeed(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends; clearItems comes first for a new result set. Neither call clears poll picks or
     * votes.
     */
    public void addItems(ArrayList<FeedViewModel> feeds) {
        items.addAll(feeds);
        notifyDataSetChanged();
    }

    /**
     * An out-of-range position is ignored, with no redraw.
     */
    public void removeItem(int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live map, so the next bind sees any change a caller makes.
     */
    public Map<String, Integer> getPollSelections() {
        return pollSelections;
    }

    public Map<String, Integer> getPollVotes() {
        return pollVotes;
    }

    /**
     * Converts the number to text to match getIdString, so post 42 is looked up as "42". An id
     * with no row reads as not loved.
     */
    public boolean isPostLoved(int postId) {
        BaseFeedViewModel content = findContent(String.valueOf(postId));
        return content != null && content.isLoved();
    }

    /**
     * Every content type shares one lookup by id, so this and the typed checks below all give the
     * same answer as isPostLoved.
     */
    public boolean isMediaLoved(int postId) {
        return isPostLoved(postId);
    }

    public boolean isRecognitionLoved(int postId) {
        return isPostLoved(postId);
    }

    public boolean isVideoLoved(int postId) {
        return isPostLoved(postId);
    }

    public boolean isRecognitionGroupLoved(int postId) {
        return isPostLoved(postId);
    }

    public boolean isThoughtLoved(int postId) {
        return isPostLoved(postId);
    }

    /**
     * Each typed update below ends in the same id lookup; the type in the method name does not
     * narrow the search.
     */
    public void updatePhotoComments(String id, int totalComments) {
        updateComments(id, totalComments);
    }

    public void updateLinkComments(String id, int totalComments) {
        updateComments(id, totalComments);
    }

    public void updatePollComments(String id, int totalComments) {
        updateComments(id, totalComments);
    }

    public void updateRecognitionComments(String id, int totalComments) {
        updateComments(id, totalComments);
    }

    public void updateLeaderboardComments(String id, int totalComments) {
        updateComments(id, totalComments);
    }

    public void updateVideoComments(String id, int totalComments) {
        updateComments(id, totalComments);
    }

    public void updateThoughtComments(String id, int totalComments) {
        updateComments(id, totalComments);
    }

    public void updateFileComments(String id, int totalComments) {
        updateComments(id, totalComments);
    }

    public void updateFeelingComments(String id, int totalComments) {
        updateComments(id, totalComments);
    }

    public void updateRecognitionGroupComments(String id, int totalComments) {
        updateComments(id, totalComments);
    }

    public void updatePhotoLoved(String id, boolean loved) {
        updateLoved(id, loved);
    }

    public void updateLinkLoved(String id, boolean loved) {
        updateLoved(id, loved);
    }

    public void updateRecognitionLoved(String id, boolean loved) {
        updateLoved(id, loved);
    }

    public void updateVideoLoved(String id, boolean loved) {
        updateLoved(id, loved);
    }

    public void updateThoughtLoved(String id, boolean loved) {
        updateLoved(id, loved);
    }

    public void updateFileLoved(String id, boolean loved) {
        updateLoved(id, loved);
    }

    public void updateRecognitionGroupLoved(String id, boolean loved) {
        updateLoved(id, loved);
    }

    /**
     * A missing id changes nothing and skips the redraw. Otherwise the count is set outright, not
     * added to.
     */
    private void updateComments(String id, int totalComments) {
        BaseFeedViewModel content = findContent(id);
        if (content != null) {
            content.setCommentCount(totalComments);
            notifyDataSetChanged();
        }
    }

    private void updateLoved(String id, boolean loved) {
        BaseFeedViewModel content = findContent(id);
        // Only a change of state counts. Reporting loved for a post that is already loved does
        // nothing, so the same report arriving twice cannot count twice. Becoming loved calls
        // countLove; becoming unloved calls countUnlove.
        if (content != null && content.isLoved() != loved) {
            if (loved) content.countLove(); else content.countUnlove();
            notifyDataSetChanged();
        }
    }

    /**
     * Scans the items in order and returns the first content whose id string equals id, so the
     * cost grows with the list.
     */
    private BaseFeedViewModel findContent(String id) {
        for (FeedViewModel feed : items) {
            BaseFeedViewModel content = contentOf(feed);
            if (content != null && content.getIdString().equals(id)) return content;
        }
        return null;
    }

    /**
     * The post a feed item carries, whichever its type.
     */
    private static BaseFeedViewModel contentOf(FeedViewModel feed) {
        // Checked in this order, the first non-null entry wins: a feed carrying both a post and
        // media yields the post. A feed with none of them gives null.
        BaseFeedViewModel[] contents = {feed.getPost(), feed.getMedia(), feed.getLink(), feed.getFeeling(),
                feed.getRecognition(), feed.getPoll(), feed.getLeaderboard(), feed.getVideo(), feed.getFile(),
                feed.getRecognitionGroup(), feed.getMultipleMedia(), feed.getUnknown()};
        for (BaseFeedViewModel content : contents) {
            if (content != null) return content;
        }
        return null;
    }

    /**
     * Returns the field that serves as body text for each type: text, caption, title or comment.
     * Feelings, polls, leaderboards, multiple media and unknown types give null, which leaves the
     * text view empty.
     */
    private static String textOf(FeedViewModel feed) {
        if (feed.getPost() != null) return feed.getPost().getText();
        if (feed.getMedia() != null) return feed.getMedia().getCaption();
        if (feed.getLink() != null) return feed.getLink().getTitle();
        if (feed.getRecognition() != null) return feed.getRecognition().getComment();
        if (feed.getVideo() != null) return feed.getVideo().getCaption();
        if (feed.getFile() != null) return feed.getFile().getTitle();
        if (feed.getRecognitionGroup() != null) return feed.getRecognitionGroup().getComment();
        return null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the feed's own id, not from the content id that the update methods
        // match.
        return items.get(position).getFeedId();
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of TYPE_ values.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        FeedViewModel feed = items.get(position);
        // Feeling and poll are checked first, so a feed carrying either gets its own row even if
        // other fields are set too. A feed with no content at all falls to the update row, so
        // bindPost never receives null content.
        if (feed.getFeeling() != null) return TYPE_FEELING;
        if (feed.getPoll() != null) return TYPE_POLL;
        if (feed.getUnknown() != null || contentOf(feed) == null) return TYPE_UNKNOWN;
        return TYPE_POST;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedViewModel feed = items.get(position);
        // Dispatches on the same type the ListView used for recycling, so any convertView passed
        // in was built by the same binder.
        switch (getItemViewType(position)) {
            case TYPE_FEELING:
                return bindFeeling(feed, convertView, parent);
            case TYPE_POLL:
                return bindPoll(feed, position, convertView, parent);
            case TYPE_UNKNOWN:
                return bindUnknown(position, convertView, parent);
            default:
                return bindPost(feed, convertView, parent);
        }
    }

    private View bindPost(FeedViewModel feed, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.row_search_post, parent, false);
        // A recycled row already holds its holder as a tag. A new row gets a holder whose
        // constructor binds the views and sets the tag.
        AuthoredViewHolder holder = view.getTag() instanceof AuthoredViewHolder ? (AuthoredViewHolder) view.getTag() : new AuthoredViewHolder(view);
        BaseFeedViewModel content = contentOf(feed);
        holder.bind(content);
        // Set after bind, so the type-specific body from textOf fills the holder's content view.
        holder.mContent.setText(textOf(feed));
        return view;
    }

    private View bindFeeling(FeedViewModel feed, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.row_search_feeling, parent, false);
        FeelingViewHolder holder = view.getTag() instanceof FeelingViewHolder ? (FeelingViewHolder) view.getTag() : new FeelingViewHolder(view);
        holder.bind(feed.getFeeling());
        holder.feelingName.setText(feed.getFeeling().getFeelingName());
        holder.reasonText.setText(feed.getFeeling().getReason());
        ViewUtils.loadGroupAvatar(feed.getFeeling().getFeelingName(), feed.getFeeling().getStickerUrl(), holder.sticker);
        holder.bindTotals(holder.totalComments, holder.totalViewers, feed.getFeeling());
        // The tap-to-share container shows only for a placeholder feeling.
        holder.tapToShareFeelingContainer.setVisibility(feed.getFeeling().isPlaceholder() ? View.VISIBLE : View.GONE);
        return view;
    }

    private View bindPoll(FeedViewModel feed, final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.row_search_poll, parent, false);
        final PollViewHolder holder = view.getTag() instanceof PollViewHolder ? (PollViewHolder) view.getTag() : new PollViewHolder(view);
        final PollViewModel poll = feed.getPoll();
        final String pollId = poll.getIdString();
        holder.bind(poll);
        holder.pollTitle.setText(poll.getQuestion());
        // With 15 votes, the line reads "15 " followed by the localized word for "Votes".
        holder.mTotalVotersView.setText(poll.getTotalVotes() + " " + StringProvider.getInstance().getString("Votes"));
        // The expiry reads relative to now, such as "in 2 days"; a poll with no expiry leaves the
        // line empty.
        holder.dueDate.setText(poll.getExpiresAt() == null ? "" : DateUtils.getRelativeTimeSpanString(poll.getExpiresAt().getTime()));
        holder.bindTotals(holder.totalComments, holder.totalViewers, poll);

        ArrayList<PollOptionViewModel> options = poll.getOptions() != null ? poll.getOptions() : new ArrayList<>();
        // A poll counts as voted if this adapter recorded a vote for it or any option reports
        // isVoted. Only a poll that is neither closed nor voted stays open: an open poll with no
        // votes shows radio buttons and Vote, and after a vote here the next bind shows the counts
        // instead.
        boolean voted = pollVotes.containsKey(pollId);
        for (PollOptionViewModel option : options) voted |= option.isVoted();
        boolean open = !poll.getClosed() && !voted;

        // A closed or voted poll shows its results; an open one lets the user pick and vote.
        holder.mOptions.removeAllViews();
        // The old listener holds the poll id from this recycled row's last bind, so it is removed
        // before the buttons are rebuilt. With it gone, restoring the checked button below does
        // not write into the maps.
        holder.mRadioGroup.setOnCheckedChangeListener(null);
        holder.mRadioGroup.removeAllViews();
        for (PollOptionViewModel option : options) {
            if (open) {
                RadioButton button = new RadioButton(context);
                // RadioGroup tracks its checked button by view id, so each button needs a unique
                // one; the option id travels in the tag instead.
                button.setId(View.generateViewId());
                button.setTag(option.getId());
                button.setText(option.getText());
                holder.mRadioGroup.addView(button);
                // Restores the user's earlier pick for this poll when the row is bound again after
                // scrolling.
                Integer selected = pollSelections.get(pollId);
                // selected is unboxed here and compared as a number with the option id.
                if (selected != null && selected == option.getId()) button.setChecked(true);
            } else {
                TextView result = new TextView(context);
                result.setText(option.getText() + " (" + option.getVoteCount() + ")");
                holder.mOptions.addView(result);
            }
        }
        holder.mOptions.setVisibility(open ? View.GONE : View.VISIBLE);
        holder.mRadioGroup.setVisibility(open ? View.VISIBLE : View.GONE);
        holder.mVoteButton.setVisibility(open ? View.VISIBLE : View.GONE);
        holder.mVoteButton.setText(StringProvider.getInstance().getString("Vote"));
        // Vote stays disabled until an option has been picked for this poll, either now or before
        // the row was recycled.
        holder.mVoteButton.setEnabled(pollSelections.containsKey(pollId));
        holder.mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            View checked = group.findViewById(checkedId);
            // A checked id with no matching button, such as -1 after the group is cleared, is
            // ignored.
            if (checked == null) return;
            pollSelections.put(pollId, (Integer) checked.getTag());
            holder.mVoteButton.setEnabled(true);
        });
        // Recording the vote in pollVotes makes the next bind of this row show results. The
        // listener gets the chosen option id as the action id.
        holder.mVoteButton.setOnClickListener(v -> {
            Integer optionId = pollSelections.get(pollId);
            if (optionId == null) return;
            pollVotes.put(pollId, optionId);
            if (onActionClickListener != null) onActionClickListener.onActionClick(v, position, optionId);
        });
        return view;
    }

    private View bindUnknown(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.row_search_unknown, parent, false);
        // These views are looked up on every bind, without a holder.
        TextView message = view.findViewById(co.norrilin.android.R.id.text_view_unknown);
        Button update = view.findViewById(co.norrilin.android.R.id.button_update);
        View container = view.findViewById(co.norrilin.android.R.id.container);
        message.setText(StringProvider.getInstance().getString("Update the app to see this post"));
        update.setText(StringProvider.getInstance().getString("Update"));
        // The button and the whole row both report the tap with action id -1, while a vote passes
        // the option id.
        View.OnClickListener listener = v -> {
            if (onActionClickListener != null) onActionClickListener.onActionClick(v, position, -1);
        };
        update.setOnClickListener(listener);
        container.setOnClickListener(listener);
        return view;
    }

    /**
     * actionId is the chosen option id for a vote and -1 for the update row.
     */
    public interface OnActionClickListener {
        void onActionClick(View view, int position, int actionId);
    }

    /**
     * The label and announcement views every row may have.
     */
    public static class ViewHolder {
        TextView mLabelName;
        ViewGroup mLabelContainer;
        ImageView imageAnnouncement;

        /**
         * ButterKnife binds the holder's fields, and the tag lets the adapter reuse this holder
         * when the row view is recycled.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

        void bind(BaseFeedViewModel content) {
            // A label shows only if it exists and has a name; otherwise its container is hidden
            // and its text cleared. Each view is checked for null, so a layout that lacks it is
            // skipped.
            boolean labelled = content.getLabel() != null && content.getLabel().getName() != null;
            if (mLabelContainer != null) mLabelContainer.setVisibility(labelled ? View.VISIBLE : View.GONE);
            if (mLabelName != null) mLabelName.setText(labelled ? content.getLabel().getName() : null);
            if (imageAnnouncement != null) imageAnnouncement.setVisibility(content.isAnnouncement() ? View.VISIBLE : View.GONE);
        }

        /**
         * The views are passed in because only the feeling and poll holders declare them. With 3
         * comments and 40 views, the lines read "3 " and "40 " followed by the localized words.
         */
        void bindTotals(TextView totalComments, TextView totalViewers, BaseFeedViewModel content) {
            StringProvider strings = StringProvider.getInstance();
            totalComments.setText(content.getCommentCount() + " " + strings.getString("Comments"));
            totalViewers.setText(content.getViewCount() + " " + strings.getString("Views"));
        }
    }

    /**
     * A row with the post's author and time.
     */
    public static class AuthoredViewHolder extends ViewHolder {
        ImageView mAuthorPicture;
        TextView mAuthorName;
        TextView mCreatedAt;
        TextView mContent;

        AuthoredViewHolder(View view) {
            super(view);
        }

        @Override
        void bind(BaseFeedViewModel content) {
            super.bind(content);
            // The name and picture are set only when the content has an author.
            if (content.getAuthor() != null) {
                mAuthorName.setText(content.getAuthor().getName());
                ViewUtils.loadAvatar(content.getAuthor().getName(), content.getAuthor().getPictureUrl(), mAuthorPicture);
            }
            // The time reads relative to now, such as "5 minutes ago"; a missing date leaves it
            // empty.
            mCreatedAt.setText(content.getCreatedAt() == null ? "" : DateUtils.getRelativeTimeSpanString(content.getCreatedAt().getTime()));
        }
    }

    /**
     * Holder for feeling rows; besides its own views, it inherits the author and label views.
     */
    public static class FeelingViewHolder extends AuthoredViewHolder {
        View container;
        ImageView sticker;
        TextView feelingName;
        TextView reasonText;
        View totalBar;
        TextView totalComments;
        TextView totalViewers;
        ViewGroup tapToShareFeelingContainer;
        Button tapToShareFeelingButton;

        FeelingViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for poll rows: mOptions holds the result lines of a closed or voted poll, and
     * mRadioGroup holds the choices of an open one.
     */
    public static class PollViewHolder extends AuthoredViewHolder {
        View totalBar;
        TextView totalComments;
        TextView totalViewers;
        TextView pollTitle;
        PollOptionGroup mOptions;
        TextView mTotalVotersView;
        TextView dueDate;
        ImageView ivClockPoll;
        ViewGroup totalVotersFrame;
        RadioGroup mRadioGroup;
        Button mVoteButton;

        PollViewHolder(View view) {
            super(view);
        }
    }
}

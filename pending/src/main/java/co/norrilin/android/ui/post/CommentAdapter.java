package co.norrilin.android.ui.post;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.norrilin.android.listener.NewOpenProfileOnClick;
import co.norrilin.android.modelhandler.BaseModelHandler;
import co.norrilin.android.ui.HashtagSpan;
import co.norrilin.android.ui.MentionUserSpan;
import co.norrilin.android.ui.RecyclerViewItemLongClickListener;
import co.norrilin.android.ui.feed.HashtagFeedActivity;
import co.norrilin.android.util.LinkClickMovementMethod;
import co.norrilin.android.util.Utils;
import co.norrilin.android.util.ViewUtils;
import co.norrilin.android.v2.ui.user.profile.UserProfileV2Activity;
import co.norrilin.android.viewmodel.BaseCommentViewModel;
import co.norrilin.android.viewmodel.UserViewModel;
import co.norrilin.culture.pegadaian.R;

import java.util.ArrayList;

/**
 * The list stays null until addComments or nothing is loaded. getItemCount reports 0 while it is
 * null.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    private ArrayList<BaseCommentViewModel> comments;

    private RecyclerViewItemLongClickListener longClickListener;

    private Context context;

    private BaseModelHandler modelHandler;

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        View container;

        @BindView(R.id.author_picture)
        ImageView authorPicture;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.text)
        TextView text;

        @BindView(R.id.created_at)
        TextView createdAt;

        @BindView(R.id.dot)
        TextView dot;

        @BindView(R.id.edited)
        TextView edited;

        public CommentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public CommentAdapter(Context context) {
        this.context = context;
        this.modelHandler = new BaseModelHandler(context);
    }

    public void setLongClickListener(RecyclerViewItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * New comments go to the front in their given order. For example, [c, d] plus [a, b] gives [a,
     * b, c, d]. When no list exists yet, the passed list itself is adopted, so later changes the
     * caller makes to it show up here. Two nulls give an empty list.
     */
    public void addComments(ArrayList<BaseCommentViewModel> comments) {
        if (this.comments == null && comments == null) {
            this.comments = new ArrayList<>();
        } else if (this.comments == null) {
            this.comments = comments;
        } else if (comments != null) {
            for (int i = 0; i < comments.size(); i++) {
                this.comments.add(i, comments.get(i));
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Throws if no list was ever set or the position is out of range.
     */
    public void removeItem(int position) {
        comments.remove(position);
        // notify the item removed by position
        notifyItemRemoved(position);

        // positions of the following items have changed
        notifyItemRangeChanged(position, getItemCount());
    }

    /**
     * No notify call is made here, so the caller must refresh the view.
     */
    public void clearComments() {
        if (comments != null) {
            comments.clear();
        }
    }

    public BaseCommentViewModel getComment(int position) {
        return comments.get(position);
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommentViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, final int position) {
        bindCommentViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return (comments == null) ? 0 : comments.size();
    }

    public CommentAdapter.CommentViewHolder createCommentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comment_selectable, parent, false);
        return new CommentAdapter.CommentViewHolder(view);
    }

    public void bindCommentViewHolder(CommentViewHolder holder, final int position) {
        BaseCommentViewModel comment = getComment(position);

        UserViewModel author = comment.getAuthor();
        // Assumes every comment has a user. A null author throws here.
        ViewUtils.loadAvatar(author.getName(), author.getPictureUrl(), holder.authorPicture);

        holder.authorPicture.setOnClickListener(new NewOpenProfileOnClick(context, author));

        holder.name.setText(author.getName());

        holder.text.setText(co.norrilin.android.util.Utils.buildSpannable(comment.getText(), new CommentAdapter.OnHashtagListenerImpl(), comment.getMentions(), new CommentAdapter.OnMentionListenerImpl()));
        // Taps that miss a hashtag or mention span do nothing.
        holder.text.setMovementMethod(LinkClickMovementMethod.getInstance(() -> noOp()));
        holder.createdAt.setText(Utils.getRelativeTime(comment.getCreatedAt()));

        if (comment.isEdited()) {
            holder.dot.setVisibility(View.VISIBLE);
            holder.edited.setVisibility(View.VISIBLE);
        } else {
            holder.dot.setVisibility(View.GONE);
            holder.edited.setVisibility(View.GONE);
        }

        if (comment.isEditable() || comment.isDeletable()) {
            // The position is captured at bind time. removeItem's range-changed notify rebinds
            // later rows so their lambdas get current positions.
            holder.container.setOnLongClickListener(view -> handleLongClick(position, view));
        } else {
            // Cleared explicitly because holders are recycled, and an earlier row's handler would
            // otherwise stay attached.
            holder.container.setOnLongClickListener(null);
        }
    }

    private static void noOp() {
        // do nothing
    }

    private boolean handleLongClick(int position, View view) {
        if (longClickListener != null) {
            longClickListener.onLongItemClick(view, position);
        }

        // Returns false, so the long click is not reported as consumed.
        return false;
    }

    public class OnHashtagListenerImpl implements HashtagSpan.OnClickListener {
        @Override
        public void onHashtagClick(View view, String hashtag) {
            Intent intent = new Intent(context, HashtagFeedActivity.class);
            intent.putExtra("EXTRA_GROUP_ID", modelHandler.getGroupId());
            intent.putExtra("EXTRA_HASHTAG_NAME", hashtag);
            context.startActivity(intent);
        }
    }

    public class OnMentionListenerImpl implements MentionUserSpan.OnClickListener {
        @Override
        public void onUserClick(View view, String userId) {
            // The mention id must parse as an int. Otherwise Integer.parseInt throws
            // NumberFormatException on click.
            Intent intent = UserProfileV2Activity.Companion.newIntent(context, Integer.parseInt(userId));
            context.startActivity(intent);
        }
    }
}

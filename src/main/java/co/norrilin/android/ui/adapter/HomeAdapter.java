/*
 * Feeds a list of home tiles from a caller-owned list holding three kinds of entries. A null entry
 * is a "create new group" tile, a CreateGroupViewModel is a dismissable suggestion, and a
 * CoreGroupViewModel is a real group. getView reuses one layout for all three, switching frames,
 * icons and text per kind, and loads group covers with Picasso as squares a third of the screen
 * wide. Closing a suggestion removes it from the shared list and tells the OnDismissListener which
 * kind went away. An optional ViewListener gets the image view only when the first core group this
 * adapter binds has no cover.
 */
package co.norrilin.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.util.ColorUtil;
import co.norrilin.android.util.listener.ViewListener;
import co.norrilin.android.viewmodel.CoreGroupViewModel;
import co.norrilin.android.viewmodel.CreateGroupViewModel;
import co.norrilin.culture.pegadaian.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import uudashr.labs.android.common.util.ViewUtils;

public class HomeAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Held by reference, not copied. removeItem changes this list in place, so the caller's list
     * reflects dismissals.
     */
    private final ArrayList<Object> groups;
    private final StringProvider stringProvider;
    private final int thumbnailSize;
    private final Context context;
    private final OnDismissListener dismissListener;
    private int coreGroupCount = 0 ;
    private ViewListener listener;
    /**
     * Refers to the row currently being bound. It is overwritten on every getView call, so it is
     * only meaningful during one.
     */
    private ViewHolder holder;

    public HomeAdapter(Context context, ArrayList<Object> groups,
                       OnDismissListener dismissListener) {
        this.groups = groups;
        inflater = LayoutInflater.from(context);
        stringProvider = StringProvider.getInstance();
        this.context = context;
        this.dismissListener = dismissListener;

        // Covers are resized to a square of this side, for example 360 px on a 1080 px wide
        // screen.
        thumbnailSize = ViewUtils.getScreenWidth(context) / 3 ;
    }

    @Override
    public int getCount() {
        return groups == null ? 0 : this.groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing the parent with attachToRoot false keeps the layout params of the XML root
            // without attaching the view yet.
            convertView = inflater.inflate(R.layout.item_main_feed, parent, false);
            holder = new ViewHolder();
            holder.mainImage = convertView.findViewById(co.norrilin.android.R.id.image_view_main);
            holder.visibilityIcon = convertView.findViewById(co.norrilin.android.R.id.image_view_group_visibility);
            holder.nameText = convertView.findViewById(co.norrilin.android.R.id.text_view_group_name);
            holder.statusText = convertView.findViewById(co.norrilin.android.R.id.text_view_group_status);
            holder.closeButton = convertView.findViewById(co.norrilin.android.R.id.image_view_close);
            holder.createGroupFrame = convertView.findViewById(co.norrilin.android.R.id.frame_create_new_group);
            holder.mainFrame = convertView.findViewById(co.norrilin.android.R.id.frame_main);
            holder.newNotificationView = convertView.findViewById(co.norrilin.android.R.id.view_new_notification);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null item stands for the "create new group" slot
        if (getItem(position) == null) {
            // INVISIBLE rather than GONE keeps the main frame's space, so this tile stays the same
            // size as the others.
            holder.mainFrame.setVisibility(View.INVISIBLE);
            holder.createGroupFrame.setVisibility(View.VISIBLE);
            holder.closeButton.setVisibility(View.GONE);
            holder.newNotificationView.setVisibility(View.GONE);
        } else if (getItem(position) instanceof CreateGroupViewModel) {

            final CreateGroupViewModel createGroupViewModel = (CreateGroupViewModel)getItem(position);

            holder.closeButton.setVisibility(View.VISIBLE);
            holder.visibilityIcon.setVisibility(View.GONE);

            holder.mainFrame.setVisibility(View.VISIBLE);
            holder.createGroupFrame.setVisibility(View.GONE);
            holder.newNotificationView.setVisibility(View.GONE);
            // A recycled row may still have a Picasso load pending from a core group. Cancelling
            // it stops that load from overwriting the local drawable set below.
            Picasso.get().cancelRequest(holder.mainImage);
            // A positive resource id means the suggestion has its own illustration; otherwise the
            // default cover is shown.
            if (createGroupViewModel.getImageResId() > 0) {
                holder.mainImage.setImageResource(createGroupViewModel.getImageResId());

            } else {
                holder.mainImage.setImageResource(R.drawable.ic_default_group_cover);
            }

            holder.nameText.setText(createGroupViewModel.getTitle());
            holder.statusText.setText(stringProvider.getString("CreateGroup"));

            // position and the model are captured at bind time. Tapping close removes that index
            // from groups.
            holder.closeButton.setOnClickListener(v -> onCreateGroupClosed(position, createGroupViewModel, v));
        } else if (getItem(position) instanceof CoreGroupViewModel){
            CoreGroupViewModel coreGroupViewModel = (CoreGroupViewModel)getItem(position);
            holder.closeButton.setVisibility(View.GONE);
            holder.mainFrame.setVisibility(View.VISIBLE);
            holder.createGroupFrame.setVisibility(View.GONE);
            holder.visibilityIcon.setVisibility(View.GONE);
            holder.nameText.setText(coreGroupViewModel.getName());
            if(coreGroupViewModel.hasNewNotification()){
                holder.newNotificationView.setVisibility(View.VISIBLE);
                ColorUtil.applyThemeColor(holder.newNotificationView);
            }else{
                holder.newNotificationView.setVisibility(View.GONE);
            }
            // This counter grows on every core-group bind and is never reset, so it counts binds,
            // not positions. The listener check below passes only on the very first bind, and only
            // if that group has no cover.
            coreGroupCount++;
            // A positive cover id means a remote cover exists. Picasso crops it to a thumbnailSize
            // square and shows the default cover until it arrives.
            if (coreGroupViewModel.getCoverId() > 0) {
                Picasso.get().load(coreGroupViewModel.getCoverUrl())
                        .resize(thumbnailSize, thumbnailSize)
                        .centerCrop()
                        .placeholder(R.drawable.ic_default_group_cover)
                        .into(holder.mainImage);
            } else {
                // Cancels any load started for an earlier group on this recycled row, so it cannot
                // replace the general thumbnail set next.
                Picasso.get().cancelRequest(holder.mainImage);
                holder.mainImage.setImageResource(R.drawable.ic_general_thumbnail);
                // Only the first group without a cover is reported to the listener
                if(coreGroupCount == 1 && listener != null){
                    listener.listen(holder.mainImage);
                }
            }
            // @formatter:off
            switch (coreGroupViewModel.getType()) {
                case "open":
                    holder.visibilityIcon.setVisibility(View.GONE);
                    holder.statusText.setText(stringProvider.getString("OpenGroup"));
                    break;
                case "closed":
                    holder.visibilityIcon.setVisibility(View.VISIBLE);
                    holder.visibilityIcon.setImageResource(R.drawable.ic_group_closed);
                    holder.statusText.setText(stringProvider.getString("ClosedGroup"));
                    break;
                case "private_group":
                    holder.visibilityIcon.setVisibility(View.VISIBLE);
                    holder.visibilityIcon.setImageResource(R.drawable.ic_group_private);
                    holder.statusText.setText(stringProvider.getString("PrivateGroup"));
                    break;
                case "open_moderated":
                    holder.visibilityIcon.setVisibility(View.VISIBLE);
                    holder.visibilityIcon.setImageDrawable(VectorDrawableCompat.create(context.getResources(),
                            R.drawable.ic_moderated_24dp, context.getTheme()));
                    holder.statusText.setText(stringProvider.getString("Open Moderated"));
                    break;
                case "private_moderated":
                    holder.visibilityIcon.setVisibility(View.VISIBLE);
                    holder.visibilityIcon.setImageDrawable(VectorDrawableCompat.create(context.getResources(),
                            R.drawable.ic_moderated_24dp, context.getTheme()));
                    holder.statusText.setText(stringProvider.getString("Private Moderated"));
                    break;
                case "closed_moderated":
                    holder.visibilityIcon.setVisibility(View.VISIBLE);
                    holder.visibilityIcon.setImageDrawable(VectorDrawableCompat.create(context.getResources(),
                            R.drawable.ic_moderated_24dp, context.getTheme()));
                    holder.statusText.setText(stringProvider.getString("Closed Moderated"));
                    break;
            }
            // @formatter:on
        }

        return convertView;
    }

    /**
     * Removes the tile first, then chooses the callback by comparing the tile's illustration id
     * with the close-friends drawable. Any other suggestion counts as a plain group dismissal.
     */
    private void onCreateGroupClosed(int position, CreateGroupViewModel createGroupViewModel, View v) {
        removeItem(position);
        if (createGroupViewModel.getImageResId() == R.drawable.ic_illustration_close_friends) {
            dismissListener.onCloseFriendsDismissed();
        } else {
            dismissListener.onGroupDismissed();
        }
    }

    /**
     * remove(int) drops by index and shifts later entries down. Notifying makes every row rebind,
     * so the positions captured by close handlers match again.
     */
    private void removeItem(int position) {
        groups.remove(position);
        notifyDataSetChanged();
    }

    class ViewHolder {
        ImageView mainImage;
        ImageView visibilityIcon;
        TextView statusText;
        TextView nameText;
        ImageView closeButton;
        View mainFrame;
        View createGroupFrame;
        View newNotificationView;
    }

    /**
     * One of these two methods is called each time a suggestion tile is closed.
     */
    public interface OnDismissListener {
        void onGroupDismissed();

        void onCloseFriendsDismissed();
    }

    /**
     * Must be set before the first core group is bound, since the counter check in getView passes
     * only once.
     */
    public void setListener(ViewListener listener) {
        this.listener = listener;
    }


}

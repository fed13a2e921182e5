package co.norrilin.android.ui.notification;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import co.norrilin.android.util.Utils;
import co.norrilin.android.util.ViewUtils;
import co.norrilin.android.viewmodel.NotificationViewModel;
import co.norrilin.android.viewmodel.UserViewModel;
import co.norrilin.culture.pegadaian.R;

import java.util.ArrayList;

/**
 * One row per notification: who caused it, its message and when. Unread rows are tinted; read
 * rows are white.
 */
public class NotificationListAdapter extends BaseAdapter {

    private final Activity activity;
    private final ArrayList<NotificationViewModel> items = new ArrayList<>();

    public NotificationListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setItems(ArrayList<NotificationViewModel> notifications) {
        items.clear();
        addItems(notifications);
    }

    public void addItems(ArrayList<NotificationViewModel> notifications) {
        items.addAll(notifications);
        notifyDataSetChanged();
    }

    /**
     * Null for a position outside the list (such as the paging footer).
     */
    public NotificationViewModel getNotification(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getNotification(position);
    }

    @Override
    public long getItemId(int position) {
        Integer id = items.get(position).getId();
        return id != null ? id : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.row_notification, parent, false);
        NotificationViewModel notification = items.get(position);
        UserViewModel user = notification.getUser();
        ImageView picture = view.findViewById(R.id.image_view_picture);
        if (user != null) {
            ViewUtils.loadAvatar(user.getName(), user.getPictureUrl(), picture);
        }
        ((TextView) view.findViewById(R.id.text_view_message)).setText(notification.getMessage());
        ((TextView) view.findViewById(R.id.text_view_time)).setText(
                notification.getCreatedAt() != null ? Utils.getRelativeTime(notification.getCreatedAt()) : "");
        view.setBackgroundColor(ContextCompat.getColor(activity,
                notification.isRead() ? R.color.white : R.color.unread_notification));
        return view;
    }
}

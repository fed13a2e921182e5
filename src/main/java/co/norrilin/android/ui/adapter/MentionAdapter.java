/*
 * Supplies rows for a user-mention suggestion list, each showing a user's name and avatar. Child
 * views are bound by ButterKnife into a holder kept in the row's tag. The user list is held by
 * reference and is swapped for a new empty one on clear.
 */
package co.norrilin.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.norrilin.android.util.ViewUtils;
import co.norrilin.android.viewmodel.UserViewModel;
import co.norrilin.culture.pegadaian.R;

import java.util.ArrayList;
import java.util.List;

public class MentionAdapter extends BaseAdapter {

    private final Context context;
    private List<UserViewModel> users;

    @Override
    public Object getItem(int position) {
        return getUser(position);
    }

    public MentionAdapter(Context context, List<UserViewModel> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
        // A null list reads as zero rows.
        return users==null?0:users.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public UserViewModel getUser(int position) {
        return users.get(position);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled view without a tag is inflated afresh, so the holder cast below meets only
        // views this adapter tagged.
        if (null == view || view.getTag() == null) {
            view = View.inflate(context, R.layout.row_user_mention, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        UserViewModel userViewModel = getUser(i);
        // A null entry skips binding, so the row keeps whatever it showed before.
        if (userViewModel != null) {
            viewHolder.name.setText(userViewModel.getName());
            ViewUtils.loadAvatar(userViewModel.getName(),userViewModel.getPictureUrl(), viewHolder.picture);
        }

        return view;
    }

    public void clear() {
        // Assigns a new empty list rather than clearing the old one, so the list given to the
        // constructor is left unchanged.
        users = new ArrayList<>();
        notifyDataSetChanged();
    }

    class ViewHolder {

        @BindView(R.id.text_view_name) TextView name;

        @BindView(R.id.image_view_picture)
        ImageView picture;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}

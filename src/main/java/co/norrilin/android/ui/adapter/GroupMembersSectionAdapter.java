/*
 * Backs a list view that mixes section header strings and member rows in one ordered list. Callers
 * append headers and members in display order. Each header's index goes into a sorted set, so
 * getItemViewType can tell the two row kinds apart. getView then inflates and fills the matching
 * layout, and reuses rows through a holder kept in the view tag. Every mutation calls
 * notifyDataSetChanged so the list redraws.
 */
package co.norrilin.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import co.norrilin.android.util.ViewUtils;
import co.norrilin.android.viewmodel.UserViewModel;
import co.norrilin.culture.pegadaian.R;

import java.util.ArrayList;
import java.util.TreeSet;

public class GroupMembersSectionAdapter extends BaseAdapter {

	/**
	 * Holds UserViewModel members and String headers side by side. The element at an index must
	 * match what headerPositions says, because getView casts by that type.
	 */
	private ArrayList <Object> items = new ArrayList<Object>();
	/**
	 * Indices of header entries in items. They stay correct only because items is appended to or
	 * wholly reset, never edited in the middle.
	 */
	private TreeSet<Integer> headerPositions = new TreeSet<Integer>();
	private final Context context;
	private LayoutInflater inflater;
	public GroupMembersSectionAdapter(Context context) {
		this.context = context;
		this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void addMember(UserViewModel member) {
		items.add(member);
		notifyDataSetChanged();
	}
	
	public void addSectionHeader(String header) {
		items.add(header);
		// The header was just appended, so its index is size minus one. For example, two members
		// followed by a header gives index 2.
		headerPositions.add(items.size() - 1);
		notifyDataSetChanged();
	}
	
	public void addMembers(ArrayList<UserViewModel> members) {
		// items is never null here, so the else branch runs only for a null argument. That branch
		// empties the adapter, headers included.
		if (items != null && members != null) {
			items.addAll(members);
		} else {
			items = new ArrayList<Object>();
			headerPositions.clear();
		}
		notifyDataSetChanged();
	}
	
	public void clear() {
		items.clear();
		headerPositions.clear();
		notifyDataSetChanged();
	}
	
	@Override
	public int getItemViewType(int position) {
		// Type 1 is a header row and type 0 a member row. These match the two cases in getView and
		// the count of 2 below.
		if (headerPositions.contains(position)) {
			return 1;
		} else {
			return 0;
		}
	}
	
	@Override
	public int getViewTypeCount() {
		// ListView keeps a recycle pool per view type, so a convertView handed to getView comes
		// from a row of the same type.
		return 2;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions past the end yield null instead of throwing.
		return position < getCount() ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever items change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder viewHolder = null;
		int type = getItemViewType(position);
		// Only a fresh row looks up its child views. Recycled rows take them from the tag set
		// below.
		if (null == convertView) {
			viewHolder = new ViewHolder();
			switch (type) {
			case 0:
				convertView = inflater.inflate(R.layout.row_group_member, null);
				viewHolder.pictureView = (ImageView) convertView
						.findViewById(co.norrilin.android.R.id.picture);
				viewHolder.nameText = (TextView) convertView
						.findViewById(co.norrilin.android.R.id.name);
				viewHolder.jobTitleText = (TextView) convertView.findViewById(co.norrilin.android.R.id.job_title);
				break;
			case 1:
				convertView = inflater.inflate(R.layout.row_section_header, null);
				viewHolder.headerText = (TextView)convertView.findViewById(co.norrilin.android.R.id.text_view);
				break;
			}
			if (convertView != null) {
				convertView.setTag(viewHolder);
			}
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		switch (type) {
		case 0:
			UserViewModel user = (UserViewModel) items.get(position);
			viewHolder.nameText.setText(user.getName());
			viewHolder.jobTitleText.setText(user.getJobTitle());
			ViewUtils.loadAvatar(user.getName(), user.getPictureUrl(), viewHolder.pictureView);
			break;
		case 1:
			String header = (String) items.get(position);
			viewHolder.headerText.setText(header);
			break;
		}

		return convertView;
	}
	
	/**
	 * Caches child views per row. Member rows fill the first three fields, and header rows fill
	 * only headerText.
	 */
	public static class ViewHolder {
		public ImageView pictureView;
		public TextView nameText;
		public TextView jobTitleText;
		public TextView headerText;
	}

}

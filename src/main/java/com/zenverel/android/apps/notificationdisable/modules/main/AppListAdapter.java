/*
 * Supplies the rows of the installed-app list: each row shows an app's name, package name and
 * icon, plus a checkbox marking the app as disabled for the selected profile. changeProfile stores
 * the profile and starts an asynchronous load of its ProfilePackageLink rows, which arrive in
 * onLoadingProfilesFinished and trigger a redraw. changeList sets the packages to show. The filter
 * narrows the shown list by app name, searching a full copy kept alongside it.
 */
package com.zenverel.android.apps.notificationdisable.modules.main;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenverel.android.apps.notificationdisable.R;
import com.zenverel.android.apps.notificationdisable.db.ProfileDao;
import com.zenverel.android.apps.notificationdisable.domain.Package;
import com.zenverel.android.apps.notificationdisable.domain.Profile;
import com.zenverel.android.apps.notificationdisable.domain.ProfilePackageLink;
import com.zenverel.android.libs.logger.ALog;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends BaseAdapter implements Filterable, ProfileDao.ProfileDaoCallback {
	private Activity activity;
	private List<ProfilePackageLink> disabledPackages = new ArrayList<>();
	List<Package> list = new ArrayList<>(); // will be filtered
	List<Package> allItemsList = new ArrayList<>(); // will hold all items
	private Filter filter;
	Profile selectedProfile;

	public AppListAdapter(Activity context) {
		super();
		this.activity = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	public boolean hasProfileSet() {
		return selectedProfile != null;
	}

	public void changeProfile(Profile profile) {
		selectedProfile = profile;
		// load all selected packages for this profile
		ProfileDao.loadPackagesForProfile(profile.getId(), activity.getLoaderManager(), this);
	}

	/**
	 * The given list is shown as-is, while allItemsList gets its own copy, so filter results that
	 * later replace list never shrink the set that filtering searches.
	 */
	public void changeList(List list) {
		// set new list
		this.list = list;
		// save a copy that will hold the full items
		allItemsList = new ArrayList<>(list);
	}

	@Override
	public Package getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_app_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Package app = getItem(position);

		// A fresh link for this row's package and profile is built only to test membership in
		// disabledPackages, which depends on ProfilePackageLink equality. selectedProfile must
		// already be set through changeProfile before any row is drawn.
		final ProfilePackageLink link = new ProfilePackageLink();
		link.setPackageName(app.getPackageName());
		link.setProfileId(selectedProfile.getId());

		holder.title.setText(app.getAppname());
		holder.description.setText(app.getPackageName());
		holder.image.setImageDrawable(app.getIcon(parent.getContext().getPackageManager()));

		// set the check state for this packages
		holder.checkBox.setChecked(disabledPackages.contains(link));

		// The listener is replaced on every bind, so a recycled checkbox acts on the link of the
		// row it now shows.
		holder.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// check if package is (un)deactivated
				if (holder.checkBox.isChecked()) {
					disabledPackages.add(link);
					link.save();
				} else {
					disabledPackages.remove(link);
					link.delete();
				}
			}
		});

		return convertView;
	}

	class ViewHolder {
		@InjectView(R.id.textViewTitle)
		TextView title;
		@InjectView(R.id.textViewDescription)
		TextView description;
		@InjectView(R.id.imageView)
		ImageView image;
		@InjectView(R.id.checkBox)
		CheckBox checkBox;

		ViewHolder(View v) {
			ButterKnife.inject(this, v);
		}
	}

	@Override
	public Filter getFilter() {

		if (filter == null) {
			filter = new AppFilter();
		}

		return filter;
	}

	@Override
	public void onLoadingProfilesFinished(List<ProfilePackageLink> list) {
		// Replaces the disabled set wholesale with the loaded links, then redraws so the
		// checkboxes match the profile.
		this.disabledPackages = list;
		ALog.d("disabledPackages size " + disabledPackages.size());
		notifyDataSetChanged();
	}


	private class AppFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {

			FilterResults results = new FilterResults();


			ArrayList<Package> resultList = new ArrayList<>();
			// Matching is a case-insensitive substring test on the app name over allItemsList. For
			// example, "ma" keeps "Maps" and "Gmail", and an empty constraint keeps every item.
			for (Package p : allItemsList) {
				if (p.getAppname().toLowerCase().contains(constraint.toString().toLowerCase())) {
					resultList.add(p);
				}
			}
			results.values = resultList;
			results.count = resultList.size();

			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			list = (List<Package>) results.values;
			notifyDataSetChanged();
		}
	}
}

/*
 * Feeds saved notifications to a list view, one row per NotificationValue showing its app's icon,
 * its ticker text and how long ago it was posted. The list starts empty and is replaced wholesale
 * by changeList, while deleteItem removes one entry from storage and from the list. Installed
 * packages are read once in the constructor and used in getView to resolve each notification's app
 * icon. That package list therefore reflects the apps present when the adapter was built.
 */
package com.zenverel.android.apps.notificationdisable.modules.notifications;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenverel.android.apps.notificationdisable.R;
import com.zenverel.android.apps.notificationdisable.domain.NotificationValue;
import com.zenverel.android.apps.notificationdisable.domain.Package;

import java.util.ArrayList;
import java.util.List;

public class SavedNotificationsListAdapter extends BaseAdapter {
    private List<NotificationValue> notificationValues = new ArrayList<>();
    private List<Package> packages;
    private Context context;

    public SavedNotificationsListAdapter(Context c) {
        packages = Package.getInstalledApps(c, false);
        context = c;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a new row is inflated and its holder stored as the tag only when no
        // old view is offered; otherwise the holder is read back from the tag, which skips the
        // view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_saved_notifications, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NotificationValue notificationValue = getItem(position);
        holder.mImageView.setImageDrawable(notificationValue.getPackage(packages).getIcon(context.getPackageManager()));
        holder.mTextViewTitle.setText(notificationValue.getTickerText());
        // Shown as a relative span, so in an English locale a time five minutes before now reads
        // "5 minutes ago".
        holder.mTextViewTimePosted.setText(DateUtils.getRelativeTimeSpanString(notificationValue.getTimePosted()));

        return convertView;
    }

    public void changeList(List<NotificationValue> notificationValues) {
        this.notificationValues = notificationValues;
        notifyDataSetChanged();
    }

    public void deleteItem(int i) {
        // The stored row is deleted asynchronously, while the in-memory entry is removed at once
        // so the list updates without waiting.
        notificationValues.get(i).deleteAsync();
        notificationValues.remove(i);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @InjectView(R.id.imageView)
        ImageView mImageView;
        @InjectView(R.id.textViewTitle)
        TextView mTextViewTitle;
        @InjectView(R.id.textViewTimePosted)
        TextView mTextViewTimePosted;
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public int getCount() {
        return notificationValues.size();
    }

    @Override
    public NotificationValue getItem(int i) {
        return notificationValues.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids come from the stored database id, not from the position.
        return notificationValues.get(i).getId();
    }
}

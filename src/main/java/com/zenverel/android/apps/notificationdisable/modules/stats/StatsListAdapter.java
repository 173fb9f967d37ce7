/*
 * Backs the statistics list. It keeps a map from package name to Stat, built once in the
 * constructor. changeList reduces any list of PackageWithStats to the entries whose package has a
 * Stat, attaches that Stat, sorts them and refreshes the list. getView recycles rows through a
 * ViewHolder and fills in the app name, icon, total count and blocked count.
 */
package com.zenverel.android.apps.notificationdisable.modules.stats;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenverel.android.apps.notificationdisable.R;
import com.zenverel.android.apps.notificationdisable.domain.PackageWithStats;
import com.zenverel.android.apps.notificationdisable.domain.Stat;
import com.zenverel.android.apps.notificationdisable.util.comparator.PackageWithStatsComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class StatsListAdapter extends BaseAdapter{
    /**
     * The entries currently shown, replaced as a whole by changeList. It is package-visible.
     */
    List<PackageWithStats> list=new ArrayList<PackageWithStats>();
    /**
     * If two Stat rows share a package name, the later one wins.
     */
    private HashMap<String,Stat> stats=new HashMap<String, Stat>();
    public StatsListAdapter(List<Stat > stat) {
        super();
        for(Stat s :stat){
            stats.put(s.getPackageName(),s);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }
    /**
     * Example: given packages A, B and C, with Stats only for A and C, the result is A and C, each
     * with its Stat attached and ordered by PackageWithStatsComparator. An empty input or no
     * matches gives an empty list. The raw List parameter is cast element by element to
     * PackageWithStats in the loop.
     */
    public void changeList(List list){
        this.list=list;
        List<PackageWithStats> filteredList=new ArrayList<PackageWithStats>();
        for(PackageWithStats ps:this.list){
            if(stats.containsKey(ps.getPackageName())){
                ps.setStat(stats.get(ps.getPackageName()));
                filteredList.add(ps);
            }
        }
        // The filtered copy replaces the list given as input, so the caller's list is never sorted
        // or trimmed.
        this.list=filteredList;
        Collections.sort(this.list,new PackageWithStatsComparator());
        notifyDataSetChanged();
    }

    @Override
    public PackageWithStats getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered. Recycled rows carry their
        // holder in the tag, which saves looking up the views again.
        if(convertView==null){
            LayoutInflater inflater= LayoutInflater.from(parent.getContext());
            convertView=inflater.inflate(R.layout.adapter_stats_list,null);
            holder=new StatsListAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (StatsListAdapter.ViewHolder) convertView.getTag();
        }
        PackageWithStats item=getItem(position);
        // The counts fill the format arguments of the string resources, so the wording lives in
        // resources.
        holder.totalCount.setText(parent.getContext().getString(R.string.total_notifications_count,item.getTotalCount()));
        holder.blockedCount.setText(parent.getContext().getString(R.string.blocked_notifications_count, item.getBlockedCount()));
        holder.title.setText(item.getAppname());
        holder.image.setImageDrawable(item.getIcon(parent.getContext().getPackageManager()));
        return convertView;
    }


    /**
     * Fields are filled by ButterKnife.inject using the ids in the annotations. A row layout that
     * lacks any of them throws when the holder is built.
     */
    protected class ViewHolder{
        @InjectView(R.id.textViewTitle)TextView title;
        @InjectView(R.id.textViewTotalCount)TextView totalCount;
        @InjectView(R.id.textViewBlockedCount)TextView blockedCount;
        @InjectView(R.id.imageView)ImageView image;
        ViewHolder(View v){
            ButterKnife.inject(this,v);
        }
    }
}

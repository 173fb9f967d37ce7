/*
 * Shows per-app notification statistics in a list. Once the view exists, refreshList loads every
 * Stat row asynchronously through the activity's loader manager. The result handler builds a
 * StatsListAdapter from those rows, then passes it one entry for each package from
 * Package.getPackages. The adapter keeps only the packages that have a matching Stat, so apps with
 * no recorded notifications never appear.
 */
package com.zenverel.android.apps.notificationdisable.modules.stats;

import android.app.ListFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenverel.android.apps.notificationdisable.R;
import com.zenverel.android.apps.notificationdisable.domain.Package;
import com.zenverel.android.apps.notificationdisable.domain.PackageWithStats;
import com.zenverel.android.apps.notificationdisable.domain.Stat;
import com.zenverel.android.libs.logger.ALog;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.sprinkles.CursorList;
import se.emilsjolander.sprinkles.ManyQuery;
import se.emilsjolander.sprinkles.Query;

public class StatsFragment extends ListFragment{
    private StatsListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. The layout supplies the list view that ListFragment needs.
        return inflater.inflate(R.layout.fragment_stats,null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts here rather than in onCreateView, so setListAdapter always finds a view
        // that already exists.
        refreshList();
    }

    public void refreshList(){

        // The handler runs on the UI thread once the query finishes, so it can touch the list
        // directly.
        Query.all(Stat.class).getAsync(getLoaderManager(), new ManyQuery.ResultHandler<Stat>() {
            @Override
            public boolean handleResult(CursorList<Stat> cursorList) {
                ALog.d("Stats " + cursorList.size());
                List<Package> packages= Package.getPackages(getActivity());
                // The adapter is rebuilt from the fresh Stat rows on every result. It is attached
                // while still empty and filled by changeList, whose notifyDataSetChanged redraws
                // the list.
                adapter=new StatsListAdapter(cursorList.asList());
                setListAdapter(adapter);
                // Each PackageWithStats starts with only its package. changeList attaches the
                // Stat, or drops the entry if there is none.
                List<PackageWithStats> list=new ArrayList<PackageWithStats>();
                for(Package p:packages){
                    PackageWithStats ps=new PackageWithStats();
                    ps.setPackage(p);
                    list.add(ps);
                }
                adapter.changeList(list);

                return false;
            }
        },Stat.class);
    }
}

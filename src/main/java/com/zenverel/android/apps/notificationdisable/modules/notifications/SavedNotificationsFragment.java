/*
 * Shows stored notifications as a swipe-to-dismiss list, newest first. onViewCreated wraps a
 * SavedNotificationsListAdapter in a SwipeDismissAdapter that reports swipes back to this
 * fragment. It then calls refreshList, which loads every NotificationValue row asynchronously
 * through the loader manager and hands the reversed list to the adapter. A swipe reaches
 * onDismiss, which asks the adapter to delete each dismissed position from both the list and
 * storage. The load callback and the dismiss callback both use the adapter field, so both rely on
 * onViewCreated having run first.
 */
package com.zenverel.android.apps.notificationdisable.modules.notifications;

import android.app.ListFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenverel.android.apps.notificationdisable.R;
import com.zenverel.android.apps.notificationdisable.domain.NotificationValue;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.OnDismissCallback;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissAdapter;

import java.util.Collections;
import java.util.List;

import se.emilsjolander.sprinkles.CursorList;
import se.emilsjolander.sprinkles.ManyQuery;
import se.emilsjolander.sprinkles.Query;

public class SavedNotificationsFragment extends ListFragment implements OnDismissCallback {

    private SavedNotificationsListAdapter adapter;
    private SwipeDismissAdapter swipeDismissAdapter;

    public SavedNotificationsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_saved_notifications, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new SavedNotificationsListAdapter(getActivity());
        swipeDismissAdapter = new SwipeDismissAdapter(adapter, this);
        // Gives the swipe adapter the ListView whose touches it watches for dismiss gestures.
        swipeDismissAdapter.setAbsListView(getListView());
        setListAdapter(swipeDismissAdapter);

        refreshList();
    }

    public void refreshList() {
        Query.all(NotificationValue.class).getAsync(getLoaderManager(), new ManyQuery.ResultHandler<NotificationValue>() {
            @Override
            public boolean handleResult(CursorList<NotificationValue> notificationValues) {
                // newest notifications first
                List<NotificationValue> list = notificationValues.asList();
                // Reversing the query order means that, for example, rows stored as A, B, C are
                // shown as C, B, A.
                Collections.reverse(list);
                adapter.changeList(list);
                return false;
            }
        }, NotificationValue.class);
    }

    @Override
    public void onDismiss(ViewGroup listView, int[] positions) {
        for (int i : positions) {
            adapter.deleteItem(i);
        }
    }
}

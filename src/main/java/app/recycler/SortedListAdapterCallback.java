/*
 * Forwards SortedList change callbacks to a RecyclerView adapter as range notifications, so the
 * view updates only the affected rows. Subclasses still supply the item comparison methods that
 * SortedList.Callback requires.
 */
package app.recycler;

import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;

public abstract class SortedListAdapterCallback<T> extends SortedList.Callback<T>{
    /**
     * Every callback goes to this adapter. It should be the adapter whose items come from the
     * SortedList.
     */
    public final RecyclerView.Adapter adapter;

    public SortedListAdapterCallback(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInserted(int position, int count) {
        adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * {@inheritDoc} Override this method if you can provide more specific payloads for different
     * types of changes.
     */
    @Override
    public void onChanged(int position, int count, Object payload) {
        // Passes the payload through, so the adapter can do a partial rebind instead of a full
        // one.
        adapter.notifyItemRangeChanged(position, count, payload);
    }


    @Override
    public void onChanged(int position, int count) {
        adapter.notifyItemRangeChanged(position, count);
    }
}

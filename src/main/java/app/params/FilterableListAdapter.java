package app.params;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A list adapter whose filter keeps a full copy of the items and refills the shown list from it.
 * Once getFilter has run, items holds only the shown subset. Mutators then write to the full copy,
 * so their changes appear only after the next filter run.
 */
public class FilterableListAdapter<T> extends BaseAdapter implements Filterable {
    public Context context;
    public int dropDownResource;
    public int itemResource;
    public LayoutInflater inflater;
    public List<T> items;
    /**
     * Guards items and the full copy against the filter's background thread.
     */
    public final Object lock;
    public boolean notifyOnChange;
    public ArrayList<T> filteredItems;
    public Filter filter;
    public int textViewId;

    public FilterableListAdapter(Context context, int i) {
        this.lock = new Object();
        this.textViewId = 0;
        this.notifyOnChange = true;
        init(context, i, 0, new ArrayList());
    }

    public FilterableListAdapter(Context context, int i, int i2) {
        this.lock = new Object();
        this.textViewId = 0;
        this.notifyOnChange = true;
        init(context, i, i2, new ArrayList());
    }

    public FilterableListAdapter(Context context, int i, T[] tArr) {
        this.lock = new Object();
        this.textViewId = 0;
        this.notifyOnChange = true;
        // The array is copied into a growable list, so filtering and mutators can change items.
        init(context, i, 0, new ArrayList<>(Arrays.asList(tArr)));
    }

    public FilterableListAdapter(Context context, int i, int i2, T[] tArr) {
        this.lock = new Object();
        this.textViewId = 0;
        this.notifyOnChange = true;
        init(context, i, i2, new ArrayList<>(Arrays.asList(tArr)));
    }

    /**
     * The caller's list is used directly. Filtering clears and refills that same list.
     */
    public FilterableListAdapter(Context context, int i, List<T> list) {
        this.lock = new Object();
        this.textViewId = 0;
        this.notifyOnChange = true;
        init(context, i, 0, list);
    }

    public FilterableListAdapter(Context context, int i, int i2, List<T> list) {
        this.lock = new Object();
        this.textViewId = 0;
        this.notifyOnChange = true;
        init(context, i, i2, list);
    }

    /**
     * Returns a plain ArrayAdapter, not this class.
     */
    public static ArrayAdapter<CharSequence> createFromResource(Context context, int i, int i2) {
        return new ArrayAdapter(context, i2, context.getResources().getTextArray(i));
    }

    public void add(T t) {
        synchronized (this.lock) {
            if (this.filteredItems != null) {
                this.filteredItems.add(t);
            } else {
                this.items.add(t);
            }
        }
        // notifyOnChange is read outside the lock. notifyDataSetChanged sets it back to true.
        if (this.notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public void addAll(Collection<? extends T> collection) {
        synchronized (this.lock) {
            if (this.filteredItems != null) {
                this.filteredItems.addAll(collection);
            } else {
                this.items.addAll(collection);
            }
        }
        if (this.notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public void addAllVarargs(T... tArr) {
        synchronized (this.lock) {
            if (this.filteredItems != null) {
                Collections.addAll(this.filteredItems, tArr);
            } else {
                Collections.addAll(this.items, tArr);
            }
        }
        if (this.notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        synchronized (this.lock) {
            if (this.filteredItems != null) {
                this.filteredItems.clear();
            } else {
                this.items.clear();
            }
        }
        if (this.notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    /**
     * Reuses the given view when there is one. Otherwise it inflates without attaching to the
     * parent.
     */
    public final View createViewFromResource(int i, View view, ViewGroup viewGroup, int i2) {
        View view2;
        if (view == null) {
            view2 = this.inflater.inflate(i2, viewGroup, false);
        } else {
            view2 = view;
        }
        try {
            // textViewId 0 means the whole layout must be the TextView. A mismatch surfaces as
            // IllegalStateException.
            TextView textView = this.textViewId == 0 ? (TextView) view2 : (TextView) view2.findViewById(this.textViewId);
            Object item = getItem(i);
            if (item instanceof CharSequence) {
                textView.setText((CharSequence) item);
            } else {
                textView.setText(item.toString());
            }
            return view2;
        } catch (ClassCastException e) {
            throw new IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e);
        }
    }

    @Override
    public int getCount() {
        // After filtering this counts only the shown subset.
        return this.items.size();
    }

    @Override
    public Filter getFilter() {
        // The first request copies items into the full list. From then on items holds only what
        // the filter publishes.
        if (this.filter == null) {
            if (this.filteredItems == null) {
                synchronized (this.lock) {
                    this.filteredItems = new ArrayList<>(this.items);
                }
            }
            this.filter = createFilter(this.filteredItems, this.items);
        }
        return this.filter;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        return createViewFromResource(i, view, viewGroup, this.dropDownResource);
    }

    @Override
    public T getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return createViewFromResource(i, view, viewGroup, this.itemResource);
    }

    /**
     * Item and drop-down layouts start out the same.
     */
    public final void init(Context context2, int i, int i2, List<T> list) {
        this.context = context2;
        this.inflater = (LayoutInflater) context2.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dropDownResource = i;
        this.itemResource = i;
        this.items = list;
        this.textViewId = i2;
    }

    public void insert(T t, int i) {
        synchronized (this.lock) {
            if (this.filteredItems != null) {
                this.filteredItems.add(i, t);
            } else {
                this.items.add(i, t);
            }
        }
        if (this.notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public void remove(T t) {
        synchronized (this.lock) {
            if (this.filteredItems != null) {
                this.filteredItems.remove(t);
            } else {
                this.items.remove(t);
            }
        }
        if (this.notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    /**
     * Any notification re-enables automatic notifying, so setNotifyOnChange(false) lasts only
     * until the next change is announced.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        this.notifyOnChange = true;
    }

    public void setDropDownResource(int i) {
        this.dropDownResource = i;
    }

    public void setNotifyOnChange(boolean z) {
        this.notifyOnChange = z;
    }

    public void sort(Comparator<? super T> comparator) {
        synchronized (this.lock) {
            if (this.filteredItems != null) {
                Collections.sort(this.filteredItems, comparator);
            } else {
                Collections.sort(this.items, comparator);
            }
        }
        if (this.notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Returns the full list once filtering has begun, otherwise the shown list.
     */
    public List<T> getCurrentItems() {
        List<T> list = this.filteredItems;
        if (list == null) {
            list = this.items;
        }
        return list;
    }

    /**
     * Position among the shown items, or -1 if absent.
     */
    public int getPosition(T t) {
        return this.items.indexOf(t);
    }

    public static Object getLock(FilterableListAdapter adapter) {
        return adapter.lock;
    }

    public Filter createFilter(final ArrayList<T> arrayList, final List<T> list) {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // Runs on a background thread. The full list is copied under the lock so mutators
                // can keep running meanwhile.
                FilterResults filterResults = new FilterResults();
                if (charSequence == null || charSequence.length() == 0) {
                    ArrayList snapshot;
                    synchronized (FilterableListAdapter.getLock(FilterableListAdapter.this)) {
                        snapshot = new ArrayList(arrayList);
                    }
                    filterResults.values = snapshot;
                    filterResults.count = snapshot.size();
                } else {
                    // Every whitespace-separated word must occur in the item's text
                    String[] split = charSequence.toString().trim().toLowerCase().split("\\s+");
                    int length = split.length;
                    ArrayList snapshot;
                    synchronized (FilterableListAdapter.getLock(FilterableListAdapter.this)) {
                        snapshot = new ArrayList(arrayList);
                    }
                    int size = snapshot.size();
                    ArrayList arrayList2 = new ArrayList();
                    for (int i = 0; i < size; i++) {
                        Object obj = snapshot.get(i);
                        boolean z = true;
                        // Matching is case-insensitive by substring, so "alt max" matches
                        // "MAX_ALT" but not "ALT_MIN". A query of only spaces trims to one empty
                        // word that every item contains, so all items pass.
                        String lowerCase = obj.toString().toLowerCase().trim();
                        for (int i2 = 0; i2 < length && z; i2++) {
                            z = lowerCase.contains(split[i2]);
                        }
                        if (z) {
                            arrayList2.add(obj);
                        }
                    }
                    filterResults.values = arrayList2;
                    filterResults.count = arrayList2.size();
                }
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread. It clears and refills the shown list in place.
                list.clear();
                list.addAll((List) filterResults.values);
                notifyDataSetChanged();
            }
        };
    }
}

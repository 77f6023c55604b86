/*
 * Adapter that binds items to TextViews and narrows them with a word-matching Filter. items is the
 * list the adapter shows. Once getFilter is first called, filteredItems becomes a full copy that
 * serves as the filtering source, and from then on the mutators change that copy instead of items,
 * so their changes reach the screen only after the next filter pass publishes. publishResults
 * replaces the contents of items with the matches. lock guards the lists between mutators and the
 * filter's background snapshot.
 */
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

public class FilterableListAdapter<T> extends BaseAdapter implements Filterable {
    public Context context;
    public int dropDownResource;
    public int itemResource;
    public LayoutInflater inflater;
    /**
     * The list read by getCount, getItem and getPosition. The List constructors store the caller's
     * list itself, so mutators and published filter results change that list.
     */
    public List<T> items;
    public final Object lock;
    /**
     * When false, mutators skip the refresh; notifyDataSetChanged sets it back to true.
     */
    public boolean notifyOnChange;
    /**
     * Null until getFilter runs; after that it is the unfiltered source and the target of every
     * mutator.
     */
    public ArrayList<T> filteredItems;
    public Filter filter;
    public int textViewId;

    public FilterableListAdapter(Context context, int resource) {
        this.lock = new Object();
        this.textViewId = 0;
        this.notifyOnChange = true;
        init(context, resource, 0, new ArrayList());
    }

    public FilterableListAdapter(Context context, int resource, int textViewResourceId) {
        this.lock = new Object();
        this.textViewId = 0;
        this.notifyOnChange = true;
        init(context, resource, textViewResourceId, new ArrayList());
    }

    public FilterableListAdapter(Context context, int resource, T[] objects) {
        this.lock = new Object();
        this.textViewId = 0;
        this.notifyOnChange = true;
        // The array is copied into a growable list, so filtering and mutators can change items.
        init(context, resource, 0, new ArrayList<>(Arrays.asList(objects)));
    }

    public FilterableListAdapter(Context context, int resource, int textViewResourceId, T[] objects) {
        this.lock = new Object();
        this.textViewId = 0;
        this.notifyOnChange = true;
        init(context, resource, textViewResourceId, new ArrayList<>(Arrays.asList(objects)));
    }

    public FilterableListAdapter(Context context, int resource, List<T> objects) {
        this.lock = new Object();
        this.textViewId = 0;
        this.notifyOnChange = true;
        init(context, resource, 0, objects);
    }

    public FilterableListAdapter(Context context, int resource, int textViewResourceId, List<T> objects) {
        this.lock = new Object();
        this.textViewId = 0;
        this.notifyOnChange = true;
        init(context, resource, textViewResourceId, objects);
    }

    public static ArrayAdapter<CharSequence> createFromResource(Context context, int textArrayResId, int textViewResId) {
        // Builds a plain ArrayAdapter from a text array resource, not an instance of this class,
        // using textViewResId as its layout.
        return new ArrayAdapter(context, textViewResId, context.getResources().getTextArray(textArrayResId));
    }

    public void add(T object) {
        synchronized (this.lock) {
            if (this.filteredItems != null) {
                this.filteredItems.add(object);
            } else {
                this.items.add(object);
            }
        }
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

    public void addAllVarargs(T... elements) {
        synchronized (this.lock) {
            if (this.filteredItems != null) {
                Collections.addAll(this.filteredItems, elements);
            } else {
                Collections.addAll(this.items, elements);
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

    public final View createViewFromResource(int position, View convertView, ViewGroup parent, int resource) {
        View view;
        if (convertView == null) {
            view = this.inflater.inflate(resource, parent, false);
        } else {
            view = convertView;
        }
        try {
            // A textViewId of 0 means the row layout itself must be a TextView; otherwise the id
            // is looked up inside it. In either case, a non-TextView becomes the
            // IllegalStateException below.
            TextView textView = this.textViewId == 0 ? (TextView) view : (TextView) view.findViewById(this.textViewId);
            Object item = getItem(position);
            // CharSequence items keep their styling; anything else is shown through toString.
            if (item instanceof CharSequence) {
                textView.setText((CharSequence) item);
            } else {
                textView.setText(item.toString());
            }
            return view;
        } catch (ClassCastException e) {
            throw new IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e);
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Filter getFilter() {
        // The filter is built once and holds the list references taken here.
        if (this.filter == null) {
            if (this.filteredItems == null) {
                synchronized (this.lock) {
                    // Copying under lock keeps a concurrent mutator from changing items partway
                    // through the copy.
                    this.filteredItems = new ArrayList<>(this.items);
                }
            }
            this.filter = createFilter(this.filteredItems, this.items);
        }
        return this.filter;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent, this.dropDownResource);
    }

    @Override
    public T getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever filtering or sorting moves it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent, this.itemResource);
    }

    public final void init(Context context, int resource, int textViewResourceId, List<T> objects) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Item rows and drop-down rows start with the same layout; setDropDownResource can change
        // the drop-down one.
        this.dropDownResource = resource;
        this.itemResource = resource;
        this.items = objects;
        this.textViewId = textViewResourceId;
    }

    public void insert(T object, int index) {
        synchronized (this.lock) {
            if (this.filteredItems != null) {
                this.filteredItems.add(index, object);
            } else {
                this.items.add(index, object);
            }
        }
        if (this.notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public void remove(T object) {
        synchronized (this.lock) {
            if (this.filteredItems != null) {
                this.filteredItems.remove(object);
            } else {
                this.items.remove(object);
            }
        }
        if (this.notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Resetting the flag makes setNotifyOnChange(false) last for one batch. For example,
        // setNotifyOnChange(false), add(a), add(b), notifyDataSetChanged() gives a single refresh
        // and then re-enables automatic ones.
        this.notifyOnChange = true;
    }

    public void setDropDownResource(int resource) {
        this.dropDownResource = resource;
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        this.notifyOnChange = notifyOnChange;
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

    public List<T> getCurrentItems() {
        // Returns the filter source once filtering has been set up, and otherwise the shown list.
        List<T> list = this.filteredItems;
        if (list == null) {
            list = this.items;
        }
        return list;
    }

    public int getPosition(T item) {
        // Searches only the shown list, so an item hidden by the current filter gives -1.
        return this.items.indexOf(item);
    }

    public static Object getLock(FilterableListAdapter adapter) {
        return adapter.lock;
    }

    /**
     * originalValues is the full source and shownValues is the adapter's displayed list.
     * performFiltering runs on the Filter's worker thread and publishResults on the UI thread.
     */
    public Filter createFilter(final ArrayList<T> originalValues, final List<T> shownValues) {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                if (charSequence == null || charSequence.length() == 0) {
                    ArrayList snapshot;
                    // An empty or null query republishes the whole source. The snapshot is taken
                    // under lock because mutators may change the source while filtering runs.
                    synchronized (FilterableListAdapter.getLock(FilterableListAdapter.this)) {
                        snapshot = new ArrayList(originalValues);
                    }
                    filterResults.values = snapshot;
                    filterResults.count = snapshot.size();
                } else {
                    // Every whitespace-separated word must occur in the item's text
                    String[] words = charSequence.toString().trim().toLowerCase().split("\\s+");
                    // Example: the query "  Roll Rate " becomes ["roll", "rate"]. An item whose
                    // text is "RATE_ROLL_P" is kept, while "PITCH_RATE" lacks "roll" and is
                    // dropped.
                    int length = words.length;
                    ArrayList snapshot;
                    synchronized (FilterableListAdapter.getLock(FilterableListAdapter.this)) {
                        snapshot = new ArrayList(originalValues);
                    }
                    int size = snapshot.size();
                    ArrayList newValues = new ArrayList();
                    for (int i = 0; i < size; i++) {
                        Object value = snapshot.get(i);
                        boolean matches = true;
                        String valueText = value.toString().toLowerCase().trim();
                        // The loop stops at the first word that is missing.
                        for (int k = 0; k < length && matches; k++) {
                            matches = valueText.contains(words[k]);
                        }
                        if (matches) {
                            newValues.add(value);
                        }
                    }
                    filterResults.values = newValues;
                    filterResults.count = newValues.size();
                }
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The shown list is emptied and refilled in place, so the reference captured by
                // the filter stays the adapter's items list.
                shownValues.clear();
                shownValues.addAll((List) filterResults.values);
                // Refreshes the views; like any notifyDataSetChanged call here, it also sets
                // notifyOnChange back to true.
                notifyDataSetChanged();
            }
        };
    }
}

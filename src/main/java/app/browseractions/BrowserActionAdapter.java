/*
 * List adapter that turns a list of BrowserAction items into menu rows, each showing the action's
 * title and, when one is set, its icon. Each row is inflated once and then recycled through a
 * ViewHolder stored in the view's tag, and list positions double as item ids.
 */
package app.browseractions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import compat.ResourcesHelper;

import java.util.List;

import com.evmedor.seltalio.R;

public class BrowserActionAdapter extends BaseAdapter {

    public final List<BrowserAction> items;
    public final Context context;

    public BrowserActionAdapter(List<BrowserAction> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BrowserAction action = items.get(position);
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new row is inflated and its
        // child views are looked up once and cached in its tag; recycled rows then skip
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.menu_row, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.menu_item_icon);
            holder.title = (TextView) convertView.findViewById(R.id.menu_item_text);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(action.getTitle());
        // The icon is set in both branches, so a recycled row that showed an icon for an earlier
        // item is cleared when the current item has icon 0.
        if (action.getIconRes() != 0) {
            Drawable drawable = ResourcesHelper.getDrawable(context.getResources(), action.getIconRes(), null);
            holder.icon.setImageDrawable(drawable);
        } else {
            holder.icon.setImageDrawable(null);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id names a row slot rather than a particular action.
        return position;
    }

    public static class ViewHolder {
        public ImageView icon;
        public TextView title;
    }
}

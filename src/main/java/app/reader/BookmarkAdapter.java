/*
 * Backs the bookmark list with "number - title" strings and splits each one into a number label
 * and a title label for its row. Rows come from a day or night layout picked by mode. Each bind
 * attaches new click listeners that carry the row position. Those listeners look up openListener
 * and deleteListener on this adapter only when clicked, so the fragment can set or replace them
 * after the adapter is attached.
 */
package app.reader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltatra.sdahymnal.R;

import java.util.ArrayList;

public class BookmarkAdapter extends BaseAdapter {

    public Context context;
    /**
     * This list is used by reference: the fragment and the remove listeners clear or remove from
     * this same list, then call notifyDataSetChanged.
     */
    public ArrayList<String> items;
    public String mode;

    public BookmarkAdapter(Context context, ArrayList<String> items, String mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row already carries its ViewHolder as its tag, so inflation and the
        // findViewById lookups run only for new rows.
        if (convertView == null) {
            holder = new ViewHolder();
            //inflate appropriate layout based on current mode
            if (mode == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.bookmark_layout_item, parent, false);
            } else if (mode.equals("modesiang")){
                convertView = LayoutInflater.from(context).inflate(R.layout.bookmark_layout_item, parent, false);
            } else if (mode.equals("modemalam")){
                convertView = LayoutInflater.from(context).inflate(R.layout.bookmark_layout_item_night, parent, false);
            }
            holder.title = (TextView) convertView.findViewById(R.id.tvWord);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.btnDelete);
            holder.number = (TextView) convertView.findViewById(R.id.tvWordNomor);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String song = items.get(position);
        // Each entry needs a "-". The title is everything after the first one, and the number is
        // everything before it minus one more character. For "12 - Hymn", indexOf gives 3, so the
        // title is " Hymn" with its leading space kept and the number is "12".
        holder.title.setText(song.substring(song.indexOf("-")+1));
        holder.number.setText(song.substring(0,song.indexOf("-")-1));
        // Listeners are made again on every bind, so a recycled row reports its new position.
        // After a removal, notifyDataSetChanged rebinds the rows with their shifted positions.
        convertView.setOnClickListener(new BookmarkItemClickListener(this, position));
        holder.deleteButton.setOnClickListener(new BookmarkDeleteClickListener(this, position));

        return convertView;
    }

    class ViewHolder {
        public TextView title;
        public ImageView deleteButton;
        public TextView number;

        public ViewHolder() {}
    }

    public IndexListener openListener;
    public IndexListener deleteListener;

    /**
     * Both getters are read by the click listeners at click time; a null listener means the click
     * only plays its animation.
     */
    public static IndexListener getOpenListener(BookmarkAdapter adapter) {
        return adapter.openListener;
    }

    public static IndexListener getDeleteListener(BookmarkAdapter adapter) {
        return adapter.deleteListener;
    }
}

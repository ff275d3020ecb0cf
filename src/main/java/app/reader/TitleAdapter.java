/*
 * Feeds a list of title strings to a ListView. getView inflates a day or night row layout chosen
 * by mode, and caches the row's TextView in a TitleHolder tag so that recycled views skip lookup.
 * Each bound row gets an ItemClickListener that reports its position to indexListener.
 */
package app.reader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltatra.sdahymnal.R;

import java.util.ArrayList;

public class TitleAdapter extends BaseAdapter {

	public IndexListener indexListener;
	public ArrayList<String> titles;
	public Context context;
	public String mode;

	public TitleAdapter(Context context, ArrayList<String> titles, String mode) {
		this.context = context;
		this.titles = titles;
		this.mode = mode;
	}

	public static IndexListener getIndexListener(TitleAdapter adapter) {
		return adapter.indexListener;
	}

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public Object getItem(int position) {
		return titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemPlace = convertView;
		TitleHolder songHldr = null;

		// A fresh row is inflated only when there is no view to recycle. Otherwise the holder
		// stored in its tag is reused.
		if (itemPlace == null) {
			songHldr = new TitleHolder();
			if (mode == null) {
				itemPlace = LayoutInflater.from(context).inflate(R.layout.judul_layout_item, parent, false);
			} else if (mode.equals("modesiang")) {
				itemPlace = LayoutInflater.from(context).inflate(R.layout.judul_layout_item, parent, false);
			} else if (mode.equals("modemalam")) {
				itemPlace = LayoutInflater.from(context).inflate(R.layout.judul_layout_item_night, parent, false);
			}
			songHldr.titleView = (TextView) itemPlace.findViewById(R.id.tvWordJudul);
			itemPlace.setTag(songHldr);
		} else {
			songHldr = (TitleHolder) itemPlace.getTag();
		}
		songHldr.titleView.setText(titles.get(position));
		// Rebuilt on every bind so that a recycled row reports its current position.
		itemPlace.setOnClickListener(new ItemClickListener(this, position));
		return itemPlace;
	}

	class TitleHolder {
		public TextView titleView;

		public TitleHolder() {
		}
	}

}

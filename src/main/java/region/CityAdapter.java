/*
 * Lists City items in Android's one-line list row, labelled by name rather than by toString.
 */
package region;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tordaro.dri.common.data.db.model.City;

import java.util.List;

/**
 * One row per city, showing its name.
 */
public class CityAdapter extends ArrayAdapter<City> {

    public CityAdapter(Context context, List<City> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row of simple_list_item_1 is a bare TextView, so the cast holds; the name replaces
        // the toString text the superclass set.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}

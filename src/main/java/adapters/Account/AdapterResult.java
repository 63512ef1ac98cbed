/*
 * Turns a JSON object into two parallel string lists and shows them through a RecyclerView, one
 * two-line row per key; the constructor and every later updateData call refill both lists the same
 * way, and binding reads both lists at the same index.
 */
package adapters.Account;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Details of one game: a row per name and value of its JSON; no rows for null.
 */
public class AdapterResult extends RecyclerView.Adapter<AdapterResult.ViewHolder> {
    private final LayoutInflater mInflater;
    /**
     * Kept parallel with values: updateData adds to both in one step, so index i of each list
     * belongs to the same key.
     */
    private final List<String> names = new ArrayList<String>();
    private final List<String> values = new ArrayList<String>();

    public AdapterResult(JSONObject json, Context context) {
        mInflater = LayoutInflater.from(context);
        updateData(json);
    }

    public void updateData(JSONObject json) {
        names.clear();
        values.clear();
        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                names.add(name);
                // Values become text through toString, so {"goals": 3} gives the row "goals" /
                // "3", and a nested object or array shows as its JSON text.
                values.add(json.opt(name).toString());
            }
        }
        // Runs even for a null json, so an update with null clears the rows already shown.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(names.get(position));
        holder.value.setText(values.get(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView value;

        ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(android.R.id.text1);
            value = (TextView) view.findViewById(android.R.id.text2);
        }
    }
}

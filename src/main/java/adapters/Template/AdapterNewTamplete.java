package adapters.Template;

import android.content.Context;

import java.util.List;

/**
 * Base adapter for rows backed by model objects; the inflater, layout id and context come from
 * AdapterTemplate, whose map list stays unused.
 */
public abstract class AdapterNewTamplete extends AdapterTemplate {
    protected List<Object> data;

    public AdapterNewTamplete(Context context, List<Object> items, int itemResId) {
        super(context, null, itemResId);
        // Kept by reference like AdapterTemplate's list.
        data = items;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }
}

/*
 * Base list adapter for rows stored as string-keyed maps. It answers count and item lookups from
 * the list given at construction and leaves row views and click handling to subclasses, which read
 * the inflater, row layout id and context from protected fields.
 */
package adapters.Template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class AdapterTemplate extends BaseAdapter 
        implements View.OnClickListener
{
    /**
     * Held by reference, not copied, so changes to the caller's list change what getCount and
     * getItem report.
     */
    private ArrayList<HashMap<String, String>> data;
    protected int mItemResId;
    protected LayoutInflater mInflater;
    protected Context cntx;

    
    public AdapterTemplate(Context context, 
                        ArrayList<HashMap<String, String>> items,
                        int itemResId){
        init(context,items,itemResId);
    }
    
    private void init(Context context, 
            ArrayList<HashMap<String, String>> items,
            int itemResId)
    {
        data = items;
        mItemResId = itemResId;
        mInflater = LayoutInflater.from(context);
        cntx = context;
    }
    
    
	@Override
	public int getCount() {
		 return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	abstract public View getView(int position, View convertView, ViewGroup parent) ;

	@Override
	abstract public void onClick(View v) ;

}

/*
 * Shows a checklist of streams, one StreamRow per row. A null item is drawn as a footer that holds
 * a Save button. Ticking a row writes the checked state straight back into its StreamRow. Save
 * turns every non-null row into an {id, isSubTeam} JSON object, moves the main drawer's selection
 * to item 2, and posts the array under "add_teams" with AQuery. This adapter is passed as the
 * response handler.
 */
package adapters.Stream;

import activities.MainActivity;

import adapters.Template.AdapterNewTamplete;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;

import de.mivario.altenheim.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Stream.StreamRow;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import requests.API;

public class AdapterStream extends AdapterNewTamplete implements View.OnClickListener {

    /**
     * This single holder field is shared by every getView call and is overwritten on each one.
     */
    AdapterStream.ViewHolder holder;
    Context context;

    public AdapterStream(Context context, List<Object> likeRowItem, int mItemResIdm) {
        super(context, likeRowItem, mItemResIdm);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        StreamRow item = (StreamRow) getItem(position);
        if (convertView != null) {
            holder = (AdapterStream.ViewHolder) convertView.getTag();
        }
        View view;
        if (item!=null) {
            // Every call inflates a new view and never reuses convertView, so a footer view can
            // never be rebound as a stream row or the other way round.
            view = mInflater.inflate(R.layout.item_stream, parent, false);
            holder = new AdapterStream.ViewHolder(view);
            view.setTag(holder);
        } else {
            // a null row is the footer with the save button
            view = mInflater.inflate(R.layout.stream_buttom, parent, false);
            // The adapter itself handles Save through its onClick.
            view.findViewById(R.id.Save).setOnClickListener(this);
            holder=null;
            // The footer's tag is null, so it carries no holder.
            view.setTag(holder);
        }



        if ((holder != null) && (item != null)) {
            holder.title.setText(item.getTitle());
            holder.ckeckStream.setChecked(item.isSelect());
            // The listener reads the model by the captured final position and stores the box's
            // checked state there. This keeps the tick when the row is rebuilt.
            holder.ckeckStream.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ((StreamRow) getItem(position)).setSelect(((CheckBox)v).isChecked());
                }
            });

            holder.block.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    LinearLayout block = (LinearLayout)v;

                    // performClick toggles the checkbox and runs its own listener, which already
                    // saves the new state. The next line saves that same value again.
                    block.findViewById(R.id.checkBox1).performClick();
                    ((StreamRow) getItem(position)).setSelect( ((CheckBox) block.findViewById(R.id.checkBox1)).isChecked() );


                    Log.d("StreamRow ", "" + ((StreamRow) getItem(position)).isSelect());
                }
            });
        }


                return view;
    }

    @Override
    public void onClick(View v) {
        // Builds one object per non-null row; the null footer item is skipped. For example, rows
        // with ids 3 (ticked) and 5 give [{"id":3,"isSubTeam":"yes"},{"id":5,"isSubTeam":"no"}].
        JSONArray data= new JSONArray();
        // MainActivity.mDrawerList is static and must already be set before Save is tapped, or
        // this line throws.
        MainActivity.mDrawerList.setSelection(0);
        for(Object item:this.data){
            if(item!=null){
                StreamRow rowObj=(StreamRow)item;
                JSONObject row= new JSONObject();
                try {
                    row.put("id", rowObj.getId());
                    row.put("isSubTeam", rowObj.isSelect() ? "yes" : "no");
                } catch (JSONException e) {
                    // If put fails, the exception is only printed, and the object, possibly
                    // incomplete, is still added to the array.
                    e.printStackTrace();
                }
                data.put(row);
            }
        }

        MainActivity.mDrawerList.setItemChecked(2, true);
        MainActivity.mDrawerList.setSelection(2);

        AQuery aq= new AQuery(context);
        Map<String, Object> post= new HashMap<String, Object>();
        post.put("add_teams",data);

        // AQuery posts the array as the value of the "add_teams" parameter. It names this adapter
        // and the method "add_teams" as the response callback.
        aq.ajax(API.getAddStream(context), post, JSONObject.class, this, "add_teams");
    }


    /**
     * The holder finds its three child views once, in the constructor.
     */
    static class ViewHolder  {
        TextView title;
        CheckBox ckeckStream;
        LinearLayout block;

        public ViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.textView1);
            ckeckStream = (CheckBox) view.findViewById(R.id.checkBox1);
            block = (LinearLayout) view.findViewById(R.id.block_stream);

        }
    }

}

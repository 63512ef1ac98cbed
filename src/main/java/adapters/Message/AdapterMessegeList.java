/*
 * Shows chat messages as bubbles, choosing the left or the right block layout by each MessegeRow's
 * isMe flag. A recycled view is reused only when its holder records the same side as the new item.
 * Otherwise a fresh view of the right layout is inflated, so a bubble never appears on the wrong
 * side.
 */
package adapters.Message;

import adapters.Template.AdapterNewTamplete;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.mivario.altenheim.R;

import java.util.List;

import model.Message.MessegeRow;

public class AdapterMessegeList extends AdapterNewTamplete {


    /**
     * An item with isMe true uses this left layout; all other items use the right layout.
     */
    int left=R.layout.left_messege_block;
    int right=R.layout.right_messege_block;

    public AdapterMessegeList(Context context, List<Object> likeRowItem,  int mItemResIdm) {
        super(context, likeRowItem, mItemResIdm);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The item is read before the recycling check, because the layout choice depends on its
        // isMe value.
        MessegeRow item = (MessegeRow) getItem(position);

        // A recycled convertView is inflated anew when it stands on the other side than the item.
        if (convertView == null || ((ViewHolder) convertView.getTag()).isMe != item.isMe()) {


            if(item.isMe()){
                convertView = mInflater.inflate(left, parent, false);
            }else{
                convertView = mInflater.inflate(right, parent, false);
            }


            holder = new ViewHolder();
            // The side is saved in the holder so that a later call can compare it with the next
            // item it is given.
            holder.isMe = item.isMe();

            holder.Messege = (TextView) convertView.findViewById(R.id.textView1);
            holder.Time = (TextView) convertView.findViewById(R.id.textView2);

            convertView.setTag(holder);
        } else{
            holder = (ViewHolder) convertView.getTag();
        }




        holder.Messege.setText(item.getMessege());
        holder.Time.setText(item.getTime());

        return convertView;

    }

    /**
     * The holder keeps both text views and the side its view was inflated for.
     */
    private class ViewHolder {
        TextView Messege;
        TextView Time;
        boolean isMe;
    }

    @Override
    public void onClick(View v) {

    }
}

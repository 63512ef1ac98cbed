/*
 * Fills each row of a friends' message list from a FriendMessegeRow: the name, time, message text,
 * an unread-count badge and an avatar fetched with AQuery. getView inflates mItemResId only when
 * no recycled view is offered. It keeps the row's child views in a ViewHolder stored as the view's
 * tag and rebinds the current item on every call. Like and comment taps go through
 * MyLovelyOnClickListener to static callbacks on FragmentWall, which must already be set when a
 * tap happens.
 */
package adapters.Message;

import adapters.Template.AdapterNewTamplete;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;

import de.mivario.altenheim.R;

import java.util.List;

import model.Message.FriendMessegeRow;

import view.Main.FragmentWall;

public class AdapterFriendsMessegeList extends AdapterNewTamplete {

    public AdapterFriendsMessegeList(Context context, List<Object> Data, int mItemResIdm) {
        super(context, Data, mItemResIdm);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new view looks up its children; a recycled view gets them from its tag, so that
        // tag must be a ViewHolder made by this adapter.
        if (convertView == null) {
            convertView = mInflater.inflate(mItemResId, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.user_name);
            holder.countM = (TextView) convertView.findViewById(R.id.count_massages);
            holder.timePost = (TextView) convertView.findViewById(R.id.user_time_message);
            holder.avatarUser = (ImageView) convertView.findViewById(R.id.icon_user);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.arrow_id);
            holder.postMessege = (TextView) convertView.findViewById(R.id.massega);
            holder.textLike = (TextView) convertView.findViewById(R.id.like_users);
            convertView.setTag(holder);
        } else{
                holder = (ViewHolder) convertView.getTag();
        }

         // Every item in the list must be a FriendMessegeRow, or this cast throws.
         FriendMessegeRow item = (FriendMessegeRow) getItem(position);

        // Like and comment taps go through a listener bound to this row's position.
        holder.textLike.setOnClickListener(new MyLovelyOnClickListener(position));
        // The comment view is not kept in the holder, so it is looked up again on every bind.
        convertView.findViewById(R.id.comment_users).setOnClickListener(new MyLovelyOnClickListener(position));

        holder.name.setText(item.getName());
        holder.timePost.setText(item.getTime());

        // The arrow transform uses fixed values, so applying it again on a recycled row gives the
        // same rotation, padding and scale.
        holder.arrowImage.setRotation(-90);
        holder.arrowImage.setPadding(0, 10,0,10);
        holder.arrowImage.setScaleX(0.6f);
        holder.arrowImage.setScaleY(0.6f);

        holder.postMessege.setText(item.getMessege());
        holder.countM.setText(item.getCount());
        // Visibility is set on both branches because rows are recycled; a badge hidden for a "0"
        // row would otherwise stay hidden. View.GONE makes the badge take no space. getCount() must
        // not return null.
        if(item.getCount().equals("0")){holder.countM.setVisibility(View.GONE);}
        else{holder.countM.setVisibility(View.VISIBLE);}

        AQuery aq = new AQuery(cntx);
        // The AQuery arguments turn on the memory cache and the file cache, set target width 0 so
        // the image is not downsampled, and use the logo drawable as the fallback. The icon path
        // is appended to the base URL with no separator added.
        aq.id(holder.avatarUser).image("http://www.app-host.example/media"+item.getUserIcon(), true, true, 0, R.drawable.starpage_logo2x);

        return convertView;
    }



    class ViewHolder {
        TextView textLike;
        TextView name;
        TextView countM;
        TextView timePost;
        ImageView avatarUser;
        ImageView arrowImage;
        TextView postMessege;

    }

    /**
     * Rows send their taps to MyLovelyOnClickListener, so this override does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * A new listener is made on each bind, so a recycled row reports the position it currently
     * shows rather than the one it was created for.
     */
    public class MyLovelyOnClickListener implements View.OnClickListener {

        int position;

        public MyLovelyOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.like_users:
                    // The like callback gets fixed arguments, so the tapped position is not passed
                    // on.
                    FragmentWall.onListLikeSelectedListener.onOpenFragmentLike(0, 0);
                    break;

                case R.id.comment_users:
                    // The row position goes to the comment callback together with the fixed values
                    // 1 and null.
                    FragmentWall.mCallback.onFragmentWallComment(position, 1, null);
                    break;
            }
        }
    }

}

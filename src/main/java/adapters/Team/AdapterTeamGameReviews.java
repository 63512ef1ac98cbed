/*
 * Binds each GameReviewsRow's title and content into a game-review row. The child views are kept
 * in a ViewHolder on the view's tag, so a recycled view skips the lookups. Each title is also
 * written to the debug log.
 */
package adapters.Team;

import adapters.Template.AdapterNewTamplete;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.mivario.altenheim.R;

import java.util.List;

import model.Team.GameReviewsRow;

public class AdapterTeamGameReviews extends AdapterNewTamplete {


    public AdapterTeamGameReviews(Context context, List<Object> Data, int mItemResIdm) {
        super(context, Data, mItemResIdm);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Only a newly inflated view creates a holder; a recycled one must carry this adapter's
        // holder as its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(mItemResId, parent, false);
            holder = new ViewHolder();
            holder.newsText = (TextView) convertView.findViewById(R.id.newsText);
            holder.titleText = (TextView) convertView.findViewById(R.id.titleText);
            holder.photoNews = (ImageView) convertView.findViewById(R.id.photoNews);
            convertView.setTag(holder);
        } else{
                holder = (ViewHolder) convertView.getTag();
        }

        // The cast throws for any item that is not a GameReviewsRow.
        GameReviewsRow item=(GameReviewsRow)getItem(position);

        // Prefixing with an empty string prints "null" for a missing title instead of throwing.
        Log.d("GameReviewsRow Title",""+item.getTitle());

        holder.titleText.setText(item.getTitle());
        holder.newsText.setText(item.getContent());


        return convertView;
    }

    class ViewHolder  {
        TextView newsText;
        TextView titleText;
        ImageView photoNews;
    }

    @Override
    public void onClick(View v) {

    }
}

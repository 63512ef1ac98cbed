/*
 * Fills a team table row with a NewsRow's goal difference, games, index, points and team name. A
 * fresh view registers this adapter as its click listener and keeps its text views in a ViewHolder
 * tag. A recycled view reuses that holder and is only rebound.
 */
package adapters.Team;

import adapters.Template.AdapterNewTamplete;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.mivario.altenheim.R;

import java.util.List;

import model.Team.NewsRow;

public class AdapterTeamNews extends AdapterNewTamplete {

    public AdapterTeamNews(Context context, List<Object> Data, int mItemResIdm) {
        super(context, Data, mItemResIdm);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is made on every call, but on the recycled path it is replaced by the view's
        // tag.
        ViewHolder holder=new ViewHolder();
        if (convertView == null) {
            convertView = mInflater.inflate(mItemResId, parent, false);
            // Every newly inflated row gets id 1. Its clicks go to this adapter's onClick, which
            // does nothing.
            convertView.setId(1);
            convertView.setOnClickListener(this);
            holder.diff = (TextView) convertView.findViewById(R.id.diff);
            holder.games = (TextView) convertView.findViewById(R.id.games);
            holder.index = (TextView) convertView.findViewById(R.id.index);
            holder.points = (TextView) convertView.findViewById(R.id.points);
            holder.team = (TextView) convertView.findViewById(R.id.team);
            convertView.setTag(holder);

        } else{
                holder = (ViewHolder) convertView.getTag();
        }

        NewsRow item=(NewsRow)getItem(position);
        // The holder is null only when a recycled view carries no tag. That view is then returned
        // without new text.
        if(holder!=null) {
            holder.diff.setText(item.getDiff());
            holder.games.setText(item.getGames());
            holder.index.setText(item.getIndex());
            holder.points.setText(item.getNumberOfPoints());
            holder.team.setText(item.getTeamName());
        }
        return convertView;
    }

    class ViewHolder {
        TextView diff;
        TextView games;
        TextView index;
        TextView points;
        TextView team;
    }

    @Override
    public void onClick(View v) {

    }
}

/*
 * Builds each match row from the base adapter's list; the first time a row view is made, its four
 * text views are looked up and kept in the view's tag, and reused rows take them back from that
 * tag instead of searching again.
 */
package adapters.Account;

import adapters.Template.AdapterNewTamplete;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.mivario.altenheim.R;

import java.util.List;

import model.News.ResultsRow;

/**
 * Match rows: date, both teams and the score; every item must be a ResultsRow.
 */
public class AdapterResults extends AdapterNewTamplete {

    public AdapterResults(Context context, List<Object> Data, int mItemResIdm) {
        super(context, Data, mItemResIdm);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflates the layout id given to the constructor, which must hold the date, team_one,
            // team_two and score views.
            convertView = mInflater.inflate(mItemResId, parent, false);
            holder = new ViewHolder();
            holder.date = (TextView) convertView.findViewById(R.id.date);
            holder.teamOne = (TextView) convertView.findViewById(R.id.team_one);
            holder.teamTwo = (TextView) convertView.findViewById(R.id.team_two);
            holder.score = (TextView) convertView.findViewById(R.id.score);
            convertView.setTag(holder);
        } else {
            // A reused view must come from this adapter's layout; a view carrying another tag
            // fails this cast.
            holder = (ViewHolder) convertView.getTag();
        }

        ResultsRow item = (ResultsRow) getItem(position);
        holder.date.setText(item.getData());
        holder.teamOne.setText(item.getTeamOne());
        holder.teamTwo.setText(item.getTeamTwo());
        // The goals are strings joined around " : ", so goals "3" and "1" show as "3 : 1".
        holder.score.setText(item.getGoalsOne() + " : " + item.getGoalsTwo());
        return convertView;
    }

    class ViewHolder {
        TextView date;
        TextView teamOne;
        TextView teamTwo;
        TextView score;
    }

    @Override
    public void onClick(View v) {

    }
}

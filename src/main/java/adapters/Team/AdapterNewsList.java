/*
 * Makes news-list rows that carry only tap handling. Each call inflates a new view, and no list
 * data is bound into it. A tap on like runs this adapter's onClick, which calls the static
 * FragmentTeam.setListLikeVisibility. A tap on comment goes to a new FragmentTeam instance that
 * serves as the listener.
 */
package adapters.Team;

import adapters.Template.AdapterTemplate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.mivario.altenheim.R;

import java.util.ArrayList;
import java.util.HashMap;

import view.Team.FragmentTeam;

public class AdapterNewsList extends AdapterTemplate {

    public AdapterNewsList(Context context, ArrayList<HashMap<String, String>> Data, int mItemResIdm) {
        super(context, Data, mItemResIdm);
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so each call pays for a full inflate.
        View view = mInflater.inflate(mItemResId, parent, false);

        TextView like = ((TextView) view.findViewById(R.id.like_users));
        like.setOnClickListener(this);
        TextView comment = ((TextView) view.findViewById(R.id.comment_users));
        // Each row creates its own FragmentTeam object, used here only as the comment view's click
        // listener.
        comment.setOnClickListener(new FragmentTeam());
        return view;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.like_users:
                FragmentTeam.setListLikeVisibility();
                break;

            case R.id.comment_users:
                break;
        }
    }
}

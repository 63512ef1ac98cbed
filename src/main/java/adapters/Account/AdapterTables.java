/*
 * Lets the parent team-table adapter fill the row, then loads the club's logo into that row's logo
 * image with AQuery, so the layout must hold the parent's views plus that image.
 */
package adapters.Account;

import adapters.Team.AdapterTeamNews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.androidquery.AQuery;

import de.mivario.altenheim.R;

import java.util.List;

import model.News.TabelRow;

import requests.UserData;

/**
 * League table rows: the team table row with the club's logo; every item must be a TabelRow.
 */
public class AdapterTables extends AdapterTeamNews {

    public AdapterTables(Context context, List<Object> Data, int mItemResIdm) {
        super(context, Data, mItemResIdm);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TabelRow item = (TabelRow) getItem(position);
        // The URL is MEDIA_URL_CLUB followed by the row's logo file; both caches are on, and the
        // drawable is the fallback if loading fails.
        new AQuery(cntx).id((ImageView) view.findViewById(R.id.logo))
                .image(UserData.MEDIA_URL_CLUB + item.getLogo(), true, true, 0, R.drawable.starpage_logo2x);
        return view;
    }
}

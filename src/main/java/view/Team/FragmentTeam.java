package view.Team;

import adapters.Team.AdapterNewsList;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;

import de.mivario.altenheim.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import requests.API;
import requests.UserData;

/**
 * The team page: the news of UserData.TeamId, one map of strings per entry of "mainnews", above
 * them the like list that a like tap shows and hides.
 */
public class FragmentTeam extends Fragment implements View.OnClickListener {

    /**
     * Static so that the news rows can reach it; it belongs to the page shown last.
     */
    static ListView listLike;

    ArrayList<HashMap<String, String>> Data;
    AdapterNewsList adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);

        listLike = new ListView(getActivity());
        listLike.setVisibility(View.GONE);

        ListView lv = new ListView(getActivity());
        Data = new ArrayList<HashMap<String, String>>();
        adapter = new AdapterNewsList(getActivity(), Data, R.layout.item_news);
        lv.setAdapter(adapter);

        layout.addView(listLike);
        layout.addView(lv);

        new AQuery(getActivity()).ajax(API.getTeamNews(getActivity(), UserData.TeamId), JSONObject.class,
                this, "getTeamNews");

        return layout;
    }

    /**
     * AQuery callback; a null json leaves the list as it is.
     */
    public void getTeamNews(String url, JSONObject json, AjaxStatus status) {
        if (json != null) {
            try {
                JSONArray news = json.getJSONArray("mainnews");
                Data.clear();
                for (int i = 0; i < news.length(); i++) {
                    JSONObject row = news.getJSONObject(i);
                    HashMap<String, String> item = new HashMap<String, String>();
                    Iterator<String> keys = row.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        item.put(key, row.get(key).toString());
                    }
                    Data.add(item);
                }
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setListLikeVisibility() {
        listLike.setVisibility(listLike.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Comment taps of the news rows; there is no comment screen to open.
     */
    @Override
    public void onClick(View v) {

    }
}

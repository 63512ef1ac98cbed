/*
 * Shows a league table for the entry picked in a spinner, with a sponsor banner above it.
 * reloadData fires asynchronous banner and table requests through AQuery, which calls getBanner
 * and getTable by name. It also passes any cached table straight to getTable first. getTable turns
 * "results", an array of arrays of rows, into one list per inner array in DataInData and shows the
 * first list. It refreshes the spinner from "names" while the first entry is selected, and caches
 * the response under its URL. The spinner index itself is the parameter sent to API.getTable.
 */
package view.Account;

import adapters.Account.AdapterTables;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cahce.DBModel;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import de.mivario.altenheim.R;

import java.util.ArrayList;
import java.util.List;

import model.News.TabelRow;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import requests.API;

public class FragmentTables extends Fragment implements AdapterView.OnItemSelectedListener {

    ListView lv;
    Spinner spinner;
    List<String> spinerData;
    static boolean loaded;
    /**
     * oldPosition is an instance field starting at 0, so each new fragment begins on the first
     * entry, matching the initial reloadData("0").
     */
    int oldPosition;
    ImageView banner;

    List<Object> Data;
    List<List> DataInData;
    AdapterTables adapterTables;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);

        lv = new ListView(getActivity());

        Data = new ArrayList<Object>();
        spinerData = new ArrayList<String>();
        DataInData = new ArrayList<List>();

        layout.addView(header(inflater));

        layout.addView(lv);

        reloadData("0");

        return layout;
    }

    View header(LayoutInflater inflater) {

        View v = inflater.inflate(R.layout.header_tible, null);
        spinner = (Spinner) v.findViewById(R.id.spinner1);
        banner = (ImageView) v.findViewById(R.id.banerImageInItemListTable);

        // These resource entries fill the spinner only until the first response carrying "names"
        // replaces them.
        String[] teams = getResources().getStringArray(R.array.Mannschaft_array);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, teams);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
        return v;
    }

    @SuppressLint("NewApi")
    public void getTable(String url, JSONObject json,
                         AjaxStatus status) {

        Log.i("getTable", "" + json);
        Log.i("url", "" + url);

        // DataInData is cleared before parsing, so the cached pass and the network pass do not
        // pile up tables.
        DataInData.clear();

        if (json != null) {

            try {
                getResources();

                JSONArray result = json.getJSONArray("results");

                Log.i("getTable length", "" + result.length());

                for (int i = 0; i < result.length(); i++) {

                    JSONArray arrayJson = result.getJSONArray(i);

                    Log.i("getTable index" + i, "" + arrayJson);


                    // Each inner array becomes its own list of TabelRow objects. This local list
                    // is separate from the Data field.
                    List<Object> Data = new ArrayList<Object>();

                    for (int j = 0; j < arrayJson.length(); j++) {

                        JSONObject row = arrayJson.getJSONObject(j);

                        TabelRow item = new TabelRow(
                                row.getString("position"),
                                row.getString("name"),
                                row.getString("logo"),
                                row.getString("games"),
                                row.getString("diff"),
                                row.getString("scores")
                        );
                        Data.add(item);
                    }

                    DataInData.add(Data);

                }

                // "names" is read only while the first entry is selected. Setting the new spinner
                // adapter does not reload, because onItemSelected ignores an unchanged position.
                if (oldPosition == 0) {

                    result = json.getJSONArray("names");

                    spinerData.clear();

                    for (int i = 0; i < result.length(); i++) {

                        String row = (String) result.get(i);

                        spinerData.add(row);
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                            android.R.layout.simple_spinner_dropdown_item, spinerData);
                    spinner.setAdapter(adapter);
                }

                // Only the first table is shown; an empty "results" array shows an empty list.
                adapterTables = new AdapterTables(getActivity(),
                        DataInData.isEmpty() ? new ArrayList<Object>() : DataInData.get(0), R.layout.item_tables);

                lv.setAdapter(adapterTables);

                DBModel db = new DBModel(getActivity());
                // The response is stored under its request URL, the key reloadData checks next
                // time.
                db.addCache(json.toString(), url);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void getBanner(String url, String urlBanner,
                            AjaxStatus status) {

        if (urlBanner != null) {

            final AQuery aq = new AQuery(getActivity());

            // The reply body is a file path. Newlines are stripped before it is appended to the
            // media base URL.
            String s = "https://clubapp.example/media/" + urlBanner.replace("\n", "");

            aq.id(banner).image(s);

            // The sponsor label is looked up in the activity's view tree, not in this fragment's
            // header view.
            final TextView sponsored = (TextView)getActivity().findViewById(R.id.textView1);

            AjaxCallback<Bitmap> cb = new AjaxCallback<Bitmap>() {
                @Override
                public void callback(String url, Bitmap bm, AjaxStatus status){

                    // A null bitmap means the image could not be loaded. Both the label and the
                    // banner then become GONE, so they take no space.
                    if(bm == null){
                        sponsored.setVisibility(View.GONE);
                        banner.setVisibility(View.GONE);
                    }
                    else aq.id(banner).image(bm);

                }
            };

            aq.ajax(s, Bitmap.class, 0L, cb);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {

        Log.d("Select item index", "" + position);

        // Only a changed index reloads. Choosing the third entry, for example, sends "2" as the
        // league parameter.
        if (oldPosition != position) {

            oldPosition = position;
            reloadData("" + position);

            loaded = false;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    private void reloadData(String liga) {

        AQuery aq = new AQuery(getActivity());

        // The banner is fetched again on every reload, next to the table request.
        aq.ajax(API.getBanner(getActivity()), String.class,
                FragmentTables.this, "getBanner");

        aq.ajax(API.getTable(liga), JSONObject.class,
                FragmentTables.this, "getTable");

        DBModel db = new DBModel(getActivity());

        // getTable runs only with a cached copy; a null would just clear DataInData.
        if (db.getFromCache(API.getTable(liga)) != null)
            getTable(API.getTable(liga), db.getFromCache(API.getTable(liga)), null);

    }
}

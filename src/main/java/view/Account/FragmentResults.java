/*
 * Lists match results for a league chosen in a spinner, and reports a clicked game that has
 * already been played to the host activity. reloadData empties the list and sends an asynchronous
 * request, whose response AQuery passes to getResults by name. It then feeds getResults any cached
 * copy at once, so a stored answer shows first and the network answer replaces it. getResults
 * rebuilds Data from "ergebnis", caches the JSON and scrolls once to the next upcoming game. It
 * fills the spinner from "ligas" on the first response that has it. Static fields keep the chosen
 * league across recreated views.
 */
package view.Account;

import adapters.Account.AdapterResults;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import cahce.DBModel;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;

import de.mivario.altenheim.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import model.News.ResultsRow;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import requests.API;

public class FragmentResults extends Fragment implements AdapterView.OnItemSelectedListener {

    ListView lv;
    Spinner spinner_liga;
    List<String> ligas, ligasId;
    private String liga = "results_result1blm_erg";
    Spinner tmp = null;
    boolean Bspiner1 =true, Bspiner2=true, Bspiner3 =true;

    /**
     * These static fields are shared by every instance and outlive the view. loaded records that
     * the initial scroll has happened, oldPosition holds the last spinner index, and ligaId holds
     * the league id that onCreateView reloads.
     */
    static boolean loaded;
    static int  oldPosition;
    static String ligaId = "";
    int i=0;

    List <Object> Data;
    AdapterResults adapter;
    String[] array_liga;

    public interface OnFragmentResultListener{
        public void OnResultSelectedItem(String gID);
    }

    OnFragmentResultListener mCallback;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        ligas = new ArrayList<String>(); ligasId = new ArrayList<String>();

        // Resetting loaded makes the first response after a new view scroll to the upcoming games
        // again.
        loaded = false;

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);

        lv = new ListView(getActivity());

        Data = new ArrayList<Object>();

        // The adapter holds Data itself, so clearing and refilling Data followed by
        // notifyDataSetChanged is enough to redraw the list.
        adapter = new AdapterResults(getActivity(), Data, R.layout.item_result);
        lv.setAdapter(adapter);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            mCallback = (OnFragmentResultListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement OnFragmentResultListener");
        }

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

               ResultsRow row = (ResultsRow)Data.get(position);
                // The date uses the device's default locale, unlike getZeroPosition, which parses
                // the same pattern with Locale.ENGLISH.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy HH:mm");


                try {
                    Date date = new Date();
                    Date datePost = dateFormat.parse(row.getData());
                    // Only rows with a non-empty gID and a date before now are reported. Future
                    // games and rows whose date fails to parse are ignored.
                    if (!row.gID.equals("") && datePost.before(date))
                        mCallback.OnResultSelectedItem(row.gID);
                } catch (ParseException e) {
                e.printStackTrace();
                }
            }
        });

        layout.addView(header());
        layout.addView(lv);


        // Reloads the league last chosen in any instance, because ligaId is static.
        reloadData(ligaId);

        return layout;
    }

    public void getResults(String url, JSONObject json,
                           AjaxStatus status) {

        Log.i("", "" + json);

        // A null json means no reply or a cache miss, and leaves the list as it is.
        if (json != null) {

            try {
                JSONArray result = json.getJSONArray("ergebnis");

                // getResults usually runs twice per reload, once with the cached copy and once
                // with the network reply. Clearing first keeps rows from being duplicated.
                Data.clear();
                for (int i = 0; i < result.length(); i++) {
                    JSONObject row = result.getJSONObject(i);
                    ResultsRow item = new ResultsRow(
                            row.getString("date"),
                            row.getString("first16"),
                            row.getString("second16"),
                            row.getString("first16"),
                            row.getString("second16"),
                            row.getString("ergebnis1"),
                            row.getString("ergebnis2")
                    );

                    item.gID = row.getString("gID");
                    Data.add(item);

                }

                DBModel db = new DBModel(getActivity());
                // The raw response is stored under its request URL, which is the key reloadData
                // looks up next time.
                db.addCache(json.toString(), url);

                adapter.notifyDataSetChanged();



                // The scroll happens only while loaded is false. getZeroPosition sets loaded once
                // it finds a future game, so later responses leave the scroll position alone.
                if(!loaded){
                    lv.setSelection(getZeroPosition());
                }

                // The league list is filled only once. Restoring oldPosition does not reload,
                // because onItemSelected acts only when the position differs from oldPosition.
                if (ligas.size() == 0) {
                    JSONArray ligasObjects = json.getJSONArray("ligas");

                    for (int i = 0; i < ligasObjects.length(); i++) {
                        JSONObject row = ligasObjects.getJSONObject(i);

                        ligas.add(row.getString("title"));
                        ligasId.add("" + row.getInt("liga"));
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                            android.R.layout.simple_spinner_dropdown_item, ligas);
                    spinner_liga.setAdapter(adapter);
                    spinner_liga.setSelection(oldPosition);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    View header() {

        LinearLayout LL = new LinearLayout(getActivity());
        LL.setBackgroundColor(Color.WHITE);
        LL.setOrientation(LinearLayout.VERTICAL);
        LL.setPadding(10, 10, 10, 10);

        spinner_liga = new Spinner(getActivity());
        spinner_liga.setOnItemSelectedListener(this);
        getResources();

        LL.addView(spinner_liga);

        return LL;
    }

    // scroll to the first result dated after now
    private int getZeroPosition(){

        // Rows are checked in list order and the first whose date is after now wins. For example,
        // with dates past, past, future, it returns 2 and sets loaded. Rows that fail to parse are
        // skipped. If no row qualifies, it returns 0 and loaded stays false.
        if(loaded) return 0;

        for (int i = 0; i < Data.size(); i++) {

            ResultsRow item = (ResultsRow)Data.get(i);

            DateFormat format = new SimpleDateFormat("dd/MM/yy HH:mm", Locale.ENGLISH);
            try {
                Date date = format.parse(item.getData());
                Date cureent = new Date();

                if (date.after(cureent)) {
                    loaded = true;
                    return i;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        // reloadData runs before loaded is reset. The cached copy it feeds synchronously therefore
        // keeps the old scroll state, and the later network reply does the scroll.
        if (oldPosition != position) {
            oldPosition = position;
            // The league id comes from ligasId at the same index as the spinner title, since both
            // lists are filled together in getResults.
            reloadData(ligasId.get(position));
            ligaId = ligasId.get(position);
            loaded = false;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }


    private void reloadData(String liga){

        // The list is emptied before the request, so the previous league's rows do not show while
        // waiting.
        Data.clear();
        adapter.notifyDataSetChanged();

        AQuery aq = new AQuery(getActivity());

        aq.ajax(API.getResults(liga), JSONObject.class,
                FragmentResults.this, "getResults");

        DBModel db = new DBModel(getActivity());

        // The same URL string is the cache key, so getFromCache returns the copy that getResults
        // stored, or null on a miss.
        getResults(API.getResults(liga), db.getFromCache(API.getResults(liga)), null);
    }
}

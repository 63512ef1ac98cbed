/*
 * Shows the details of one game, identified by gID, fetched as JSON from a remote proxy and passed
 * to AdapterResult. gID must be set before onCreateView runs, because the request URL is built
 * there.
 */
package view.Account;

import adapters.Account.AdapterResult;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;

import de.mivario.altenheim.R;

import org.json.JSONObject;

import utility.Divider;

public class ResultFragment extends Fragment {
    RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    AdapterResult adapter;
    private JSONObject articles = null;

    public String gID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.result_fragment, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);

        AQuery aq = new AQuery(getActivity());
        // The request goes out before the adapter is created. getResults relies on the adapter
        // existing by the time the asynchronous reply arrives.
        aq.ajax("https://www.handball4all.de/m/php/sbo-proxy_public.php?gID=" + gID + "&format=json",
                JSONObject.class, this, "getResults");

        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        // articles is still null here, so the adapter starts without data until getResults calls
        // updateData.
        adapter = new AdapterResult(articles, getActivity());
        recyclerView.addItemDecoration(new Divider(getActivity()));

        recyclerView.setAdapter(adapter);
        return v;
    }

    public void getResults(String url, JSONObject json,
                           AjaxStatus status) {

        Log.i("json", "" + json);
        // json is null when the request fails, and that null is passed on to updateData as well.
        articles = json;

        adapter.updateData(json);


    }
}

/*
 * Exercises the account screens of MainActivity: FragmentAccount sits in content_frame and hosts
 * one child in R.id.f, which is FragmentResults, FragmentTables or ResultFragment. Before the
 * activity starts, a test seeds DBModel's cache with the reply for the URL a screen asks for, so
 * that screen shows the cached JSON. Seeding "none" leaves every screen without data. After each
 * navigation step the main looper is idled, so pending fragment transactions are committed before
 * the child is looked up. FragmentResults keeps static state, which the results test resets at its
 * end.
 */
package view.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import activities.MainActivity;

import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import cahce.DBModel;

import de.mivario.altenheim.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import requests.API;
import requests.Loopback;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Three games: a played one with gID 77, a played one with an empty gID, and a future-dated
     * one without scores. There are also two leagues with liga ids 4 and 5.
     */
    static final String RESULTS = "{\"ergebnis\":["
            + "{\"date\":\"01/02/20 18:00\",\"first16\":\"TuS\",\"second16\":\"SG\",\"ergebnis1\":\"25\",\"ergebnis2\":\"20\",\"gID\":\"77\"},"
            + "{\"date\":\"02/02/20 18:00\",\"first16\":\"HC\",\"second16\":\"TV\",\"ergebnis1\":\"19\",\"ergebnis2\":\"19\",\"gID\":\"\"},"
            + "{\"date\":\"31/12/45 18:00\",\"first16\":\"SG\",\"second16\":\"TuS\",\"ergebnis1\":\"\",\"ergebnis2\":\"\",\"gID\":\"78\"}],"
            + "\"ligas\":[{\"title\":\"Landesliga\",\"liga\":4},{\"title\":\"Bezirksliga\",\"liga\":5}]}";

    /**
     * Two tables as nested arrays, the first with two rows and the second with one, plus one name
     * for each table.
     */
    static final String TABLES = "{\"results\":["
            + "[{\"position\":\"1\",\"name\":\"TuS\",\"logo\":\"tus.png\",\"games\":\"10\",\"diff\":\"+42\",\"scores\":\"18\"},"
            + "{\"position\":\"2\",\"name\":\"SG\",\"logo\":\"sg.png\",\"games\":\"10\",\"diff\":\"+3\",\"scores\":\"12\"}],"
            + "[{\"position\":\"1\",\"name\":\"HC\",\"logo\":\"hc.png\",\"games\":\"9\",\"diff\":\"+1\",\"scores\":\"10\"}]],"
            + "\"names\":[\"Herren\",\"Damen\"]}";

    /**
     * Caches the reply before setup so the first screen finds it, then idles the looper so that
     * posted work and fragment commits finish.
     */
    static MainActivity start(String url, String cached) throws Exception {
        new DBModel(RuntimeEnvironment.getApplication()).addCache(cached, url);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static FragmentAccount account(MainActivity activity) {
        return (FragmentAccount) activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Idles first so that a pending child transaction is committed, then returns whatever child
     * sits in R.id.f.
     */
    static Object shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return account(activity).getChildFragmentManager().findFragmentById(R.id.f);
    }

    @Test
    public void resultsShowCachedRowsAndLeaguesAndOpenPastGames() throws Exception {
        MainActivity activity = start(API.getResults(""), RESULTS);
        FragmentResults results = (FragmentResults) shown(activity);

        ListAdapter rows = results.lv.getAdapter();
        // There is one row per ergebnis entry. Row 0 shows the home team, and its two scores
        // joined as "25 : 20".
        assertEquals(3, rows.getCount());
        View row = rows.getView(0, null, results.lv);
        assertEquals("TuS", ((TextView) row.findViewById(R.id.team_one)).getText().toString());
        assertEquals("25 : 20", ((TextView) row.findViewById(R.id.score)).getText().toString());
        assertEquals("Bezirksliga", results.spinner_liga.getAdapter().getItem(1));
        // the next game is found, so the list was moved to it
        assertTrue(FragmentResults.loaded);

        // a past game without gID and a game to come open nothing
        results.lv.performItemClick(null, 1, 1);
        results.lv.performItemClick(null, 2, 2);
        // Neither click replaced the results child.
        assertSame(results, shown(activity));

        // Row 0 is a past game with gID 77, so it opens ResultFragment for that game.
        results.lv.performItemClick(null, 0, 0);
        ResultFragment details = (ResultFragment) shown(activity);
        assertEquals("77", details.gID);

        // Back pops the details and brings back a results list with all three rows.
        activity.onBackPressed();
        results = (FragmentResults) shown(activity);
        assertEquals(3, results.lv.getCount());

        // a league without a cached copy empties the list and tells the list so
        results.onItemSelected(results.spinner_liga, null, 1, 1);
        assertEquals(0, results.lv.getCount());
        // These static fields outlive the fragment, so they are put back to their start values for
        // the tests that follow.
        FragmentResults.oldPosition = 0;
        FragmentResults.ligaId = "";
    }

    @Test
    public void accountKeepsOneResultsScreenWhenShownAgain() throws Exception {
        // Clicking drawer item 1 and then item 0 shows the account screen a second time. Its child
        // manager must still hold a single fragment, and nothing may land in R.id.f of the
        // activity's own manager.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.mDrawerList.performItemClick(null, 1, 1);
        MainActivity.mDrawerList.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getFragmentManager().findFragmentById(R.id.f));
        assertEquals(1, account(controller.get()).getChildFragmentManager().getFragments().size());

        // Recreating restores fragments from saved state, and the child count must still be one.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, account(controller.get()).getChildFragmentManager().getFragments().size());
    }

    @Test
    public void gameDetailsListOneRowPerField() throws Exception {
        // Seeds a URL no screen uses, then opens game 77 directly.
        MainActivity activity = start("none", "{}");
        activity.OnResultSelectedItem("77");
        ResultFragment details = (ResultFragment) shown(activity);

        // getResults is the reply callback: each key of the object becomes one row, so three keys
        // give three rows, and the first row shows "home" and "TuS".
        details.getResults("url", new JSONObject("{\"home\":\"TuS\",\"guest\":\"SG\",\"goals\":\"25:20\"}"), null);
        RecyclerView.Adapter adapter = details.recyclerView.getAdapter();
        assertEquals(3, adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(details.recyclerView, 0);
        adapter.bindViewHolder(holder, 0);
        assertEquals("home", ((TextView) holder.itemView.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("TuS", ((TextView) holder.itemView.findViewById(android.R.id.text2)).getText().toString());

        // A null reply clears the list to zero rows instead of keeping the old ones.
        details.getResults("url", null, null);
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void tabsSwitchBetweenResultsAndTables() throws Exception {
        MainActivity activity = start("none", "{}");
        FragmentAccount account = account(activity);

        // b_r switches to tables, turning itself red and b_l dark gray. b_l then switches back and
        // turns red.
        account.b_r.performClick();
        assertTrue(shown(activity) instanceof FragmentTables);
        assertEquals(Color.RED, account.b_r.getCurrentTextColor());
        assertEquals(Color.DKGRAY, account.b_l.getCurrentTextColor());

        account.b_l.performClick();
        assertTrue(shown(activity) instanceof FragmentResults);
        assertEquals(Color.RED, account.b_l.getCurrentTextColor());
    }

    @Test
    public void tablesShowFirstTableAndNames() throws Exception {
        // The table reply is cached under the URL for table id "0". The first table's two rows
        // fill the list, and names fills the spinner.
        MainActivity activity = start(API.getTable("0"), TABLES);
        account(activity).b_r.performClick();
        FragmentTables tables = (FragmentTables) shown(activity);

        assertEquals(2, tables.lv.getAdapter().getCount());
        View row = tables.lv.getAdapter().getView(0, null, tables.lv);
        assertEquals("TuS", ((TextView) row.findViewById(R.id.team)).getText().toString());
        assertEquals("+42", ((TextView) row.findViewById(R.id.diff)).getText().toString());
        assertEquals("18", ((TextView) row.findViewById(R.id.points)).getText().toString());
        assertEquals(2, tables.spinner.getAdapter().getCount());
        assertEquals("Damen", tables.spinner.getAdapter().getItem(1));
    }

    @Test
    public void tablesWithoutRowsShowAnEmptyList() throws Exception {
        // An empty results array gives an adapter with no rows rather than leaving the list
        // without one.
        MainActivity activity = start(API.getTable("0"), "{\"results\":[],\"names\":[]}");
        account(activity).b_r.performClick();
        assertEquals(0, ((FragmentTables) shown(activity)).lv.getAdapter().getCount());
    }

    @Test
    public void tablesStartWithTeamArrayWithoutCache() throws Exception {
        MainActivity activity = start("none", "{}");
        account(activity).b_r.performClick();
        FragmentTables tables = (FragmentTables) shown(activity);

        // Without a cached reply the spinner falls back to the Mannschaft_array resource, and the
        // list has no adapter at all.
        String[] teams = activity.getResources().getStringArray(R.array.Mannschaft_array);
        assertEquals(teams.length, tables.spinner.getAdapter().getCount());
        assertNull(tables.lv.getAdapter());
    }

    @Test
    public void sponsorBannerHiddenWhenItFailsToLoad() throws Exception {
        MainActivity activity = start("none", "{}");
        account(activity).b_r.performClick();
        FragmentTables tables = (FragmentTables) shown(activity);
        // textView1 is the label belonging to the banner, and it starts out visible.
        View sponsored = tables.getView().findViewById(R.id.textView1);
        assertEquals(View.VISIBLE, sponsored.getVisibility());

        // The banner load finishes asynchronously and fails. So await keeps idling the main
        // looper, for up to ten seconds, until the banner is gone, and the label must then be
        // hidden along with it.
        tables.getBanner("url", "banner.png\n", null);
        Loopback.await(() -> tables.banner.getVisibility() == View.GONE);
        assertEquals(View.GONE, sponsored.getVisibility());
    }
}

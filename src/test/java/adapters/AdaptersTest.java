/*
 * Tests the list and pager adapters against a MainActivity started fresh for each test, with a
 * spare ListView as the row parent; tests that send requests open a Loopback with a canned JSON
 * reply, wait with Loopback.await until a condition holds, then read the recorded query and body.
 */
package adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import activities.MainActivity;

import adapters.Message.AdapterFriendsMessegeList;
import adapters.Message.AdapterMessegeList;
import adapters.Profile.AdapterInfoUserList;
import adapters.Stream.AdapterStream;
import adapters.Team.AdapterTeamGameReviews;
import adapters.Team.AdapterTeamNews;
import adapters.Team.MyPageAdapter;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import de.mivario.altenheim.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.Message.FriendMessegeRow;
import model.Message.MessegeRow;
import model.Profile.InfoRow;
import model.Stream.StreamRow;
import model.Team.GameReviewsRow;
import model.Team.KaderRow;
import model.Team.NewsRow;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import requests.Loopback;

import view.Main.FragmentWall;
import view.Team.FragmentItemPeger;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    MainActivity activity;
    ListView list;

    @Before
    public void start() {
        // MainActivity.mDrawerList is static and set in onCreate, so starting the activity here
        // points it at this test's drawer.
        activity = Robolectric.setupActivity(MainActivity.class);
        list = new ListView(activity);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void streamRowsToggleAndSavePostsTeams() throws Exception {
        // The null third entry is the position whose row carries the Save button.
        List<Object> rows = new ArrayList<Object>(Arrays.asList(
                new StreamRow(7, "1. Herren", false), new StreamRow(8, "Damen", true), null));
        AdapterStream adapter = new AdapterStream(activity, rows, R.layout.item_stream);
        list.setAdapter(adapter);

        View row = adapter.getView(0, null, list);
        assertEquals("1. Herren", text(row, R.id.textView1));
        // A tap on the row block checks the box and also sets select on the StreamRow itself, so
        // the model holds the choice, not only the view.
        row.findViewById(R.id.block_stream).performClick();
        assertTrue(((CheckBox) row.findViewById(R.id.checkBox1)).isChecked());
        assertTrue(((StreamRow) rows.get(0)).isSelect());
        // Damen starts selected, so this tap clears it; the post below shows that as isSubTeam
        // "no" for the second team.
        adapter.getView(1, null, list).findViewById(R.id.checkBox1).performClick();

        try (Loopback server = new Loopback("{}")) {
            adapter.getView(2, null, list).findViewById(R.id.Save).performClick();
            // Saving moves the drawer's selection to item 2 before the reply comes back.
            assertEquals(2, MainActivity.mDrawerList.getCheckedItemPosition());
            Loopback.await(() -> server.body != null);
            assertTrue(server.query, server.query.startsWith("page=add_teams&user_id="));
            // The body is a form field whose value is the JSON array, so everything after the
            // first '=' is parsed.
            JSONArray teams = new JSONArray(server.body.substring(server.body.indexOf('=') + 1));
            assertEquals(2, teams.length());
            // Both teams are posted, selected or not: 7, picked by the block tap, as "yes" and the
            // cleared one as "no".
            assertEquals(7, teams.getJSONObject(0).getInt("id"));
            assertEquals("yes", teams.getJSONObject(0).getString("isSubTeam"));
            assertEquals("no", teams.getJSONObject(1).getString("isSubTeam"));
        }
    }

    @Test
    public void chatPutsOwnMessagesLeftAndOthersRight() {
        // Layout id 0 is passed, yet rows still come back as LinearLayouts holding textView1 and
        // textView2.
        AdapterMessegeList adapter = new AdapterMessegeList(activity, Arrays.<Object>asList(
                new MessegeRow("Hallo", "10:00", true), new MessegeRow("Servus", "10:01", false)), 0);
        LinearLayout own = (LinearLayout) adapter.getView(0, null, list);
        LinearLayout other = (LinearLayout) adapter.getView(1, null, list);

        assertEquals("Hallo", text(own, R.id.textView1));
        assertEquals("10:01", text(other, R.id.textView2));
        // The mask keeps only the horizontal part of the gravity, so vertical bits do not change
        // the result; a row whose third argument is true goes to START and one with false goes to
        // END.
        assertEquals(Gravity.START, own.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        assertEquals(Gravity.END, other.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);

        // a row recycled from the other side takes the side of its new message
        LinearLayout recycled = (LinearLayout) adapter.getView(1, own, list);
        assertEquals("Servus", text(recycled, R.id.textView1));
        assertEquals(Gravity.END, recycled.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void friendMessagesHideBadgeAtZeroAndForwardTaps() {
        AdapterFriendsMessegeList adapter = new AdapterFriendsMessegeList(activity, Arrays.<Object>asList(
                new FriendMessegeRow("Anna", "/a.png", "Bis morgen", "12:30", "0"),
                new FriendMessegeRow("Ben", "/b.png", "Ok", "12:31", "3")), R.layout.item_friend_messege);
        // taps[0] counts like taps; taps[1] and taps[2] keep the id and isTeam the comment
        // listener got; taps[3] counts comment taps.
        final int[] taps = new int[4];
        FragmentWall.onListLikeSelectedListener = (id, isTeam) -> taps[0]++;
        FragmentWall.mCallback = (id, isTeam, view) -> { taps[1] = id; taps[2] = isTeam; taps[3]++; };

        View row = adapter.getView(0, null, list);
        assertEquals("Anna", text(row, R.id.user_name));
        assertEquals("12:30", text(row, R.id.user_time_message));
        assertEquals("Bis morgen", text(row, R.id.massega));
        assertEquals(View.GONE, row.findViewById(R.id.count_massages).getVisibility());

        // Reusing Anna's hidden-badge row for Ben must show the badge again, so visibility is set
        // on every bind.
        row = adapter.getView(1, row, list);
        assertEquals("3", text(row, R.id.count_massages));
        assertEquals(View.VISIBLE, row.findViewById(R.id.count_massages).getVisibility());

        row.findViewById(R.id.like_users).performClick();
        row.findViewById(R.id.comment_users).performClick();
        // One like tap and one comment tap were seen, and the comment listener received id 1 and
        // isTeam 1.
        assertEquals(Arrays.toString(new int[]{1, 1, 1, 1}), Arrays.toString(taps));
    }

    @Test
    public void profileRowsShowTitleAndValue() {
        AdapterInfoUserList adapter = new AdapterInfoUserList(activity,
                Arrays.<Object>asList(new InfoRow("Wohnort", "Musterdorf")), R.layout.item_info);
        View row = adapter.getView(0, null, list);
        assertEquals("Wohnort", text(row, R.id.title));
        assertEquals("Musterdorf", text(row, R.id.value));
    }

    @Test
    public void teamNewsLikeTapShowsAndHidesLikeList() throws Exception {
        // The reply holds two mainnews entries, and FragmentTeam turns each one into a map of
        // strings.
        try (Loopback server = new Loopback("{\"mainnews\":[{\"id\":\"1\",\"text\":\"Sieg\"},{\"id\":\"2\",\"text\":\"Training\"}]}")) {
            // Item 2 opens FragmentTeam, whose onCreateView sends the team news request.
            MainActivity.mDrawerList.performItemClick(null, 2, 2);
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup page = (ViewGroup) activity.getFragmentManager().findFragmentById(R.id.content_frame).getView();
            // The children follow FragmentTeam's addView order: the like list first, then the news
            // list.
            ListView likes = (ListView) page.getChildAt(0);
            ListView news = (ListView) page.getChildAt(1);
            // The reply arrives after the view exists, so the test waits until the adapter holds
            // both entries.
            Loopback.await(() -> news.getAdapter().getCount() == 2);
            assertTrue(server.query, server.query.contains("page=get_teams_stream_message"));

            View like = news.getAdapter().getView(0, null, news).findViewById(R.id.like_users);
            assertEquals(View.GONE, likes.getVisibility());
            // Each tap on a row's like_users flips the page's like list between GONE and VISIBLE.
            like.performClick();
            assertEquals(View.VISIBLE, likes.getVisibility());
            like.performClick();
            assertEquals(View.GONE, likes.getVisibility());
        }
    }

    @Test
    public void gameReviewRowsShowTitleAndContent() {
        // The content goes in as the article's subtitle, and the row shows it under newsText.
        AdapterTeamGameReviews adapter = new AdapterTeamGameReviews(activity, Arrays.<Object>asList(
                new GameReviewsRow("Auswärtssieg", "Starke Abwehr", "r.jpg", 1, 5)), R.layout.item_game_review);
        View row = adapter.getView(0, null, list);
        assertEquals("Auswärtssieg", text(row, R.id.titleText));
        assertEquals("Starke Abwehr", text(row, R.id.newsText));
    }

    @Test
    public void teamTableRowsShowTheirColumns() {
        AdapterTeamNews adapter = new AdapterTeamNews(activity, Arrays.<Object>asList(
                new NewsRow("3", "HC", "12", "-4", "11")), R.layout.item_tables);
        View row = adapter.getView(0, null, list);
        assertEquals("3", text(row, R.id.index));
        assertEquals("HC", text(row, R.id.team));
        assertEquals("12", text(row, R.id.games));
        assertEquals("-4", text(row, R.id.diff));
        assertEquals("11", text(row, R.id.points));
    }

    @Test
    public void squadPagerShowsOnePagePerPlayer() {
        ViewPager pager = new ViewPager(activity);
        // The fragment manager adds page fragments into their container by view id, so the pager
        // needs an id.
        pager.setId(View.generateViewId());
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(pager);
        ArrayList<Object> players = new ArrayList<Object>(Arrays.asList(
                new KaderRow("Max Muster"), new KaderRow("Tim Probe"), new KaderRow("Jan Test")));
        MyPageAdapter adapter = new MyPageAdapter(activity.getSupportFragmentManager(), players, activity);
        pager.setAdapter(adapter);
        pager.setCurrentItem(1);
        // Idling the main looper lets the pager commit its page fragments and create their views
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, adapter.getCount());
        // With page 1 already built, its root view is the player's TextView, and it reports
        // position 1 below.
        FragmentItemPeger page = (FragmentItemPeger) adapter.instantiateItem(pager, 1);
        assertEquals("Tim Probe", ((TextView) page.getView()).getText().toString());
        assertEquals(1, adapter.getItemPosition(page));
    }
}

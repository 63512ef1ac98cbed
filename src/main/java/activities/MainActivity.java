package activities;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import de.mivario.altenheim.R;

import services.FcmMessage;

import view.Account.FragmentAccount;
import view.Account.FragmentResults;
import view.Account.ResultFragment;
import view.Team.FragmentTeam;
import view.arena.FragmentArena;

/**
 * The start: a navigation drawer over the content frame. Item 0 shows results and tables, 1 the
 * arena, 2 the team.
 */
public class MainActivity extends FragmentActivity implements FragmentResults.OnFragmentResultListener {

    /**
     * Static so that adapters can move the drawer's selection.
     */
    public static ListView mDrawerList;
    private DrawerLayout mDrawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        mDrawerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_activated_1,
                getResources().getStringArray(R.array.drawer_titles)));
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
            }
        });

        if (savedInstanceState == null) {
            selectItem(0);
        }

        // Started from a push notification: show its message.
        if (getIntent().getBooleanExtra(FcmMessage.ISPUSH, false)) {
            Toast.makeText(this, getIntent().getStringExtra(FcmMessage.PUSH), Toast.LENGTH_LONG).show();
        }
    }

    private void selectItem(int position) {
        Fragment fragment;
        switch (position) {
            case 1:
                fragment = new FragmentArena();
                break;
            case 2:
                fragment = new FragmentTeam();
                break;
            default:
                fragment = new FragmentAccount();
        }
        getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        mDrawerList.setItemChecked(position, true);
        mDrawerLayout.closeDrawer(mDrawerList);
    }

    /**
     * Back first leaves the game details, which live in the shown screen's child manager.
     */
    @Override
    public void onBackPressed() {
        if (!getFragmentManager().findFragmentById(R.id.content_frame).getChildFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    /**
     * Opens the details of game gID in the results' place; Back returns to the results.
     */
    @Override
    public void OnResultSelectedItem(String gID) {
        ResultFragment fragment = new ResultFragment();
        fragment.gID = gID;
        getFragmentManager().findFragmentById(R.id.content_frame).getChildFragmentManager().beginTransaction()
                .replace(R.id.f, fragment).addToBackStack(null).commit();
    }
}

/*
 * Feeds a ViewPager one FragmentItemPeger per KaderRow. The pages come from a copy of the list
 * taken at construction, so later changes to the caller's list do not change the page count.
 * getItem builds a new fragment for a position, and getItemPosition maps an existing fragment back
 * to its row's index.
 */
package adapters.Team;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import model.Team.KaderRow;

import view.Team.FragmentItemPeger;

public class MyPageAdapter extends FragmentStatePagerAdapter {

    ArrayList<Object> PegerData;
    Context context;

    public MyPageAdapter(FragmentManager fm, ArrayList<Object> pegerData,Context context) {
        super(fm);
        // clone makes a new list but shares the row objects, so changes made inside a row still
        // show up in the pages.
        PegerData = (ArrayList<Object>) pegerData.clone();
        this.context=context;
    }

    @Override
    public int getCount() {
        return PegerData.size();
    }

    @Override
    public Fragment getItem(int position) {
        KaderRow currentRow=(KaderRow)PegerData.get(position);
        // FragmentStatePagerAdapter calls this only when the page has no saved fragment to
        // restore.
        return new FragmentItemPeger(currentRow,position,context);
    }

    @Override
    public int getItemPosition(Object object) {

        FragmentItemPeger fr=(FragmentItemPeger)object;
        KaderRow rowContent=fr.getItem();
        // indexOf matches with equals. A fragment whose row is not in the copy gets POSITION_NONE,
        // and the pager removes that page; any other fragment keeps the index of its row.
        int position=PegerData.indexOf(rowContent);
        return  position < 0?POSITION_NONE: position;
    }
}

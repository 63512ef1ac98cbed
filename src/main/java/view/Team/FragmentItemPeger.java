/*
 * One page of the squad pager, showing the name of the KaderRow handed to the constructor as a
 * centered TextView built in code from the stored context.
 */
package view.Team;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import model.Team.KaderRow;

/**
 * One page of the squad pager: the player at this position.
 */
public class FragmentItemPeger extends Fragment {
    KaderRow item;
    int position;
    Context context;

    /**
     * The item and context live only in these fields, so both must be non-null before onCreateView
     * runs.
     */
    public FragmentItemPeger(KaderRow item, int position, Context context) {
        this.item = item;
        this.position = position;
        this.context = context;
    }

    public KaderRow getItem() {
        return item;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        name.setText(item.getName());
        return name;
    }
}

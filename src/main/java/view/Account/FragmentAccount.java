/*
 * Hosts two child fragments in container R.id.f and switches them with a left and a right button.
 * The left button shows FragmentResults and the right one FragmentTables. The active button's text
 * is red and the other's dark gray. onClick swaps the fragment and the colours together, so they
 * stay in step.
 */
package view.Account;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import de.mivario.altenheim.R;

public class FragmentAccount extends Fragment implements View.OnClickListener {
    Button b_l, b_r;

    /**
     * f1 and f2 are new instances on every onCreateView. onClick always switches to these, not to
     * children the manager may have restored.
     */
    Fragment f1, f2;
    FragmentManager fm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.account, container, false);

        b_l = (Button)v.findViewById(R.id.b_left);
        b_r = (Button)v.findViewById(R.id.b_right);
        b_l.setTextColor(Color.RED);
        b_r.setTextColor(Color.DKGRAY);
        b_l.setOnClickListener(this);
        b_r.setOnClickListener(this);

        fm = getChildFragmentManager();
        f1 = new FragmentResults();
        f2 = new FragmentTables();

        // add rather than replace: at first the container is empty and the left tab is active. A
        // restored view finds its children already there.
        if (savedInstanceState == null)
            fm.beginTransaction().add(R.id.f, f1).commit();

        return v;
    }

    public void onClick(View v) {
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        switch (v.getId()) {
            case R.id.b_left:
                // replace removes whatever fragment sits in R.id.f, including the one added at
                // creation, before adding the chosen one.
                fragmentTransaction.replace(R.id.f, f1);
                b_l.setTextColor(Color.RED);
                b_r.setTextColor(Color.DKGRAY);
                break;
            case R.id.b_right:
                fragmentTransaction.replace(R.id.f, f2);
                b_r.setTextColor(Color.RED);
                b_l.setTextColor(Color.DKGRAY);
                break;
        }
        // The tab swap takes effect only once the transaction is committed.
        fragmentTransaction.commit();
    }
}

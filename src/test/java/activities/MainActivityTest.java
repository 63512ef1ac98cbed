package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import de.mivario.altenheim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import services.FcmMessage;
import view.Account.FragmentAccount;
import view.Team.FragmentTeam;
import view.arena.FragmentArena;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsDrawerAndResults() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(3, MainActivity.mDrawerList.getCount());
        assertEquals("Halle", MainActivity.mDrawerList.getItemAtPosition(1));
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof FragmentAccount);
        assertEquals(0, MainActivity.mDrawerList.getCheckedItemPosition());
    }
}

/*
 * Starts MainActivity under Robolectric and checks the drawer's titles and selection, the screen
 * opened at start and by the second drawer item, and the toast shown for a start from a push
 * message.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
import view.arena.FragmentArena;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsDrawerAndResults() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(3, MainActivity.mDrawerList.getCount());
        assertEquals("Halle", MainActivity.mDrawerList.getItemAtPosition(1));
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof FragmentAccount);
        // With no saved state, onCreate selects item 0, which checks it in the drawer and shows
        // the account screen.
        assertEquals(0, MainActivity.mDrawerList.getCheckedItemPosition());
        // Without the ISPUSH extra, no toast is made.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void arenaShowsItsAddress() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Goes through the drawer's click listener to selectItem(1); the idle runs the fragment
        // commit, which is not applied at once.
        MainActivity.mDrawerList.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof FragmentArena);
        String address = ((TextView) activity.findViewById(R.id.address)).getText().toString();
        // The address text comes from the arena screen's own view, found through the activity once
        // that fragment is shown.
        assertTrue(address, address.contains("Spielstätten:"));
        assertTrue(address, address.contains("Sporthalle Nord in Altenheim"));
    }

    @Test
    public void startFromPushShowsItsMessage() {
        // ISPUSH set to true makes onCreate toast the PUSH text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(FcmMessage.PUSH, "Training fällt aus")
                .putExtra(FcmMessage.ISPUSH, true);
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        assertEquals("Training fällt aus", ShadowToast.getTextOfLatestToast());
    }
}

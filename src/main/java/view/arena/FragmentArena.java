/*
 * Builds a screen that inflates a layout, fills a text view with a fixed HTML list of venues and
 * loads a map image from the network into an image view.
 */
package view.arena;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;

import de.mivario.altenheim.R;

public class FragmentArena extends Fragment {

    /**
     * Holds the inflated root so it stays reachable after onCreateView returns.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false lets the fragment framework attach the view itself, while the container
        // still supplies layout parameters.
        view = inflater.inflate(R.layout.arena, container, false);

        TextView textView = (TextView)view.findViewById(R.id.address);
        // The bold and break tags become styled spans and line breaks, not literal text.
        textView.setText(Html.fromHtml("<b>Präsident:</b><br>Max Mustermann <br><br> <b>Spielstätten:</b><br><br>" +
                " 1) Sporthalle Nord in Altenheim<br>" +
                " Musterweg 1<br>" +
                " 00000 Beispielstadt  <br><br>" +
                " 2) Riedsporthalle in Ichenheim<br>" +
                " Beispielgasse 2<br>" +
                " 00000 Beispielstadt <br><br>" +
                " 3) Lindenfeldhalle in Dundenheim<br>" +
                " Musterstraße 3<br>" +
                " 00000 Beispielstadt"));

        // Static map of the venue location
        ImageView imageOnline = (ImageView)view.findViewById(R.id.mapImageView);
        // AQuery is bound to the host activity, so this needs the fragment to be attached.
        AQuery aq = new AQuery(getActivity());
        aq.id(imageOnline).image("https://maps.googleapis.com/maps/api/staticmap?zoom=15&markers=color:red%7Clabel:A%7C48.470038,7.800746&size=640x400&key=YOUR_API_KEY");


        // The framework shows whatever view is returned here.
        return view;
    }


}

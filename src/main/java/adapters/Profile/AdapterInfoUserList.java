/*
 * Binds each InfoRow's title and content into the two text views of a profile-info row. It keeps
 * them in a ViewHolder on the view's tag so that recycled rows skip the lookups. Every item must
 * be an InfoRow.
 */
package adapters.Profile;

import adapters.Template.AdapterNewTamplete;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;

import java.util.List;

import model.Profile.InfoRow;

public class AdapterInfoUserList extends AdapterNewTamplete {
    private Animation animFadein;
    private int index = 2;

    boolean isanim = true;

    public AdapterInfoUserList(Context context, List<Object> Data, int mItemResIdm) {
        super(context, Data, mItemResIdm);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(mItemResId, parent, false);
            // The title id comes from the imported com.facebook.R class, while the value id comes
            // from the app's own R class. The inflated layout must contain views with both ids.
            holder.titleTextView = (TextView) convertView.findViewById(R.id.title);
            holder.valueTextView = (TextView) convertView.findViewById(de.mivario.altenheim.R.id.value);
            holder.layout = new LinearLayout(cntx);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so only the texts change below.
            holder = (ViewHolder) convertView.getTag();
        }

        // The cast throws if the list holds anything other than an InfoRow.
        InfoRow item = (InfoRow) getItem(position);

        animFadein = AnimationUtils.loadAnimation(cntx,
                de.mivario.altenheim.R.anim.move);

        holder.layout.setOrientation(LinearLayout.VERTICAL);
        holder.layout.setPadding(10, 10, 10, 10);


        holder.titleTextView.setText(item.getTitle());
        holder.valueTextView.setText(item.getContent());
        animFadein.setDuration(position*50+500);

        return convertView;
    }

    static class ViewHolder {
        TextView titleTextView;
        TextView valueTextView;
        LinearLayout layout;
    }

    @Override
    public void onClick(View v) {

    }
}

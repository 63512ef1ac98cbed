package view.Main;

import android.view.View;

/**
 * The listeners that wall rows call for like and comment taps. The wall screen that sets them is not
 * part of these sources; whoever shows wall rows sets both fields first.
 */
public class FragmentWall {

    public interface OnListLikeSelectedListener {
        public void onOpenFragmentLike(int id, int isTeam);
    }

    public interface OnFragmentWallCommentListener {
        public void onFragmentWallComment(int id, int isTeam, View view);
    }

    public static OnListLikeSelectedListener onListLikeSelectedListener;
    public static OnFragmentWallCommentListener mCallback;
}

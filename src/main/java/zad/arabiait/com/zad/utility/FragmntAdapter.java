package zad.arabiait.com.zad.utility;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import zad.arabiait.com.zad.fragments.LessonFragment;

/**
 * The lesson pager: page p shows DataUtilities.SharedLessonsData[length-p-1], so the pages run
 * from the last lesson to the first.
 */
public class FragmntAdapter extends FragmentStatePagerAdapter {
    int count = 0;
    String shWord;
    boolean withMatin, withSharh;
    /**
     * The page count is fixed when the adapter is built.
     */
    public FragmntAdapter(FragmentManager fm, Context ctx, String shWord, boolean withMatin, boolean withSharh) {
        super(fm);
        this.count = DataUtilities.SharedLessonsData.length;
        this.shWord = shWord;
        this.withMatin = withMatin;
        this.withSharh = withSharh;
    }

    @Override
    public Fragment getItem(int position) {
        return LessonFragment.newInstance(DataUtilities.SharedLessonsData[count - position - 1], shWord, withMatin, withSharh);
    }

    @Override
    public int getCount() {
        return count;
    }

    /**
     * Every page is redrawn after notifyDataSetChanged, e.g. when the display settings change.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

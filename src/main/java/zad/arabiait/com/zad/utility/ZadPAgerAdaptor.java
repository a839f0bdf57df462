package zad.arabiait.com.zad.utility;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ZadPAgerAdaptor extends FragmentPagerAdapter {
    int count = 0;
    /**
     * The page count is fixed when the adapter is built.
     */
    public ZadPAgerAdaptor(FragmentManager fm,int cont) {
        super(fm);
        this.count = cont;
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return count;
    }
}

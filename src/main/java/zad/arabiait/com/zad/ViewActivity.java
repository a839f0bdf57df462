/*
 * Shows either the questions or the choices in a two-tab pager, picked by the int extra "Extras".
 * A value of 1 selects choices, and any other value selects questions, including the default 0
 * when the extra is absent. The flag is read once in onCreate and captured by the title listener
 * and the pager adapter. The tab contents, the tab titles and the screen title all follow it. The
 * title's NormalState operation closes the screen, and the tab strip takes its labels from the
 * adapter's page titles.
 */
package zad.arabiait.com.zad;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import zad.arabiait.com.zad.customui.CustomTitle;
import zad.arabiait.com.zad.fragments.ChoiceFragment;
import zad.arabiait.com.zad.fragments.ListFragment;
import zad.arabiait.com.zad.fragments.QuestionsFragment;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;

/**
 * The questions ("Extras" 0) or the choices ("Extras" 1) in two tabs: all of them, and by book.
 */
public class ViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view);
        // Final so that the anonymous listener and adapter below can read it.
        final boolean choices = getIntent().getIntExtra("Extras", 0) == 1;
        CustomTitle title = (CustomTitle) findViewById(R.id.toolbar);
        title.initView(getString(choices ? R.string.title_activity_choice_view : R.string.title_activity_questions_view),
                CustomTitle.NormalState, new OnSelectOperationListener() {
                    @Override
                    public void selectedOperation(int op) {
                        if (op == CustomTitle.NormalState)
                            finish();
                    }
                });
        title.hideMenu();
        ViewPager pager = (ViewPager) findViewById(R.id.container);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Tab 1 is the book list; ListFragment receives 18 for choices and 17 for
                // questions.
                if (position == 1)
                    return ListFragment.newInstance(choices ? 18 : 17);
                return choices ? new ChoiceFragment() : new QuestionsFragment();
            }

            @Override
            public int getCount() {
                // getItem and getPageTitle both branch only on position 1, so any further page
                // would repeat the contents and title of tab 0.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 1)
                    return getString(R.string.books);
                return getString(choices ? R.string.all_choices : R.string.all_questions);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }
}

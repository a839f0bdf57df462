package zad.arabiait.com.zad;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import zad.arabiait.com.zad.data.Bab;
import zad.arabiait.com.zad.data.Book;
import zad.arabiait.com.zad.data.Choice;
import zad.arabiait.com.zad.data.Lesson;
import zad.arabiait.com.zad.data.Question;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zad.arabiait.com.zad.AppHost.idle;

/** What the user does on the app's screens and what they see there, shared by the tests. */
public final class Screens {

    private Screens() {
    }

    /** The list the screen shows: its ListView content_lst_items. */
    static ListView list(Activity a) {
        return a.findViewById(R.id.content_lst_items);
    }

    /** The row at that position of the list, as its adapter draws it. */
    static View row(ListView lst, int pos) {
        return lst.getAdapter().getView(pos, null, lst);
    }

    /** The row at that position of the screen's list. */
    static View row(Activity a, int pos) {
        return row(list(a), pos);
    }

    /** The text of the TextView with that id in the view. */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with that id in a row of the screen's list. */
    static String rowText(Activity a, int pos, int id) {
        return text(row(a, pos), id);
    }

    /** Taps the row at that position of the list. */
    static void tapRow(ListView lst, int pos) {
        lst.performItemClick(row(lst, pos), pos, lst.getItemIdAtPosition(pos));
        idle(0);
    }

    /** Taps the row at that position of the screen's list. */
    static void tapRow(Activity a, int pos) {
        tapRow(list(a), pos);
    }

    /** Taps the row of the book, bab, lesson, question or choice with that id in the screen's list. */
    static void tapItem(Activity a, int wanted) {
        ListView list = list(a);
        int row = 0;
        while (id(list.getAdapter().getItem(row)) != wanted)
            row++;
        tapRow(list, row);
    }

    /** The ids of the books, abwab, lessons, questions or choices the list shows. */
    static List<Integer> ids(ListView list) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            ids.add(id(list.getAdapter().getItem(i)));
        return ids;
    }

    /** The id of a book, bab, lesson, question or choice. */
    static int id(Object row) {
        return row instanceof Book ? ((Book) row).getBookId() : row instanceof Bab ? ((Bab) row).getId()
                : row instanceof Lesson ? ((Lesson) row).getId() : row instanceof Question ? ((Question) row).getQ_id()
                : ((Choice) row).getId();
    }

    /** The intent of the activity the app started last, checked to be of that class. */
    static Intent nextIntent(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity the app started last, checked to be of that class, started and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        T activity = Robolectric.buildActivity(type, nextIntent(from, type)).setup().get();
        idle(0);
        return activity;
    }

    /** Taps the button with that id in the dialog shown last. */
    static void answer(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle(0);
    }

    /** The screen shown in MainActivity's frame (the last one put there). */
    static Fragment current(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.main_framecontent);
    }

    /** Books (from the drawer) → book 1 → bab 10. */
    static void openBab10(Activity a) {
        a.findViewById(R.id.nav_books).performClick();
        idle(0);
        tapItem(a, 1);
        tapItem(a, 10);
    }

    /** Books (from the drawer) → book 1 → bab 10 → the lesson with that id. */
    static void openLesson(Activity a, int lesson) {
        openBab10(a);
        tapItem(a, lesson);
    }
}

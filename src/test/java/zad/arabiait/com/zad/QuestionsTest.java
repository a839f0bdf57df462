/*
 * Robolectric tests of the questions and choices screens: the full lists from the home tiles with
 * their SearchView filters, the lists by book and by bab, a lesson's own questions and choices,
 * and "show lesson". Each test starts from a fresh install with MainActivity launched into main,
 * which the tile and byBook helpers open screens from. The tests check the ids in the lists
 * against the installed data, the extras of the started activities, the HTML their web views load,
 * and the static fields of DataUtilities that opening an answer or showing a lesson sets.
 */
package zad.arabiait.com.zad;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import zad.arabiait.com.zad.utility.DataUtilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zad.arabiait.com.zad.AppHost.idle;
import static zad.arabiait.com.zad.Screens.current;
import static zad.arabiait.com.zad.Screens.ids;
import static zad.arabiait.com.zad.Screens.list;
import static zad.arabiait.com.zad.Screens.next;
import static zad.arabiait.com.zad.Screens.openLesson;
import static zad.arabiait.com.zad.Screens.tapItem;

/** Issue 10: the questions and the choices, all, by book and of a lesson, and back to the lesson (J14, J15). */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    /**
     * The home screen launched before each test; the screens under test are started from it.
     */
    private MainActivity main;

    @Before
    public void install() throws Exception {
        AppHost.freshInstall();
        main = AppHost.launch().get();
    }

    /** J14: all the questions, the filter, a question's answer with its audio armed, and its lesson. */
    @Test
    public void allQuestionsFilterAnswerAndShowTheLesson() {
        // The questions tile opens a ViewActivity whose list starts with all three questions.
        Activity view = tile(R.id.lnr_questions);
        ListView all = (ListView) view.findViewById(R.id.allquestions_lst_items);
        assertEquals(Arrays.asList(501, 502, 503), ids(all));
        SearchView filter = (SearchView) view.findViewById(R.id.allquestions_searchview);
        filter.setQuery("المستحبة", false);
        assertEquals(Arrays.asList(503), ids(all));
        // Clearing the query brings back all three rows; the filter is then set again so position
        // 0 below is question 503.
        filter.setQuery("", false);
        assertEquals(3, all.getAdapter().getCount());
        filter.setQuery("المستحبة", false);

        all.performItemClick(null, 0, 0);
        Activity answer = next(view, ParagraphView.class);
        // The answer screen gets the paragraph id and the lesson id through its intent extras.
        assertEquals(403, answer.getIntent().getIntExtra("PHID", 0));
        assertEquals(7, answer.getIntent().getIntExtra("LessonID", 0));
        assertTrue(shown(answer, R.id.paragraphview_web_text).contains("حسن الصوت"));
        // Opening an answer arms its audio through static DataUtilities fields, so that playing
        // starts from 300 ms of the tagged part.
        assertTrue(DataUtilities.CanPlaySpecificTag);
        assertEquals(1, DataUtilities.PlayTagType);
        assertEquals(300, DataUtilities.StartTime);

        // The tag has a QU_ prefix and the question's id, and the lesson id is compared as text.
        showLesson(answer, "QU_503", "7");
    }

    /** J15: all the choices, the filter, a choice's text, and its lesson. */
    @Test
    public void allChoicesFilterDetailsAndShowTheLesson() {
        Activity view = tile(R.id.lnr_choices);
        ListView all = (ListView) view.findViewById(R.id.all_choice_lst_items);
        assertEquals(Arrays.asList(601, 602), ids(all));
        SearchView filter = (SearchView) view.findViewById(R.id.all_choice_searchview);
        filter.setQuery("الجمع", false);
        assertEquals(Arrays.asList(601), ids(all));

        all.performItemClick(null, 0, 0);
        Activity details = next(view, ChoiceDetailsView.class);
        assertTrue(shown(details, R.id.choiseview_web_text).contains("جواز الجمع"));

        showLesson(details, "CH_601", "101");
    }

    /** J14, J15: by book → the book's abwab that have questions (choices) → a bab's questions (choices). */
    @Test
    public void questionsAndChoicesByBook() {
        MainActivity byBook = byBook(R.id.lnr_questions);
        // Only the abwab of book 1 that have questions are listed: 10 and 12.
        assertEquals(Arrays.asList(10, 12), ids(list(byBook)));
        tapItem(byBook, 10);
        assertEquals(Arrays.asList(501, 502), ids(list(byBook)));
        tapItem(byBook, 502);
        Activity answer = next(byBook, ParagraphView.class);
        assertEquals(402, answer.getIntent().getIntExtra("PHID", 0));
        assertTrue(shown(answer, R.id.paragraphview_web_text).contains("تدبر"));

        // Choices have their own "by book" path; bab 12 holds only choice 602.
        byBook = byBook(R.id.lnr_choices);
        tapItem(byBook, 12);
        assertEquals(Arrays.asList(602), ids(list(byBook)));
        tapItem(byBook, 602);
        assertTrue(shown(next(byBook, ChoiceDetailsView.class), R.id.choiseview_web_text).contains("الحيعلتين"));
    }

    /** J14, J15: a lesson's questions and choices from the lesson screen, without "show lesson" there. */
    @Test
    public void aLessonsQuestionsAndChoicesFromTheLessonScreen() {
        openLesson(main, 101);
        LessonView lesson = (LessonView) current(main);
        // The lesson's pager gets its adapter asynchronously; the test waits for it before tapping
        // the lesson's questions.
        AppHost.waitFor(() -> lesson.mViewPager.getAdapter() != null);

        lesson.lnrQuestions.performClick();
        MainActivity questions = next(main, MainActivity.class);
        assertEquals(Arrays.asList(501), ids(list(questions)));
        tapItem(questions, 501);
        Activity answer = next(questions, ParagraphView.class);
        assertEquals(101, answer.getIntent().getIntExtra("LessonID", 0));
        // Reached from the lesson itself, the answer hides its "show lesson" button.
        assertEquals(View.GONE, answer.findViewById(R.id.customtitle_btn_show).getVisibility());

        lesson.lnrChoises.performClick();
        MainActivity choices = next(main, MainActivity.class);
        tapItem(choices, 601);
        assertEquals(View.GONE, next(choices, ChoiceDetailsView.class).findViewById(R.id.customtitle_btn_show).getVisibility());
    }

    private Activity tile(int tile) {
        main.findViewById(tile).performClick();
        // A tile click starts a ViewActivity; next() builds and shows it from the intent the click
        // left.
        Activity view = next(main, ViewActivity.class);
        idle(0);
        return view;
    }

    /** The "by book" tab of the questions' (choices') screen → the book with questions (choices). */
    private MainActivity byBook(int tile) {
        Activity view = tile(tile);
        // tapItem looks for the row whose item has id 1, so this opens book 1.
        tapItem(view, 1);
        return next(view, MainActivity.class);
    }

    /** "Show lesson" opens the lesson at the question (choice): the lesson screen, not the home screen. */
    private static void showLesson(Activity from, String tag, String lessonId) {
        from.findViewById(R.id.customtitle_btn_show).performClick();
        MainActivity shown = next(from, MainActivity.class);
        // The home screen is started with the Tag extra 23 and shows the lesson screen in its
        // frame, not the book tiles.
        assertEquals(23, shown.getIntent().getIntExtra("Tag", 0));
        assertTrue(current(shown) instanceof LessonView);
        assertFalse(shown.findViewById(R.id.lnr_book) != null && shown.findViewById(R.id.lnr_book).isShown());
        // The tag and the selected lesson are handed over through static DataUtilities fields.
        assertEquals(tag, DataUtilities.SpecificTag);
        assertEquals(lessonId, DataUtilities.SharedLessonsData[DataUtilities.SelectedLessonIndex]);
        // Waits for the lesson's pager to be loaded, so its asynchronous loading finishes before
        // the test ends.
        AppHost.waitFor(() -> ((LessonView) current(shown)).mViewPager.getAdapter() != null);
    }

    private static String shown(Activity activity, int web) {
        // The HTML that the web view was last given through loadDataWithBaseURL.
        return shadowOf((WebView) activity.findViewById(web)).getLastLoadDataWithBaseURL().data;
    }
}

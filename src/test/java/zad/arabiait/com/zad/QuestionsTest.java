package zad.arabiait.com.zad;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import zad.arabiait.com.zad.utility.DataUtilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: the questions and the choices, all, by book and of a lesson, and back to the lesson (J14, J15). */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    private MainActivity main;

    @Before
    public void install() throws Exception {
        AppHost.freshInstall();
        main = AppHost.launch().get();
    }

    /** J14: all the questions, the filter, a question's answer with its audio armed, and its lesson. */
    @Test
    public void allQuestionsFilterAnswerAndShowTheLesson() {
        Activity view = tile(R.id.lnr_questions);
        ListView all = (ListView) view.findViewById(R.id.allquestions_lst_items);
        assertEquals(Arrays.asList(501, 502, 503), HomeTest.ids(all));
        SearchView filter = (SearchView) view.findViewById(R.id.allquestions_searchview);
        filter.setQuery("المستحبة", false);
        assertEquals(Arrays.asList(503), HomeTest.ids(all));
        filter.setQuery("", false);
        assertEquals(3, all.getAdapter().getCount());
        filter.setQuery("المستحبة", false);

        all.performItemClick(null, 0, 0);
        Activity answer = open(view, ParagraphView.class);
        assertEquals(403, answer.getIntent().getIntExtra("PHID", 0));
        assertEquals(7, answer.getIntent().getIntExtra("LessonID", 0));
        assertTrue(shown(answer, R.id.paragraphview_web_text).contains("حسن الصوت"));
        assertTrue(DataUtilities.CanPlaySpecificTag);
        assertEquals(1, DataUtilities.PlayTagType);
        assertEquals(300, DataUtilities.StartTime);

        showLesson(answer, "QU_503", "7");
    }

    /** J15: all the choices, the filter, a choice's text, and its lesson. */
    @Test
    public void allChoicesFilterDetailsAndShowTheLesson() {
        Activity view = tile(R.id.lnr_choices);
        ListView all = (ListView) view.findViewById(R.id.all_choice_lst_items);
        assertEquals(Arrays.asList(601, 602), HomeTest.ids(all));
        SearchView filter = (SearchView) view.findViewById(R.id.all_choice_searchview);
        filter.setQuery("الجمع", false);
        assertEquals(Arrays.asList(601), HomeTest.ids(all));

        all.performItemClick(null, 0, 0);
        Activity details = open(view, ChoiceDetailsView.class);
        assertTrue(shown(details, R.id.choiseview_web_text).contains("جواز الجمع"));

        showLesson(details, "CH_601", "101");
    }

    /** J14, J15: by book → the book's abwab that have questions (choices) → a bab's questions (choices). */
    @Test
    public void questionsAndChoicesByBook() {
        MainActivity byBook = byBook(R.id.lnr_questions);
        assertEquals(Arrays.asList(10, 12), HomeTest.ids((ListView) byBook.findViewById(R.id.content_lst_items)));
        HomeTest.clickRow(byBook, 10);
        assertEquals(Arrays.asList(501, 502), HomeTest.ids((ListView) byBook.findViewById(R.id.content_lst_items)));
        HomeTest.clickRow(byBook, 502);
        Activity answer = open(byBook, ParagraphView.class);
        assertEquals(402, answer.getIntent().getIntExtra("PHID", 0));
        assertTrue(shown(answer, R.id.paragraphview_web_text).contains("تدبر"));

        byBook = byBook(R.id.lnr_choices);
        HomeTest.clickRow(byBook, 12);
        assertEquals(Arrays.asList(602), HomeTest.ids((ListView) byBook.findViewById(R.id.content_lst_items)));
        HomeTest.clickRow(byBook, 602);
        assertTrue(shown(open(byBook, ChoiceDetailsView.class), R.id.choiseview_web_text).contains("الحيعلتين"));
    }

    /** J14, J15: a lesson's questions and choices from the lesson screen, without "show lesson" there. */
    @Test
    public void aLessonsQuestionsAndChoicesFromTheLessonScreen() {
        main.findViewById(R.id.nav_books).performClick();
        AppHost.waitFor(() -> true);
        HomeTest.clickRow(main, 1);
        HomeTest.clickRow(main, 10);
        HomeTest.clickRow(main, 101);
        LessonView lesson = (LessonView) HomeTest.current(main);
        AppHost.waitFor(() -> lesson.mViewPager.getAdapter() != null);

        lesson.lnrQuestions.performClick();
        MainActivity questions = open(main, MainActivity.class);
        assertEquals(Arrays.asList(501), HomeTest.ids((ListView) questions.findViewById(R.id.content_lst_items)));
        HomeTest.clickRow(questions, 501);
        Activity answer = open(questions, ParagraphView.class);
        assertEquals(101, answer.getIntent().getIntExtra("LessonID", 0));
        assertEquals(View.GONE, answer.findViewById(R.id.customtitle_btn_show).getVisibility());

        lesson.lnrChoises.performClick();
        MainActivity choices = open(main, MainActivity.class);
        HomeTest.clickRow(choices, 601);
        assertEquals(View.GONE, open(choices, ChoiceDetailsView.class).findViewById(R.id.customtitle_btn_show).getVisibility());
    }

    private Activity tile(int tile) {
        main.findViewById(tile).performClick();
        Activity view = open(main, ViewActivity.class);
        AppHost.waitFor(() -> true);
        return view;
    }

    /** The "by book" tab of the questions' (choices') screen → the book with questions (choices). */
    private MainActivity byBook(int tile) {
        Activity view = tile(tile);
        HomeTest.clickRow(view, 1);
        return open(view, MainActivity.class);
    }

    /** "Show lesson" opens the lesson at the question (choice): the lesson screen, not the home screen. */
    private static void showLesson(Activity from, String tag, String lessonId) {
        from.findViewById(R.id.customtitle_btn_show).performClick();
        MainActivity shown = open(from, MainActivity.class);
        assertEquals(23, shown.getIntent().getIntExtra("Tag", 0));
        assertTrue(HomeTest.current(shown) instanceof LessonView);
        assertFalse(shown.findViewById(R.id.lnr_book) != null && shown.findViewById(R.id.lnr_book).isShown());
        assertEquals(tag, DataUtilities.SpecificTag);
        assertEquals(lessonId, DataUtilities.SharedLessonsData[DataUtilities.SelectedLessonIndex]);
        AppHost.waitFor(() -> ((LessonView) HomeTest.current(shown)).mViewPager.getAdapter() != null);
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = HomeTest.next(from, screen);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        AppHost.waitFor(() -> true);
        return activity;
    }

    private static String shown(Activity activity, int web) {
        return shadowOf((WebView) activity.findViewById(web)).getLastLoadDataWithBaseURL().data;
    }
}

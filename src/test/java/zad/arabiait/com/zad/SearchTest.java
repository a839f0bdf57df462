/*
 * Robolectric tests of the search screen opened from the drawer: which parts a word is found in,
 * the count and the first page of ten, more rows on scrolling, highlighted snippets, opening a
 * result, and saved searches. Each test installs fresh, launches MainActivity into a and opens
 * search. tick() toggles the part boxes, so a second tick clears a box. search() types the word,
 * fires the keyboard's search action and waits until the progress dialog closes or a toast
 * appears. parts() reads the part from the parentheses in each row's path label.
 */
package zad.arabiait.com.zad;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zad.arabiait.com.zad.fragments.LessonFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zad.arabiait.com.zad.AppHost.idle;
import static zad.arabiait.com.zad.Screens.answer;
import static zad.arabiait.com.zad.Screens.list;
import static zad.arabiait.com.zad.Screens.next;
import static zad.arabiait.com.zad.Screens.nextIntent;
import static zad.arabiait.com.zad.Screens.row;
import static zad.arabiait.com.zad.Screens.tapRow;

/** J16 search, J17 search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Ids of the four part boxes: sharh, matn, questions and choices.
     */
    static final int SHARH = R.id.searchview_ch_shareh, MATIN = R.id.searchview_ch_matin,
            QUESTIONS = R.id.searchview_ch_questions, CHOICES = R.id.searchview_ch_choices;
    MainActivity a;

    @Before
    public void install() throws Exception {
        AppHost.freshInstall();
        a = AppHost.launch().get();
        a.findViewById(R.id.nav_search).performClick();
        idle(0);
    }

    @Test
    public void aWordIsFoundInEachPartWithItsCountAndHighlightedSnippetsAndMoreOnScrolling() {
        tick(SHARH, MATIN, QUESTIONS, CHOICES);
        // Each word is chosen to occur in certain parts only; parts() lists them in the order of
        // their first row.
        assertEquals("الشرح", parts(search("الخشوع")));
        assertEquals("المتن", parts(search("الزوال")));
        assertEquals("الاختيارات", parts(search("الجمع")));
        assertEquals("الأسئلة", parts(search("المستحبة")));
        assertEquals("المتن الشرح", parts(search("الأذان")));
        // A word that starts with an opening parenthesis is still searched and found in the sharh.
        assertEquals("الشرح", parts(search("(الذين")));

        ListView results = search("الصلاة");
        // The count gives all 12 hits while the list holds only the first page of ten.
        assertEquals(a.getString(R.string.results_count) + " : 12", count());
        assertEquals(10, results.getCount());
        // A later search with fewer hits (lesson 102 and question 502) pages nothing from the earlier one.
        ListView fewer = search("القلب");
        fewer.setSelection(1);
        idle(0);
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, fewer.getCount());

        // The same ListView is reused, so results shows the new search's rows.
        search("الصلاة");
        CharSequence snippet = text(results, 4, R.id.searchresultitem_txt_shtxt);
        ForegroundColorSpan red = ((Spanned) snippet).getSpans(0, snippet.length(), ForegroundColorSpan.class)[0];
        // The first red span of row 4's snippet covers the found word as the text writes it, with
        // its vowel marks.
        assertEquals("الصَّلاةِ", snippet.subSequence(((Spanned) snippet).getSpanStart(red), ((Spanned) snippet).getSpanEnd(red)).toString().trim());
        // Selecting row 9, the last of the page, loads the other two hits, making 12.
        results.setSelection(9);
        AppHost.waitFor(() -> results.getCount() == 12);
        assertTrue(text(results, 11, R.id.searchresultitem_txt_path).toString().contains("الأسئلة"));
    }

    @Test
    public void theSearchKeepsToTheChosenBooksAndAnswersAnEmptyOrShortWord() {
        tick(SHARH);
        // With only the sharh ticked the word has one hit.
        assertEquals(1, search("الطهور").getCount());
        // The books dialog is confirmed as it opens, and then the same search finds nothing.
        a.findViewById(R.id.searchview_btn_books).performClick();
        answer(R.id.done);
        assertEquals(0, search("الطهور").getCount());
        assertEquals(a.getString(R.string.no_search_results), count());

        search("");
        assertEquals(a.getString(R.string.enter_search_word), ShadowToast.getTextOfLatestToast());
        // A two-letter word gives a toast asking for a proper word instead of a search.
        search("يا");
        assertEquals(a.getString(R.string.please_enter_correct_word), ShadowToast.getTextOfLatestToast());
        // Toggling sharh again leaves no part ticked, so the search asks for conditions.
        tick(SHARH);
        search("الصلاة");
        assertEquals(a.getString(R.string.set_conditions), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aResultOpensItsLessonHighlightedItsChoiceOrItsParagraph() {
        tick(SHARH, QUESTIONS, CHOICES);
        ListView results = search("الصلاة");
        // Row 5 is choice 601; only the intent is checked, without starting the screen.
        tapRow(results, 5);
        Intent choice = nextIntent(a, ChoiceDetailsView.class);
        assertEquals(601, choice.getIntExtra("CHID", 0));
        tapRow(results, 6);
        WebView answer = next(a, ParagraphView.class).findViewById(R.id.paragraphview_web_text);
        assertTrue(shadowOf(answer).getLastLoadDataWithBaseURL().data.contains("مالت الشمس"));

        tapRow(results, 0);
        // Row 0 opens lesson 101 in the app; its sharh page is loaded later, so the test waits for
        // the searchtxt marker in it.
        AppHost.waitFor(() -> page(101, R.id.fglesson_wv_shareh).contains("id='searchtxt'"));
        assertEquals("مواقيت الصلاة", ((TextView) a.findViewById(R.id.actlessonview_txt_title)).getText().toString());
    }

    @Test
    public void aWordThatBeginsTheMatnIsFoundAndOnlyTheWordIsHighlighted() {
        tick(MATIN);
        ListView results = search("مواقيت");
        assertEquals("المتن", parts(results));
        tapRow(results, 0);
        AppHost.waitFor(() -> page(101, R.id.fglesson_wv_matin).contains("id='searchtxt'"));
        // Only the word is inside the highlight span, with the text around it outside.
        assertTrue(page(101, R.id.fglesson_wv_matin).contains("'> <span id='searchtxt' style='color:red;background-color:yellow;'> مواقيت </span> "));
    }

    @Test
    public void eachOccurrenceInTheOpenedLessonIsHighlightedOnce() {
        tick(SHARH);
        tapRow(search("الخشوع"), 0);
        AppHost.waitFor(() -> page(102, R.id.fglesson_wv_shareh).contains("id='searchtxt'"));
        // Splitting on the marker gives one more piece than there are marks: two occurrences here.
        assertEquals(2, page(102, R.id.fglesson_wv_shareh).split("id='searchtxt'").length - 1);
    }

    @Test
    public void aSearchIsSavedListedReplayedAndDeleted() {
        tick(SHARH, QUESTIONS);
        search("الخشوع");
        a.findViewById(R.id.searchview_btn_save).performClick();
        assertEquals(a.getString(R.string.result_saved), ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.customtitle_btn_search).performClick();
        idle(0);
        ListView history = list(a);
        View row = row(history, 0);
        // The saved search is listed with its word and the parts that were ticked: questions yes,
        // matn no.
        assertEquals("الخشوع", ((TextView) row.findViewById(R.id.searchhistoryitem_txt_question)).getText().toString());
        assertTrue(((CheckBox) row.findViewById(R.id.searchhistory_ch_question)).isChecked());
        assertFalse(((CheckBox) row.findViewById(R.id.searchhistory_ch_matin)).isChecked());

        // Tapping a saved search runs it again and restores its boxes.
        tapRow(history, 0);
        AppHost.waitFor(() -> results().getCount() == 2);
        assertTrue(((CheckBox) a.findViewById(QUESTIONS)).isChecked());
        a.onBackPressed();
        idle(0);
        row(a, 0).findViewById(R.id.searchhistoryitem_btn_delete).performClick();
        answer(R.id.askdialog_btn_yes);
        assertEquals(0, list(a).getCount());
    }

    private void tick(int... boxes) {
        for (int box : boxes)
            ((CheckBox) a.findViewById(box)).toggle();
    }

    /** Types the word and searches with the keyboard's search key; waits for the answer. */
    private ListView search(String word) {
        EditText ed = a.findViewById(R.id.searchview_ed_word);
        ed.setText(word);
        // Toasts are counted before the search, so only a toast from this search ends the wait.
        ToastCount toasts = new ToastCount();
        ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty or short word answers with a toast; the wait also ends when there is no dialog
        // or it has closed.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing() || toasts.changed());
        idle(0);
        return results();
    }

    private ListView results() {
        return a.findViewById(R.id.searchview_lst_results);
    }

    private String count() {
        return ((TextView) a.findViewById(R.id.searchview_txt_count)).getText().toString();
    }

    private static CharSequence text(ListView l, int pos, int id) {
        return ((TextView) row(l, pos).findViewById(id)).getText();
    }

    /** The parts the rows come from, as their labels name them. */
    private static String parts(ListView l) {
        StringBuilder parts = new StringBuilder();
        for (int i = 0; i < l.getCount(); i++) {
            String path = text(l, i, R.id.searchresultitem_txt_path).toString();
            // The part is the text between the first '(' and the first ')' of the row's path.
            String part = path.substring(path.indexOf('(') + 1, path.indexOf(')'));
            // Each part is added only once, separated by spaces.
            if (parts.indexOf(part) < 0)
                parts.append(parts.length() > 0 ? " " : "").append(part);
        }
        return parts.toString();
    }

    /** The page that the shown lesson's web view last loaded, or "". */
    private String page(int lesson, int web) {
        // Finds the LessonFragment that has a view and shows that lesson; "" when there is none
        // yet lets waitFor keep polling.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof LessonFragment && f.getView() != null && ((LessonFragment) f).getLesson() != null
                    && ((LessonFragment) f).getLesson().getId() == lesson) {
                WebView view = f.getView().findViewById(web);
                // A web view that has loaded nothing yet counts as "".
                return shadowOf(view).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(view).getLastLoadDataWithBaseURL().data;
            }
        return "";
    }

    /**
     * Snapshot of the shown-toast count taken when it is created; changed() is true once any toast
     * has appeared since then.
     */
    private static class ToastCount {
        final int before = ShadowToast.shownToastCount();

        boolean changed() {
            return ShadowToast.shownToastCount() != before;
        }
    }
}

/*
 * Delivers search results in two steps: first results, then the final list with a page count.
 */
package zad.arabiait.com.zad.interfaces;

import java.util.List;

import zad.arabiait.com.zad.data.Lesson;

public interface ISearchListener {
    void onGetFirstResults(List<Lesson> result);

    void onSearchEnd(List<Lesson> result, int pages);
}

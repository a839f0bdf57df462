/*
 * Pairs a list of lessons with an integer total count, both public and set directly.
 */
package zad.arabiait.com.zad.data;

import java.util.List;

public class SearchResult {
    public List<Lesson> Result;
    public int TotalCount;
}

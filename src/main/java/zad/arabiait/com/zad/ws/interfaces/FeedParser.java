/*
 * Takes an object and returns one of the same type.
 */
package zad.arabiait.com.zad.ws.interfaces;

public interface FeedParser<T> {
	public T parse(T object);
}

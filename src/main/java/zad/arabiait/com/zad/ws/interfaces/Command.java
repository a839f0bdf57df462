/*
 * An action that returns a Response subtype and may throw any exception.
 */
package zad.arabiait.com.zad.ws.interfaces;

import zad.arabiait.com.zad.ws.responseClasses.Response;

public interface Command<T extends Response> {
	public T execute() throws Exception;
}

package zad.arabiait.com.zad.ws.responseClasses;

/*
 * The base class for all response objects from the API
 */
public class Response {
}

/*
 * Carries a single public string value and has no behaviour.
 */
package zad.arabiait.com.zad.data;

public class ReportError {
	public String value;
}

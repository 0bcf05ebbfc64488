/*
 * Contract for storing cell spans, looking one up by row and column, and notifying registered
 * SpanListeners.
 */
package Components.SpanTable;

import java.util.List;

public interface SpanModel {

	public void addSpan(Span span);

	public void removeSpan(Span span);

	public void clear();

	public Span getDefinedSpan(int row, int column);

	public List<Span> getSpans();

	public void addSpanListener(SpanListener listener);

	public void removeSpanListener(SpanListener listener);
}

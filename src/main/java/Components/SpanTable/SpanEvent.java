/*
 * Event fired by a SpanModel that carries the affected Span; the one-argument constructor leaves
 * the span null.
 */
package Components.SpanTable;

import java.util.EventObject;

public class SpanEvent extends EventObject {

	private static final long serialVersionUID = -8615270194976006509L;

	private Span span;

	public SpanEvent(SpanModel source, Span span) {
		super(source);
		this.span = span;
	}

	public SpanEvent(SpanModel source) {
		this(source, null);
	}

	public Span getSpan() {
		return span;
	}
}

/*
 * A span of merged table cells, passed along by SpanModel and SpanEvent.
 */
package Components.SpanTable;

public class Span {
}

/*
 * Callbacks a SpanModel's listeners get when spans are added or deleted.
 */
package Components.SpanTable;

import java.util.EventListener;

public interface SpanListener extends EventListener {

	void spanAdded(SpanEvent e);

	void spanDeleted(SpanEvent e);
}

/*
 * Formatting helper that RenderExistenciaStock keeps as a field; nothing calls a member of it yet.
 */
package TableModel;

public class Gutil {
}

/*
 * Declares an empty class in this package, with no fields or methods.
 */
package Components;

public class TextFieldWithLabel {
}

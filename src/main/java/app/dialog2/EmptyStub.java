/*
 * Declares an empty class that has no members and holds no state.
 */
package app.dialog2;

@SuppressWarnings("unused")
public class EmptyStub {
}

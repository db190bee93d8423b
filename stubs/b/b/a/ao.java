/*
 * Stand-in for a realizer implementation kind of the outside library b.b.a; only its type is used.
 */
package b.b.a;

public interface ao
{
}

/*
 * Keys of the values that go along with a copied graph.
 */
package app.layout.sweep;

class ValueKeys
{
}

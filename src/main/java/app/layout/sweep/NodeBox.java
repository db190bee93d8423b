/*
 * Box of a node in a layout model.
 */
package app.layout.sweep;

public class NodeBox
{
}

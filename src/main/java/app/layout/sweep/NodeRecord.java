/*
 * Record of a node that a PortInfo refers to.
 */
package app.layout.sweep;

class NodeRecord
{
}

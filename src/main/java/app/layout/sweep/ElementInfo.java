/*
 * Information that goes along with a layout element.
 */
package app.layout.sweep;

public class ElementInfo
{
}

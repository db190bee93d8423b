/*
 * Store that an editor dispatcher keeps; nothing is put into it yet.
 */
package app.io;

public class DataStore
{
}

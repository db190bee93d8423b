/*
 * Creates data stores.
 */
package app.io;

public class StoreFactory
{
	public static DataStore create() {
		return new DataStore();
	}
}

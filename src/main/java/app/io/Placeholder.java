/*
 * Declares an empty package-private class in app.io with no members.
 */
package app.io;

class Placeholder {
}

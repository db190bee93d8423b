/*
 * Token that opens the package constructor of CandidateSnapshot.
 */
package app.layout.sweep;

final class SnapshotAccess
{
}

/*
 * Declares four shared keys as strings: port constraints for the source and target, and group ids
 * for the source and target.
 */
package app.layout.sweep;

public interface LayoutKeys
{
	public Object spcKey="y.layout.PortConstraintKeys.PortConstraintKeys.SPC_KEY";
	public Object tpcKey="y.layout.PortConstraintKeys.PortConstraintKeys.TPC_KEY";
	public Object sourceGroupKey="y.layout.PortConstraintKeys.SOURCE_GROUPID_KEY";
	public Object targetGroupKey="y.layout.PortConstraintKeys.TARGET_GROUPID_KEY";
}

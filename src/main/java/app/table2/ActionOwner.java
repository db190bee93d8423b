/*
 * Owner of a DelegatingAction: keeps the target that its actions are performed on.
 */
package app.table2;

abstract class ActionOwner {
    private final Object target;

    ActionOwner(Object target) {
        this.target = target;
    }

    abstract void perform(Object target);

    static Object targetOf(ActionOwner owner) {
        return owner.target;
    }
}

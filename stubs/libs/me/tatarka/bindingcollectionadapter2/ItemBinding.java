// Stand-in for me.tatarka.bindingcollectionadapter2 (binding-collection-adapter 2.x, not served):
// only the members the app calls.
package me.tatarka.bindingcollectionadapter2;

/** Which layout an item of a bound list inflates, and under which variable id the item is set. */
public final class ItemBinding<T> {
    private final int variableId;
    private final int layoutRes;

    private ItemBinding(int variableId, int layoutRes) {
        this.variableId = variableId;
        this.layoutRes = layoutRes;
    }

    public static <T> ItemBinding<T> of(int variableId, int layoutRes) {
        return new ItemBinding<>(variableId, layoutRes);
    }

    public int variableId() {
        return variableId;
    }

    public int layoutRes() {
        return layoutRes;
    }
}

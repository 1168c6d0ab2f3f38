// Stands in for android-pickers' OnItemPickListener: told the index and item the user confirmed in a picker.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}

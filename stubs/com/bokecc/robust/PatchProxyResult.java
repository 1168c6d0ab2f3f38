// Stands in for the Robust hot-patch runtime (com.bokecc.robust): the answer of a patch lookup.
package com.bokecc.robust;

public class PatchProxyResult {
    /** true only when a patch took over the call; then result is its return value. */
    public boolean isSupported;
    public Object result;
}

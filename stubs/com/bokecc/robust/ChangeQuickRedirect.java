// Stands in for the Robust hot-patch runtime (com.bokecc.robust): the hook type of a patched class; no patch is ever loaded.
package com.bokecc.robust;

/** What a loaded patch would put into a class's changeQuickRedirect field; here it always stays null. */
public interface ChangeQuickRedirect {
}

// Stands in for the Robust hot-patch runtime (com.bokecc.robust): a patch description; none is ever fetched.
package com.bokecc.robust;

public class Patch {
}

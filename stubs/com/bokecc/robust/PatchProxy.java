// Stands in for the Robust hot-patch runtime (com.bokecc.robust): no patch is ever loaded, so every call runs its original body.
package com.bokecc.robust;

public class PatchProxy {

    private PatchProxy() {
    }

    /**
     * Asks whether a patch replaces the method numbered methodNumber. No patch is ever loaded, so the
     * answer is always "not supported" and the caller goes on with its own code.
     */
    public static PatchProxyResult proxy(Object[] args, Object current, ChangeQuickRedirect redirect,
                                         boolean isStatic, int methodNumber, Class[] paramsClass, Class returnType) {
        PatchProxyResult result = new PatchProxyResult();
        result.isSupported = false;
        return result;
    }
}

package com.dravadex.norbedex.basemodule.bean;

import java.util.List;

/**
 * One entry of the raw permission descriptions (permission_description.json and
 * permission_denied_description.json): the system permissions it covers, the name shown for them
 * and the purpose (or, in the denied list, what no longer works).
 */
public class AimDescription {
    private List<String> permissions;
    private String permission;
    private String aim;

    /** The description of the system permission, or null when this entry doesn't cover it. */
    public AimData getAimData(String systemPermission) {
        if (permissions == null || !permissions.contains(systemPermission)) {
            return null;
        }
        return new AimData(permission, aim);
    }
}

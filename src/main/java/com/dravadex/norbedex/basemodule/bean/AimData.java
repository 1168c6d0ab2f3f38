package com.dravadex.norbedex.basemodule.bean;

import java.util.Objects;

/**
 * One permission as the user is told about it: its name (相机, 存储…) and what the app uses it for.
 * Two entries with the same name and purpose are equal, so that permissions sharing a description
 * (reading and writing storage) are listed once.
 */
public class AimData {
    private final String permission;
    private final String aim;

    public AimData(String permission, String aim) {
        this.permission = permission;
        this.aim = aim;
    }

    public String getPermission() {
        return permission;
    }

    public String getAim() {
        return aim;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AimData)) {
            return false;
        }
        AimData other = (AimData) o;
        return Objects.equals(permission, other.permission) && Objects.equals(aim, other.aim);
    }

    @Override
    public int hashCode() {
        return Objects.hash(permission, aim);
    }
}

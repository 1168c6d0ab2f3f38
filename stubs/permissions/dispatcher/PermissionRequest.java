// Stands in for PermissionsDispatcher's PermissionRequest: a pending request that the rationale UI goes on with or drops.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}

// Stands in for PermissionsDispatcher (permissions.dispatcher): a pending request shown to the user with a rationale.
package permissions.dispatcher;

public interface PermissionRequest {

    void proceed();

    void cancel();
}

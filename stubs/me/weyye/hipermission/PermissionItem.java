// Stand-in for HiPermission's PermissionItem (not served by the registry): one permission to ask for, with its name and icon.
package me.weyye.hipermission;

public class PermissionItem {
    public String permission;
    public String permissionName;
    public int permissionIconRes;
    public boolean granted;

    public PermissionItem(String permission, String permissionName, int permissionIconRes, boolean granted) {
        this.permission = permission;
        this.permissionName = permissionName;
        this.permissionIconRes = permissionIconRes;
        this.granted = granted;
    }
}

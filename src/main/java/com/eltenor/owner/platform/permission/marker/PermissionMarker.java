/*
 * Empty marker interface with no methods; it only tags the types that implement it.
 */
package com.eltenor.owner.platform.permission.marker;

public interface PermissionMarker {
}

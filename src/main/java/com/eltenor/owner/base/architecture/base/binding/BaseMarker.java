/*
 * Empty interface with no members; implementing it adds only a type.
 */
package com.eltenor.owner.base.architecture.base.binding;

public interface BaseMarker {
}

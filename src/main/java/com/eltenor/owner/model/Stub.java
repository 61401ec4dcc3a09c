/*
 * An empty class with no fields, methods or declared constructor.
 */
package com.eltenor.owner.model;

public class Stub {
}

/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package com.eltenor.owner.bean;

public class VisitorTypeBean {
}

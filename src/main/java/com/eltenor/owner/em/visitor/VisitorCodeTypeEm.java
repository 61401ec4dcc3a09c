package com.eltenor.owner.em.visitor;

/**
 * How a visitor pass is shown: a QR code with a password, or the car plate.
 */
public enum VisitorCodeTypeEm {
    QRCode,
    CarPlate
}
